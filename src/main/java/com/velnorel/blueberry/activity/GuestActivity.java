/*
 * Shows another user's profile, keyed by the uid passed in the launching intent. The screen has a
 * header with avatar, blurred backdrop, name and follow and fan counts, a follow or unfollow view,
 * and a two-tab pager of that user's content. onCreate reads the uid first and then sends two
 * requests to the user-info endpoint. One request picks which follow view to show; the other fills
 * the header and then schedules the blur. Follow and unfollow requests swap those views only when
 * their response arrives, and tapping a counter opens NormalActivity for that uid.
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
import com.velnorel.blueberry.utils.T;

public class GuestActivity extends AppCompatActivity {
    @Bind(R.id.ic_info_detail_head)
    SimpleDraweeView icInfoDetailHead;
    @Bind(R.id.rel_infor_back)
    RelativeLayout relInforBack;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.img_backgroung)
    SimpleDraweeView imgBackgroung;
    @Bind(R.id.text_blur)
    TextView textBlur;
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
    @Bind(R.id.text_attention)
    TextView textAttention;
    @Bind(R.id.text_unattention)
    TextView textUnAttention;
    /**
     * Id of the profile being shown, read once in onCreate from the "uid" extra. Every request,
     * fragment and launched screen here uses it, and it is null when the extra is absent.
     */
    String uid;
    /**
     * Follow state from the last user-info response. "1" shows the unfollow view, "0" shows the
     * follow view, and any other value leaves both views as they were.
     */
    private String concerned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest);
        ButterKnife.bind(this);
        collapsingToolbar.setTitle(" ");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // uid has to be set before setConcered, getUsetData and setupViewPager run, because each
        // builds its request or fragments from it.
        uid = getIntent().getStringExtra("uid");
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setConcered(uid);
        getUsetData();
        if (userPager != null) {
            setupViewPager(userPager);
        }
        // The tabs are built from the pager's adapter, so this call must follow setupViewPager.
        tabsUserInfo.setupWithViewPager(userPager);
    }

    /**
     * The pager gets two pages in tab order, ShowFragment then EditFragment, both created for the
     * shown uid and titled "图片" and "选辑".
     */
    private void setupViewPager(ViewPager mViewPager) {
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager());
        adapter.addFragment(ShowFragment.newInstance(uid), "图片");
        adapter.addFragment(EditFragment.newInstance(uid), "选辑");
        mViewPager.setAdapter(adapter);
    }

    private void getUsetData() {
        // Requests the user-info record for uid and fills the header from the first entry of its
        // data list. A failed request does nothing, so the header keeps its layout defaults.
        OkHttpClientManager.doGetCookie(this, HttpManager.Get_Userinfo,
                "?uids="
                        + uid,
                new OkHttpClientManager.ResultCallback<UserInfo>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(UserInfo userInfo) {

                        // An empty or null list leaves the header as it is.
                        if (userInfo.getData() == null || userInfo.getData().size() == 0) {
                            return;
                        }
                        // With an avatar, the same URI feeds both the backdrop and the head image.
                        // Without one, only the backdrop gets the default drawable as its
                        // background, and the head image is left alone.
                        if (userInfo.getData().get(0).getAvatar() != null) {
                            imgBackgroung.setImageURI(Uri.parse(userInfo.getData().get(0).getAvatar()));
                            icInfoDetailHead.setImageURI(Uri.parse(userInfo.getData().get(0).getAvatar()));
                        } else {
                            imgBackgroung.setBackgroundResource(R.drawable.ic_normal_head);
                        }
                        // Each counter shows its label over its number. For example, a concern
                        // count of 12 becomes "关注" on one line and "12" on the next.
                        textUserinfoAttentionNum.setText("关注" + "\n" + userInfo.getData().get(0).getConcern());
                        textUserinfoFansNum.setText("粉丝" + "\n" + userInfo.getData().get(0).getFuns());
                        textUserInfoName.setText(userInfo.getData().get(0).getName());
                        applyBlur();
                    }
                });
    }

    private void setConcered(String uid) {

        // Sends the same user-info request as getUsetData but reads only the concerned flag. The
        // two callbacks touch different views, so it does not matter which response arrives first.
        OkHttpClientManager.doGetCookie(this, HttpManager.Get_Userinfo,
                "?uids="
                        + uid,
                new OkHttpClientManager.ResultCallback<UserInfo>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(UserInfo userInfo) {
                        if (userInfo.getData() == null || userInfo.getData().size() == 0) {
                            return;
                        }
                        concerned = userInfo.getData().get(0).getConcerned();
                        if (concerned.equals("1")) {
                            textAttention.setVisibility(View.GONE);
                            textUnAttention.setVisibility(View.VISIBLE);
                        } else if (concerned.equals("0")) {
                            textAttention.setVisibility(View.VISIBLE);
                            textUnAttention.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @OnClick(
            {R.id.text_userinfo_attention_num, R.id.text_userinfo_fans_num})
    protected void userInfoClick(View view) {
        // Both counters open NormalActivity with the fixed position extra 281 and the uid. The
        // tags extra names which counter was tapped; an id outside the two cases starts the
        // activity with no tags.
        Intent intent = new Intent(this, NormalActivity.class);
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

    @OnClick({R.id.text_attention, R.id.text_unattention})
    protected void attentionClick(View view) {
        // The follow view sends addConcern and the unfollow view sends delConcern, both for the
        // shown uid.
        switch (view.getId()) {
            case R.id.text_attention:
                addConcern(uid);
                break;
            case R.id.text_unattention:
                delConcern(uid);
                break;
        }
    }

    private void addConcern(String uid) {

        // Asks the server to follow uid. The views swap to show unfollow only on a delivered
        // response, so after an error the follow view stays showing and can be tapped again.
        OkHttpClientManager.doGetCookie(this, HttpManager.Get_Addconcern,
                "?cuid="
                        + uid,
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        T.showShort("关注成功！");
                        textAttention.setVisibility(View.GONE);
                        textUnAttention.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void delConcern(String uid) {
        // Mirror of addConcern: on a delivered response the follow view returns and the unfollow
        // view hides, while errors change nothing.
        OkHttpClientManager.doGetCookie(this, HttpManager.Get_Delconcern,
                "?cuid="
                        + uid,
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        T.showShort("取消成功！");
                        textAttention.setVisibility(View.VISIBLE);
                        textUnAttention.setVisibility(View.GONE);
                    }
                });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            //返回键的id
            case android.R.id.home:
                /**
                 * 结束该activity
                 */
                finish();
                break;
        }
        // For home, finish() is followed by the superclass call, and that call's result is
        // returned for every item.
        return super.onOptionsItemSelected(item);
    }


    private void applyBlur() {

        // The blur is deferred to the backdrop's next pre-draw pass, when it has been laid out.
        // The listener removes itself first so the blur runs once per applyBlur call, and
        // returning true lets that frame draw.
        imgBackgroung.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        imgBackgroung.getViewTreeObserver().removeOnPreDrawListener(this);
                        imgBackgroung.buildDrawingCache();
                        Bitmap bmp = imgBackgroung.getDrawingCache();
                        blur(bmp, textBlur);
                        return true;
                    }
                });

    }

    private void blur(Bitmap bkg, View view) {
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 20 is in range.
        float radius = 20;
        // The overlay is as large as the target view. createBitmap rejects a zero width or height,
        // so the view must already be measured with a nonzero size.
        Bitmap overlay = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Shifting by the view's negative left and top moves the part of the source that lies
        // behind the view to the overlay's origin. For example, for a view at top 300, source row
        // 300 becomes overlay row 0. Both offsets are in the view's parent coordinates.
        canvas.translate(-view.getLeft(), -view.getTop());
        canvas.drawBitmap(bkg, 0, 0, null);
        RenderScript rs = RenderScript.create(this);

        Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlay);

        // The blur reads from and writes to the same allocation, so the result replaces the copied
        // pixels in place. copyTo then brings them back into the overlay bitmap.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, overlayAlloc.getElement());

        blur.setInput(overlayAlloc);

        blur.setRadius(radius);

        blur.forEach(overlayAlloc);

        overlayAlloc.copyTo(overlay);

        view.setBackground(new BitmapDrawable(getResources(), overlay));
        // A RenderScript context is created on each call and destroyed only after the result has
        // been copied out.
        rs.destroy();
    }

}
