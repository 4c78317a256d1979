/*
 * Shows product search results as a two-column staggered grid filled from a paged GET request.
 * Pull-to-refresh reloads page 0, and scrolling to the end fetches the next page. The public page
 * counter and filter fields are read each time a request is built, so changes to them take effect
 * on the next refresh or load-more. A tap opens the item's details when no pic_gid was given.
 * Otherwise the tapped row is remembered, so selectSinglegood can send it with pic_gid and close
 * the activity on success.
 */
package com.velnorel.blueberry.block;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.DetailsTextActivity;
import com.velnorel.blueberry.adapter.SearchSinglegoodAdapter;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.entity.SearchSinglegood;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.T;

import java.util.ArrayList;

import kale.ui.UIBlock;

public class SearchSinglegoodBlock extends UIBlock {
    @Bind(R.id.recyclerview)
    UltimateRecyclerView ultimateRecyclerView;
    SearchSinglegoodAdapter searchSinglegoodAdapter;
    /**
     * Set once by the constructor; null makes taps open details instead of recording a selection.
     */
    private String pic_gid = null;
    /**
     * Page of the most recent request: load-more pre-increments it, refresh resets it to 0, and a
     * failed load-more steps it back.
     */
    public int page = 0;
    /**
     * The filter values are joined into the query string as given whenever a request is built.
     */
    public String keyword = "";
    public String cate = "";
    public String brand = "";
    public String pricefrom = "";
    public String priceto = "";
    /**
     * Last parsed response; every successful callback overwrites it.
     */
    SearchSinglegood searchSinglegood;
    /**
     * The chosen row; -1 until one is tapped, and then the finish item sends nothing.
     */
    int mPosition = -1;

    public SearchSinglegoodBlock(String pic_gid) {
        this.pic_gid = pic_gid;
    }

    @Override
    public int getRootViewId() {
        return R.id.recyclerview;
    }

    @Override
    protected void bindViews() {
        // Fills the @Bind field from the root view; setViews depends on ultimateRecyclerView being
        // set here.
        ButterKnife.bind(this, getRootView());
    }

    @Override
    protected void setViews() {
        ultimateRecyclerView
                .setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ultimateRecyclerView.setHasFixedSize(true);
        ultimateRecyclerView.enableLoadmore();
        ultimateRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // The pre-increment moves the shared counter before the request is sent, for
                // example from 2 to 3, so page 3 is requested.
                searchSinglegood(++page, keyword, cate, brand, pricefrom, priceto);

            }
        });
        ultimateRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 0 makes onResponse clear the adapter before adding the fresh results.
                page = 0;
                searchSinglegood(page, keyword, cate, brand, pricefrom, priceto);
            }
        });

        ultimateRecyclerView.addOnItemTouchListener(new ItemTouchListenerAdapter(ultimateRecyclerView.mRecyclerView,
                new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View clickedView, int position) {
                        // Without a target group, open the item's details; otherwise mark it as selected
                        if(pic_gid==null) {
                            Intent intent = new Intent(getActivity(), DetailsTextActivity.class);
                            // The click position indexes the adapter's list directly, and the
                            // PicEntity at that index is passed as the "pic" extra.
                            intent.putExtra("pic", searchSinglegoodAdapter.getList().get(position));
                            getActivity().startActivity(intent);
                        }else{
                            mPosition=position;
                            // The adapter is told the position as well, so it can mark the chosen
                            // row.
                            searchSinglegoodAdapter.setPosition(position);
                        }
                    }

                    @Override
                    public void onItemLongClick(final RecyclerView parent, final View clickedView, final int position) {
                    }
                }));
        // Starts empty; the click listener above reads this field only when a tap happens, which
        // is after this assignment.
        searchSinglegoodAdapter = new SearchSinglegoodAdapter(getActivity(), new ArrayList<PicEntity>());
        ultimateRecyclerView.setAdapter(searchSinglegoodAdapter);
        // The first load uses the current field values (page 0 unless changed) and does not roll
        // page back on failure.
        searchSinglegoodFirst(page, keyword, cate, brand, pricefrom, priceto);
    }


    public void searchSinglegood(final int page, String keyword, String cate, String brand, String pricefrom, String priceto) {
        // With page 2, keyword "tea" and the other filters empty, the query is
        // "?pagesize=20&page=2&keyword=tea&cate=&brand=&pricefrom=&priceto=&sortfactor=0".
        OkHttpClientManager.doGetCookie(getActivity(), HttpManager.Get_Searchproduct, "?pagesize=20&page=" + page + "&keyword=" + keyword + "&cate=" + cate + "&brand=" + brand + "&pricefrom=" + pricefrom + "&priceto=" + priceto + "&sortfactor=0", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed page is asked for again by the next load-more.
                if (page > 0 && SearchSinglegoodBlock.this.page == page)
                    SearchSinglegoodBlock.this.page--;
                ultimateRecyclerView.setRefreshing(false);
                T.showShort("网络不给力");
            }

            @Override
            public void onResponse(String response) {
                searchSinglegood = SearchSinglegood.toSearchSinglegoodEntity(response);
                // An answer that can't be read is shown like a failed request.
                if (searchSinglegood == null) {
                    // Null arguments are fine because onError does not read them; the page
                    // rollback above applies here too.
                    onError(null, null);
                    return;
                }
                // This is the captured request page, not the field, so a late page 0 answer still
                // clears the list.
                if (page == 0) {
                    searchSinglegoodAdapter.clear();
                }
                // A missing or empty mpics list adds nothing, but the refresh indicator is still
                // stopped below.
                if (searchSinglegood.getData().getMpics() != null && searchSinglegood.getData().getMpics().size() != 0) {
                    searchSinglegoodAdapter.addList(searchSinglegood.getData().getMpics());
                }
                // Runs on every successful path, so the spinner stops after both refresh and
                // load-more.
                ultimateRecyclerView.setRefreshing(false);
            }
        });
    }

    /**
     * Same request and response handling as searchSinglegood, except that errors leave the page
     * field unchanged.
     */
    public void searchSinglegoodFirst(final int page, String keyword, String cate, String brand, String pricefrom, String priceto) {
        OkHttpClientManager.doGetCookie(getActivity(), HttpManager.Get_Searchproduct, "?pagesize=20&page=" + page + "&keyword=" + keyword + "&cate=" + cate + "&brand=" + brand + "&pricefrom=" + pricefrom + "&priceto=" + priceto + "&sortfactor=0", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ultimateRecyclerView.setRefreshing(false);
                T.showShort("网络不给力");
            }

            @Override
            public void onResponse(String response) {
                searchSinglegood = SearchSinglegood.toSearchSinglegoodEntity(response);
                if (searchSinglegood == null) {
                    onError(null, null);
                    return;
                }
                if (page == 0) {
                    searchSinglegoodAdapter.clear();
                }
                if (searchSinglegood.getData().getMpics() != null && searchSinglegood.getData().getMpics().size() != 0) {
                    searchSinglegoodAdapter.addList(searchSinglegood.getData().getMpics());
                }
                ultimateRecyclerView.setRefreshing(false);
            }
        });
    }

    public void selectSinglegood() {
        // Nothing selected yet, so no request is sent.
        if (mPosition == -1) {
            T.showShort("请先选择单品");
            return;
        }
        // Sends the grp_id of the selected row together with the constructor's pic_gid.
        OkHttpClientManager.doGetCookie(getActivity(), HttpManager.Get_Addsinglegood, "?good_id=" + searchSinglegoodAdapter.getList().get(mPosition).getGrp_id() + "&pic_gid=" + pic_gid, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // Any response body counts as success and closes the hosting activity.
                getActivity().finish();
            }
        });
    }
}
