/*
 * Shows the discovery feed as a paged, refreshable list. Each page of 20 is fetched from
 * Get_listdiscovery and parsed with Discovery.toDiscovery. Its data entries and opusers are handed
 * to DiscoveryAdapter together. Page 0 clears the adapter first, so a refresh replaces the feed
 * and load-more appends to it.
 */
package com.velnorel.blueberry.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.adapter.DiscoveryAdapter;
import com.velnorel.blueberry.base.RecycleViewFragment;
import com.velnorel.blueberry.entity.Discovery;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;

import java.util.ArrayList;

public class DiscoveryFragment extends RecycleViewFragment implements RecycleViewFragment.MyListen {
    DiscoveryAdapter discoveryAdapter;

    @Override
    protected void getDataAndsetAdapter() {

        setListen(this);
        // Both lists start empty, and rows arrive only through addList.
        discoveryAdapter = new DiscoveryAdapter(getActivity(), new ArrayList<Discovery.DataEntity>(), new ArrayList<Discovery.OpusersEntity>(),recyclerview);
        recyclerview.setAdapter(discoveryAdapter);
        // The first load here is always page 0, whatever the page counter holds.
        listdiscovery(0);
    }

    private void listdiscovery(final int page) {
        OkHttpClientManager.doGet(HttpManager.Get_listdiscovery, "?page=" + page + "&pagesize=20", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Passes the failed page number to the base class's loadFailed.
                loadFailed(page);
            }

            @Override
            public void onResponse(String response) {
                Discovery discovery = Discovery.toDiscovery(response);
                if (page==0){
                    discoveryAdapter.clear();
                }
                // A page with no data entries skips addList, so that page's opusers are dropped
                // too.
                if (discovery.getData()!=null&&discovery.getData().size()!=0){
                    discoveryAdapter.addList(discovery.getData(),discovery.getOpusers());
                }

                if (recyclerview!=null){
                    recyclerview.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void domore(int itemsCount, int maxLastVisiblePosition) {
        page=page+1;
        listdiscovery(page);
    }

    @Override
    public void dorefresh() {
        page=0;
        listdiscovery(page);
    }

    @Override
    public void doitemclick(RecyclerView parent, View clickedView, int position) {

    }


}
