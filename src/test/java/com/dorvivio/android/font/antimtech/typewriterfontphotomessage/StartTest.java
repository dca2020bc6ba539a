/*
 * Checks the way from the launcher to Home and Home's own controls. The splash must hand over to
 * Home after 3000 ms of idle time, and Home must request the missing permissions in a fixed order.
 * The menu dialog from menu() must share the app, open store pages and the privacy page, and close
 * on a touch outside it. Results are read from Robolectric's records of started intents,
 * permission requests and dialogs.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage;

import static com.dorvivio.android.font.antimtech.typewriterfontphotomessage.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_FontMainActivity;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_ViewSavedTextArt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launcher, Home and its menu, the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Order matters: assertArrayEquals compares element by element, so Home must request these
     * three in exactly this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Test
    public void splashOpensHomeAfterThreeSecondsAndHomeAsksForMissingPermissions() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof ANTMTC_TYPWRTR_SplashScreen);
        // 2900 here plus 100 below make the 3000 of the test name; nothing may have started at
        // 2900.
        idle(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        Activity home = next(splash);
        assertTrue(home instanceof ANTMTC_TYPWRTR_MainActivity);
        assertTrue(splash.isFinishing());
        // Robolectric records the last requestPermissions call; with nothing granted, all three
        // must be asked for in one call.
        assertArrayEquals(PERMISSIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void homeAsksNothingWhenThePermissionsAreGranted() throws Exception {
        shadowOf(app()).grantPermissions(PERMISSIONS);
        // With all three granted, Home must not call requestPermissions at all.
        assertNull(shadowOf(home()).getLastRequestedPermission());
    }

    @Test
    public void homeButtonsOpenTheFontHubAndTheCreations() throws Exception {
        Activity home = home();
        assertTrue(next(tap(home, R.id.fontstart)) instanceof ANTMTC_TYPWRTR_FontMainActivity);
        assertTrue(next(tap(home(), R.id.fontcreation)) instanceof ANTMTC_TYPWRTR_ViewSavedTextArt);
    }

    @Test
    public void menuSharesTheAppShowsMoreAppsAndRatesIt() throws Exception {
        Activity home = home();
        String store = "details?id=" + home.getPackageName();

        menu(home).findViewById(R.id.shareapp).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        // Sharing must also dismiss the menu, which is why menu() is called again for every item.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        menu(home).findViewById(R.id.moreapp).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());

        menu(home).findViewById(R.id.rateapp).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://" + store, rate.getDataString());
    }

    @Test
    public void touchOutsideClosesTheMenuAndBackLeavesTheApp() throws Exception {
        Activity home = home();
        Dialog menu = menu(home);
        // This sends ACTION_OUTSIDE at a point off the window; Dialog.onTouchEvent cancels only
        // when the dialog is cancelable and set to cancel on an outside touch.
        menu.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_OUTSIDE, -100, -100, 0));
        assertFalse(menu.isShowing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void privacyShowsThePolicyPage() throws Exception {
        Activity home = home();
        menu(home).findViewById(R.id.privacyapp).performClick();
        Activity policy = next(home);
        assertTrue(policy instanceof ANTMTC_TYPWRTR_PolicyPrivacy);
        WebView web = policy.findViewById(R.id.fontweb);
        assertEquals("file:///android_asset/privacypol.html", shadowOf(web).getLastLoadedUrl());
        // AssetManager.open throws IOException for a missing asset, so a missing page fails here
        // by exception, not by the null check.
        assertNotNull(policy.getAssets().open("privacypol.html"));
    }

    /**
     * Each call opens a new menu; ShadowDialog.getLatestDialog gives the most recently shown
     * dialog.
     */
    private static Dialog menu(Activity home) {
        tap(home, R.id.fontmenu);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        return menu;
    }
}
