/*
 * Shows one of two user lists, chosen by the type argument: "关注" loads from Get_Listconcern and
 * "粉丝" from Get_Listfuns, with uid sent as owner. Both paths fetch pages of 20 with doGetCookie.
 * They clear the FansAdapter on page 0 and append otherwise, and they stop the refresh spinner on
 * success or failure. type and uid are read from the arguments in onCreate. Every loading method
 * branches on type, so any other value loads nothing.
 */
package com.velnorel.blueberry.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.adapter.FansAdapter;
import com.velnorel.blueberry.base.RecycleViewFragment;
import com.velnorel.blueberry.entity.FansEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝关注
 */
public class FansFragment extends RecycleViewFragment implements RecycleViewFragment.MyListen {

    /**
     * These keys must match the literals that onCreate reads back.
     */
    private static final String TYPE = "type";
    private static final String UID = "uid";
    protected String type;
    protected String uid;
    private FansAdapter fansAdapter;
    private List<FansEntity.DataEntity> fansEntityList = new ArrayList<>();

    /**
     * type should be "关注" or "粉丝"; uid becomes the owner query value.
     */
    public static FansFragment newInstance(String type, String uid) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putString(UID, uid);
        FansFragment fragment = new FansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getDataAndsetAdapter() {

        setListen(this);
        fansAdapter = new FansAdapter(getActivity(),fansEntityList);
        recyclerview.setAdapter(fansAdapter);
        // type is compared constant-last, so the arguments must include a type.
        if(type.equals("关注")){
            getAttentionData(page);
        }else if(type.equals("粉丝")){
            getFansData(page);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null.
        Bundle bundle  = this.getArguments();
        if(bundle!=null){
            uid = bundle.getString("uid");
            type = bundle.getString("type");
        }
    }

    private void getAttentionData(final int page) {
            // Passes the activity to doGetCookie; e.g. page 1 for uid 42 sends
            // "?pagesize=20&page=1&owner=42".
            OkHttpClientManager.doGetCookie(getActivity(),HttpManager.Get_Listconcern,"?pagesize=20&page="+page+"&owner="+uid, new OkHttpClientManager.ResultCallback<FansEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (recyclerview!=null){
                        recyclerview.setRefreshing(false);
                    }
                    T.showShort("网络不给力");
                }

                @Override
                public void onResponse(FansEntity response) {

                    // Page 0 clears first, so a refresh replaces the rows.
                    if (page==0){
                        fansAdapter.clear();
                    }
                    if (response.getData()!=null && response.getData().size()!=0){
                        fansAdapter.addList(response.getData());
                    }
                    if (recyclerview!=null){
                        recyclerview.setRefreshing(false);
                    }
                }
            });
    }

    private void getFansData(final int page) {

        OkHttpClientManager.doGetCookie(getActivity(),HttpManager.Get_Listfuns,"?pagesize=20&page="+page+"&owner="+uid, new OkHttpClientManager.ResultCallback<FansEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                if (recyclerview!=null){
                    recyclerview.setRefreshing(false);
                }
                T.showShort("网络不给力");
            }

            @Override
            public void onResponse(FansEntity response) {

                if (page==0){
                    fansAdapter.clear();
                }

                if (response.getData()!=null && response.getData().size()!=0){
                    fansAdapter.addList(response.getData());
                }

                if (recyclerview!=null){
                    recyclerview.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void domore(int itemsCount, int maxLastVisiblePosition) {
        if(type.equals("关注")){
            // The pre-increment writes the new value back to page before the call. From page 0
            // this requests page 1, and page stays 1 even if that request fails.
            getAttentionData(++page);
        }else if(type.equals("粉丝")){
            getFansData(++page);
        }
    }

    @Override
    public void dorefresh() {
        // Resets the counter so the page-0 reply clears the old rows.
        page=0;
        if(type.equals("关注")){
            getAttentionData(page);
        }else if(type.equals("粉丝")){
            getFansData(page);
        }
    }

    @Override
    public void doitemclick(RecyclerView parent, View clickedView, int position) {

    }
}
