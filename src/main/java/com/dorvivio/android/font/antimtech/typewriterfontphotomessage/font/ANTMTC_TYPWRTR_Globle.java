/*
 * Holds the app-wide state and helpers that screens share through static members: the text-art
 * style tables, the art lists of the photo editor, and the bitmap the editor's Save hands to the
 * preview. nameStyle is built once when the class loads. myArray stays null until getASCCII has
 * read its asset, so that call must come before the table is read. The other methods send text to
 * the clipboard or through a send intent, or list the files in the save folder.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_Image;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * State and helpers shared by the screens: the text-art styles, the photo editor's art and the
 * capture handed between the editor and the preview.
 */
public class ANTMTC_TYPWRTR_Globle {
    /**
     * Set by the editor's Save and read by the screen it opens; the photo tests expect it to hold
     * exactly the pixels the editing area drew.
     */
    public static Bitmap captureImage;
    public static String APP_PATH_SAVE_IMAGE_PATH;
    public static boolean chk_textSticker = false;
    /**
     * Null until text is added in the editor. Static fields outlive an activity, so the test
     * driver resets this to null at each launch.
     */
    public static TextSticker textSticker;

    /**
     * One text-art row per entry. nameStyle and decorative hold a row for each, and so does
     * assets/ascii.txt for myArray.
     */
    public static String[] font = {"Bold", "Bold Italic", "Bold Script", "Fraktur", "Double Struck",
            "Bold Fraktur", "Sans", "Sans Bold", "Sans Italic", "Sans Bold Italic", "Typewriter",
            "Circled", "Parenthesized", "Fullwidth"};

    /**
     * The code point of each style's small 'a'; in these Unicode blocks 'b' to 'z' follow it.
     */
    private static final int[] STYLE_A = {0x1D41A, 0x1D482, 0x1D4EA, 0x1D51E, 0x1D552, 0x1D586,
            0x1D5BA, 0x1D5EE, 0x1D622, 0x1D656, 0x1D68A, 0x24D0, 0x249C, 0xFF41};

    /**
     * Rows follow STYLE_A, with one column for each letter from a to z; only small letters have an
     * entry.
     */
    public static String[][] nameStyle = new String[STYLE_A.length][26];

    static {
        for (int i = 0; i < STYLE_A.length; i++) {
            for (int c = 0; c < 26; c++) {
                // Character.toChars gives a surrogate pair for code points above 0xFFFF, so most
                // cells are two chars long. Row 0, column 1 is 0x1D41A + 1 = 0x1D41B, which is two
                // chars; row 13, column 0 is 0xFF41, which is a single char.
                nameStyle[i][c] = new String(Character.toChars(STYLE_A[i] + c));
            }
        }
    }

    /**
     * Every entry puts the same sample word abc between a left ornament and a right ornament.
     */
    public static String[] decorative = {"★彡 abc 彡★", "꧁ abc ꧂", "•°¯`•• abc ••´¯°•",
            "♥ abc ♥", "▁ ▂ ▄ abc ▄ ▂ ▁", "【 abc 】", "『 abc 』", "♩♪♫ abc ♫♪♩", "✿ abc ✿",
            "☆ abc ☆", "-=≡ abc ≡=-", "<<< abc >>>", "~*~ abc ~*~", "ıllı abc ıllı"};

    /**
     * Null until getASCCII has run; after a failed read it is an empty array, never null.
     */
    public static String[] myArray;

    /**
     * Reads the ascii-art blocks of assets/ascii.txt, separated by lines holding only "%".
     */
    public static void getASCCII(Context context) {
        ArrayList<String> blocks = new ArrayList<>();
        try (InputStream in = context.getAssets().open("ascii.txt")) {
            // A block ends at a line made of a single %. A carriage return is allowed before each
            // line break, so CRLF files split too: "A\r\n%\r\nB" gives A and B. The % needs a line
            // break on both sides, so a % on the last line with no break after it stays inside the
            // final block.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\r?\n%\r?\n");
            while (scanner.hasNext()) {
                blocks.add(scanner.next());
            }
        } catch (IOException e) {
            // Only opening or closing the asset lands here, because Scanner treats a read error as
            // the end of input; blocks read before that point are kept in either case.
            e.printStackTrace();
        }
        myArray = blocks.toArray(new String[0]);
    }

    public static void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever clip was there with plain text under the label text.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void shareToWhatsApp(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Limiting the intent to one package means no chooser appears. When that package is
        // absent, startActivity throws and a toast is shown instead.
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the person pick, on each share, any app that accepts plain text.
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static ArrayList<ANTMTC_TYPWRTR_Image> getStickerArray() {
        // Each call returns a fresh list, and the list order is the bar order.
        ArrayList<ANTMTC_TYPWRTR_Image> list = new ArrayList<>();
        list.add(new ANTMTC_TYPWRTR_Image(R.drawable.sticker_1));
        list.add(new ANTMTC_TYPWRTR_Image(R.drawable.sticker_2));
        return list;
    }

    public static ArrayList<ANTMTC_TYPWRTR_Image> getBackgroundArray() {
        // The photo test taps position 1 in this bar, so the bar needs at least two entries.
        ArrayList<ANTMTC_TYPWRTR_Image> list = new ArrayList<>();
        list.add(new ANTMTC_TYPWRTR_Image(R.drawable.background_1));
        list.add(new ANTMTC_TYPWRTR_Image(R.drawable.background_2));
        return list;
    }

    /**
     * Asset paths of the fonts in assets/fonts.
     */
    public static String[] getFontArray() {
        // Each call builds a new array. The paths are relative to the assets root, the form that
        // Typeface.createFromAsset takes.
        return new String[]{"fonts/DejaVuSansMono.ttf", "fonts/DejaVuSansMono-Bold.ttf", "fonts/DejaVuSerif.ttf"};
    }

    /**
     * Paths of the images saved in the folder that the preview's Save writes.
     */
    public static ArrayList<String> getFromSdcard(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        // The folder is the app's display name under the external storage root. listFiles returns
        // null when the folder is missing or is not a directory, which leaves the list empty.
        // Every entry is listed, in no set order and with no filter on file type.
        File[] files = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name)).listFiles();
        if (files != null) {
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
