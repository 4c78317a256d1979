/*
 * Builds a tabbed screen from a subclass's pages: onCreateView inflates the layout, loads each
 * page's fragment and tab title into a pager adapter in array order, and binds the tabs to the
 * pager.
 */
package com.velnorel.blueberry.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnorel.blueberry.R;

/**
 * A TabLayout over a ViewPager holding getPage()'s fragments, in that order, with their titles.
 */
public abstract class TabLayoutFragment extends BaseFragment {

    /**
     * Called again each time the view is created; the array order is the tab order.
     */
    protected abstract TabLayoutPage[] getPage();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tablayout, container, false);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The child fragment manager is used because the page fragments are nested inside this
        // fragment.
        BasePagerAdapter adapter = new BasePagerAdapter(getChildFragmentManager());
        for (TabLayoutPage page : getPage()) {
            adapter.addFragment(page.getBaseFragment(), page.getTab());
        }
        viewPager.setAdapter(adapter);
        // The tabs are filled from the adapter's page titles, so the adapter is set first.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
}
