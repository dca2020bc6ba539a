/*
 * Stand-in written for this project in place of the sticker library, which no registry here
 * serves: only the members the app calls. A view that draws its stickers over its children; a
 * finger drags the sticker it touches unless the view is locked, inside the view when constrained.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker current;
    private boolean locked;
    private boolean constrained;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /** Adds the sticker in the middle of the view and makes it the current one. */
    public void addSticker(Sticker sticker) {
        // The sticker keeps its own size, whereas the library's addSticker also scales it to half
        // of what fits the view.
        sticker.x = (getWidth() - sticker.getWidth()) / 2f;
        sticker.y = (getHeight() - sticker.getHeight()) / 2f;
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    /** Puts the sticker in the current one's place; false when there is no current sticker. */
    public boolean replace(Sticker sticker) {
        if (current == null) {
            return false;
        }
        sticker.x = current.x;
        sticker.y = current.y;
        stickers.set(stickers.indexOf(current), sticker);
        current = sticker;
        invalidate();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.translate(sticker.x, sticker.y);
            sticker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Sticker touched = null;
            for (Sticker sticker : stickers) {
                if (sticker.contains(event.getX(), event.getY())) {
                    touched = sticker;
                }
            }
            if (touched == null) {
                return false;
            }
            current = touched;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && current != null) {
            current.x += event.getX() - lastX;
            current.y += event.getY() - lastY;
            // Keeps the whole sticker inside, at the top or left edge when it is larger than the
            // view; the library keeps only the sticker's centre inside.
            if (constrained) {
                current.x = Math.max(0, Math.min(current.x, getWidth() - current.getWidth()));
                current.y = Math.max(0, Math.min(current.y, getHeight() - current.getHeight()));
            }
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
