/*
 * Lists the collection folders owned by the user given as the fragment argument, and opens a
 * folder's detail screen on tap. The fragment owns editEntityList and the adapter wraps that same
 * list. Replies therefore change the list directly, and notifyDataSetChanged then redraws it.
 * Pages load on creation and on refresh; load-more requests nothing.
 */
package com.velnorel.blueberry.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.activity.CollectDetailsActivity;
import com.velnorel.blueberry.adapter.EditAdapter;
import com.velnorel.blueberry.base.RecycleViewFragment;
import com.velnorel.blueberry.entity.CollectEntity;
import com.velnorel.blueberry.entity.EditEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

public class EditFragment extends RecycleViewFragment implements RecycleViewFragment.MyListen {


    private EditAdapter editAdapter;
    /**
     * Shared with editAdapter, so any clear or add here must be followed by notifyDataSetChanged.
     */
    private List<CollectEntity> editEntityList = new ArrayList<>();

    public static EditFragment newInstance(String argument) {
        Bundle args = new Bundle();
        args.putString("argument", argument);
        EditFragment fragment = new EditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getDataAndsetAdapter() {

        setListen(this);
        editAdapter = new EditAdapter(getActivity(), editEntityList);
        recyclerview.setAdapter(editAdapter);
        getEditData(page);
    }

    private void getEditData(final int page) {
        // With page 0 and argument X this sends "?pagesize=20&page=0&owner=X".
        OkHttpClientManager.doGet(HttpManager.Get_Mycollectfolder, "?pagesize=20&page=" + page + "&owner=" + mArgument, new OkHttpClientManager.ResultCallback<EditEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                loadFailed(page);
            }

            @Override
            public void onResponse(EditEntity response) {

                if (page==0){
                    editEntityList.clear();
                }
                if (response.getData()!=null&&response.getData().size()!=0){
                    editEntityList.addAll(response.getData());
                }
                editAdapter.notifyDataSetChanged();

                if (recyclerview!=null){
                    recyclerview.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Left empty, so scrolling to the end never requests a further page.
     */
    @Override
    public void domore(int itemsCount, int maxLastVisiblePosition) {

    }

    @Override
    public void dorefresh() {
        page = 0;
        getEditData(page);
    }

    @Override
    public void doitemclick(RecyclerView parent, View clickedView, int position) {

        // Relies on adapter positions matching indexes in editEntityList.
        String cfid = editEntityList.get(position).getCfid();
        Intent intent = new Intent(getActivity(), CollectDetailsActivity.class);
        intent.putExtra("cfid",cfid);
        // "normal" makes CollectDetailsFragment build its adapter from the CollectEntity passed as
        // "editentity".
        intent.putExtra("type","normal");
        intent.putExtra("editentity",editEntityList.get(position));
        startActivity(intent);
    }

}
