/*
 * Stand-in for the kale UI-block library (kale.ui.UIBlock): a part of an activity's screen that
 * owns the views under getRootViewId() in the activity's layout.
 */
package kale.ui;

import android.app.Activity;
import android.view.View;

public abstract class UIBlock {
    private Activity mActivity;
    private View mRootView;

    /**
     * The id of the block's view inside the activity's layout.
     */
    public abstract int getRootViewId();

    protected abstract void bindViews();

    protected abstract void setViews();

    /**
     * Called by UIBlockManager.add: finds the root view, then binds and sets up the views.
     */
    void attachActivity(Activity activity) {
        mActivity = activity;
        mRootView = activity.findViewById(getRootViewId());
        bindViews();
        setViews();
    }

    public Activity getActivity() {
        return mActivity;
    }

    public View getRootView() {
        return mRootView;
    }
}
