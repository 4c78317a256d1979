/*
 * Shows one filtered list of orders, fetched 20 at a time with a cookie-carrying GET and filtered
 * by the "argument" string given to newInstance. getDataAndsetAdapter registers this fragment as
 * its own MyListen, binds an adapter over orderEntityList and requests the current page. dorefresh
 * sets page back to 0 and domore increments it, and both go through getOrderinfo. A response for
 * page 0 clears the adapter before appending, so a refresh replaces the list while later pages add
 * to it.
 */
package com.velnorel.blueberry.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.adapter.OrderAdapter;
import com.velnorel.blueberry.base.RecycleViewFragment;
import com.velnorel.blueberry.entity.OrderEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.LocationUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends RecycleViewFragment implements RecycleViewFragment.MyListen {

    private List<OrderEntity.DataEntity> orderEntityList = new ArrayList<>();
    private OrderAdapter orderAdapter;

    /**
     * Stores ltype under the key "argument", the same key the other fragments here use.
     */
    public static OrderFragment newInstance(String ltype) {
        Bundle args = new Bundle();
        args.putString("argument", ltype);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationUtil.getInstance();
    }

    @Override
    protected void getDataAndsetAdapter() {
        setListen(this);
        orderAdapter = new OrderAdapter(getActivity(), orderEntityList);
        recyclerview.setAdapter(orderAdapter);
        // Only the strings "0" to "3" start a request, each passed through unchanged as ltype; any
        // other value leaves the list empty, and mArgument must not be null or equals throws.
        if (mArgument.equals("0")) {
            getOrderinfo(page, "0");
        } else if (mArgument.equals("1")) {
            getOrderinfo(page, "1");
        } else if (mArgument.equals("2")) {
            getOrderinfo(page, "2");
        } else if (mArgument.equals("3")) {
            getOrderinfo(page, "3");
        }
    }

    private void getOrderinfo(final int page, String ltype) {
        // The page size is fixed at 20; for example ltype "1" and page 2 give
        // "?ltype=1&pagesize=20&page=2".
        String param = "?ltype=" + ltype + "&pagesize=20&page=" + page;
        OkHttpClientManager.doGetCookie(getActivity(), HttpManager.Order, param, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                loadFailed(page);
            }

            @Override
            public void onResponse(String response) {
                OrderEntity orderEntity = OrderEntity.toOrderEntity(response);
                // Clearing only on page 0 makes a refresh replace the list, while later pages
                // append.
                if (page == 0)
                    orderAdapter.clear();
                // A null or empty data list leaves the list as it is.
                if (orderEntity.getData() != null && orderEntity.getData().size() != 0)
                    orderAdapter.addList(orderEntity.getData());
                // The spinner is stopped only while recyclerview is still non-null.
                if (recyclerview != null)
                recyclerview.setRefreshing(false);
            }
        });
    }

    @Override
    public void doitemclick(RecyclerView parent, View clickedView, int position) {

    }

    @Override
    public void domore(int itemsCount, int maxLastVisiblePosition) {
        // page is bumped before the call; a failed request steps it back.
        if (mArgument.equals("0")) {
            getOrderinfo(++page, "0");
        } else if (mArgument.equals("1")) {
            getOrderinfo(++page, "1");
        } else if (mArgument.equals("2")) {
            getOrderinfo(++page, "2");
        } else if (mArgument.equals("3")) {
            getOrderinfo(++page, "3");
        }
    }

    @Override
    public void dorefresh() {
        // Resetting to 0 here makes the response clear the old rows before adding new ones.
        page = 0;
        if (mArgument.equals("0")) {
            getOrderinfo(page, "0");
        } else if (mArgument.equals("1")) {
            getOrderinfo(page, "1");
        } else if (mArgument.equals("2")) {
            getOrderinfo(page, "2");
        } else if (mArgument.equals("3")) {
            getOrderinfo(page, "3");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
