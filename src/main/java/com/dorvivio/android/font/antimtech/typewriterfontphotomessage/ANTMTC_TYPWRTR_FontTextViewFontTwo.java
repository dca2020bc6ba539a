/*
 * A TextView that, from each of its three constructors, loads Gilroy-ExtraBold.otf from the root
 * of the assets folder and applies it with bold style requested. Layouts can use it without
 * setting a font in code.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ANTMTC_TYPWRTR_FontTextViewFontTwo extends TextView {
    public ANTMTC_TYPWRTR_FontTextViewFontTwo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    public ANTMTC_TYPWRTR_FontTextViewFontTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public ANTMTC_TYPWRTR_FontTextViewFontTwo(Context context) {
        super(context);
        init();
    }
    /**
     * The file sits at the assets root rather than in fonts/, so the font grid's listing does not
     * include it.
     */
    public void init() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Gilroy-ExtraBold.otf");
        // Bold is applied on top of the extra-bold face.
        setTypeface(tf ,Typeface.BOLD);
    }

}
