/*
 * Wraps a drawable resource id so the sticker and background bars can carry it as an item; the id
 * is fixed at construction.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto;

/**
 * One sticker or background of the photo editor's bars, by its drawable resource.
 */
public class ANTMTC_TYPWRTR_Image {
    private final int drawableId;

    public ANTMTC_TYPWRTR_Image(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
