package com.velnorel.blueberry.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Measures all its rows, so a grid inside a list item or a scroll view wraps its content.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }
}
