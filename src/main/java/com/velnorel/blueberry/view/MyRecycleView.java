/*
 * A RecyclerView whose three constructors each create a GestureDetector with a
 * SimpleOnGestureListener. That listener returns false from every callback. The class adds no
 * touch handling of its own.
 */
package com.velnorel.blueberry.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;

public class MyRecycleView extends RecyclerView {
    /**
     * Package-private and set in every constructor, so it is non-null on any instance this class
     * builds.
     */
    GestureDetector gestureDetector;

    public MyRecycleView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() );
    }

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() );
    }

    public MyRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() );
    }
}
