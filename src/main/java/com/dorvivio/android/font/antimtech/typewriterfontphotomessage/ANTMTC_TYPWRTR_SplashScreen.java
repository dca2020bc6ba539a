/*
 * Shows the splash layout, then after 3000 ms opens the home screen and finishes itself, so back
 * from home does not return here.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class ANTMTC_TYPWRTR_SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.antmtc_typwrtr_activity_splash_screen);

        // The no-argument Handler posts to the looper of the creating thread, here the main
        // thread, so the runnable can start an activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                startActivity(new Intent(ANTMTC_TYPWRTR_SplashScreen.this, ANTMTC_TYPWRTR_MainActivity.class));
                finish();
            }
        }, 3000);
    }
}
