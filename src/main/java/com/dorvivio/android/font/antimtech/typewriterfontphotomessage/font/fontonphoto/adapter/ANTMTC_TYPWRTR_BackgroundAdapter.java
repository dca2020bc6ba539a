/*
 * Reuses the sticker bar's adapter unchanged for backgrounds: the same item layout, the same
 * binding by drawable id and the same tap report, only under its own type.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.adapter;

import android.app.Activity;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_Image;

import java.util.ArrayList;

/**
 * Bar of background thumbnails; it shows and reports its items as the sticker bar does.
 */
public class ANTMTC_TYPWRTR_BackgroundAdapter extends ANTMTC_TYPWRTR_CustomAdapter {
    public ANTMTC_TYPWRTR_BackgroundAdapter(Activity activity, ArrayList<ANTMTC_TYPWRTR_Image> data) {
        super(activity, data);
    }
}
