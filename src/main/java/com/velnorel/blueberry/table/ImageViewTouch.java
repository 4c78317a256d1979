/*
 * Routes every touch on the image through a GestureDetector, which calls the optional listener
 * only once a tap is confirmed not to be the start of a double tap. All three constructors share
 * init, so the detector exists however the view is created.
 */
package com.velnorel.blueberry.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView that reports a confirmed single tap (not part of a double tap) to its listener.
 */
public class ImageViewTouch extends ImageView {
    private GestureDetector gestureDetector;
    private OnImageViewTouchSingleTapListener singleTapListener;

    public ImageViewTouch(Context context) {
        super(context);
        init();
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageViewTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the view keep receiving the gesture; returning
                // false here would stop the tap from ever being recognised.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // With no listener set, the tap is still consumed but nothing is called.
                if (singleTapListener != null) {
                    singleTapListener.onSingleTapConfirmed();
                }
                return true;
            }
        });
    }

    public void setSingleTapListener(OnImageViewTouchSingleTapListener listener) {
        singleTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the detector sees the event, so a click listener set on the view itself is not
        // invoked.
        return gestureDetector.onTouchEvent(event);
    }

    public interface OnImageViewTouchSingleTapListener {
        void onSingleTapConfirmed();
    }
}
