/*
 * Adds a label view to the container at a pixel offset and makes it draggable within the area the
 * picture covers. The first placement and every move write the position into the label's TagItem,
 * scaled from container pixels to the shared reference frame. The drag state lives in the
 * per-label touch listener, so each label tracks its own gesture.
 */
package com.velnorel.blueberry.table;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Places labels on a picture and lets the user drag them. The label's TagItem follows it, in the
 * 1242-px-wide frame that ImageSelectPagerAdapter scales back by the container's width.
 */
public class EffectUtil {
    /**
     * Width of the shared coordinate frame for TagItem positions; see savePosition.
     */
    private static final double REFERENCE_WIDTH = 1242.0;

    public static void addLabelEditable(final MyImageViewDrawableOverlay overlay, final RelativeLayout container,
                                        final LabelView label, int left, int top) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = left;
        params.topMargin = top;
        container.addView(label, params);
        // Stored at once, so a label that is never dragged still has a position.
        savePosition(container, label, left, top);
        label.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;
            private int startLeft;
            private int startTop;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) label.getLayoutParams();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // keeps the pager from taking a sideways drag away from the label
                        label.getParent().requestDisallowInterceptTouchEvent(true);
                        downX = event.getRawX();
                        downY = event.getRawY();
                        // The offsets are taken from the margins at touch-down and from raw screen
                        // coordinates, because the label itself moves and view-relative
                        // coordinates would shift under the finger.
                        startLeft = lp.leftMargin;
                        startTop = lp.topMargin;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        RectF bounds = overlay.getBitmapRect();
                        int newLeft = (int) (startLeft + event.getRawX() - downX);
                        int newTop = (int) (startTop + event.getRawY() - downY);
                        // Clamp so the whole label stays on the picture: with bounds 0 to 1000 and
                        // a label 200 wide, a drag to 950 is held at 800; a label wider than the
                        // picture is held at bounds.left.
                        newLeft = (int) Math.max(bounds.left, Math.min(newLeft, bounds.right - label.getWidth()));
                        newTop = (int) Math.max(bounds.top, Math.min(newTop, bounds.bottom - label.getHeight()));
                        lp.leftMargin = newLeft;
                        lp.topMargin = newTop;
                        label.setLayoutParams(lp);
                        savePosition(container, label, newLeft, newTop);
                        break;
                }
                // Returning true keeps the label receiving the rest of the gesture's events.
                return true;
            }
        });
    }

    private static void savePosition(RelativeLayout container, LabelView label, int left, int top) {
        // Example: a container 414 px wide gives a scale of 3.0, so a left margin of 100 is stored
        // as x 300.
        double scale = REFERENCE_WIDTH / container.getWidth();
        label.getTagInfo().setX(left * scale);
        label.getTagInfo().setY(top * scale);
    }
}
