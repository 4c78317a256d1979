/*
 * Shows the user's orders as four swipeable tabs, one OrderFragment each, under a toolbar with a
 * back arrow and a menu entry that opens TriffyActivity. onCreate must inflate the layout and call
 * ButterKnife.bind before touching toolbar, mViewPager or tabsOrder, because the bind step is what
 * fills those fields. setupViewPager gives the pager its adapter first, and
 * tabsOrder.setupWithViewPager then reads that adapter's page titles to build the tabs.
 */
package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.base.BasePagerAdapter;
import com.velnorel.blueberry.fragment.OrderFragment;

public class OrderActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.pager_order)
    ViewPager mViewPager;
    @Bind(R.id.tabs_order)
    TabLayout tabsOrder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initToolbar("订单");
        toolbar.setTitleTextColor(getResources().getColor(R.color.statusbarColor));
        toolbar.setNavigationIcon(R.drawable.ic_action_back);

        if (mViewPager != null) {
            setupViewPager(mViewPager);
        }
        tabsOrder.setupWithViewPager(mViewPager);
    }

    /**
     * Tabs follow the order of the addFragment calls: position 0 gets code "0" and the title 全部
     * (all), and so on up to position 3, which gets code "3" and 已完成 (completed).
     */
    private void setupViewPager(ViewPager mViewPager) {
        BasePagerAdapter basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager());
        basePagerAdapter.addFragment(OrderFragment.newInstance("0"), "全部");
        basePagerAdapter.addFragment(OrderFragment.newInstance("1"), "待支付");
        basePagerAdapter.addFragment(OrderFragment.newInstance("2"), "进行中");
        basePagerAdapter.addFragment(OrderFragment.newInstance("3"), "已完成");
        mViewPager.setAdapter(basePagerAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_triffy, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            case R.id.action_triffy:
                Intent i = new Intent(this, TriffyActivity.class);
                startActivity(i);
                break;
        }
        // Home finishes the activity, but every item, handled here or not, is still passed to the
        // superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

}
