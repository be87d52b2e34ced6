/*
 * Scales the whole view by a two-finger pinch, keeping a running scale factor that only the pinch
 * listener changes. Every touch goes to the gesture detector, which reports each pinch step to
 * that listener.
 */
package com.welnelin.livescoresteward.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that two fingers zoom, from its normal size up to five times.
 */
public class ZoomClass extends AppCompatImageView {
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public ZoomClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor multiplies the running scale and is then clamped; scale 4 × 1.5 = 6
                // becomes 5, and 1 × 0.8 = 0.8 becomes 1.
                scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), 5f));
                // The view itself is scaled about its pivot, which is the view's center by
                // default, not the image inside it.
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true claims the whole gesture, so later moves keep reaching the detector.
        return true;
    }
}
