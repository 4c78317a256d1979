/*
 * A mutable holder pairing a fragment with the tab title shown for it.
 */
package com.velnorel.blueberry.base;

public class TabLayoutPage {
    private BaseFragment baseFragment;
    private String tab;

    public BaseFragment getBaseFragment() {
        return baseFragment;
    }

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public TabLayoutPage(BaseFragment baseFragment, String tab) {
        this.baseFragment = baseFragment;
        this.tab = tab;
    }
}
