/*
 * Checks the creations screen, which lists the PNGs in the app-name folder on external storage,
 * and the single-image viewer it opens. Tests seed the folder with saveTwo() before opening the
 * screen through Home. They then click the first cell and drive the viewer's share and delete
 * buttons. The last test ends on a creations list that must hold one file fewer.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage;

import static com.dorvivio.android.font.antimtech.typewriterfontphotomessage.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_ViewImageActivity;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_ViewSavedTextArt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The saved creations, one of them shown, shared or deleted. */
@RunWith(RobolectricTestRunner.class)
public class SavedTest {

    /** Two PNGs where and as the preview's Save writes them. */
    static File[] saveTwo() throws Exception {
        // The folder is named by R.string.app_name, the same folder in which PreviewTest finds the
        // saved PNG; mkdirs makes it if it is absent.
        File dir = new File(Environment.getExternalStorageDirectory(), app().getString(R.string.app_name));
        dir.mkdirs();
        // Both names follow the IMG_ pattern that PreviewTest expects from Save.
        File[] files = {new File(dir, "IMG_20261216_000001.png"), new File(dir, "IMG_20261216_000002.png")};
        for (File file : files) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A blank 40 by 30 ARGB_8888 bitmap; its pixels are never checked, only that the
                // file is there and listed.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return files;
    }

    static Activity creations() throws Exception {
        Activity saved = next(tap(home(), R.id.fontcreation));
        assertTrue(saved instanceof ANTMTC_TYPWRTR_ViewSavedTextArt);
        idle(100);
        return saved;
    }

    static RecyclerView grid(Activity saved) {
        return saved.findViewById(R.id.rv_RecyclerView);
    }

    @Test
    public void creationsShowTheSavedImagesOrTheEmptyMessage() throws Exception {
        // No folder exists yet, so the empty message shows and the grid is gone; this must run
        // before saveTwo().
        Activity none = creations();
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_text).getVisibility());
        assertEquals(View.GONE, grid(none).getVisibility());
        saveTwo();
        Activity two = creations();
        assertEquals(View.GONE, two.findViewById(R.id.tv_text).getVisibility());
        assertEquals(2, grid(two).getAdapter().getItemCount());
    }

    @Test
    public void savedImageOpensIsSharedAndIsDeletedOnlyAfterYes() throws Exception {
        saveTwo();
        Activity saved = creations();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the grid
        // must already be laid out when creations() returns.
        grid(saved).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity image = next(saved);
        assertTrue(image instanceof ANTMTC_TYPWRTR_ViewImageActivity);
        // The viewer gets the file's absolute path as the ANTMTC_TYPWRTR_Image string extra.
        File file = new File(image.getIntent().getStringExtra("ANTMTC_TYPWRTR_Image"));
        assertTrue(file.exists());
        assertNotNull(awaitImage(image.findViewById(R.id.img_display)));

        tap(image, R.id.fontsharemypreview);
        Intent chooser = shadowOf(image).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent, whose content Uri must end in the file's own
        // name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(image.getPackageName() + ".provider", stream.getAuthority());
        assertEquals(file.getName(), stream.getLastPathSegment());

        tap(image, R.id.fontdeletemypreview);
        Dialog ask = ShadowDialog.getLatestDialog();
        // No must close the dialog and leave the file in place; only Yes deletes.
        ask.findViewById(R.id.fontno).performClick();
        assertFalse(ask.isShowing());
        assertTrue(file.exists());
        tap(image, R.id.fontdeletemypreview);
        ShadowDialog.getLatestDialog().findViewById(R.id.fontyes).performClick();
        assertFalse(file.exists());
        // After the delete, the viewer must lead on to the creations list, which then holds 2 - 1
        // = 1 file.
        Activity after = next(image);
        idle(100);
        assertEquals(1, grid(after).getAdapter().getItemCount());
    }
}
