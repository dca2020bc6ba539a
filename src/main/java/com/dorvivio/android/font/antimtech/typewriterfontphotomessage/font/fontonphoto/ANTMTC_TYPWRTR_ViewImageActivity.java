/*
 * Shows one saved image whose absolute path arrives in the "ANTMTC_TYPWRTR_Image" intent extra,
 * and lets the user share or delete it. onCreate keeps the path in file and loads it with Glide.
 * shareImages and the delete dialog both read that same field, so they act on the image on screen.
 * Confirming a delete removes the file, asks the media scanner to rescan its path through
 * callBroadCast, then reopens the saved-art list and finishes. The on-screen back button also
 * reopens the list, while the system back key just finishes.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.view.ANTMTC_TYPWRTR_MyTextView_Bold;

import java.io.File;

public class ANTMTC_TYPWRTR_ViewImageActivity extends Activity implements View.OnClickListener {
    public static File image_path;
    Bitmap capturebmp;
    LinearLayout lnr_draw;
    ImageView img_display, iv_save, fontsharemypreview, fontdeletemypreview, fontback;
    String file;
    ANTMTC_TYPWRTR_MyTextView_Bold preview;
    public ProgressDialog dialog;
    final Handler handler = new Handler();
    Runnable runnable;
    int type = 0;
    private ProgressDialog pd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.antmtc_typwrtr_imageviewactivity);

        // The extra is read here only to test whether it is present; it is read again below into
        // file.
        String str = getIntent().getStringExtra("ANTMTC_TYPWRTR_Image");
        lnr_draw = findViewById(R.id.lnr_draw);

        img_display = findViewById(R.id.img_display);

        fontsharemypreview = findViewById(R.id.fontsharemypreview);
        fontdeletemypreview = findViewById(R.id.fontdeletemypreview);
        fontsharemypreview.setOnClickListener(this);

        fontback = findViewById(R.id.fontback);

        // file is set only for a non-null, non-empty extra; otherwise it stays null and no image
        // is loaded.
        if (str != null && !"".equals(str)) {
            file = getIntent().getStringExtra("ANTMTC_TYPWRTR_Image");

            Log.e("File", "===" + file);


        }

        fontback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts a fresh saved-list activity and finishes this one, so the list is rebuilt
                // from storage; the system back key instead returns to the list instance that
                // opened this screen.
                startActivity(new Intent(ANTMTC_TYPWRTR_ViewImageActivity.this, ANTMTC_TYPWRTR_ViewSavedTextArt.class));
                finish();
            }
        });

        if (str != null && !"".equals(str)) {

            if (file == null || "".equals(file)) {
                Toast.makeText(getApplicationContext(), "Please try again.\nSomething Wrong.", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Glide.with(this).load(Uri.parse("file://" + file)).crossFade().into(img_display);
            }
        }

        // The delete button gets its own listener, which opens the confirmation dialog rather than
        // deleting at once.
        fontdeletemypreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImage();
            }
        });

    }

    public void shareImages() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("image/*");
        // FileProvider turns the path into a content URI. The authority, package name plus
        // ".provider", must match a provider declared in the manifest, or getUriForFile throws.
        // The read-grant flag below lets the receiving app open that URI.
        i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(file)));
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.putExtra(Intent.EXTRA_TEXT, "Try this awesome app to Write your name using Name art app different social media.\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
        // If launching the chooser throws, the exception is caught and a toast is shown instead.
        try {
            startActivity(Intent.createChooser(i, "Share photo"));
        } catch (Exception e) {
            Toast.makeText(this, "Your image could not be shared", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {

        // In onCreate only the share button is registered to this listener; the delete button uses
        // its own anonymous listener.
        switch (v.getId()) {


            case R.id.fontdeletemypreview:
                deleteImage();
                break;

            case R.id.fontsharemypreview:
                shareImages();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default action finishes this activity and returns to whichever screen started it.
        super.onBackPressed();

    }


    public void deleteImage() {
        final Dialog fontdialog = new Dialog(ANTMTC_TYPWRTR_ViewImageActivity.this, R.style.MaterialDialogSheet);
        fontdialog.setContentView(R.layout.antmtc_typwrtr_deletedialog);

        ImageView fontyes = fontdialog.findViewById(R.id.fontyes);
        ImageView fontno = fontdialog.findViewById(R.id.fontno);
        fontyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                File imgFile = new File(file);
                // A missing file is skipped without a message. The media scan runs only when
                // delete() returns true, so a failed delete is only logged.
                if (imgFile.exists()) {
                    if (imgFile.delete()) {
                        Log.e("-->", "file Deleted :" + file);
                        callBroadCast();
                    } else {
                        Log.e("-->", "file not Deleted :" + file);
                    }
                }

                // Whether or not the delete succeeded, the list is reopened and this screen
                // closes, so the grid reloads from storage without the removed file.
                startActivity(new Intent(ANTMTC_TYPWRTR_ViewImageActivity.this, ANTMTC_TYPWRTR_ViewSavedTextArt.class));
                fontdialog.dismiss();
                finish();

            }
        });

        fontno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only dismisses the dialog and leaves the file and this screen as they
                // are.
                fontdialog.dismiss();
            }
        });

        fontdialog.show();
        // A transparent window background leaves only the dialog layout's own drawing visible.
        fontdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Asks the media scanner to refresh after a delete. API 14 and above scan the deleted file,
     * and older versions send ACTION_MEDIA_MOUNTED for the external storage root.
     */
    public void callBroadCast() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Log.e("-->", " >= 14");
            // A null MIME-type array lets the scanner infer the type from the file extension; the
            // callback only logs the path and the resulting URI.
            MediaScannerConnection.scanFile(this, new String[]{file}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Log.e("ExternalStorage", "Scanned " + path + ":");
                    Log.e("ExternalStorage", "-> uri=" + uri);
                }
            });
        } else {
            Log.e("-->", " < 14");
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));

        }
    }


}
