/*
 * Shows the logged-in user's messages, fetched page by page with the stored cookie.
 * getDataAndsetAdapter registers this fragment as the listener, builds the adapter over
 * messageList, and loads the current page. domore and dorefresh adjust the shared page counter and
 * call getMsgData. The response is parsed whole by MessageEntity.toEntityMessage, and its data
 * list either replaces the adapter content on page 0 or is appended.
 */
package com.velnorel.blueberry.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.adapter.MessageAdapter;
import com.velnorel.blueberry.base.RecycleViewFragment;
import com.velnorel.blueberry.entity.MessageEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MessageFragment extends RecycleViewFragment implements RecycleViewFragment.MyListen {
    private List<MessageEntity.DataEntity> messageList = new ArrayList<>();
    private MessageAdapter messageAdapter;

    /**
     * The arguments bundle is left empty because this factory takes no argument.
     */
    public static MessageFragment newInstance() {
        Bundle args = new Bundle();

        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void getDataAndsetAdapter() {
        setListen(this);
        messageAdapter = new MessageAdapter(getActivity(), messageList);
        recyclerview.setAdapter(messageAdapter);
        getMsgData(page);
    }

    /***
     * 获取消息的数据
     *
     * @param page 页码
     */
    private void getMsgData(final int page) {
        // doGetCookie sends the stored login cookie along with pagesize 20 and the page number.
        OkHttpClientManager.doGetCookie(getActivity(), HttpManager.Get_Message, "?pagesize=20&page=" + page, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                loadFailed(page);
            }

            @Override
            public void onResponse(String response) {
                // The full response is logged at error level on every call.
                Logger.e("看看消息的返回" + response);
                try {

                    // toEntityMessage can throw JSONException; the catch below then leaves the
                    // list unchanged.
                    MessageEntity messageEntity = MessageEntity.toEntityMessage(response);
                    // Page 0 means a first load or a refresh, so existing messages are removed
                    // first.
                    if (page == 0)
                        messageAdapter.clear();
                    // A null or empty data list adds nothing; after page 0 the list is then empty.
                    if (messageEntity.getData() == null || messageEntity.getData().size() == 0) {
                    } else {
                        messageAdapter.addList(messageEntity.getData());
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
        // page is raised before the request, so page 0 becomes 1 and page 1 is fetched.
        getMsgData(++page);
    }

    @Override
    public void dorefresh() {
        // The reset makes the callback clear old messages before adding page 0.
        page = 0;
        getMsgData(page);
    }

    @Override
    public void doitemclick(RecyclerView parent, View clickedView, int position) {

    }
}
