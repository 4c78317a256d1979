package com.velnorel.blueberry.base;

/**
 * Holds the row contract of the app's multi-type lists: a row reports its view type.
 */
public abstract class RecyclerViewAdapter {

    public interface Item {
        int getType();
    }
}
