/*
 * Shows hot products in a two-column staggered grid with paging and pull-to-refresh, and adds a
 * search action to the options menu. getDataAndsetAdapter sets the layout manager and an adapter
 * over picEntityList, then loads the current page with getHotProducts. domore and dorefresh change
 * the shared page counter and call the same loader. A page-0 response replaces the adapter's
 * content, and later pages append to it. The request is sent with doGet, without the stored
 * cookie.
 */
package com.velnorel.blueberry.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.SearchActivity;
import com.velnorel.blueberry.adapter.HotProductAdapter;
import com.velnorel.blueberry.base.RecycleViewFragment;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends RecycleViewFragment implements RecycleViewFragment.MyListen {
    private HotProductAdapter hotProductAdapter;
    private List<PicEntity> picEntityList = new ArrayList<>();

    public static HomeFragment newInstance(String argument) {
        Bundle args = new Bundle();
        args.putString("argument", argument);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Only action_go_to_search is handled here; any other item falls through to the superclass
        // result.
        switch (item.getItemId()) {
            case R.id.action_go_to_search:
                handled = prepareIntent(SearchActivity.class);
                break;

            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }


    /**
     * Always returns true so the selected menu item counts as consumed.
     */
    private boolean prepareIntent(Class clazz) {
        startActivity(new Intent(getActivity(), clazz));
        return true;
    }

    @Override
    protected void getDataAndsetAdapter() {
        setListen(this);
        // The layout manager is set before the adapter: two spans, filled vertically.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        hotProductAdapter = new HotProductAdapter(getActivity(), picEntityList);
        recyclerview.setAdapter(hotProductAdapter);
        getHotProducts(page);
    }

    private void getHotProducts(final int page) {
        // onlyproduct=1 and pagesize=20 are fixed, and only page varies; for example, page 3 sends
        // "?onlyproduct=1&pagesize=20&page=3".
        OkHttpClientManager.doGet(HttpManager.Get_HotProduct, "?onlyproduct=1&pagesize=20&page=" + page, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                loadFailed(page);
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String data = jsonObject.getString("data");
                    List<PicEntity> picEntityList = PicEntity.toEntityPic(data);
                    // Page 0 comes from the first load or from dorefresh, so the previous items
                    // are removed first.
                    if (page == 0)
                        hotProductAdapter.clear();
                    // An empty or null page adds nothing; after page 0 the grid is then empty.
                    if (picEntityList == null || picEntityList.size() == 0) {
                    } else {
                        hotProductAdapter.addList(picEntityList);
                    }
                    // Guarded because recyclerview may be null when the callback runs.
                    if (recyclerview != null)
                        recyclerview.setRefreshing(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void domore(int itemscount, int maxLastVisiblePosition) {
        // Pre-increment: page is advanced before the request is sent, so from page 0 this asks for
        // page 1.
        getHotProducts(++page);
    }

    @Override
    public void dorefresh() {
        // The reset is read by the callback's page == 0 check, which clears the old items.
        page = 0;
        getHotProducts(page);
    }

    @Override
    public void doitemclick(RecyclerView parent, View clickedView, int position) {

    }
}
