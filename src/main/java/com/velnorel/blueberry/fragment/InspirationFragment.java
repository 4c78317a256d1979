/*
 * Shows the square content list with paging and refresh. getDataAndsetAdapter builds a
 * DpTopAdapter over squares and the recyclerview, then loads the current page with listDpTop.
 * domore and dorefresh change the shared page counter and call the same loader. The whole response
 * string goes to Square.toEntitySquare, rather than first extracting a "data" field.
 */
package com.velnorel.blueberry.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.adapter.DpTopAdapter;
import com.velnorel.blueberry.base.RecycleViewFragment;
import com.velnorel.blueberry.entity.Square;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.T;

import java.util.ArrayList;
import java.util.List;

public class InspirationFragment extends RecycleViewFragment implements RecycleViewFragment.MyListen {
    private ArrayList<Square> squares = new ArrayList<>();

    DpTopAdapter dpTopAdapter;

    public static InspirationFragment newInstance(String argument) {
        Bundle args = new Bundle();
        args.putString("argument", argument);
        InspirationFragment inspirationFragment = new InspirationFragment();
        inspirationFragment.setArguments(args);
        return inspirationFragment;
    }

    @Override
    protected void getDataAndsetAdapter() {
        setListen(this);
        // Unlike the other adapters, this one also receives the recyclerview itself.
        dpTopAdapter = new DpTopAdapter(getActivity(), squares, recyclerview);
        recyclerview.setAdapter(dpTopAdapter);
        listDpTop(page);
    }


    /**
     * 获取广场内容
     */
    private void listDpTop(final int page) {
        // Sent without the cookie; only page varies, with pagesize fixed at 20.
        OkHttpClientManager.doGet(HttpManager.Get_Listdptop, "?pagesize=20&page=" + page, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                recyclerview.setRefreshing(false);
                T.showShort("网络不给力");
            }

            @Override
            public void onResponse(String response) {
                // No JSONException is caught here, so any parsing failure handling lives inside
                // toEntitySquare.
                List<Square> squares = Square.toEntitySquare(response);
                // Page 0 comes from the first load or from dorefresh.
                if (page == 0)
                    dpTopAdapter.clear();//刷新要先清除数据
                if (squares == null || squares.size() == 0) {

                } else {
                    dpTopAdapter.addList(squares);
                }
                if (recyclerview != null)
                    recyclerview.setRefreshing(false);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void domore(int itemscount, int maxLastVisiblePosition) {
        // From page 4 this requests page 5, and page stays 5 even if the request fails.
        listDpTop(++page);
    }

    @Override
    public void dorefresh() {
        // Resetting to 0 makes the callback clear the adapter before adding the new first page.
        page = 0;
        listDpTop(page);
    }

    @Override
    public void doitemclick(RecyclerView parent, View clickedView, int position) {

    }
}
