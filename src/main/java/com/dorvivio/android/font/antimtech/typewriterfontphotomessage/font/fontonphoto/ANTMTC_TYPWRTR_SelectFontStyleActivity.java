package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_Globle;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.adapter.ANTMTC_TYPWRTR_TextAdapter;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.intrface.ANTMTC_TYPWRTR_OnTClickLIstner;

/**
 * Shows the fonts in a two-column grid. Picking one applies it to the global textSticker and
 * returns RESULT_OK to the caller.
 */
public class ANTMTC_TYPWRTR_SelectFontStyleActivity extends AppCompatActivity {
    RecyclerView hsv_font_bar;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.antmtc_typwrtr_activity_select_font_style);
        this.hsv_font_bar = findViewById(R.id.hsv_font_bar);
        this.hsv_font_bar.setLayoutManager(new GridLayoutManager(this, 2));
        ANTMTC_TYPWRTR_TextAdapter textAdapter = new ANTMTC_TYPWRTR_TextAdapter(this, ANTMTC_TYPWRTR_Globle.getFontArray());
        this.hsv_font_bar.setAdapter(textAdapter);
        textAdapter.setOnClickLIstner(new ANTMTC_TYPWRTR_OnTClickLIstner() {
            public void onClick(View view, String fontPath, int position) {
                // With no text sticker selected, the screen stays open and prompts the user.
                if (ANTMTC_TYPWRTR_Globle.textSticker == null) {
                    Toast.makeText(getApplication(), "Please select text first", Toast.LENGTH_LONG).show();
                    return;
                }
                // fontPath is an asset path, and createFromAsset throws if that file is not in the
                // assets.
                ANTMTC_TYPWRTR_Globle.textSticker.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
