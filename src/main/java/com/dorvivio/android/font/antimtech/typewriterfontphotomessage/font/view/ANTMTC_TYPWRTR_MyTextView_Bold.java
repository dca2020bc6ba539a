/*
 * Makes every instance bold by calling init after each constructor's super call, so a face set in
 * XML is kept and only its style changes. setTypeface with a style asks for the bold variant of
 * the current face and falls back to a faked bold when the face has none.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that draws its text bold, whichever constructor inflates it.
 */
public class ANTMTC_TYPWRTR_MyTextView_Bold extends TextView {
    public ANTMTC_TYPWRTR_MyTextView_Bold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    public ANTMTC_TYPWRTR_MyTextView_Bold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public ANTMTC_TYPWRTR_MyTextView_Bold(Context context) {
        super(context);
        init();
    }
    public void init() {
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
