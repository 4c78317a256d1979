/*
 * Shows one product from a PicEntity that arrives as the Serializable intent extra "pic". onCreate
 * binds the views, fills the static text from that entity, then builds the price list, image
 * pager, four-image grid, show grid, review list and praise toggle. Several of these parts send
 * HTTP GETs through OkHttpClientManager and set their adapter or update the UI only in the success
 * callback, so the sections fill in as responses arrive. All parts share the pic field. Buying and
 * collecting check a stored preference and send the user to LoginActivity when it is missing.
 */
package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.adapter.GridAdapter;
import com.velnorel.blueberry.adapter.ImagePagerAdapter;
import com.velnorel.blueberry.adapter.PhotoCardAdapter;
import com.velnorel.blueberry.adapter.ProductPriceAdapter;
import com.velnorel.blueberry.adapter.ReviewAdapter;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.entity.Review;
import com.velnorel.blueberry.entity.UserInfo;
import com.velnorel.blueberry.manager.FullyGridLayoutManager;
import com.velnorel.blueberry.manager.FullyLinearLayoutManager;
import com.velnorel.blueberry.manager.MyLinearLayoutManager;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.utils.RecyclerTouchListener;
import com.velnorel.blueberry.view.CheckableImageView;
import com.velnorel.blueberry.view.MyDialog;
import com.velnorel.blueberry.view.MyRecycleView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 商品详情
 */
public class ProductDetailsActivity extends BaseActivity {

    /**
     * Fields are package-private because the generated ProductDetailsActivity$$ViewBinder assigns
     * them directly. They are null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.rv_product_price)
    MyRecycleView rvProductPrice;
    @Bind(R.id.rv_product_image)
    RecyclerView rvProductImage;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tv_product_review_num)
    TextView tvProductReviewNum;
    @Bind(R.id.tv_product_show_num)
    TextView tvProductShowNum;
    @Bind(R.id.tv_product_cate)
    TextView tvProductCate;
    @Bind(R.id.tv_product_name)
    TextView tvProductName;
    @Bind(R.id.tv_product_brand)
    TextView tvProductBrand;
    @Bind(R.id.tv_product_artno)
    TextView tvProductArtno;
    @Bind(R.id.tv_product_time2market)
    TextView tvProductTime2market;
    @Bind(R.id.tv_product_desc)
    TextView tvProductDesc;
    @Bind(R.id.tv_product_info_name)
    TextView tvProductInfoName;
    @Bind(R.id.tv_product_price)
    TextView tvProductPrice;
    @Bind(R.id.tv_product_src)
    TextView tvProductSrc;
    @Bind(R.id.tv_product_openinfo)
    TextView tvProductOpeninfo;
    @Bind(R.id.tv_product_closeinfo)
    TextView tvProductCloseinfo;
    @Bind(R.id.tl_product_info)
    TableLayout tlProductInfo;
    @Bind(R.id.rv_product_review)
    MyRecycleView rvProductReview;
    @Bind(R.id.rv_product_show)
    MyRecycleView rvProductShow;
    @Bind(R.id.ll_nodata)
    LinearLayout llNodata;
    @Bind(R.id.civ_product_prised)
    CheckableImageView civProductPrised;
    @Bind(R.id.tv_product_prised_num)
    TextView tvProductPrisedNum;
    @Bind(R.id.tv_product_prised)
    TextView tvProductPrised;
    @Bind(R.id.rl_product_prised)
    RelativeLayout rlProductPrised;
    @Bind(R.id.tv_product_buy)
    TextView tvProductBuy;

    /**
     * Assigned once in getData and read by every init method, click handler and response callback
     * below.
     */
    PicEntity pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        // Binding has to follow setContentView, since the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        initToolbar("商品详情");
        // getData must run first: it assigns pic from the intent extra, and every init method
        // after it dereferences pic, so moving any of them above this call throws a
        // NullPointerException.
        getData();
        initPriceList();
        initViewPager();
        initFourImage();
        initshowPart();
        initReviewPart();
        initPrisePart();

    }


    /**
     * Reviews are requested by the group id nested in good_detail.info. The adapter, though, gets
     * the top-level pic.getGrp_id(), so the two ids come from different parts of the entity.
     */
    private void initReviewPart() {
        rvProductReview.setLayoutManager(new MyLinearLayoutManager(this));

        // The callback is typed to Review, so the response reaches onResponse already converted;
        // the list inside it comes from response.getData().
        OkHttpClientManager.doGet(HttpManager.Get_Listreview, "?grp_id=" + pic.getGood_detail().getInfo().getGrp_id(), new OkHttpClientManager.ResultCallback<Review>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {

            }

            @Override
            public void onResponse(Review response) {
                rvProductReview.setAdapter(new ReviewAdapter(response.getData(), ProductDetailsActivity.this,pic.getGrp_id()));
            }
        });

    }

    /**
     * Two-column vertical staggered grid. Its layout manager is set at once, while the adapter
     * waits for the response.
     */
    private void initshowPart() {
        rvProductShow.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The good_id parameter here takes the nested info grp_id, while initFourImage sends the
        // top-level one on the same endpoint.
        OkHttpClientManager.doGet(HttpManager.Get_Listihave, "?good_id=" + pic.getGood_detail().getInfo().getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    // The response is plain JSON text. Its "data" member is read as a string and
                    // handed to PicEntity.toEntityPic for the conversion to entities.
                    JSONObject jsonObject = new JSONObject(response);
                    String data = jsonObject.getString("data");


                    List<PicEntity> picEntityList = PicEntity.toEntityPic(data);
                    // A null or empty result shows the no-data layout and returns before any
                    // adapter is set. A non-empty result hides that layout again. The visibility
                    // checks only skip a redundant set.
                    if (picEntityList == null || picEntityList.size() == 0) {
                        if (llNodata.getVisibility() == View.GONE)
                            llNodata.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        if (llNodata.getVisibility() == View.VISIBLE)
                            llNodata.setVisibility(View.GONE);
                    }
                    rvProductShow.setAdapter(new PhotoCardAdapter(ProductDetailsActivity.this, picEntityList));


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the same endpoint as initshowPart, but keyed by the top-level grp_id and limited to
     * four items with pagesize=4.
     */
    private void initFourImage() {
        OkHttpClientManager.doGet(HttpManager.Get_Listihave, "?good_id=" + pic.getGrp_id() + "&pagesize=4&type=2", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String data = jsonObject.getString("data");
                    List<PicEntity> picEntityList = PicEntity.toEntityPic(data);
                    // With a span count of 4 and at most four items, the results fill one row.
                    // Layout manager, adapter and fixed size are all set only after a successful
                    // parse.
                    rvProductImage.setLayoutManager(new FullyGridLayoutManager(ProductDetailsActivity.this, 4));
                    rvProductImage.setAdapter(new GridAdapter(ProductDetailsActivity.this, picEntityList, true, pic.getGrp_id()));
                    rvProductImage.setHasFixedSize(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * The adapter and the touch handler both index pic.getGood_detail().getBuy(), so a tapped
     * row's position picks the matching buy entry.
     */
    private void initPriceList() {
        rvProductPrice.setLayoutManager(new FullyLinearLayoutManager(ProductDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
        rvProductPrice.setAdapter(new ProductPriceAdapter(ProductDetailsActivity.this, pic.getGood_detail().getBuy()));
        rvProductPrice.addOnItemTouchListener(new RecyclerTouchListener(this, rvProductPrice, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Tapping row 2, for example, sends that entry's grp_id as grpid. The
                // DetailsTextActivity launch waits for the response.
                OkHttpClientManager.doGet(HttpManager.Get_Listonegrplist, "?grpid=" + pic.getGood_detail().getBuy().get(position).getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String data = jsonObject.getString("data");
                            List<PicEntity> picEntities = PicEntity.toEntityPic(data);
                            Intent intent = new Intent(ProductDetailsActivity.this, DetailsTextActivity.class);
                            // Only the first result is opened; an empty list opens nothing.
                            if (picEntities == null || picEntities.size() == 0) {
                                return;
                            }
                            // PicEntity travels as a Serializable extra, the same way this
                            // activity received its own pic.
                            intent.putExtra("pic", picEntities.get(0));
                            startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }));
    }

    private void initViewPager() {
        viewpager.setAdapter(new ImagePagerAdapter(this, pic));
    }

    /**
     * Reads the extra and fills every fixed text field. The methods onCreate calls after this one
     * rely on pic being set here.
     */
    private void getData() {
        pic = (PicEntity) getIntent().getSerializableExtra("pic");
        tvProductCate.setText(pic.getGood_detail().getInfo().getCate());
        tvProductName.setText(pic.getGood_detail().getInfo().getName());
        tvProductBrand.setText(pic.getGood_detail().getInfo().getBrand());
        tvProductArtno.setText(pic.getGood_detail().getInfo().getArtno());
        tvProductTime2market.setText(pic.getGood_detail().getInfo().getTime2market());
        tvProductDesc.setText(pic.getGood_detail().getInfo().getDesc());
        tvProductInfoName.setText(pic.getGood_detail().getInfo().getName());
        // Price, source label, link and buy-button visibility all come from the first buy entry,
        // so the buy list needs at least one element.
        tvProductPrice.setText(pic.getGood_detail().getBuy().get(0).getPrice());
        tvProductSrc.setText(pic.getGood_detail().getBuy().get(0).getSrc());
        tvProductSrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read when the click happens, from the same first buy entry, and
                // passed to NormalActivity as "content".
                String content = pic.getGood_detail().getBuy().get(0).getUrl();
                Intent intent = new Intent(ProductDetailsActivity.this, NormalActivity.class);
                intent.putExtra("content", content);
                intent.putExtra("position", 2184);
                startActivity(intent);
            }
        });
        // The buy button is hidden when the first entry's rmb is an empty string or its status is
        // "-1". For example, rmb "" hides it whatever the status, and status "-1" hides it even
        // when rmb is set.
        if (pic.getGood_detail().getBuy().get(0).getRmb().equals("") || pic.getGood_detail().getBuy().get(0).getStatus().equals("-1")) {
            tvProductBuy.setVisibility(View.GONE);
        } else {
            tvProductBuy.setVisibility(View.VISIBLE);
        }

        tvProductBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored "Cookie" preference defaults to "", so a user with no saved value
                // goes to LoginActivity. Anyone else opens SelectProductActivity with the whole
                // pic.
                if (!PreferencesUtils.getString(ProductDetailsActivity.this, "Cookie", "").equals("")) {
                    Intent i = new Intent(ProductDetailsActivity.this, SelectProductActivity.class);
                    i.putExtra("pic", pic);
                    startActivity(i);
                } else {
                    Intent i = new Intent(ProductDetailsActivity.this, LoginActivity.class);
                    startActivity(i);
                }
            }
        });

        // The review count is shown as "评论（n）" from pic.getReview().
        tvProductReviewNum.setText("评论（" + pic.getReview() + "）");

        // Closing hides the info table and swaps the close link for the open link. The open
        // handler below reverses all three, so one of the two links is shown at a time.
        tvProductCloseinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tlProductInfo.setVisibility(View.GONE);
                tvProductCloseinfo.setVisibility(View.GONE);
                tvProductOpeninfo.setVisibility(View.VISIBLE);
            }
        });

        tvProductOpeninfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tlProductInfo.setVisibility(View.VISIBLE);
                tvProductCloseinfo.setVisibility(View.VISIBLE);
                tvProductOpeninfo.setVisibility(View.GONE);
            }
        });


    }


    /**
     * A praised value of 0 means not praised: unchecked icon and gray label. Any other value shows
     * the praised state.
     */
    private void initPrisePart() {
        if (pic.getPraised() == 0) {
            civProductPrised.setChecked(false);
            tvProductPrised.setTextColor(getResources().getColor(R.color.text_prised_gray));
        } else {
            civProductPrised.setChecked(true);
            tvProductPrised.setTextColor(getResources().getColor(R.color.text_prised));
        }
        tvProductPrisedNum.setText(pic.getPraise());

        rlProductPrised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's current checked state decides which request is sent: praise when
                // unchecked, cancel when checked. Icon, color and count change only in onResponse,
                // so a failed request leaves the display as it was.
                if (!civProductPrised.isChecked()) {
                    // Praise and cancel go through doGetCookie with this activity as context,
                    // unlike the plain doGet calls elsewhere in this class.
                    OkHttpClientManager.doGetCookie(ProductDetailsActivity.this, HttpManager.Get_Praisepic, "?grp_id=" + pic.getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(com.squareup.okhttp.Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            civProductPrised.setChecked(true);
                            tvProductPrised.setTextColor(getResources().getColor(R.color.text_prised));
                            // The new count is derived from the text on screen. If it shows "12",
                            // a successful praise sets it to "13".
                            tvProductPrisedNum.setText(String.valueOf(Integer.parseInt(tvProductPrisedNum.getText().toString()) + 1));
                        }
                    });
                } else {
                    OkHttpClientManager.doGetCookie(ProductDetailsActivity.this, HttpManager.Get_Cancelpraise, "?grp_id=" + pic.getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(com.squareup.okhttp.Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            civProductPrised.setChecked(false);
                            tvProductPrised.setTextColor(getResources().getColor(R.color.text_prised_gray));
                            // The reverse step: "12" becomes "11" after a successful cancel.
                            tvProductPrisedNum.setText(String.valueOf(Integer.parseInt(tvProductPrisedNum.getText().toString()) - 1));
                        }
                    });
                }
            }
        });

    }

    /**
     * Called through the debounced listener the binder attaches to tv_product_moreprice.
     */
    @OnClick(R.id.tv_product_moreprice)
    public void morePrice() {
    }

    /**
     * Unlike the buy button, this checks for a UserInfo object stored under "userInfo" and not for
     * the "Cookie" string. When one is found, a MyDialog for this group id is shown.
     */
    @OnClick(R.id.tv_product_add_collect)
    public void addCollect() {
        UserInfo userInfo = PreferencesUtils.getObject(ProductDetailsActivity.this, "userInfo", UserInfo.class);
        if (userInfo != null) {
            MyDialog dailog = new MyDialog(this, R.style.CustomDialog, pic.getGrp_id());
            dailog.show();
        } else {
            Intent intent = new Intent(ProductDetailsActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Opens ReviewActivity with the nested info grp_id under "grp_id", the same id initReviewPart
     * uses for its request.
     */
    @OnClick(R.id.tv_product_morereview)
    public void moreReview() {
        Intent intent = new Intent(ProductDetailsActivity.this, ReviewActivity.class);
        intent.putExtra("grp_id", pic.getGood_detail().getInfo().getGrp_id());
        startActivity(intent);
    }
}
