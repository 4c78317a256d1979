/*
 * Shows the pictures for one good in a two-column staggered grid, loaded page by page with the
 * stored cookie. The pull-to-refresh gesture is disabled. The adapter is kept in a static field
 * exposed by getAdapter, and onResume redraws it. listIhave builds its query from the page counter
 * and mArgument; domore and dorefresh move the counter and call it again.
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

public class MoreShowFragment extends RecycleViewFragment implements RecycleViewFragment.MyListen {
    /**
     * Static, so it is shared by all instances; each getDataAndsetAdapter overwrites it, and it
     * outlives the fragment that created it. The page callbacks fill this instance's own adapter.
     */
    static PhotoCardAdapter photoCardAdapter;
    private PhotoCardAdapter myAdapter;
    private List<PicEntity> picEntityList = new ArrayList<>();


    public static MoreShowFragment newInstance(String argument) {
        Bundle args = new Bundle();
        args.putString("argument", argument);
        MoreShowFragment fragment = new MoreShowFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected void getDataAndsetAdapter() {
        setListen(this);
        // Turns off the pull gesture on the SwipeRefreshLayout held by recyclerview.
        recyclerview.mSwipeRefreshLayout.setEnabled(false);
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        photoCardAdapter = myAdapter = new PhotoCardAdapter(getActivity(), picEntityList);
        recyclerview.setAdapter(photoCardAdapter);
        listIhave(page);
    }


    /**
     * 按商品 id 加载图片列表
     */
    private void listIhave(final int page) {
        // For page 1 with mArgument "57", this query is "?pagesize=20&page=1&good_id=57&type=2".
        OkHttpClientManager.doGetCookie(getActivity(), HttpManager.Get_Listihave, "?pagesize=20&page=" + page + "&good_id=" + mArgument + "&type=2", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                recyclerview.setRefreshing(false);
                T.showShort("网络不给力");
            }

            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    String data = jsonObject.getString("data");
                    List<PicEntity> picEntityList = PicEntity.toEntityPic(data);
                    // Page 0 comes from the first load or from dorefresh, so existing pictures are
                    // cleared.
                    if (page == 0)
                        myAdapter.clear();//刷新要先清除数据
                    // A null or empty page leaves the grid unchanged.
                    if (picEntityList == null || picEntityList.size() == 0) {

                    } else {
                        myAdapter.addList(picEntityList);
                    }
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
        // Pre-increment: the counter advances before the request and is not rolled back on error.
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

    /**
     * Returns null until some instance has run getDataAndsetAdapter; afterwards it holds the most
     * recently created adapter.
     */
    public static PhotoCardAdapter getAdapter() {
        return photoCardAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the whole grid so changes made to the adapter's data while the fragment was
        // paused show up; the null check covers a resume before setup.
        if (photoCardAdapter != null)
            photoCardAdapter.notifyDataSetChanged();
    }
}
