/*
 * Callback for a tap in an image bar, given the tapped cell's view, the item that cell shows and
 * its adapter position.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.intrface;

import android.view.View;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_Image;

public interface ANTMTC_TYPWRTR_OnClickLIstner {
    void onClick(View view, ANTMTC_TYPWRTR_Image obj, int position);
}
