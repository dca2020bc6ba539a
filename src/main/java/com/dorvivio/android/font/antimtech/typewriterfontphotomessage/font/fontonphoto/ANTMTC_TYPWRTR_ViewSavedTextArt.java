/*
 * Shows saved images in a two-column grid, or a text message instead when getFromSdcard returns
 * none. Tapping an image opens ViewImageActivity with the image's path in the
 * "ANTMTC_TYPWRTR_Image" extra, which is the key that activity reads. Both the on-screen back
 * button and the system back key open the main activity and finish this one.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.ANTMTC_TYPWRTR_MainActivity;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_Globle;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.intrface.ANTMTC_TYPWRTR_OnTClickLIstner;

public class ANTMTC_TYPWRTR_ViewSavedTextArt extends AppCompatActivity {
    RecyclerView mSavedArt;
    ImageView fontback;
    TextView preview, tv_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.antmtc_typwrtr_view_saved_art);

        mSavedArt = findViewById(R.id.rv_RecyclerView);
        fontback = findViewById(R.id.fontback);
        tv_text = findViewById(R.id.tv_text);

        // A span count of 2 lays out two images per row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(ANTMTC_TYPWRTR_ViewSavedTextArt.this, 2);
        mSavedArt.setLayoutManager(mGridLayoutManager);
        fontback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(ANTMTC_TYPWRTR_ViewSavedTextArt.this, ANTMTC_TYPWRTR_MainActivity.class));
                finish();
            }
        });
        // The emptiness test and the adapter's list come from two separate getFromSdcard calls.
        // With zero images the grid is hidden and tv_text is shown in its place.
        if (ANTMTC_TYPWRTR_Globle.getFromSdcard(this).size() <= 0) {
            tv_text.setVisibility(View.VISIBLE);
            mSavedArt.setVisibility(View.GONE);
        } else {
            tv_text.setVisibility(View.GONE);
            mSavedArt.setVisibility(View.VISIBLE);
        }
        ANTMTC_TYPWRTR_ViewSavedArtAdapter viewSavedArtAdapter = new ANTMTC_TYPWRTR_ViewSavedArtAdapter(this, ANTMTC_TYPWRTR_Globle.getFromSdcard(ANTMTC_TYPWRTR_ViewSavedTextArt.this));
        mSavedArt.setAdapter(viewSavedArtAdapter);
        viewSavedArtAdapter.setOnClickLIstner(new ANTMTC_TYPWRTR_OnTClickLIstner() {
            @Override
            public void onClick(View v, String data, int position) {
                // This activity is not finished here, so the system back key in the viewer returns
                // to this grid.
                Intent intent = new Intent(getApplicationContext(), ANTMTC_TYPWRTR_ViewImageActivity.class);
                intent.putExtra("ANTMTC_TYPWRTR_Image", data);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action, so leaving this screen opens the main activity instead
        // of returning to an earlier screen in the stack.
        startActivity(new Intent(ANTMTC_TYPWRTR_ViewSavedTextArt.this, ANTMTC_TYPWRTR_MainActivity.class));
        finish();
    }
}
