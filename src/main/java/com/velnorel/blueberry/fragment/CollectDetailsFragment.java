/*
 * Shows the pictures in one collection as a paged, pull-to-refresh list, requesting pages of 20
 * keyed by the fragment argument as cfid. The intent extras "type", "collect" and "editentity"
 * decide how the adapter is built: "square" pairs it with a Discovery.DataEntity and flag true,
 * and "normal" pairs it with a CollectEntity and flag false. Page 0 replaces the list and later
 * pages append to it. The adapter sits in a static field, so every instance shares it and other
 * code can reach it through getAdapter.
 */
package com.velnorel.blueberry.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.adapter.CollectDetailsAdapter;
import com.velnorel.blueberry.base.RecycleViewFragment;
import com.velnorel.blueberry.entity.CollectEntity;
import com.velnorel.blueberry.entity.CollectList;
import com.velnorel.blueberry.entity.Discovery;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CollectDetailsFragment extends RecycleViewFragment implements RecycleViewFragment.MyListen{
    List<PicEntity> pics = new ArrayList<>();
    /**
     * Static, so each new instance that builds an adapter overwrites it, and the adapter outlives
     * the fragment until it is replaced.
     */
    static CollectDetailsAdapter collectDetailsAdapter;
    Discovery.DataEntity collect;
    CollectEntity dataEntity;
    String type;

    public static CollectDetailsAdapter getAdapter(){
        return  collectDetailsAdapter;
    }

    public static CollectDetailsFragment
    newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString("argument", argument);
        CollectDetailsFragment collectDetailsFragment = new CollectDetailsFragment();
        collectDetailsFragment.setArguments(bundle);
        return collectDetailsFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Read before super.onActivityCreated, which calls getDataAndsetAdapter; type
        // and the entities must be set first.
        collect = (Discovery.DataEntity) getActivity().getIntent().getSerializableExtra("collect");
        dataEntity = (CollectEntity)getActivity().getIntent().getSerializableExtra("editentity");
        type = getActivity().getIntent().getStringExtra("type");

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void getDataAndsetAdapter() {
        setListen(this);

        // The "type" extra must be present; any value other than "square" or "normal" leaves the
        // static adapter as it was.
        if(type.equals("square")) {
            collectDetailsAdapter = new CollectDetailsAdapter(getActivity(), pics, collect, true);
        }else if(type.equals("normal")){
            collectDetailsAdapter = new CollectDetailsAdapter(getActivity(), pics, dataEntity, false);
        }

        recyclerview.setAdapter(collectDetailsAdapter);
        // page is the base class's counter, and whatever value it holds now is the first page
        // requested.
        listCollect(page);


    }

    /**
     * Requests one page, e.g. page 2 sends "?cfid=<argument>&pagesize=20&page=2". The reply is
     * converted with CollectList.toEntityCollect before the adapter is touched.
     */
    private void listCollect(final int page){
        OkHttpClientManager.doGet(HttpManager.Get_ListcollectList, "?cfid=" + mArgument + "&pagesize=20&page=" + page, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                recyclerview.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {

                CollectList collectList = null;
                try {
                    collectList = CollectList.toEntityCollect(response);
                    // Clearing only on page 0 lets a refresh replace the list while load-more
                    // appends to it.
                    if (page==0){
                        collectDetailsAdapter.clear();
                    }
                    // A missing or empty pics list adds nothing and leaves the existing rows in
                    // place.
                    if(collectList.getData().getPics()!=null&&collectList.getData().getPics().size()!=0){
                        collectDetailsAdapter.addList(collectList.getData().getPics());

                    }

                    // The reply arrives asynchronously, so the view may already be gone.
                    if (recyclerview!=null){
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
        // The counter is advanced before the request, so after a failed load page still points at
        // the page that failed.
        page=page+1;
        listCollect(page);
    }

    @Override
    public void dorefresh() {
        page =0;
        listCollect(page);
    }

    @Override
    public void doitemclick(RecyclerView parent, View clickedView, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the adapter's current data on return, since the static adapter can be
        // changed while this screen is not showing.
        if(collectDetailsAdapter!=null) {
            collectDetailsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.sdv_collect_image)
        SimpleDraweeView sdvCollectImage;
        @Bind(R.id.tv_collect_name)
        TextView tvCollectName;
        @Bind(R.id.tv_collect_descp)
        TextView tvCollectDescp;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
