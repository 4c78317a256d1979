/*
 * Shows a product detail screen for the PicEntity passed as "pic". The screen is a two-column
 * staggered list whose adapter holds the product, its reviews and related picture entries.
 * onCreate first sets an adapter with empty lists; two independent GET requests then append
 * reviews and the related entries, in whichever order the responses arrive. The buy label is shown
 * only when the first buy option has a price and a status other than "-1". Tapping it opens
 * product selection if a cookie is stored, otherwise login. A request-code-1 RESULT_OK result is
 * passed on to AddDescActivity.
 */
package com.velnorel.blueberry.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.adapter.ProduectDetailsAdapter;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.entity.Review;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.utils.T;
import com.velnorel.blueberry.view.FeedContextMenuManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsTextActivity extends BaseActivity {


   @Bind(R.id.recyclerview)
   UltimateRecyclerView recyclerview;
   @Bind(R.id.tv_product_buy)
   TextView tvProductBuy;

    StaggeredGridLayoutManager staggeredGridLayoutManager;
    ProduectDetailsAdapter produectDetailsAdapter;
    /**
     * Product from the intent. Its brand titles the toolbar, and its ids key both requests, so it
     * must be present.
     */
    PicEntity pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        pic = (PicEntity) getIntent().getSerializableExtra("pic");
        initToolbar(pic.getGood_detail().getInfo().getBrand());

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        // Starts with empty review and picture lists; the requests below fill them later through
        // addReview and addList.
        produectDetailsAdapter = new ProduectDetailsAdapter(this, new ArrayList<Review.DataEntity>(), pic, new ArrayList<PicEntity>());
        recyclerview.setAdapter(produectDetailsAdapter);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Forwards every scroll step to the FeedContextMenuManager singleton so it can
                // react to the list moving.
                FeedContextMenuManager.getInstance().onScrolled(recyclerView, dx, dy);
            }
        });
        //评论
        OkHttpClientManager.doGet(HttpManager.Get_Listreview, "?grp_id=" + pic.getGood_detail().getInfo().getGrp_id(), new OkHttpClientManager.ResultCallback<Review>() {
            @Override
            public void onError(Request request, Exception e) {
                T.showShort("网络不给力");
            }

            @Override
            public void onResponse(Review response) {
                produectDetailsAdapter.addReview(response.getData());

            }
        });
        // Keys this request by pic's own grp_id, not the detail-info grp_id used for reviews, with
        // type=1. Failures are ignored, and the adapter keeps whatever it already has.
        OkHttpClientManager.doGet(HttpManager.Get_Listihave, "?good_id=" + pic.getGrp_id() + "&type=1", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The "data" value is read as a string and parsed by PicEntity.toEntityPic
                    // into the entries appended below.
                    String data = jsonObject.getString("data");
                    List<PicEntity> picEntityList = PicEntity.toEntityPic(data);
                    produectDetailsAdapter.addList(picEntityList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
        // Only the first buy entry is checked. For example, rmb "" hides the label, status "-1"
        // hides it, and rmb "99" with status "0" shows it.
        if (pic.getGood_detail().getBuy().get(0).getRmb().equals("") || pic.getGood_detail().getBuy().get(0).getStatus().equals("-1") ) {
            tvProductBuy.setVisibility(View.GONE);
        } else {
            tvProductBuy.setVisibility(View.VISIBLE);
        }
        tvProductBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty stored "Cookie" preference counts as logged in; the empty default
                // means no cookie has been saved.
                if (!PreferencesUtils.getString(DetailsTextActivity.this, "Cookie", "").equals("")) {
                    Intent i = new Intent(DetailsTextActivity.this, SelectProductActivity.class);
                    i.putExtra("pic", pic);
                    startActivity(i);
                } else {
                    Intent i = new Intent(DetailsTextActivity.this, LoginActivity.class);
                    startActivity(i);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with request code 1; every other combination does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Reuses the returned intent with its extras, retargets it at AddDescActivity
                    // and adds good_id from pic.
                    data.setClass(this, AddDescActivity.class);
                    data.putExtra("good_id", pic.getGrp_id());
                    startActivity(data);
                    break;
            }
        }

    }

}
