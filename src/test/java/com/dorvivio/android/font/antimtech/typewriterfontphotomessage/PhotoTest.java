/*
 * Drives the photo side from the hub. A gray PNG written by the test is fed in as the gallery or
 * camera result, and the tests then compare drawn pixels to tell whether text, art and filters
 * changed what the editor shows. Helpers open the editor through a real pick result, read an
 * ImageView's bitmap, snapshot a view by drawing it, and tap a cell of a RecyclerView bar. Several
 * checks read state the app keeps in statics: the text sticker, the filter source and the saved
 * capture.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage;

import static com.dorvivio.android.font.antimtech.typewriterfontphotomessage.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_Globle;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_EditImageActivity;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_PreviewActivity;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_SelectFontStyleActivity;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_SelectImageActivity;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** Pick a photo, edit it with text, backgrounds, stickers and filters, pick a font. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    /**
     * Opaque, so getPixel returns it unchanged, with every color channel at 100 and alpha at 255.
     */
    static final int GRAY = Color.rgb(100, 100, 100);

    static Activity selectImage() throws Exception {
        return next(tap(FontsTest.hub(), R.id.fontonphoto));
    }

    static File photo(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so every pixel reads back as GRAY.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The editor, opened on a gray photo picked from the gallery. */
    static Activity editor() throws Exception {
        return editor(photo(new File(app().getCacheDir(), "picked.png")));
    }

    static Activity editor(File file) throws Exception {
        // The gallery tap opens a chooser; the real pick request is the intent wrapped inside it.
        Activity select = tap(selectImage(), R.id.fontgallery);
        Intent chooser = shadowOf(select).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri picked = Uri.fromFile(file);
        // Hands the file's URI back as if the person had picked it. This runs the screen's result
        // handling, which is expected to start the editor.
        shadowOf(select).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        Activity editor = next(select);
        assertTrue(editor instanceof ANTMTC_TYPWRTR_EditImageActivity);
        return editor;
    }

    static Bitmap shown(Activity activity, int id) {
        Drawable drawable = ((ImageView) activity.findViewById(id)).getDrawable();
        // The cast assumes a BitmapDrawable; any other drawable type throws here.
        return drawable == null ? null : ((BitmapDrawable) drawable).getBitmap();
    }

    static Bitmap snapshot(View view) {
        // Needs a laid-out view, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void tapItem(Activity activity, int barId, int position) {
        RecyclerView bar = activity.findViewById(barId);
        bar.scrollToPosition(position);
        // The idle lets RecyclerView lay out the cell it scrolled to; without it, the holder
        // lookup can return null.
        idle(100);
        bar.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0);
    }

    static Activity addText(Activity editor, String text) {
        // Opens the text panel first, so the name field and the add button are the ones showing.
        tap(editor, R.id.fontnamephoto);
        ((EditText) editor.findViewById(R.id.add_name)).setText(text);
        return tap(editor, R.id.fontaddtextbtn);
    }

    @Test
    public void galleryPhotoOpensInTheEditor() throws Exception {
        Bitmap photo = shown(editor(), R.id.imgMain);
        // A width of 200 and a gray pixel show that the picked image reached the main view at its
        // own size.
        assertEquals(200, photo.getWidth());
        assertEquals(GRAY, photo.getPixel(10, 10));
    }

    @Test
    public void pickThatIsNoImageSaysSoAndReturnsToTheChoice() throws Exception {
        File notes = new File(app().getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "not a picture".getBytes());
        Activity editor = editor(notes);
        // A file that does not decode ends in a toast, the editor finishing, and a new start of
        // the image choice screen.
        assertEquals("This image could not be opened", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        assertTrue(next(editor) instanceof ANTMTC_TYPWRTR_SelectImageActivity);
    }

    @Test
    public void cameraWritesTempJpgThroughTheProviderAndOpensTheEditor() throws Exception {
        Activity select = tap(selectImage(), R.id.fontcamera);
        ShadowActivity.IntentForResult camera = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI comes from a FileProvider whose authority is the package name plus
        // .provider, and it points at a file named temp.jpg.
        assertEquals(select.getPackageName() + ".provider", output.getAuthority());
        assertTrue(output.getPath().endsWith("temp.jpg"));
        // The test plays the camera by writing the photo into the file the screen asked it to
        // fill. The result carries no data, so the editor has to read that file.
        photo(ANTMTC_TYPWRTR_SelectImageActivity.mFileTemp);
        shadowOf(select).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(GRAY, shown(next(select), R.id.imgMain).getPixel(10, 10));
    }

    @Test
    public void textStickerIsAddedOnlyWithText() throws Exception {
        Activity editor = tap(editor(), R.id.fontnamephoto);
        View layRel = editor.findViewById(R.id.layRel);
        Bitmap before = snapshot(layRel);
        tap(editor, R.id.fontaddtextbtn);
        // With the field empty, the add tap only shows a toast, and the pixel-for-pixel match
        // shows that nothing was drawn.
        assertEquals("Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(before.sameAs(snapshot(layRel)));
        ((EditText) editor.findViewById(R.id.add_name)).setText("Hello");
        tap(editor, R.id.fontaddtextbtn);
        assertFalse(before.sameAs(snapshot(layRel)));
        // launch cleared this field, so a value here was set by this add.
        assertNotNull(ANTMTC_TYPWRTR_Globle.textSticker);
    }

    @Test
    public void backgroundAndStickerBarsAddTheirArt() throws Exception {
        Activity editor = editor();
        View layRel = editor.findViewById(R.id.layRel);
        tap(editor, R.id.fontbackground);
        tapItem(editor, R.id.lay_bg_bar, 1);
        // The background loads off the main thread, so the test waits for it instead of running
        // one idle.
        assertNotNull(awaitImage(editor.findViewById(R.id.imgBG)));

        tap(editor, R.id.fontsticker);
        Bitmap before = snapshot(layRel);
        tapItem(editor, R.id.lay_sticker_bar, 0);
        Bitmap after = snapshot(layRel);
        int x = layRel.getWidth() / 2, y = layRel.getHeight() / 2;
        // The center is still gray before the sticker and changes after it, while the corner at
        // (2, 2) stays the same, so the sticker lands in the middle and draws nothing at that
        // corner.
        assertEquals(GRAY, before.getPixel(x, y));
        assertNotEquals(GRAY, after.getPixel(x, y));
        assertEquals(before.getPixel(2, 2), after.getPixel(2, 2));
    }

    @Test
    public void filterBarAppliesTheAppsOwnTints() throws Exception {
        Activity editor = editor();
        tap(editor, R.id.fontfilter);
        // Four seconds of looper time let the bar's thumbnails be made before the bar is counted.
        idle(4000);
        assertEquals(11, ((RecyclerView) editor.findViewById(R.id.rcvFiter)).getAdapter().getItemCount());
        Bitmap source = ANTMTC_TYPWRTR_Utils.imagebitmap;
        int[] positions = {3, 6, 7, 10};
        // Each expected bitmap is built from the same source bitmap. A match after several taps
        // therefore shows that each filter starts from the source, not from the previous result.
        Bitmap[] expected = {ANTMTC_TYPWRTR_EditImageActivity.tintImage5(source, 50), ANTMTC_TYPWRTR_EditImageActivity.tintImage5(source, 10),
                ANTMTC_TYPWRTR_EditImageActivity.tintImage5(source, 90), ANTMTC_TYPWRTR_EditImageActivity.tintImage4(source, 2)};
        for (int i = 0; i < positions.length; i++) {
            tapItem(editor, R.id.rcvFiter, positions[i]);
            assertTrue("filter " + positions[i], expected[i].sameAs(shown(editor, R.id.imgMain)));
            assertNotEquals(GRAY, shown(editor, R.id.imgMain).getPixel(0, 0));
        }
        // Pins the first tint's output at one pixel, so a change inside tintImage5 itself also
        // shows up.
        assertEquals(Color.rgb(154, 169, 221), expected[0].getPixel(0, 0));
    }

    @Test
    public void fontStyleNeedsATextStickerAndRedrawsIt() throws Exception {
        Activity editor = editor();
        tap(editor, R.id.fontstylephoto);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // The editor asks for the font screen with request code 1234 and waits for its result.
        assertEquals(1234, request.requestCode);
        Activity fonts = show(request.intent);
        assertTrue(fonts instanceof ANTMTC_TYPWRTR_SelectFontStyleActivity);
        idle(100);
        tapItem(fonts, R.id.hsv_font_bar, 0);
        // With no text sticker, the font tap only shows a toast and the screen stays open.
        assertEquals("Please select text first", ShadowToast.getTextOfLatestToast());
        assertFalse(fonts.isFinishing());

        addText(editor, "Hello");
        View layRel = editor.findViewById(R.id.layRel);
        Bitmap before = snapshot(layRel);
        // Between the two font taps only the editor changed, so the font screen learns of the new
        // sticker through state it shares with the editor.
        tapItem(fonts, R.id.hsv_font_bar, 2);
        assertTrue(fonts.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(fonts).getResultCode());
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertFalse(before.sameAs(snapshot(layRel)));
    }

    @Test
    public void saveHandsTheCaptureToThePreview() throws Exception {
        Activity editor = addText(editor(), "Hello");
        View layRel = editor.findViewById(R.id.layRel);
        Bitmap seen = snapshot(layRel);
        tap(editor, R.id.fontsave);
        // The capture must match what the editing area drew, pixel for pixel, and the test reads
        // it from the static captureImage.
        assertTrue(seen.sameAs(ANTMTC_TYPWRTR_Globle.captureImage));
        assertTrue(next(editor) instanceof ANTMTC_TYPWRTR_PreviewActivity);
    }
}
