/*
 * Home screen of the app. One image opens the font list and another opens saved text art, and each
 * finishes this screen. A menu icon opens a dialog sheet with share, more-apps, rate and privacy
 * actions. At creation, storage and camera permissions are requested together when hasPermissions
 * reports them not granted. The two main images are then sized in proportion to the screen. Back
 * closes this screen together with the screens below it in the task.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_FontMainActivity;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_SelectImageActivity;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_ViewSavedTextArt;

public class ANTMTC_TYPWRTR_MainActivity extends AppCompatActivity {

    ImageView fontstart,fontcreation,fontmenu;
    LinearLayout mainlayout,shareapp,moreapp,rateapp,privacyapp;
    /**
     * Requested together with request code 1. This class does not override the permission result
     * callback, so the answer is not acted on here.
     */
    String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        setContentView(R.layout.antmtc_typwrtr_activity_main);

        fontstart = findViewById(R.id.fontstart);
        fontcreation = findViewById(R.id.fontcreation);
        fontmenu = findViewById(R.id.fontmenu);

        //check for permission
        if (!ANTMTC_TYPWRTR_SelectImageActivity.hasPermissions(ANTMTC_TYPWRTR_MainActivity.this, PERMISSIONS)){
            ActivityCompat.requestPermissions(ANTMTC_TYPWRTR_MainActivity.this, PERMISSIONS,1);
        }

        fontstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent in1 = new Intent(ANTMTC_TYPWRTR_MainActivity.this, ANTMTC_TYPWRTR_FontMainActivity.class);
                startActivity(in1);
                finish();
            }
        });

        fontcreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent in1 = new Intent(ANTMTC_TYPWRTR_MainActivity.this, ANTMTC_TYPWRTR_ViewSavedTextArt.class);
                startActivity(in1);
                finish();
            }
        });

        fontmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every menu click, and the layout fields below are
                // rebound to that dialog's views each time.
                final Dialog startfontdialog = new Dialog(ANTMTC_TYPWRTR_MainActivity.this, R.style.MaterialDialogSheet);
                startfontdialog.setContentView(R.layout.antmtc_typwrtr_startfontdialog);

                mainlayout = startfontdialog.findViewById(R.id.mainlayout);
                shareapp = startfontdialog.findViewById(R.id.shareapp);
                moreapp = startfontdialog.findViewById(R.id.moreapp);
                rateapp = startfontdialog.findViewById(R.id.rateapp);
                privacyapp = startfontdialog.findViewById(R.id.privacyapp);

                // The sheet's size is scaled from a 1080x1920 reference, multiplying before
                // dividing so integer truncation happens once. On a 720x1280 screen: 720*506/1080
                // = 337 px wide and 1280*559/1920 = 372 px high.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        getResources().getDisplayMetrics().widthPixels*506/1080,
                        getResources().getDisplayMetrics().heightPixels*559/1920);

                layoutParams.gravity = Gravity.RIGHT;
                // setMargins takes pixels, so the 35 px top and 40 px right offsets look smaller
                // on denser screens.
                layoutParams.setMargins(0,35,40,0);
                mainlayout.setLayoutParams(layoutParams);

                shareapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        // The shared text links to this app's store page built from its package
                        // name, so it follows whatever package the app is built as.
                        intent.putExtra(Intent.EXTRA_TEXT, "See " + getString(R.string.app_name) +" from - "+ "https://play.google.com/store/apps/details?id="+getPackageName());
                        startActivity(Intent.createChooser(intent, "Share Application"));
                        startfontdialog.dismiss();
                    }
                });


                moreapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                        startfontdialog.dismiss();
                    }
                });


                rateapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens this app's store page through the market: scheme, using the
                        // package name, or its web page where no app takes that scheme.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivityForResult(intent, 132);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                        // The dialog closes whether the market intent or the web fallback was
                        // started.
                        startfontdialog.dismiss();
                    }
                });

                privacyapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    startActivity(new Intent(ANTMTC_TYPWRTR_MainActivity.this, ANTMTC_TYPWRTR_PolicyPrivacy.class));
                    // Home is finished here, so pressing back on the policy screen leaves no home
                    // screen beneath it.
                    finish();
                    }
                });

                // The sheet can be dismissed by a touch outside it or by the back key.
                startfontdialog.setCanceledOnTouchOutside(true);
                startfontdialog.show();
                startfontdialog.setCancelable(true);
            }
        });

        startcreation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes this screen; finishAffinity also finishes any screens below it in the
        // task that share its affinity.
        finishAffinity();
    }

    /**
     * One LayoutParams object is given to both images, so they always get the same size. On
     * 1080x1920 that is 286x260 px, and on 720x1280 it is 190x173 px after truncation. The
     * LinearLayout type assumes both images sit in a LinearLayout.
     */
    void startcreation(){

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels*286/1080,
                getResources().getDisplayMetrics().heightPixels*260/1920);

        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(0,0,0,0);

        fontstart.setLayoutParams(layoutParams);
        fontcreation.setLayoutParams(layoutParams);

    }

}
