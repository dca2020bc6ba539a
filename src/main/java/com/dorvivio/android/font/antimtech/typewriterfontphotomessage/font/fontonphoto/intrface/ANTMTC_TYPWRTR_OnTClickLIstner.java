/*
 * Callback for a tap in the font bar, where data is the font's asset path.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.intrface;

import android.view.View;

public interface ANTMTC_TYPWRTR_OnTClickLIstner {
    void onClick(View view, String data, int position);
}
