/*
 * Shows the pictures of the owner passed as "argument" in a two-column staggered grid, 20 per
 * page, through a cookie-carrying GET. The response is JSON whose "data" string is parsed into
 * PicEntity items; a page-0 response clears the list before appending, and domore requests the
 * next page. Pull-to-refresh is switched off, and dorefresh reloads from page 0. Each instance
 * fills its own adapter through myAdapter and also publishes it in the static field, which
 * getAdapter and onResume use.
 */
package com.velnorel.blueberry.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.adapter.PhotoCardAdapter;
import com.velnorel.blueberry.base.RecycleViewFragment;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowFragment extends RecycleViewFragment implements RecycleViewFragment.MyListen {
    /**
     * Static so getAdapter can reach it from elsewhere; a newer instance replaces it. The page
     * callbacks fill this instance's own adapter.
     */
    static PhotoCardAdapter photoCardAdapter;
    private PhotoCardAdapter myAdapter;
    private List<PicEntity> picEntityList = new ArrayList<>();

    public static ShowFragment newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString("argument", argument);
        ShowFragment showFragment = new ShowFragment();
        showFragment.setArguments(bundle);
        return showFragment;
    }

    @Override
    protected void getDataAndsetAdapter() {
        setListen(this);
        // Turning off the swipe layout removes the pull gesture from this list.
        recyclerview.mSwipeRefreshLayout.setEnabled(false);
        // Two columns scrolling vertically, with cards of uneven height.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The chained assignment points both fields at the same new adapter.
        photoCardAdapter = myAdapter = new PhotoCardAdapter(getActivity(), picEntityList);
        recyclerview.setAdapter(photoCardAdapter);
        listIhave(page);
    }

    private void listIhave(final int page) {
        // For example owner "42" and page 0 give "?pagesize=20&page=0&owner=42".
        String param = "?pagesize=20" + "&page=" + page + "&owner=" + mArgument;
        OkHttpClientManager.doGetCookie(getActivity(), HttpManager.Get_UserPic, param, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                recyclerview.setRefreshing(false);
                T.showShort("网络不给力");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException if "data" is missing, and the catch below
                    // then leaves the list unchanged.
                    String data = jsonObject.getString("data");
                    // This local list hides the field of the same name, so the field stays the
                    // list the adapter was built with.
                    List<PicEntity> picEntityList = PicEntity.toEntityPic(data);
                    if (page == 0) {
                        myAdapter.clear();
                    }
                    if(picEntityList!=null &&picEntityList.size()!=0)
                        myAdapter.addList(picEntityList);
                    if(recyclerview!=null) {
                        recyclerview.setRefreshing(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void domore(int itemsCount, int maxLastVisiblePosition) {
        // The pre-increment makes page hold the number that was just requested.
        listIhave(++page);
    }

    @Override
    public void dorefresh() {
        page = 0;
        listIhave(page);
    }

    @Override
    public void doitemclick(RecyclerView parent, View clickedView, int position) {

    }
    public static PhotoCardAdapter getAdapter() {
        return photoCardAdapter;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The static adapter is null until some instance has run getDataAndsetAdapter, hence the
        // check.
        if (photoCardAdapter!=null)
        photoCardAdapter.notifyDataSetChanged();
    }
}
