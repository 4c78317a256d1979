/*
 * Shows a paged list of orders, fetched with ltype 4, in a RecyclerView with pull-to-refresh and
 * load-on-scroll. onCreate binds the views and gives the adapter the shared orderDataEntityList.
 * It then schedules a first refresh 100 ms later. A refresh replaces the list and sets currentPage
 * to 1. Each load-more requests currentPage and, on a non-empty result, appends the rows and
 * advances currentPage. The adapter's loading flag controls its last item, so every change to that
 * flag is followed by a notify on the last position.
 */
package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.adapter.TriffyAdapter;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.entity.OrderEntity;
import com.velnorel.blueberry.listener.RecylerviewLoadmoreListener;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.HandlerUtils;

import java.util.ArrayList;
import java.util.List;

public class TriffyActivity extends BaseActivity implements RecylerviewLoadmoreListener.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar_tiffy)
    AppBarLayout appbarTiffy;
    @Bind(R.id.recylerview)
    RecyclerView recylerview;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.fab)
    FloatingActionButton fab;

    private TriffyAdapter triffyAdapter;
    /**
     * The adapter holds this same list instance, so it is only changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old rows.
     */
    private List<OrderEntity.DataEntity> orderDataEntityList = new ArrayList<>();
    /**
     * Page index that the next load-more asks for. It is 0 until a refresh succeeds, then 1, and
     * it grows by one for each non-empty page; load-more replies are also checked against it.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_triffy);
        ButterKnife.bind(this);
        initToolbar("关税缴纳");
        toolbar.setTitleTextColor(getResources().getColor(R.color.statusbarColor));
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recylerview.setLayoutManager(linearLayoutManager);
        triffyAdapter = new TriffyAdapter(this, orderDataEntityList);
        recylerview.setAdapter(triffyAdapter);
        recylerview.addOnScrollListener(new RecylerviewLoadmoreListener(linearLayoutManager, this, 3));
        refreshLayout.setColorSchemeResources(R.color.red_light,
                R.color.green_light,
                R.color.blue_light,
                R.color.orange_light);
        refreshLayout.setOnRefreshListener(this);


        // The first refresh runs after a short delay. onRefresh is called directly because
        // setRefreshing(true) only shows the spinner and does not notify the refresh listener.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                onRefresh();
            }
        }, 100);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TriffyActivity.this, NormalActivity.class);
                i.putExtra("position", 293);
                i.putExtra("url", "http://dp.tariff-shop.example/qike_tariff.html");
                i.putExtra("tag", "关税缴纳说明");
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so all menu selections are consumed, not just home.
        return true;
    }

    private void refreshOrderinfo(int page, String ltype) {
        // Always asks for the first page (page=0, pagesize=3); the reply replaces the whole list.
        OkHttpClientManager.doGetCookie(this, HttpManager.Order, "?ltype=" + ltype + "&pagesize=3&page=0", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure only the spinner is stopped; the rows already shown stay.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                OrderEntity orderEntity = OrderEntity.toOrderEntity(response);
                if (response != null) {
                    orderDataEntityList.clear();
                    orderDataEntityList.addAll(orderEntity.getData());
                    notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                    // Page 0 is now shown, so the next load-more asks for page 1.
                    currentPage = 1;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshOrderinfo(currentPage, "4");
    }

    private void loadMoreOrderinfo(final int page, String ltype) {
        OkHttpClientManager.doGetCookie(this, HttpManager.Order, "?ltype=" + ltype + "&pagesize=3&page=" + page, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Only the reply for the page still expected touches the adapter. For example, a
                // load-more for page 3 is in flight, then a refresh resets currentPage to 1; when
                // the page-3 reply arrives, 1 != 3 and it is dropped.
                if (currentPage == page) {
                    triffyAdapter.setLoading(false);
                    triffyAdapter.notifyItemChanged(triffyAdapter.getItemCount() - 1);
                }
            }


            @Override
            public void onResponse(String response) {
                OrderEntity orderEntity = OrderEntity.toOrderEntity(response);
                if (currentPage == page) {
                    if (orderEntity.getData().size() > 0) {
                        orderDataEntityList.addAll(orderEntity.getData());
                        triffyAdapter.setLoading(false);
                        // Inserted rows start right after the old end: if the list grew from 6 to
                        // 9 with 3 new rows, positions 6 to 8 are reported.
                        triffyAdapter.notifyItemRangeInserted(orderDataEntityList.size() - orderEntity.getData().size(), orderEntity.getData().size());
                        currentPage++;
                    } else {
                        // An empty page stops the loading state but leaves currentPage unchanged,
                        // so a later load-more asks for the same page again.
                        triffyAdapter.setLoading(false);
                        triffyAdapter.notifyItemChanged(triffyAdapter.getItemCount() - 1);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Only when the adapter reports it can load more is its loading state set and its last
        // item redrawn before the request for currentPage is sent.
        if (triffyAdapter.canLoadMore()) {
            triffyAdapter.setLoading(true);
            triffyAdapter.notifyItemChanged(triffyAdapter.getItemCount() - 1);
            loadMoreOrderinfo(currentPage, "4");
        }
    }

    private void notifyDataSetChanged() {
        // When fewer than 5 rows are present, loading is switched off before the full redraw.
        if (orderDataEntityList.size() < 5) {
            triffyAdapter.setLoading(false);
        }
        triffyAdapter.notifyDataSetChanged();
    }

}
