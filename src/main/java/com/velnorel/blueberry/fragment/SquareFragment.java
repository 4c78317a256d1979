/*
 * Shows the public square feed, 20 per page, through a GET with no cookie, and adds a floating
 * button for posting pictures. The button opens a multi-image picker through the activity with
 * request code 3; onActivityResult matches that code and forwards the chosen images to
 * ImageActivity. Paging works as in the other lists here: page 0 clears the adapter, domore
 * increments page, dorefresh goes back to 0. The adapter sits in a static field, exposed by
 * getAdapter and refreshed in onResume, and each getDataAndsetAdapter call replaces it.
 */
package com.velnorel.blueberry.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.ImageActivity;
import com.velnorel.blueberry.adapter.DpTopAdapter;
import com.velnorel.blueberry.base.RecycleViewFragment;
import com.velnorel.blueberry.entity.Square;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.T;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class SquareFragment extends RecycleViewFragment implements RecycleViewFragment.MyListen {

    static DpTopAdapter dpTopAdapter;
    private ArrayList<Square> squares = new ArrayList<Square>();

    public static SquareFragment newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString("argument", argument);
        SquareFragment squareFragment = new SquareFragment();
        squareFragment.setArguments(bundle);
        return squareFragment;
    }


    @Override
    protected void getDataAndsetAdapter() {
        setListen(this);
        // This adapter is also given the list view itself, besides the context and the backing
        // list.
        dpTopAdapter = new DpTopAdapter(getActivity(), squares, recyclerview);
        recyclerview.setAdapter(dpTopAdapter);
        recyclerview.displayDefaultFloatingActionButton(true);
        // A transparent background and CENTER_INSIDE show the ic_float icon alone, at no larger
        // than its own size.
        recyclerview.getDefaultFloatingActionButton().setBackgroundColor(Color.TRANSPARENT);
        recyclerview.getDefaultFloatingActionButton().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        recyclerview.getDefaultFloatingActionButton().setImageResource(R.mipmap.ic_float);
        recyclerview.getDefaultFloatingActionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
                // The picker offers the camera and lets the user pick several images.
                intent.putExtra("show_camera", true);
                // 选择数量
                intent.putExtra("max_select_count", 9);
                intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                // The picker is started from the activity, so the result reaches the activity's
                // onActivityResult, and this fragment's method gets it only if the activity passes
                // it on.
                getActivity().startActivityForResult(intent, 3);
            }
        });

        listSquare(page);
    }

    private void listSquare(final int page) {
        // For example page 3 gives "?pagesize=20&page=3".
        String param = "?pagesize=20" + "&page=" + page;
        OkHttpClientManager.doGet(HttpManager.Get_Listsquare, param, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                recyclerview.setRefreshing(false);
                T.showShort("网络不给力");
            }

            @Override
            public void onResponse(String response) {
                List<Square> squares = Square.toEntitySquare(response);
                // Clearing only on page 0 makes a refresh replace the feed, while later pages
                // append.
                if (page == 0)
                    dpTopAdapter.clear();
                if (squares != null && squares.size() != 0)
                    dpTopAdapter.addList(squares);
                recyclerview.setRefreshing(false);
            }
        });
    }

    public static DpTopAdapter getAdapter() {
        return dpTopAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dpTopAdapter != null) {
            dpTopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker is ignored; on RESULT_OK the data intent is expected to be non-null.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //选取图片，跳转到imageActivity
                case 3:
                    // The picker's result intent is reused, so its extras go to ImageActivity with
                    // only the target class changed.
                    data.setClass(getActivity(), ImageActivity.class);
                    getActivity().startActivity(data);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void domore(int itemsCount, int maxLastVisiblePosition) {
        // The pre-increment makes page hold the number that was just requested.
        listSquare(++page);
    }

    @Override
    public void dorefresh() {
        page = 0;
        listSquare(page);
    }

    @Override
    public void doitemclick(RecyclerView parent, View clickedView, int position) {

    }

}
