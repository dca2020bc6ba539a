/*
 * Shows the composed picture from ANTMTC_TYPWRTR_Globle.captureImage in a square preview and
 * offers share and save actions. Each share button goes through saveImage, which writes
 * captureImage to a new PNG, keeps that File in rootFile, and then sends a FileProvider content
 * Uri to a single app package. The save button runs AsyncTaskNextActivitySave instead. It
 * snapshots lnr_draw into capturebmp with CaptureImage, writes that under a folder named after the
 * app, records the path in image_path and ANTMTC_TYPWRTR_Globle.APP_PATH_SAVE_IMAGE_PATH, and
 * registers the file with galleryAddPic. Both the back button and the system back key open the
 * edit screen again.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_FontMainActivity;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_Globle;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.view.ANTMTC_TYPWRTR_MyTextView_Bold;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ANTMTC_TYPWRTR_PreviewActivity extends Activity implements View.OnClickListener {
    /**
     * Static and set only by saveImageToExternalStorage; galleryAddPic reads it, so that method
     * needs this field set first.
     */
    public static File image_path;
    /**
     * Filled by CaptureImage and written out by saveImageToExternalStorage, so the capture has to
     * come before the save.
     */
    Bitmap capturebmp;
    public ProgressDialog dialog;
    String file;
    final Handler handler = new Handler();
    ImageView img_display;
    LinearLayout lnr_draw;
    private ProgressDialog pd;
    /**
     * After saveImage runs, this holds the new PNG file. The three share methods build their Uri
     * from it, so they only work once saveImage has set it.
     */
    private File rootFile;
    ImageView fontwaaa, fontinst, fontfbb, fontsavepreview, fontback;
    ANTMTC_TYPWRTR_MyTextView_Bold preview;
    Runnable runnable;
    int type = 0;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.antmtc_typwrtr_imageactivity);
        lnr_draw = findViewById(R.id.lnr_draw);
        img_display = findViewById(R.id.img_display);
        fontback = findViewById(R.id.fontback);
        fontsavepreview = findViewById(R.id.fontsavepreview);
        fontwaaa = findViewById(R.id.fontwaaa);
        fontinst = findViewById(R.id.fontinst);
        fontfbb = findViewById(R.id.fontfbb);
        // The save icon and the three share icons all go to onClick(View), which tells them apart
        // by view id.
        fontsavepreview.setOnClickListener(this);
        fontwaaa.setOnClickListener(this);
        fontfbb.setOnClickListener(this);
        fontinst.setOnClickListener(this);
        fontback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a fresh edit screen and finishes this one, so the preview is not left on
                // the back stack.
                startActivity(new Intent(ANTMTC_TYPWRTR_PreviewActivity.this, ANTMTC_TYPWRTR_EditImageActivity.class));
                finish();
            }
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The height equals the screen width, so the preview is square.
        // For example, a 1080 px wide screen gives a view 1080 px tall before the 10 px margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, displayMetrics.widthPixels);
        layoutParams.setMargins(10, 10, 10, 10);
        img_display.setLayoutParams(layoutParams);
        // The bitmap comes from a static field set by another screen; if it is null the view shows
        // no image.
        img_display.setImageBitmap(ANTMTC_TYPWRTR_Globle.captureImage);
    }

    /**
     * Sends a plain-text message with the store link for this package through a chooser. Any
     * exception, such as no app taking text, is only printed.
     */
    public void ShareAppText() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, "My application name" + getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "\nCheckout " + getString(R.string.app_name) + " on Photos created using this app. Isn't it amazing?\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
            startActivity(Intent.createChooser(intent, "Choose One"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    private void shareViaWhatsApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The authority is the package name plus ".provider". FileProvider.getUriForFile
            // throws IllegalArgumentException when no provider has that authority or rootFile lies
            // outside its paths. The catch below does not handle that, so it reaches the inner
            // catch in saveImage and shows its toast.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", rootFile));
            intent.setType("image/*");
            intent.setPackage("com.whatsapp");
            // The read grant lets the receiving app open the content Uri for the length of that
            // activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "You don't seem to have Whatsapp installed on this device", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("WrongConstant")
    private void shareViaFacebook() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Same Uri and grant as the WhatsApp share; only the target package and the extra text
            // differ.
            Uri uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".provider", rootFile);
            intent.putExtra(Intent.EXTRA_TEXT, "Share..");
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
            intent.setType("image/*");
            intent.setPackage("com.facebook.katana");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "You don't seem to have Facebook installed on this device", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("WrongConstant")
    private void shareViaInstaApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Same pattern as shareViaFacebook, aimed at a different package.
            Uri uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".provider", rootFile);
            intent.putExtra(Intent.EXTRA_TEXT, "Share..");
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
            intent.setType("image/*");
            intent.setPackage("com.instagram.android");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "You don't seem to have Instagram installed on this device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the bitmap as a new PNG in the external storage root, then shares it to target: 1
     * is Facebook, 2 is WhatsApp and 3 is Instagram. Any other value only saves the file. Errors
     * are logged and the user is told the image could not be shared.
     */
    private void saveImage(Bitmap captureImage, int target) {
        try {
            this.rootFile = new File(Environment.getExternalStorageDirectory().toString());
            if (!this.rootFile.exists()) {
                this.rootFile.mkdirs();
            }
            // The name is "fancyName-" plus the current time in milliseconds, so each tap makes a
            // separate file instead of overwriting an earlier one.
            this.rootFile = new File(this.rootFile, "fancyName" + "-" + System.currentTimeMillis() + ".png");
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(this.rootFile);
                // PNG is lossless, so the quality value 100 has no effect.
                captureImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                Log.e("----------in---", "saveImage...2.: ");
                if (target == 1) {
                    shareViaFacebook();
                } else if (target == 2) {
                    shareViaWhatsApp();
                } else if (target == 3) {
                    shareViaInstaApp();
                }
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Your image could not be shared", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fontfbb maps to target 1, fontwaaa to 2 and fontinst to 3, while fontsavepreview starts the
     * save task. Clicks from any other view are ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.fontfbb) {
            saveImage(ANTMTC_TYPWRTR_Globle.captureImage, 1);
        } else if (view.getId() == R.id.fontinst) {
            saveImage(ANTMTC_TYPWRTR_Globle.captureImage, 3);
        } else if (view.getId() == R.id.fontsavepreview) {
            new AsyncTaskNextActivitySave().execute();
        } else if (view.getId() == R.id.fontwaaa) {
            saveImage(ANTMTC_TYPWRTR_Globle.captureImage, 2);
        }
    }

    public boolean saveImageToExternalStorage() {
        try {
            // Names come out as IMG_yyyyMMdd_HHmmss.png. Two saves in the same second get the same
            // name: createNewFile then returns false, and the stream below overwrites the earlier
            // file.
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // The folder sits in the external storage root and is named after the app_name string.
            String str = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + "/";
            try {
                File file = new File(str);
                if (!file.exists()) {
                    file.mkdirs();
                }
                image_path = new File(str, "IMG_" + format + ".png");
                image_path.createNewFile();
                // Makes the saved path available to other screens through the global field.
                ANTMTC_TYPWRTR_Globle.APP_PATH_SAVE_IMAGE_PATH = image_path.getAbsolutePath();
                OutputStream fileOutputStream = new FileOutputStream(image_path);
                this.capturebmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                // Runs only after the file is fully written and closed, so the media scan sees the
                // complete PNG.
                galleryAddPic();
                return true;
            } catch (Exception e) {
                Log.e("saveToExternalStorage()", e.getMessage());
                return false;
            }
        } catch (Exception e2) {
            Log.e("saveToExternalStorage()", e2.getMessage());
            return false;
        }
    }

    /**
     * Copies the view's drawing cache with createBitmap so the copy survives destroyDrawingCache
     * on the next line. It works on the view, so it must run on the UI thread, as it does from
     * onPreExecute.
     */
    public Bitmap CaptureImage() {
        this.lnr_draw.setDrawingCacheEnabled(true);
        this.lnr_draw.buildDrawingCache();
        this.capturebmp = Bitmap.createBitmap(this.lnr_draw.getDrawingCache(true));
        this.lnr_draw.destroyDrawingCache();
        this.lnr_draw.setWillNotCacheDrawing(false);
        return this.capturebmp;
    }

    public void onBackPressed() {
        // Like the back icon, this starts a new edit screen rather than returning to an earlier
        // one.
        startActivity(new Intent(this, ANTMTC_TYPWRTR_EditImageActivity.class));
        finish();
    }

    /**
     * Asks the media scanner to scan image_path and, before Android 10, inserts a MediaStore row
     * so the picture shows in gallery apps. From Android 10 on the scan adds that row, and an
     * insert that names _data is refused. Depends on image_path being set by
     * saveImageToExternalStorage.
     */
    public void galleryAddPic() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The broadcast and the scanFile call on the next line both ask for the same file to be
        // scanned.
        intent.setData(Uri.fromFile(image_path));
        sendBroadcast(intent);
        MediaScannerConnection.scanFile(this, new String[]{image_path.getAbsolutePath()}, null, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DATA, image_path.getAbsolutePath());
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * Capture and save run in onPreExecute on the UI thread, so the file is written before
     * onPostExecute leaves the screen. doInBackground does no work. A failed save stays here.
     */
    public class AsyncTaskNextActivitySave extends AsyncTask<String, Void, String> {
        /**
         * Written in onPreExecute and read in onPostExecute, both on the UI thread, so no other
         * synchronisation is needed.
         */
        boolean saved;

        public void onPreExecute() {
            CaptureImage();
            saved = saveImageToExternalStorage();
        }

        @SuppressLint("WrongConstant")
        public void onPostExecute(String str) {
            if (!saved) {
                Toast.makeText(ANTMTC_TYPWRTR_PreviewActivity.this, "Your image could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(ANTMTC_TYPWRTR_PreviewActivity.this, ANTMTC_TYPWRTR_FontMainActivity.class));
            // The activity finishes right after the new screen starts; the toast on the next line
            // still shows after finish.
            finish();
            Toast.makeText(ANTMTC_TYPWRTR_PreviewActivity.this, "Your image saved successfully in creation", Toast.LENGTH_SHORT).show();
        }

        /**
         * No work runs off the UI thread, and the null result goes unused.
         */
        public String doInBackground(String... strArr) {
            return null;
        }
    }

}
