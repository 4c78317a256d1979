package com.velnorel.blueberry.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Measures all its rows, so a RecyclerView inside a list item or a scroll view wraps its content.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
