package com.velnorel.blueberry.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * For a list shown whole inside a scrolling page: it measures all its rows and wraps them.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
