/*
 * Shows a user profile. onCreate binds the views and takes a uid from the stored cookie. It then
 * requests that user's info and builds a two-tab pager of fragments for the same uid. When the
 * response arrives, onResponse caches it, fills the avatar, counts and name, and schedules a blur
 * of the background image into textBlur's background. The count labels and the edit menu item open
 * NormalActivity, and the up arrow finishes the activity. uid is assigned once in onCreate and
 * then shared by the request, the fragments and the click intents, so it must be set before
 * getUsetData and setupViewPager run.
 */
package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.BasePagerAdapter;
import com.velnorel.blueberry.entity.UserInfo;
import com.velnorel.blueberry.fragment.EditFragment;
import com.velnorel.blueberry.fragment.ShowFragment;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PreferencesUtils;

public class UserInfoActivity extends AppCompatActivity {


    @Bind(R.id.ic_info_detail_head)
    SimpleDraweeView icInfoDetailHead;
    @Bind(R.id.rel_infor_back)
    RelativeLayout relInforBack;
    @Bind(R.id.img_backgroung)
    SimpleDraweeView imgBackgroung;
    @Bind(R.id.text_blur)
    TextView textBlur;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.text_userinfo_attention_num)
    TextView textUserinfoAttentionNum;
    @Bind(R.id.text_userinfo_fans_num)
    TextView textUserinfoFansNum;
    @Bind(R.id.text_user_info_name)
    TextView textUserInfoName;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.user_pager)
    ViewPager userPager;
    @Bind(R.id.tabs_user_info)
    TabLayout tabsUserInfo;

    /**
     * Five characters taken from the stored "Cookie" preference; used in the request query, passed
     * to both fragments and put into the count-click intents.
     */
    String uid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Every annotated field stays null until this call, so it must come before any use of them
        // below.
        ButterKnife.bind(this);
        // A single space gives the collapsing toolbar a blank visible title.
        collapsingToolbar.setTitle(" ");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Takes indices 4 through 8, so "abcd12345xyz" yields "12345"; a stored string shorter
        // than 9 characters makes substring throw.
        uid = PreferencesUtils.getString(this, "Cookie").substring(4, 9);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // The request is asynchronous; the views are filled later in onResponse, after the pager
        // is already set up.
        getUsetData();
        if (userPager != null) {
            setupViewPager(userPager);
        }
        // setupWithViewPager reads page titles from the adapter, so it has to run after
        // setupViewPager has attached one.
        tabsUserInfo.setupWithViewPager(userPager);

    }


    /**
     * Tabs appear in addFragment order, ShowFragment at index 0 and EditFragment at
     * index 1, and both receive the same uid.
     */
    private void setupViewPager(ViewPager mViewPager) {
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager());
        adapter.addFragment(ShowFragment.newInstance(uid), "图片");
        adapter.addFragment(EditFragment.newInstance(uid), "选辑");
        mViewPager.setAdapter(adapter);
    }

    private void getUsetData() {
        // GETs HttpManager.Get_Userinfo with the query "?uids=" plus uid; onError does nothing, so
        // on failure the views keep their layout defaults.
        OkHttpClientManager.doGetCookie(this, HttpManager.Get_Userinfo, "?uids=" + uid, new OkHttpClientManager.ResultCallback<UserInfo>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(UserInfo userInfo) {
                // The whole response is cached under "userInfo" before any view is updated.
                PreferencesUtils.putObject(UserInfoActivity.this, "userInfo", userInfo);
                // Only the first entry of data is read; an empty list would throw here.
                if (userInfo.getData().get(0).getAvatar() != null) {
                    imgBackgroung.setImageURI(Uri.parse(userInfo.getData().get(0).getAvatar()));
                    icInfoDetailHead.setImageURI(Uri.parse(userInfo.getData().get(0).getAvatar()));
                } else {
                    // Without an avatar only the background view gets a fallback, and the head
                    // view is left unchanged.
                    imgBackgroung.setBackgroundResource(R.drawable.ic_normal_head);
                }
                // Label and number sit on two lines; a concern value of 12 shows the label, a
                // newline, then 12.
                textUserinfoAttentionNum.setText("关注\n" + userInfo.getData().get(0).getConcern());
                textUserinfoFansNum.setText("粉丝\n" + userInfo.getData().get(0).getFuns());
                textUserInfoName.setText(userInfo.getData().get(0).getName());
                // Called after the avatar URI is set, so the blur snapshot is taken on the next
                // draw pass.
                applyBlur();
            }
        });
    }

    @OnClick({R.id.text_userinfo_attention_num, R.id.text_userinfo_fans_num})
    protected void userInfoClick(View view) {
        Intent intent = new Intent(UserInfoActivity.this, NormalActivity.class);
        // Both count labels send the same position and uid; only the tags extra set below tells
        // them apart.
        intent.putExtra("position", 281);
        intent.putExtra("uid", uid);
        switch (view.getId()) {
            case R.id.text_userinfo_attention_num:
                intent.putExtra("tags", "关注");
                break;
            case R.id.text_userinfo_fans_num:
                intent.putExtra("tags", "粉丝");
                break;
        }
        startActivity(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_info, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow enabled in onCreate arrives as android.R.id.home.
            case android.R.id.home:
                finish();
                break;
            case R.id.action_edit_info:
                Intent i = new Intent(this, NormalActivity.class);
                // Unlike the count clicks, this intent carries no uid.
                i.putExtra("position", 273);
                startActivity(i);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void applyBlur() {
        // Waiting for the next pre-draw gives imgBackgroung a laid-out size and content before its
        // drawing cache is read.
        imgBackgroung.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes the blur run once per applyBlur call instead
                // of on every frame.
                imgBackgroung.getViewTreeObserver().removeOnPreDrawListener(this);
                imgBackgroung.buildDrawingCache();
                Bitmap bmp = imgBackgroung.getDrawingCache();
                blur(bmp, textBlur);
                return true;
            }
        });
    }

    /**
     * Copies the part of bkg that lies under view into a bitmap of view's measured size, blurs it
     * with radius 20, and sets it as view's background. The translate shifts bkg into view's
     * coordinates: with view at (0, 300), bkg row 300 lands on overlay row 0. View must already be
     * measured to a non-zero size for createBitmap to succeed.
     */
    private void blur(Bitmap bkg, View view) {
        // ScriptIntrinsicBlur only accepts radii greater than 0 and up to 25.
        float radius = 20;
        Bitmap overlay = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.translate(-view.getLeft(), -view.getTop());
        canvas.drawBitmap(bkg, 0, 0, null);

        RenderScript rs = RenderScript.create(UserInfoActivity.this);

        Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlay);

        // Taking the element from the allocation keeps the blur's pixel format matched to the
        // ARGB_8888 overlay.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, overlayAlloc.getElement());

        blur.setInput(overlayAlloc);

        blur.setRadius(radius);

        // Input and output are the same allocation, so the blur writes in place before copyTo
        // brings it back into overlay.
        blur.forEach(overlayAlloc);

        overlayAlloc.copyTo(overlay);

        view.setBackground(new BitmapDrawable(getResources(), overlay));

        // The context is destroyed only after copyTo, because the allocation and script belong to
        // it.
        rs.destroy();

    }
}
