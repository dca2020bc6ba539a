/*
 * Stand-in written for this project in place of the sticker library, which no registry here
 * serves: only the members the app calls. A sticker that draws its text over its drawable, in its
 * typeface, colour and alignment, fitted inside the drawable.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    private static final float MIN_TEXT_SIZE_SP = 6f;
    private final float scaledDensity;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private float maxTextSize;

    /**
     * No drawable is set until setDrawable, so width and height are 0; the library's TextSticker
     * starts with a transparent background drawable.
     */
    public TextSticker(Context context) {
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        maxTextSize = 24f * scaledDensity;
        paint.setTextSize(maxTextSize);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /** The largest text size, in sp, that resizeText may choose. */
    public void setMaxTextSize(float size) {
        maxTextSize = size * scaledDensity;
    }

    /** Picks the largest text size up to the maximum at which the text fits inside the drawable. */
    public void resizeText() {
        float size = maxTextSize;
        paint.setTextSize(size);
        // Text that is still too tall at the smallest size just overflows; the library instead
        // cuts the last line short with an ellipsis.
        while (size > MIN_TEXT_SIZE_SP * scaledDensity && layout().getHeight() > getHeight()) {
            size -= scaledDensity;
            paint.setTextSize(size);
        }
    }

    private StaticLayout layout() {
        return new StaticLayout(text, paint, getWidth(), alignment, 1f, 0f, false);
    }

    @Override
    public int getWidth() {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
        StaticLayout layout = layout();
        canvas.save();
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
