package com.velnorel.blueberry.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.velnorel.blueberry.entity.PicEntity;

/**
 * Shows at most one FeedContextMenu at a time, floating in the activity's content frame under (or,
 * when there is no room, above) the view that opened it. The same call closes an open menu.
 */
public class FeedContextMenuManager implements View.OnAttachStateChangeListener {
    private static FeedContextMenuManager instance;

    private FeedContextMenu contextMenuView;

    public static FeedContextMenuManager getInstance() {
        if (instance == null) {
            instance = new FeedContextMenuManager();
        }
        return instance;
    }

    private FeedContextMenuManager() {
    }

    public void toggleContextMenuFromView(View openingView, PicEntity pic, int feedItem) {
        if (contextMenuView == null) {
            showContextMenuFromView(openingView, pic, feedItem);
        } else {
            hideContextMenu();
        }
    }

    private void showContextMenuFromView(final View openingView, PicEntity pic, int feedItem) {
        final ViewGroup root = (ViewGroup) openingView.getRootView().findViewById(android.R.id.content);
        final FeedContextMenu menu = new FeedContextMenu(openingView.getContext(), pic);
        menu.bindToItem(feedItem);
        menu.addOnAttachStateChangeListener(this);
        contextMenuView = menu;
        root.addView(menu);
        menu.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                menu.getViewTreeObserver().removeOnPreDrawListener(this);
                placeMenu(menu, openingView, root);
                return true;
            }
        });
    }

    private void placeMenu(FeedContextMenu menu, View openingView, ViewGroup root) {
        int[] anchor = new int[2];
        int[] origin = new int[2];
        openingView.getLocationOnScreen(anchor);
        root.getLocationOnScreen(origin);
        int x = anchor[0] - origin[0] + (openingView.getWidth() - menu.getWidth()) / 2;
        x = Math.max(0, Math.min(x, root.getWidth() - menu.getWidth()));
        int y = anchor[1] - origin[1] + openingView.getHeight();
        if (y + menu.getHeight() > root.getHeight()) {
            y = Math.max(0, anchor[1] - origin[1] - menu.getHeight());
        }
        menu.setTranslationX(x);
        menu.setTranslationY(y);
    }

    private void hideContextMenu() {
        FeedContextMenu menu = contextMenuView;
        contextMenuView = null;
        menu.dismiss();
    }

    /**
     * Keeps an open menu beside its row while the list scrolls.
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (contextMenuView != null) {
            contextMenuView.setTranslationY(contextMenuView.getTranslationY() - dy);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    /**
     * The menu leaves the window when dismissed or when its activity goes away; either way the
     * next toggle opens a fresh one.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        if (v == contextMenuView) {
            contextMenuView = null;
        }
    }
}
