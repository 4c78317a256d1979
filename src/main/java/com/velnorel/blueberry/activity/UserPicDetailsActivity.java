/*
 * Shows one picture post passed in through the launching intent. onCreate reads the PicEntity, a
 * list position and a source-list code, then fills the header, loads reviews and related single
 * goods over HTTP, and sets up the praise toggle. The toggle calls the praise or cancel endpoint
 * with the cookie request and, on success, mirrors the new state into the static adapter list of
 * the screen chosen by where, at index position. The other click handlers open the review list,
 * the collect dialog or login, and the single-good search, each keyed by the post's grp_id.
 */
package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.adapter.ReviewAdapter;
import com.velnorel.blueberry.adapter.SingleGoodAdapter;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.entity.Review;
import com.velnorel.blueberry.entity.Square;
import com.velnorel.blueberry.entity.UserInfo;
import com.velnorel.blueberry.fragment.CollectDetailsFragment;
import com.velnorel.blueberry.fragment.ShowFragment;
import com.velnorel.blueberry.fragment.SquareFragment;
import com.velnorel.blueberry.manager.MyLinearLayoutManager;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.utils.RecyclerTouchListener;
import com.velnorel.blueberry.utils.RelativeDateFormat;
import com.velnorel.blueberry.view.CheckableImageView;
import com.velnorel.blueberry.view.MyDialog;
import com.velnorel.blueberry.view.MyRecycleView;

import java.text.ParseException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPicDetailsActivity extends BaseActivity {


    /**
     * The bound fields stay package-private because the binder in this package assigns them
     * directly. Each id must exist in activity_userpic_details, or binding fails in onCreate.
     */
    @Bind(R.id.sdv_userpic_image)
    SimpleDraweeView sdvUserpicImage;
    @Bind(R.id.sdv_userpic_avatar)
    SimpleDraweeView sdvUserpicAvatar;
    @Bind(R.id.tv_userpic_uname)
    TextView tvUserpicUname;
    @Bind(R.id.tv_uerpic_ctime)
    TextView tvUerpicCtime;
    @Bind(R.id.tv_userpic_descp)
    TextView tvUserpicDescp;
    /**
     * Reviews go into the custom MyRecycleView, while related goods use a plain RecyclerView; both
     * get a MyLinearLayoutManager.
     */
    @Bind(R.id.rv_userpic_review)
    MyRecycleView rvUserpicReview;
    @Bind(R.id.rv_userpic_singlegood)
    RecyclerView rvUserpicSinglegood;
    /**
     * Shown when the related-goods request returns no items and hidden again when it returns some.
     */
    @Bind(R.id.ll_nodata)
    LinearLayout llNodata;
    @Bind(R.id.tv_userpic_singlegood_num)
    TextView tvUserpicSinglegoodNum;
    @Bind(R.id.tv_userpic_review_num)
    TextView tvUserpicReviewNum;
    @Bind(R.id.rl_userpic_prised)
    RelativeLayout rlUserpicPrised;
    @Bind(R.id.civ_userpic_prised)
    CheckableImageView civUserpicPrised;
    @Bind(R.id.tv_userpic_prised)
    TextView tvUserpicPrised;
    @Bind(R.id.tv_userpic_prised_num)
    TextView tvUserpicPrisedNum;

    /**
     * Set once in getData and read by every init step and click handler. None of them checks it
     * for null, so the intent must carry a "userpic" extra.
     */
    PicEntity userpic;
    /**
     * Selects the launching list to update after a praise change: 0 square, 1 show, 2 collect
     * details. The -1 default from a missing extra matches none of them.
     */
    int where;
    /**
     * Index of this post in the list chosen by where, read directly with get(position).
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set and bound before any view is touched, and
        // getData must fill userpic before the init steps read it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userpic_details);
        ButterKnife.bind(this);
        initToolbar("图片详情");
        getData();
        initDataPart();
        initReviewPart();
        initSinglegoodPart();
        initPrisePart();
    }

    private void initDataPart() {
        // The large image URL is the post's base url followed by the first pdetail entry's pic_id,
        // ".b." and that entry's extension. For url "U", pic_id "42" and pext "jpg", this gives
        // "U42.b.jpg". An empty pdetail list makes get(0) throw.
        tvUserpicDescp.setText(userpic.getDescp());
        sdvUserpicAvatar.setImageURI(Uri.parse(userpic.getUavatar()));
        sdvUserpicImage.setImageURI(Uri.parse(userpic.getUrl() + userpic.getPdetail().get(0).getPic_id() + ".b." + userpic.getPdetail().get(0).getPext()));
        // Tapping the large image passes the whole PicEntity to ShowImageActivty under the same
        // "userpic" key this screen reads.
        sdvUserpicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserPicDetailsActivity.this, ShowImageActivty.class);
                intent.putExtra("userpic", userpic);
                startActivity(intent);
            }
        });
        tvUserpicUname.setText(userpic.getUname());
        // RelativeDateFormat turns ctime into a relative time text. If ctime cannot be parsed, the
        // exception is only printed and the time label keeps its layout text.
        try {
            tvUerpicCtime.setText(RelativeDateFormat.format(userpic.getCtime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the three extras; position and where fall back to -1 when absent.
     */
    private void getData() {
        userpic = (PicEntity) getIntent().getSerializableExtra("userpic");
        position = getIntent().getIntExtra("position", -1);
        where = getIntent().getIntExtra("where", -1);
    }

    private void initReviewPart() {
        // The header shows the review count stored on the entity, not the size of the list loaded
        // below.
        tvUserpicReviewNum.setText("评论（" + userpic.getReview() + "）");
        rvUserpicReview.setLayoutManager(new MyLinearLayoutManager(this));
        // Reviews are fetched by grp_id, and the callback's Review object feeds the adapter its
        // data. On error nothing is set, so the list stays empty.
        OkHttpClientManager.doGet(HttpManager.Get_Listreview, "?grp_id=" + userpic.getGrp_id(), new OkHttpClientManager.ResultCallback<Review>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Review response) {
                rvUserpicReview.setAdapter(new ReviewAdapter(response.getData(), UserPicDetailsActivity.this, userpic.getGrp_id()));

            }
        });
    }

    private void initSinglegoodPart() {
        tvUserpicSinglegoodNum.setText("相关单品（" + userpic.getRelation_goods() + "）");
        rvUserpicSinglegood.setLayoutManager(new MyLinearLayoutManager(this));
        // The related goods arrive as a raw string: its "data" member is itself read as a string
        // and parsed by PicEntity.toEntityPic. A missing "data" key or malformed JSON lands in the
        // catch and leaves the list untouched.
        OkHttpClientManager.doGet(HttpManager.Get_Listsinglegood, "?pic_gid=" + userpic.getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String data = jsonObject.getString("data");
                    final List<PicEntity> picEntityList = PicEntity.toEntityPic(data);
                    // A null or empty result shows the no-data view. The visibility checks only
                    // flip between GONE and VISIBLE, so an INVISIBLE state set elsewhere is left
                    // as it is.
                    if (picEntityList == null || picEntityList.size() == 0) {
                        if (llNodata.getVisibility() == View.GONE) {
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (llNodata.getVisibility() == View.VISIBLE) {
                            llNodata.setVisibility(View.GONE);
                        }
                        rvUserpicSinglegood.setAdapter(new SingleGoodAdapter(UserPicDetailsActivity.this, picEntityList));
                        // The touch listener is added on each successful response, and
                        // initSinglegoodPart runs once from onCreate. The click position indexes
                        // the final picEntityList captured here, and the chosen item goes to
                        // DetailsTextActivity under "pic".
                        rvUserpicSinglegood.addOnItemTouchListener(new RecyclerTouchListener(UserPicDetailsActivity.this, rvUserpicSinglegood, new RecyclerTouchListener.ClickListener() {

                            @Override
                            public void onClick(View view, int position) {
                                Intent intent = new Intent(UserPicDetailsActivity.this, DetailsTextActivity.class);
                                intent.putExtra("pic", picEntityList.get(position));
                                startActivity(intent);
                            }
                        }));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initPrisePart() {
        // A praised value of 0 means not praised; any other value shows the checked icon and the
        // praised text color. The checked state set here is what the click handler reads to choose
        // between praise and cancel.
        if (userpic.getPraised() == 0) {
            civUserpicPrised.setChecked(false);
            tvUserpicPrised.setTextColor(getResources().getColor(R.color.text_prised_gray));
        } else {
            civUserpicPrised.setChecked(true);
            tvUserpicPrised.setTextColor(getResources().getColor(R.color.text_prised));
        }
        // The count label doubles as the current count. Both callbacks parse it with
        // Integer.parseInt, so it must hold a plain integer or they throw NumberFormatException.
        tvUserpicPrisedNum.setText(userpic.getPraise());
        rlUserpicPrised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon's checked state, not userpic.getPraised, decides the request, so taps
                // alternate between praise and cancel as each call succeeds. An error callback
                // changes nothing.
                if (!civUserpicPrised.isChecked()) {
                    OkHttpClientManager.doGetCookie(UserPicDetailsActivity.this, HttpManager.Get_Praisepic, "?grp_id=" + userpic.getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {

                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            // The launching list is updated before the label, so both read the
                            // same old count. A label of "5" stores "6" in the list and then shows
                            // "6".
                            civUserpicPrised.setChecked(true);
                            // Square items wrap the PicEntity behind getPic, while the show and
                            // collect lists hold it directly, hence the extra call in this branch.
                            if (where == 0) {
                                SquareFragment.getAdapter().getList().get(position).getPic().setPraised(1);
                                SquareFragment.getAdapter().getList().get(position).getPic().setPraise(String.valueOf(Integer.parseInt(tvUserpicPrisedNum.getText().toString()) + 1));
                                // Without stored user info the callback returns here, which also
                                // skips the text color and count update after the branches.
                                // Otherwise the first data entry's avatar and uid are appended to
                                // the post's praising users.
                                UserInfo userinfo = PreferencesUtils.getObject(UserPicDetailsActivity.this, "userInfo", UserInfo.class);
                                if (userinfo == null) return;
                                PicEntity.PraiseduserEntity praiseduserEntity = new PicEntity.PraiseduserEntity();
                                praiseduserEntity.setAvatar(userinfo.getData().get(0).getAvatar());
                                praiseduserEntity.setUid(userinfo.getData().get(0).getUid());
                                SquareFragment.getAdapter().getList().get(position).getPic().getPraiseduser().add(praiseduserEntity);
                            } else if (where == 1) {
                                ShowFragment.getAdapter().getList().get(position).setPraised(1);
                                ShowFragment.getAdapter().getList().get(position).setPraise(String.valueOf(Integer.parseInt(tvUserpicPrisedNum.getText().toString()) + 1));
                                UserInfo userinfo = PreferencesUtils.getObject(UserPicDetailsActivity.this, "userInfo", UserInfo.class);
                                if (userinfo == null) return;
                                PicEntity.PraiseduserEntity praiseduserEntity = new PicEntity.PraiseduserEntity();
                                praiseduserEntity.setAvatar(userinfo.getData().get(0).getAvatar());
                                praiseduserEntity.setUid(userinfo.getData().get(0).getUid());
                                ShowFragment.getAdapter().getList().get(position).getPraiseduser().add(praiseduserEntity);
                            } else if (where == 2) {
                                CollectDetailsFragment.getAdapter().getList().get(position).setPraised(1);
                                CollectDetailsFragment.getAdapter().getList().get(position).setPraise(String.valueOf(Integer.parseInt(tvUserpicPrisedNum.getText().toString()) + 1));
                                UserInfo userinfo = PreferencesUtils.getObject(UserPicDetailsActivity.this, "userInfo", UserInfo.class);
                                if (userinfo == null) return;
                                PicEntity.PraiseduserEntity praiseduserEntity = new PicEntity.PraiseduserEntity();
                                praiseduserEntity.setAvatar(userinfo.getData().get(0).getAvatar());
                                praiseduserEntity.setUid(userinfo.getData().get(0).getUid());
                                CollectDetailsFragment.getAdapter().getList().get(position).getPraiseduser().add(praiseduserEntity);
                            }
                            // Reached when where is outside 0 to 2 or user info was found, so for
                            // an unknown where only this screen's label changes.
                            tvUserpicPrised.setTextColor(getResources().getColor(R.color.text_prised));
                            tvUserpicPrisedNum.setText(String.valueOf(Integer.parseInt(tvUserpicPrisedNum.getText().toString()) + 1));
                        }
                    });
                } else {
                    OkHttpClientManager.doGetCookie(UserPicDetailsActivity.this, HttpManager.Get_Cancelpraise, "?grp_id=" + userpic.getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            civUserpicPrised.setChecked(false);
                            // Without stored user info no praising-user entry is matched or removed.
                            UserInfo userinfo = PreferencesUtils.getObject(UserPicDetailsActivity.this, "userInfo", UserInfo.class);
                            if (where == 0) {
                                SquareFragment.getAdapter().getList().get(position).getPic().setPraised(0);
                                // Mirrors the praise path with minus one: a label of "6" stores
                                // "5" in the list, and the label then shows "5".
                                SquareFragment.getAdapter().getList().get(position).getPic().setPraise(String.valueOf(Integer.parseInt(tvUserpicPrisedNum.getText().toString()) - 1));
                                // Only the first entry carrying the user's uid is removed; any
                                // further entry with the same uid stays.
                                for (PicEntity.PraiseduserEntity entity : SquareFragment.getAdapter().getList().get(position).getPic().getPraiseduser()) {
                                    if (userinfo != null && entity.getUid().equals(userinfo.getData().get(0).getUid())) {
                                        SquareFragment.getAdapter().getList().get(position).getPic().getPraiseduser().remove(entity);
                                        break;
                                    }
                                }
                            } else if (where == 1) {
                                ShowFragment.getAdapter().getList().get(position).setPraised(0);
                                ShowFragment.getAdapter().getList().get(position).setPraise(String.valueOf(Integer.parseInt(tvUserpicPrisedNum.getText().toString()) - 1));
                                for (PicEntity.PraiseduserEntity entity : ShowFragment.getAdapter().getList().get(position).getPraiseduser()) {
                                    // Matches by the stored user's uid.
                                    if (userinfo != null && entity.getUid().equals(userinfo.getData().get(0).getUid())) {
                                        ShowFragment.getAdapter().getList().get(position).getPraiseduser().remove(entity);
                                        // stop iterating: the list was just modified
                                        break;
                                    }
                                }
                            } else if (where == 2) {
                                CollectDetailsFragment.getAdapter().getList().get(position).setPraised(0);
                                CollectDetailsFragment.getAdapter().getList().get(position).setPraise(String.valueOf(Integer.parseInt(tvUserpicPrisedNum.getText().toString()) - 1));
                                for (PicEntity.PraiseduserEntity entity : CollectDetailsFragment.getAdapter().getList().get(position).getPraiseduser()) {
                                    if (userinfo != null && entity.getUid().equals(userinfo.getData().get(0).getUid())) {
                                        CollectDetailsFragment.getAdapter().getList().get(position).getPraiseduser().remove(entity);
                                        // stop iterating: the list was just modified
                                        break;
                                    }
                                }
                            }

                            // Nothing in the cancel path returns early, so the gray color and the
                            // decrement are applied even without stored user info.
                            tvUserpicPrised.setTextColor(getResources().getColor(R.color.text_prised_gray));
                            tvUserpicPrisedNum.setText(String.valueOf(Integer.parseInt(tvUserpicPrisedNum.getText().toString()) - 1));
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs through the click listener the binder attaches for method 'moreReview'.
     */
    @OnClick(R.id.tv_userpic_morereview)
    public void moreReview() {
        Intent intent = new Intent(UserPicDetailsActivity.this, ReviewActivity.class);
        // The review screen gets userpic's own grp_id, the one the review list above uses.
        intent.putExtra("grp_id", userpic.getGrp_id());
        startActivity(intent);
    }

    @OnClick(R.id.tv_userpic_add_collect)
    public void addCollect() {
        // Stored user info under "userInfo" stands for a logged-in user. With it, the collect
        // dialog opens for this post's grp_id; without it, the login screen opens and nothing is
        // collected.
        UserInfo userInfo = PreferencesUtils.getObject(UserPicDetailsActivity.this, "userInfo", UserInfo.class);
        if (userInfo != null) {
            MyDialog dialog = new MyDialog(UserPicDetailsActivity.this, R.style.CustomDialog, userpic.getGrp_id());
            dialog.show();
        } else {
            Intent intent = new Intent(UserPicDetailsActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_userpic_add_singlegood)
    public void addSinglegood() {
        // The grp_id is passed under "pic_gid", the same name the related-goods request uses as
        // its query parameter.
        Intent intent = new Intent(UserPicDetailsActivity.this, SearchSinglegoodActivity.class);
        intent.putExtra("pic_gid", userpic.getGrp_id());
        startActivity(intent);
    }
}
