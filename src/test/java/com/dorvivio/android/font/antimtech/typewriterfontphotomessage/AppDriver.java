/*
 * Gives the tests one way to move through the app under Robolectric. launch resets static state,
 * show builds and resumes an activity from an intent, and next opens whatever the given activity
 * started last. tap and idle advance the paused main looper so posted work runs, and awaitImage
 * polls for images loaded off the main thread. Every path through the app starts at launch,
 * usually by way of home.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_Globle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/**
 * Drives the app as a person would: from the launcher the manifest names, through the screens
 * that each tap starts.
 */
public class AppDriver {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Creates the launcher activity that the manifest's MAIN/LAUNCHER filter names, in what is a
     * fresh process to the app: the static state that tests before it left is cleared.
     */
    public static Activity launch() throws Exception {
        // Static fields live for the whole test JVM, so without this a sticker from an earlier
        // test would still be visible.
        ANTMTC_TYPWRTR_Globle.textSticker = null;
        // FileProvider keeps its resolved roots in a static map keyed by authority. Clearing it
        // makes them resolve again against this test's application.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("no launcher activity", intent);
        // The background part of any AsyncTask runs at once on the calling thread, so only its
        // main-thread part waits for an idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return show(intent);
    }

    /** The launcher, then Home once the splash's 3 s have passed. */
    public static Activity home() throws Exception {
        Activity splash = launch();
        idle(3000);
        return next(splash);
    }

    public static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create and resume, then makes the window visible, so
        // views are laid out and can be drawn. The intent must name its component; otherwise
        // getComponent returns null and this line throws.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the activity that the given one started last. */
    public static Activity next(Activity from) throws Exception {
        // Consumes the most recent started intent from the shadow, so calling this twice never
        // returns the same start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getLocalClassName() + " started nothing", intent);
        return show(intent);
    }

    /** Taps the view and lets the main thread run what the tap posted. */
    public static Activity tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Zero ms runs only the tasks due now; delayed posts need idle with their delay.
        idle(0);
        return activity;
    }

    /** Waits for the image that Glide loads on its own threads. */
    public static Drawable awaitImage(ImageView view) throws InterruptedException {
        // At most 100 rounds of 20 ms real sleep plus 10 ms of looper time, about 2 s in all.
        // After that the drawable may still be null, and the caller must check it.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(10);
        }
        return view.getDrawable();
    }

    public static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs every task due by then,
        // such as the splash's 3000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
