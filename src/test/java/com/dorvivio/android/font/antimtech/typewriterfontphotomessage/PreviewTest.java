/*
 * Checks the preview reached from the photo editor. Save must write a PNG, register it with the
 * media scanner and open the font hub, and a failed save must keep the preview open. Each share
 * button must send a PNG to its own app. Every test reaches the preview through preview(), then
 * reads the results from external storage, the app's globals, Robolectric's recorded scans and
 * started intents, and the latest toast.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage;

import static com.dorvivio.android.font.antimtech.typewriterfontphotomessage.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_FontMainActivity;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_Globle;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_EditImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The preview saves the creation or sends it to Facebook, WhatsApp or Instagram. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /**
     * Every test starts here: PhotoTest's editor, given Hello through addText, then fontsave
     * tapped, and next yields the preview.
     */
    static Activity preview() throws Exception {
        return next(tap(PhotoTest.addText(PhotoTest.editor(), "Hello"), R.id.fontsave));
    }

    @Test
    public void saveWritesThePngAddsItToTheMediaStoreAndOpensTheHub() throws Exception {
        Activity preview = preview();
        // The lnr_draw view is captured before Save, so the file can be compared with it.
        Bitmap shown = PhotoTest.snapshot(preview.findViewById(R.id.lnr_draw));
        tap(preview, R.id.fontsavepreview);
        File[] saved = new File(Environment.getExternalStorageDirectory(), preview.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        // Eight digits, an underscore and six digits, as in IMG_12345678_123456.png; any other
        // name fails.
        assertTrue(saved[0].getName().matches("IMG_\\d{8}_\\d{6}\\.png"));
        assertEquals(saved[0].getAbsolutePath(), ANTMTC_TYPWRTR_Globle.APP_PATH_SAVE_IMAGE_PATH);
        // Bitmap.sameAs needs equal size, config and every pixel, so the saved PNG must decode to
        // exactly the captured view.
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(saved[0].getPath())));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        // The scan must go through MediaScannerConnection; a MEDIA_MOUNTED broadcast from the app
        // fails the test.
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            assertNotEquals(Intent.ACTION_MEDIA_MOUNTED, sent.getAction());
        }
        assertTrue(next(preview) instanceof ANTMTC_TYPWRTR_FontMainActivity);
        assertEquals("Your image saved successfully in creation", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveThatFailsSaysSoAndStays() throws Exception {
        Activity preview = preview();
        // A plain file now sits where the folder belongs, so nothing can be written inside it and
        // the save has to fail.
        new File(Environment.getExternalStorageDirectory(), preview.getString(R.string.app_name)).createNewFile();
        tap(preview, R.id.fontsavepreview);
        assertEquals("Your image could not be saved", ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isFinishing());
    }

    @Test
    public void eachShareButtonSendsAFreshPngToItsApp() throws Exception {
        Activity preview = preview();
        // These run in parallel with apps below: buttons[i] must send to apps[i], so reorder both
        // together.
        int[] buttons = {R.id.fontfbb, R.id.fontwaaa, R.id.fontinst};
        String[] apps = {"com.facebook.katana", "com.whatsapp", "com.instagram.android"};
        for (int i = 0; i < buttons.length; i++) {
            tap(preview, buttons[i]);
            // This pops the intent that this tap started, so each pass sees only its own button's
            // intent; a button that starts nothing gives null and fails at getAction.
            Intent send = shadowOf(preview).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(apps[i], send.getPackage());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(preview.getPackageName() + ".provider", stream.getAuthority());
            // The Uri's last segment is taken as a file name straight under external storage,
            // where the shared PNG must exist.
            File png = new File(Environment.getExternalStorageDirectory(), stream.getLastPathSegment());
            assertEquals(ANTMTC_TYPWRTR_Globle.captureImage.getWidth(), BitmapFactory.decodeFile(png.getPath()).getWidth());
        }
    }

    @Test
    public void missingAppSaysSoAndBackReturnsToTheEditor() throws Exception {
        Activity preview = preview();
        // Robolectric now makes startActivity throw ActivityNotFoundException for any intent that
        // nothing resolves, as on a phone without Instagram.
        shadowOf(app()).checkActivities(true);
        tap(preview, R.id.fontinst);
        assertEquals("You don't seem to have Instagram installed on this device", ShadowToast.getTextOfLatestToast());
        preview.onBackPressed();
        assertTrue(next(preview) instanceof ANTMTC_TYPWRTR_EditImageActivity);
    }
}
