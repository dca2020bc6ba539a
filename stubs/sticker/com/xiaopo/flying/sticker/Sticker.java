/*
 * Stand-in written for this project in place of the sticker library, which no registry here
 * serves: only the members the app calls. A sticker is something drawn at a place in StickerView.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;

public abstract class Sticker {
    /**
     * Offset only; the library uses a matrix that also scales and rotates.
     */
    float x;
    float y;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker with its top left corner at (0, 0). */
    public abstract void draw(Canvas canvas);

    boolean contains(float px, float py) {
        return px >= x && py >= y && px < x + getWidth() && py < y + getHeight();
    }
}
