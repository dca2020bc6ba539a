/*
 * Checks the text-art screen: a text field above a list with one row per style, in three modes
 * switched by fontfancy, fontdecorative and ll_tab_three. Rows are read by building each one
 * through the adapter's getView, so they show its current data without any scrolling. Typing must
 * update the rows at once, with no button tap between setText and the reads. clickRow and tapRow
 * click a row to open its dialog for copying, sharing or sending to WhatsApp.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage;

import static com.dorvivio.android.font.antimtech.typewriterfontphotomessage.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_Globle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Text art in every style of each mode, copied and shared. */
@RunWith(RobolectricTestRunner.class)
public class TextArtTest {

    static Activity textArt() throws Exception {
        return next(tap(FontsTest.hub(), R.id.fontfancytext));
    }

    static String row(Activity textArt, int position) {
        ListView list = textArt.findViewById(R.id.listView);
        // The row's TextView shares the id textView with the activity's EditText, so this lookup
        // must stay on the row view.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void typedTextShowsInEveryStyleOfEachModeAndClearResetsIt() throws Exception {
        Activity art = textArt();
        EditText field = art.findViewById(R.id.textView);
        field.setText("Hi, Zed!");
        int rows = ((ListView) art.findViewById(R.id.listView)).getAdapter().getCount();
        assertEquals(ANTMTC_TYPWRTR_Globle.font.length, rows);
        // H and Z come out as the same styled letters as h and z, while the comma, space and !
        // pass through unchanged.
        assertEquals("𝐡𝐢, 𝐳𝐞𝐝!", row(art, 0));
        assertEquals("𝚑𝚒, 𝚣𝚎𝚍!", row(art, 10));
        assertEquals("ⓗⓘ, ⓩⓔⓓ!", row(art, 11));
        for (int i = 0; i < rows; i++) {
            // In "hi", h is letter 7 and i is letter 8, counting a as 0, so each nameStyle row is
            // a styled alphabet; the prefix runs to the first comma.
            assertEquals(ANTMTC_TYPWRTR_Globle.nameStyle[i][7] + ANTMTC_TYPWRTR_Globle.nameStyle[i][8] + ",", row(art, i).substring(0, row(art, i).indexOf(',') + 1));
        }

        tap(art, R.id.fontdecorative);
        // Decorative rows keep the text's case as typed and only frame it, so every row contains
        // the text verbatim.
        assertEquals("꧁ Hi, Zed! ꧂", row(art, 1));
        for (int i = 0; i < rows; i++) {
            assertTrue(row(art, i).contains("Hi, Zed!"));
        }

        tap(art, R.id.ll_tab_three);
        assertEquals(rows, ANTMTC_TYPWRTR_Globle.myArray.length);
        for (int i = 0; i < rows; i++) {
            // Art rows put the text on its own first line and add more than 10 characters of art
            // after it.
            assertTrue(row(art, i).startsWith("Hi, Zed!\n"));
            assertTrue(row(art, i).length() > "Hi, Zed!\n".length() + 10);
        }
        assertTrue(row(art, 0).contains("|.-----.|"));

        tap(art, R.id.clear);
        assertEquals("", field.getText().toString());
        // After clear, row 0 shows the placeholder "font style", unlike deleting the text by hand,
        // which leaves the rows empty as emptyRowOnlyAsksForText expects.
        assertTrue(row(art, 0).startsWith("font style\n"));
        tap(art, R.id.fontfancy);
        assertEquals("𝐟𝐨𝐧𝐭 𝐬𝐭𝐲𝐥𝐞", row(art, 0));
    }

    @Test
    public void tappedRowIsCopiedSharedOrSentToWhatsApp() throws Exception {
        Activity art = textArt();
        ((EditText) art.findViewById(R.id.textView)).setText("abc");
        // The row is read before the tap, so the dialog, clipboard and both sends can be compared
        // with the row as shown.
        String text = row(art, 3);

        Dialog dialog = tapRow(art, 3);
        assertEquals(text, ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        dialog.findViewById(R.id.fontcopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) art.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copy closes the dialog, so each later option is reached through a fresh tapRow.
        assertFalse(dialog.isShowing());

        tapRow(art, 3).findViewById(R.id.fontsharepop).performClick();
        Intent chooser = shadowOf(art).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        tapRow(art, 3).findViewById(R.id.fontwa).performClick();
        Intent whatsApp = shadowOf(art).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(text, whatsApp.getStringExtra(Intent.EXTRA_TEXT));

        dialog = tapRow(art, 3);
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void whatsAppMissingSaysSo() throws Exception {
        Activity art = textArt();
        // startActivity now throws ActivityNotFoundException for unresolved intents, as on a phone
        // without WhatsApp.
        shadowOf(app()).checkActivities(true);
        tapRow(art, 0).findViewById(R.id.fontwa).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyRowOnlyAsksForText() throws Exception {
        Activity art = textArt();
        ((EditText) art.findViewById(R.id.textView)).setText("x");
        ((EditText) art.findViewById(R.id.textView)).setText("");
        assertEquals("", row(art, 0));
        clickRow(art, 0);
        assertEquals("Please select text...", ShadowToast.getTextOfLatestToast());
        // Null means no dialog was shown at all in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void clickRow(Activity art, int position) {
        ListView list = art.findViewById(R.id.listView);
        View view = list.getAdapter().getView(position, null, list);
        // The row's position doubles as its id.
        list.performItemClick(view, position, position);
        idle(0);
    }

    private static Dialog tapRow(Activity art, int position) {
        clickRow(art, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
