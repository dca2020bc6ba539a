/*
 * Checks the font screens end to end, each test driven from a fresh launch: every test reaches the
 * hub through home and a tap, then follows each tap to the activity it started. Fonts cannot be
 * compared as objects, so width tells faces apart by how wide they draw the same text. find digs a
 * given text view class out of a window's view tree.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage;

import static com.dorvivio.android.font.antimtech.typewriterfontphotomessage.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dorvivio.android.font.antimtech.font.style.ANTMTC_TYPWRTR_FontPreviewActivity;
import com.dorvivio.android.font.antimtech.font.style.ANTMTC_TYPWRTR_FontStyle_MainActivity;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.font.ANTMTC_TYPWRTR_TextArt;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_SelectImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The font hub, the font grid, the font preview, the Gilroy text views. */
@RunWith(RobolectricTestRunner.class)
public class FontsTest {

    static Activity hub() throws Exception {
        // Each call launches anew, so a test can reach the hub several times without state from
        // the previous visit.
        return next(tap(home(), R.id.fontstart));
    }

    @Test
    public void hubOpensPhotoFancyTextAndFontStyleAndBackReturnsHome() throws Exception {
        // Three separate hubs are used because next consumes the started intent and each hub opens
        // one screen.
        assertTrue(next(tap(hub(), R.id.fontonphoto)) instanceof ANTMTC_TYPWRTR_SelectImageActivity);
        assertTrue(next(tap(hub(), R.id.fontfancytext)) instanceof ANTMTC_TYPWRTR_TextArt);
        assertTrue(next(tap(hub(), R.id.fontstyle)) instanceof ANTMTC_TYPWRTR_FontStyle_MainActivity);
        Activity hub = hub();
        // Back on the hub must start the home screen, not just finish, so that next finds a start
        // to open.
        hub.onBackPressed();
        assertTrue(next(hub) instanceof ANTMTC_TYPWRTR_MainActivity);
    }

    @Test
    public void gridShowsEachFontInItselfAndPreviewsIt() throws Exception {
        Activity grid = next(tap(hub(), R.id.fontstyle));
        // The grid is checked against the files in assets/fonts in the order the asset list gives,
        // which must match the adapter's order.
        String[] files = grid.getAssets().list("fonts");
        GridView list = grid.findViewById(R.id.list);
        assertTrue(files.length >= 2);
        assertEquals(files.length, list.getAdapter().getCount());
        for (int i = 0; i < files.length; i++) {
            View cell = list.getAdapter().getView(i, null, list);
            TextView name = cell.findViewById(R.id.tvCategory);
            // The label is the file name minus its last four characters: Serif.ttf gives Serif.
            assertEquals(files[i].substring(0, files[i].length() - 4), name.getText().toString());
            Typeface font = Typeface.createFromAsset(grid.getAssets(), "fonts/" + files[i]);
            // Two createFromAsset calls return different objects, so the cell's face is matched by
            // the width it gives Mm1, text whose narrow and wide glyphs differ between faces.
            assertEquals(width(font, "Mm1"), width(((TextView) cell.findViewById(R.id.txt)).getTypeface(), "Mm1"), 0.01);
            cell.findViewById(R.id.preview_apply).performClick();
            Intent preview = shadowOf(grid).getNextStartedActivity();
            assertEquals(ANTMTC_TYPWRTR_FontPreviewActivity.class.getName(), preview.getComponent().getClassName());
            // The preview gets the bare file name, without the fonts/ folder.
            assertEquals(files[i], preview.getStringExtra("item"));
        }
    }

    @Test
    public void previewMirrorsTypedTextOpensDisplaySettingsAndGoesBack() throws Exception {
        Activity grid = next(tap(hub(), R.id.fontstyle));
        GridView list = grid.findViewById(R.id.list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.preview_apply).performClick();
        Activity preview = next(grid);
        ((EditText) preview.findViewById(R.id.et)).setText("Typed words");
        assertEquals("Typed words", ((TextView) preview.findViewById(R.id.tv)).getText().toString());
        tap(preview, R.id.fontsetting);
        // Only the intent's action is checked; the settings screen itself is never opened.
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(preview).getNextStartedActivity().getAction());
        preview.onBackPressed();
        assertTrue(next(preview) instanceof ANTMTC_TYPWRTR_FontStyle_MainActivity);
    }

    @Test
    public void labelsAndTitlesDrawInTheGilroyFaces() throws Exception {
        Activity splash = launch();
        // The splash's title view is expected to draw as the extra-bold asset in bold style. The
        // check after that makes sure it did not just fall back to the system bold face.
        TextView title = find(splash.getWindow().getDecorView(), ANTMTC_TYPWRTR_FontTextViewFontTwo.class);
        Typeface extraBold = Typeface.createFromAsset(splash.getAssets(), "Gilroy-ExtraBold.otf");
        assertEquals(width(Typeface.create(extraBold, Typeface.BOLD), "Typewriter"), width(title.getTypeface(), "Typewriter"), 0.01);
        assertNotEquals(width(Typeface.DEFAULT_BOLD, "Typewriter"), width(title.getTypeface(), "Typewriter"), 0.01);

        Activity saved = next(tap(home(), R.id.fontcreation));
        TextView label = find(saved.getWindow().getDecorView(), ANTMTC_TYPWRTR_FontTextViewFont.class);
        Typeface light = Typeface.createFromAsset(saved.getAssets(), "Gilroy-Light.otf");
        // The saved-images screen's label is expected to draw as the light asset face in bold
        // style.
        assertEquals(width(Typeface.create(light, Typeface.BOLD), "Typewriter"), width(label.getTypeface(), "Typewriter"), 0.01);
    }

    static float width(Typeface typeface, String text) {
        Paint paint = new Paint();
        // A fixed 40 px size makes widths comparable between calls; the asserts allow a tolerance
        // of 0.01 px.
        paint.setTextSize(40);
        paint.setTypeface(typeface);
        return paint.measureText(text);
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, testing the view itself before its children, so the first match in layout
        // order wins. A null result makes the caller fail at getTypeface.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
