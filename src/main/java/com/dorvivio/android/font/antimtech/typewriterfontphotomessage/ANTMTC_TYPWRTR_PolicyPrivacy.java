/*
 * Shows the bundled privacypol.html in a WebView with pinch zoom and JavaScript turned on.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class ANTMTC_TYPWRTR_PolicyPrivacy extends AppCompatActivity {

    WebView fontweb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.antmtc_typwrtr_activity_policy_privacy);

        fontweb = findViewById(R.id.fontweb);
        WebSettings webSettings = fontweb.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        fontweb.setWebViewClient(new WebViewClient());
        fontweb.loadUrl("file:///android_asset/privacypol.html");
    }
}
