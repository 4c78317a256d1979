/*
 * Hosts two tabs on the TabLayoutFragment base, in this order: "广场" shows SquareFragment and "关注"
 * shows FriendTrendFragment.
 */
package com.velnorel.blueberry.fragment;

import android.os.Bundle;

import com.velnorel.blueberry.base.TabLayoutFragment;
import com.velnorel.blueberry.base.TabLayoutPage;

public class CommunityFragment extends TabLayoutFragment {
    public static CommunityFragment
    newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString("argument", argument);
        CommunityFragment communityFragment = new CommunityFragment();
        communityFragment.setArguments(bundle);
        return communityFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Builds new child fragments, each with a null argument, every time it is called.
     */
    @Override
    protected TabLayoutPage[] getPage() {

        return new TabLayoutPage[]{new TabLayoutPage(
                SquareFragment.newInstance(null), "广场"), new TabLayoutPage(
                FriendTrendFragment.newInstance(null), "关注")

        };
    }
}
