package com.velnorel.blueberry.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.velnorel.blueberry.R;

import kale.ui.UIBlockManager;

/**
 * BaseActivity for screens built from UI blocks: blocks are added to getUIBlockManager() after
 * setContentView, and mToolbar is the toolbar initToolbar set up.
 */
public class NewBaseActivity extends BaseActivity {
    protected Toolbar mToolbar;
    private UIBlockManager mUIBlockManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUIBlockManager = new UIBlockManager(this);
    }

    @Override
    protected void initToolbar(String title) {
        super.initToolbar(title);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    public UIBlockManager getUIBlockManager() {
        return mUIBlockManager;
    }
}
