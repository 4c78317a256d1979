/*
 * Stand-in for the kale UI-block library (kale.ui.UIBlockManager): keeps an activity's UI blocks
 * and attaches each one to the activity's layout when it is added (after setContentView).
 */
package kale.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UIBlockManager {
    private Activity mActivity;
    private List<UIBlock> mBlocks = new ArrayList<>();

    public UIBlockManager(Activity activity) {
        mActivity = activity;
    }

    public void add(UIBlock block) {
        mBlocks.add(block);
        block.attachActivity(mActivity);
    }
}
