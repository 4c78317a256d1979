package com.velnorel.blueberry.table;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * The picture that labels are placed on. Labels live in the surrounding layout; this view tells
 * where on screen the picture itself is drawn so they can be kept on it.
 */
public class MyImageViewDrawableOverlay extends ImageViewTouch {

    public MyImageViewDrawableOverlay(Context context) {
        super(context);
    }

    public MyImageViewDrawableOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageViewDrawableOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The area the picture covers, in this view's parent's coordinates; the whole view when there
     * is no picture yet.
     */
    public RectF getBitmapRect() {
        RectF rect;
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            rect = new RectF(0, 0, getWidth(), getHeight());
        } else {
            rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getImageMatrix().mapRect(rect);
            rect.offset(getPaddingLeft(), getPaddingTop());
        }
        rect.offset(getLeft(), getTop());
        return rect;
    }
}
