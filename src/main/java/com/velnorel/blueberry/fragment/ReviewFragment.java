/*
 * Lists the reviews for the group id passed as "argument", 20 per page, through a GET that sends
 * no cookie. The paging follows the same steps as the order list: the first load and dorefresh
 * request page 0, domore increments page first, and a page-0 response clears the adapter before
 * appending. A failed request only stops the refresh spinner.
 */
package com.velnorel.blueberry.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.adapter.ReviewAdapter;
import com.velnorel.blueberry.base.RecycleViewFragment;
import com.velnorel.blueberry.entity.Review;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

public class ReviewFragment extends RecycleViewFragment implements RecycleViewFragment.MyListen {
    ReviewAdapter reviewAdapter;
    List<Review.DataEntity> dataEntityList = new ArrayList<Review.DataEntity>();

    public static ReviewFragment newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString("argument", argument);
        ReviewFragment reviewFragment = new ReviewFragment();
        reviewFragment.setArguments(bundle);
        return reviewFragment;
    }

    @Override
    protected void getDataAndsetAdapter() {
        setListen(this);
        // Unlike the other adapters here, this one also receives mArgument.
        reviewAdapter = new ReviewAdapter(dataEntityList,getActivity(),mArgument);
        recyclerview.setAdapter(reviewAdapter);
        listreview(page);
    }

    private void listreview(final int page) {
        // For example group "7" and page 1 give "?grp_id=7&page=1&pagesize=20".
        String param = "?grp_id=" + mArgument + "&page=" + page + "&pagesize=20";
        OkHttpClientManager.doGet(HttpManager.Get_Listreview, param, new OkHttpClientManager.ResultCallback<Review>() {
            @Override
            public void onError(Request request, Exception e) {
                recyclerview.setRefreshing(false);
            }

            @Override
            public void onResponse(Review response) {
                List<Review.DataEntity> entityList = response.getData();
                if (page==0) {
                    reviewAdapter.clear();
                }
                // Added with no null or empty check, so addList receives whatever getData returns.
                reviewAdapter.addList(entityList);
                recyclerview.setRefreshing(false);
            }
        });
    }

    @Override
    public void domore(int itemsCount, int maxLastVisiblePosition) {
        // The pre-increment makes page hold the number that was just requested.
        listreview(++page);
    }

    @Override
    public void dorefresh() {
        page=0;
        listreview(page);
    }

    @Override
    public void doitemclick(RecyclerView parent, View clickedView, int position) {

    }
}
