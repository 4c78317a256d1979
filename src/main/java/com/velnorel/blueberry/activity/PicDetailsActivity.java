/*
 * Shows one picture post, passed in the Intent as a serializable PicEntity. A header shows the
 * author's avatar, name and relative creation time. A RecyclerView shows the group's pictures and
 * reviews through a PicAdapter. Pictures and reviews come from two independent GET requests keyed
 * by the post's group id, and each response is added to the adapter on its own. A footer lets the
 * stored user post a review. After the server answers, the review list is fetched again and
 * replaces what the adapter held.
 */
package com.velnorel.blueberry.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.adapter.PicAdapter;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.entity.Review;
import com.velnorel.blueberry.entity.UserInfo;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.utils.RelativeDateFormat;
import com.velnorel.blueberry.utils.T;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PicDetailsActivity extends BaseActivity{
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.iv_push_review)
    ImageView ivPushReview;
    @Bind(R.id.et_edit_review)
    public EditText etEditReview;
    @Bind(R.id.rl_review_footer)
    public RelativeLayout rlReviewFooter;

    /**
     * Created empty in onCreate and filled later by the picture and review responses, so those
     * responses arrive only after the list is visible.
     */
    PicAdapter picAdapter;
    @Bind(R.id.sdv_userpic_avatar)
    SimpleDraweeView sdvUserpicAvatar;
    @Bind(R.id.tv_userpic_uname)
    TextView tvUserpicUname;
    @Bind(R.id.tv_uerpic_ctime)
    TextView tvUerpicCtime;
    @Bind(R.id.sdv_reivew_avatar)
    SimpleDraweeView sdvReivewAvatar;
    /**
     * Must be present in the Intent under "userpic". onCreate and every request read it directly.
     */
    PicEntity userpic;
    /**
     * Sent as "atuid" with each review; it starts empty, so a review is addressed to no one unless
     * it is set from outside this class, and it is cleared once a review is sent.
     */
    public String Uid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_pic);
        ButterKnife.bind(this);
        userpic = (PicEntity) getIntent().getSerializableExtra("userpic");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty picture list and gets its content from the requests
        // started at the end of onCreate.
        picAdapter = new PicAdapter(userpic,PicDetailsActivity.this,new ArrayList<PicEntity>());
        recyclerview.setAdapter(picAdapter);

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getChildAt(0).getTop() == 0) {
                    //已经滚动到顶端
                }
            }
        });
        sdvUserpicAvatar.setImageURI(Uri.parse(userpic.getUavatar()));
        tvUserpicUname.setText(userpic.getUname());
        try {
            // RelativeDateFormat.format can throw ParseException. If it does, the time view keeps
            // its layout text.
            tvUerpicCtime.setText(RelativeDateFormat.format(userpic.getCtime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The two GET requests run independently, so pictures and reviews can reach the adapter in
        // either order.
        initReviewPart();
        initSinglegoodPart();
        initPostReviewPart();
    }
    private void initSinglegoodPart() {
        // The query is, for example, "?pic_gid=42". The "data" string is parsed by
        // PicEntity.toEntityPic. Any JSONException leaves the adapter unchanged.
        OkHttpClientManager.doGet(HttpManager.Get_Listsinglegood, "?pic_gid=" + userpic.getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String data=jsonObject.getString("data");
                    List<PicEntity> picEntityList=PicEntity.toEntityPic(data);
                    picAdapter.addPic(picEntityList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private void initReviewPart() {
        //获取评论信息
        OkHttpClientManager.doGet(HttpManager.Get_Listreview, "?grp_id=" + userpic.getGrp_id(), new OkHttpClientManager.ResultCallback<Review>() {
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(Review response) {

                // The callback is typed as Review, so the response arrives already as a Review,
                // and only its data list is added.
                picAdapter.addReview(response.getData());
            }
        });
    }
    //点击事件
    @OnClick({R.id.iv_back, R.id.iv_share})
     protected void picClick(View view){
        // Both bound icons arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.iv_back:
              finish();
                break;
            case R.id.iv_share:
                break;
        }
    }
    private void initPostReviewPart() {
        //添加头像
        UserInfo userInfo= PreferencesUtils.getObject(PicDetailsActivity.this,"userInfo",UserInfo.class);
        if (userInfo!=null){
        if (userInfo.getData().get(0).getAvatar()!=null) {
            sdvReivewAvatar.setImageURI(Uri.parse(userInfo.getData().get(0).getAvatar()));
        }
        }
        ivPushReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormEncodingBuilder builder = new FormEncodingBuilder();
                // Input is trimmed first, so text made only of spaces counts as empty and nothing
                // is sent.
                if (!etEditReview.getText().toString().trim().equals("")) {
                    builder.add("grp_id", userpic.getGrp_id());
                    builder.add("review", etEditReview.getText().toString().trim());
                    // Uid is sent and then cleared, and the edit box is emptied as well. Both
                    // happen as soon as the request starts, before any response.
                    builder.add("atuid", Uid);
                    Uid = "";
                    etEditReview.setText("");
                    OkHttpClientManager.doPost(PicDetailsActivity.this, HttpManager.Get_Reviewpic, builder, new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            T.showShort("评论成功");
                            // After a successful post the whole review list is fetched again. The
                            // adapter is cleared before the fresh list is added, so the new review
                            // appears without duplicates of the old ones.
                            OkHttpClientManager.doGetCookie(PicDetailsActivity.this, HttpManager.Get_Listreview, "?grp_id=" + userpic.getGrp_id(), new OkHttpClientManager.ResultCallback<Review>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                }
                                @Override
                                public void onResponse(Review response) {
                                    picAdapter.clear();
                                    picAdapter.addReview(response.getData());
                                }
                            });
                        }
                    });

                } else {
                    T.showShort("不能为空");
                }
            }
        });
    }

}
