/*
 * Hosts the app's tabbed main screen: a RadioGroup switches which fragment is shown in one
 * container by hiding all of them and showing the chosen one. Which fragments exist depends on the
 * saved "Cookie" preference: without it there are home, discovery and community fragments, with it
 * a user fragment too. Tapping rb4 or rb5 while logged out opens LoginActivity with request code
 * 1, and a RESULT_OK reply tears down the fragments and rebuilds the tabs through initTab. The
 * back key must be pressed twice within two seconds to finish.
 */
package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.fragment.CommunityFragment;
import com.velnorel.blueberry.fragment.DiscoveryFragment;
import com.velnorel.blueberry.fragment.HomeLayoutFragment;
import com.velnorel.blueberry.fragment.UserFragment;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.utils.T;

public class MainActivity extends BaseActivity {

    /**
     * Taken from the launching intent's "position" extra; only whether it is null matters.
     */
    String position = null;
    /**
     * Snapshot of the "Cookie" preference, where empty means logged out; it is refreshed in
     * initTab and in the rb4 and rb5 click listeners, and read by the checked-change listener.
     */
    String cookie = null;
    //Fragment界面
    UserFragment userFragment;
    HomeLayoutFragment homeFragment;
    DiscoveryFragment discoveryFragment;
    CommunityFragment communityFragment;
    FragmentManager fm;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.rb_1)
    RadioButton rb1;
    @Bind(R.id.rb_5)
    RadioButton rb5;
    @Bind(R.id.rb_4)
    RadioButton rb4;
    //两次点击时间间隔
    long waitTime = 2000;
    //第一次点击时间
    long touchTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved fragments are not restored: initTab adds a fresh set each time, so restored ones
        // would lie under them.
        super.onCreate(null);
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Any non-null position, whatever its value, starts on rb5 instead of the home tab.
        position = getIntent().getStringExtra("position");
        //没有position时选中首页
        if (position == null) {
            initTab(rb1);
        } else {
            // When rb5 is chosen, the fragments are added but all stay hidden, so the container
            // shows nothing until another tab is picked.
            initTab(rb5);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Builds a new set of fragments on every call and adds them all hidden in one transaction; the
     * user fragment is created only when a cookie is stored, and the checked-change listener hides
     * userFragment only in that case too.
     */
    private void initTab(RadioButton rb) {
        fm = getSupportFragmentManager();
        homeFragment = HomeLayoutFragment.newInstance(null);
        discoveryFragment = new DiscoveryFragment();
        communityFragment = CommunityFragment.newInstance(null);
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        cookie = PreferencesUtils.getString(this, "Cookie", "");
        if (cookie.equals("")) {
            fragmentTransaction
                    .add(R.id.fragment_container, homeFragment)
                    .add(R.id.fragment_container, discoveryFragment)
                    .add(R.id.fragment_container, communityFragment);
            fragmentTransaction.hide(homeFragment).hide(discoveryFragment).hide(communityFragment);
        } else {
            userFragment = UserFragment.newInstance(null, null);
            fragmentTransaction.add(R.id.fragment_container, homeFragment)
                    .add(R.id.fragment_container, discoveryFragment)
                    .add(R.id.fragment_container, communityFragment)
                    .add(R.id.fragment_container, userFragment);
            fragmentTransaction.hide(homeFragment).hide(discoveryFragment).hide(communityFragment).hide(userFragment);
        }
        // On the first call no checked-change listener is attached yet, so checking rb here does
        // not run it; the transaction alone decides what is visible: home for rb1, nothing for
        // rb5.
        rb.setChecked(true);
        if (rb == rb1) {
            fragmentTransaction.show(homeFragment).commit();
        } else if (rb == rb5) {
            fragmentTransaction.commit();
        }
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change hides every fragment in a new transaction and shows the chosen one.
                // The transaction is committed only in the cases that call commit, so for rb_5, or
                // rb_4 while logged out, nothing changes and the previous fragment stays on
                // screen.
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                //隐藏所有的碎片
                if (cookie.equals("")){
                    fragmentTransaction.hide(homeFragment).hide(discoveryFragment)
                            .hide(communityFragment);
                }else {
                    fragmentTransaction.hide(homeFragment).hide(discoveryFragment)
                            .hide(communityFragment).hide(userFragment);
                }

                // rb_2 and rb_3 come from the layout; they are not bound as fields.
                switch (checkedId) {
                    case R.id.rb_1:
                        fragmentTransaction.show(homeFragment).commit();
                        break;
                    case R.id.rb_2:
                        fragmentTransaction.show(discoveryFragment).commit();
                        break;
                    case R.id.rb_3:
                        fragmentTransaction.show(communityFragment).commit();
                        break;
                    case R.id.rb_5:
                        if (!cookie.equals("")) {
                        }
                        break;
                    case R.id.rb_4:
                        if (!cookie.equals("")) {
                            fragmentTransaction.show(userFragment).commit();
                        }
                        break;
                }
            }
        });
        // One intent is shared by both listeners; request code 1 is one of the codes
        // onActivityResult checks for.
        final Intent i = new Intent(MainActivity.this, LoginActivity.class);
        rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the preference on each tap and opens the login screen only when it is
                // empty; a logged-in tap just lets the tab switch.
                cookie = PreferencesUtils.getString(MainActivity.this, "Cookie", "");
                if (cookie.equals("")) {
                    startActivityForResult(i, 1);
                }
            }
        });
        rb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cookie = PreferencesUtils.getString(MainActivity.this, "Cookie", "");
                if (cookie.equals("")) {
                    startActivityForResult(i, 1);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // After a successful login (code 1 or 1024) the old home, discovery and community
            // fragments are removed and initTab builds a new set, which includes the user fragment
            // once a cookie is stored, and returns to the home tab.
            if (requestCode == 1 || requestCode == 1024) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(homeFragment);
                fragmentTransaction.remove(discoveryFragment);
                fragmentTransaction.remove(communityFragment);
                fragmentTransaction.commit();
                initTab(rb1);

            } else if (requestCode == 3) {
                // For request code 3 the returned intent is reused and redirected to
                // ImageActivity.
                data.setClass(this, ImageActivity.class);
                startActivity(data);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pressed twice within waitTime (2000 ms) finishes: a press at 10000 ms with
        // touchTime 0 shows the toast and sets touchTime to 10000, a second at 11500 (1500 ms
        // later) finishes, while one at 12500 would only toast again. Either way the press is
        // consumed by returning true.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - touchTime) >= waitTime) {
                T.showShort("再按一次退出应用");
                touchTime = currentTime;
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
