/*
 * Shows a menu of four image buttons: one goes back to the app's main activity, and each of the
 * other three opens a separate font feature screen (text on a photo, fancy text, font styles).
 * Every click starts its target activity and then calls finish(), so this screen is not kept
 * behind the screen it opens. The system back press is routed to the main activity in the same
 * way. After the views are looked up in onCreate, fontonpicparam gives the three feature buttons
 * one size scaled to the screen.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvivio.android.font.antimtech.font.style.ANTMTC_TYPWRTR_FontStyle_MainActivity;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.ANTMTC_TYPWRTR_MainActivity;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.font.ANTMTC_TYPWRTR_TextArt;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_SelectImageActivity;

public class ANTMTC_TYPWRTR_FontMainActivity extends AppCompatActivity {
    ImageView fontback,fontonphoto,fontfancytext,fontstyle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.antmtc_typwrtr_activity_font_main);
        fontback = findViewById(R.id.fontback);
        fontonphoto = findViewById(R.id.fontonphoto);
        fontfancytext = findViewById(R.id.fontfancytext);
        fontstyle = findViewById(R.id.fontstyle);

        fontback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ANTMTC_TYPWRTR_FontMainActivity.this, ANTMTC_TYPWRTR_MainActivity.class));
                finish();
            }
        });

        fontonphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ANTMTC_TYPWRTR_FontMainActivity.this, ANTMTC_TYPWRTR_SelectImageActivity.class));
                finish();
            }
        });

        fontfancytext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ANTMTC_TYPWRTR_FontMainActivity.this, ANTMTC_TYPWRTR_TextArt.class));
                finish();
            }
        });
        fontstyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ANTMTC_TYPWRTR_FontMainActivity.this, ANTMTC_TYPWRTR_FontStyle_MainActivity.class));
                finish();
            }
        });

        // This has to run after the findViewById calls above, because it sets layout params on the
        // fields those calls fill; called earlier, it would dereference null views.
        fontonpicparam();
    }

    @Override
    public void onBackPressed() {
        // Because every navigation here finishes the current activity, the default back behaviour
        // may have no earlier screen to return to, so the main activity is started explicitly.
        startActivity(new Intent(ANTMTC_TYPWRTR_FontMainActivity.this, ANTMTC_TYPWRTR_MainActivity.class));
        finish();
    }

    void fontonpicparam()
    {
        // Scales a 607x114 pixel size drawn for a 1080x1920 screen to the device by multiplying
        // first and then using integer division. For example, on a 720x1280 screen the width is
        // 607*720/1080 = 404 (404.67 truncated) and the height is 114*1280/1920 = 76.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams((607 * getResources().getDisplayMetrics().widthPixels)/1080, (114 * getResources().getDisplayMetrics().heightPixels)/1920);
        buttonParams.gravity = Gravity.CENTER;
        buttonParams.setMargins(0,0,0,0);
        // The same params object is given to all three buttons, so they always end up the same
        // size.
        fontonphoto.setLayoutParams(buttonParams);
        fontfancytext.setLayoutParams(buttonParams);
        fontstyle.setLayoutParams(buttonParams);
    }
}
