/*
 * Shows the photos for the label passed as "lbdetail" in a two-column staggered grid, loading them
 * 20 per page from HttpManager.Get_ListPic. Load-more raises the shared page counter,
 * pull-to-refresh resets it to 0, and onCreate requests the first page. Each response updates the
 * picture and user counts, replaces the list when it is page 0 and appends otherwise.
 */
package com.velnorel.blueberry.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.adapter.PhotoCardAdapter;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.entity.LabelEntity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LabelActivity extends BaseActivity {

    @Bind(R.id.tv_pic_num)
    TextView tvPicNum;
    @Bind(R.id.tv_user_num)
    TextView tvUserNum;
    @Bind(R.id.recyclerview)
    UltimateRecyclerView recyclerview;

    /**
     * Zero-based page counter shared by load-more, refresh and the first request.
     */
    int page = 0;
    PicEntity.PdetailEntity.LbdetailEntity lbdetail;
    PhotoCardAdapter photoCardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);
        ButterKnife.bind(this);
        lbdetail = (PicEntity.PdetailEntity.LbdetailEntity) getIntent().getSerializableExtra("lbdetail");
        initToolbar(lbdetail.getLname());
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        photoCardAdapter = new PhotoCardAdapter(this, new ArrayList<PicEntity>());

        recyclerview.setAdapter(photoCardAdapter);
        recyclerview.enableLoadmore();
        recyclerview.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // After the first request for page 0, the first load-more asks for page 1, the
                // next for page 2, and so on.
                page += 1;

                listPic(page);

            }
        });

        recyclerview.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;

                listPic(page);
            }
        });
        listPic(page);
    }

    /**
     * The parameter shadows the field, and the response handler uses this captured value, so a
     * label with id 7 on page 2 sends "?sort=0&src=0&label_id=7&page=2&pagesize=20".
     */
    private void listPic(final int page) {
        OkHttpClientManager.doGet(HttpManager.Get_ListPic, "?sort=0&src=0&label_id=" + lbdetail.getLid() + "&page=" + page + "&pagesize=20", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (recyclerview != null)
                    recyclerview.setRefreshing(false);
                // A failed later page is asked for again on the next load-more.
                if (page > 0)
                    LabelActivity.this.page = page - 1;
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // The "data" object is read twice: Gson maps it to LabelEntity for the counts,
                    // and toEntityPic parses its "pics" string into the photo list.
                    JSONObject jsonObject = object.getJSONObject("data");

                    LabelEntity labelEntity = GsonUtil.getInstance().fromJson(jsonObject.toString(), LabelEntity.class);
                    List<PicEntity> result = PicEntity.toEntityPic(jsonObject.getString("pics"));

                    tvPicNum.setText(labelEntity.getPic_num());
                    tvUserNum.setText(labelEntity.getUser_num());
                    // Clearing only for page 0 lets a refresh replace the grid while later pages
                    // append.
                    if (page == 0) {
                        photoCardAdapter.clear();
                    }
                    // A null or empty page adds nothing and leaves the current cards as they are.
                    if (result != null && result.size() != 0) {
                        photoCardAdapter.addList(result);
                    }


                    if (recyclerview != null)
                        recyclerview.setRefreshing(false);//下拉刷新结束后必须调用这个

                } catch (JSONException e) {
                    // Malformed JSON leaves the grid and counts unchanged and stops the refresh
                    // indicator.
                    e.printStackTrace();
                    if (recyclerview != null)
                        recyclerview.setRefreshing(false);
                }
            }
        });
    }
}
