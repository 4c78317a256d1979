/*
 * Shows a paged list of friends' trend pictures to a logged-in user, or a clickable login prompt
 * when no cookie is stored. getDataAndsetAdapter picks the branch: it either hides the list and
 * shows the notice, or registers this fragment as the list listener, builds the adapter over
 * picEntityList and loads the current page. domore and dorefresh both move the shared page counter
 * and then call listFriendTrend. Its callback clears the adapter only for page 0 and appends every
 * other page.
 */
package com.velnorel.blueberry.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.activity.LoginActivity;
import com.velnorel.blueberry.adapter.FriendTrendAdapter;
import com.velnorel.blueberry.base.RecycleViewFragment;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendTrendFragment extends RecycleViewFragment implements RecycleViewFragment.MyListen {
    /**
     * Created only in the logged-in branch of getDataAndsetAdapter, so it stays null while the
     * login prompt is shown.
     */
    FriendTrendAdapter friendTrendAdapter;
    private List<PicEntity> picEntityList = new ArrayList<>();

    public static FriendTrendFragment newInstance(String argument) {
        Bundle args = new Bundle();
        args.putString("argument", argument);
        FriendTrendFragment fragment = new FriendTrendFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void getDataAndsetAdapter() {
        // A missing "Cookie" preference falls back to the empty default and counts as logged out;
        // the requests below send this cookie through doGetCookie.
        if (PreferencesUtils.getString(getActivity(), "Cookie", "").equals("")) {
            recyclerview.setVisibility(View.GONE);
            textNoticeLoging.setVisibility(View.VISIBLE);
            Spanned text = Html.fromHtml("您未登录，请" + "<font color=#564dbd>" + "点击" +
                    "</font>" + "此处登录");
            textNoticeLoging.setText(text);
            textNoticeLoging.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Started through the activity, not the fragment, so the result with request
                    // code 1024 is delivered to the activity's onActivityResult rather than to
                    // this fragment.
                    getActivity().startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1024);
                }
            });
        } else {
            // The listener is registered before loading so that later domore and dorefresh calls
            // reach this fragment.
            setListen(this);
            friendTrendAdapter = new FriendTrendAdapter(getActivity(), picEntityList);
            recyclerview.setAdapter(friendTrendAdapter);
            listFriendTrend(page);
        }

    }

    @Override
    public void doitemclick(RecyclerView parent, View clickedView, int position) {

    }


    private void listFriendTrend(final int page) {
        // Page size is fixed at 20, and page numbers start at 0 (the first request is
        // "?pagesize=20&page=0").
        OkHttpClientManager.doGetCookie(getActivity(), HttpManager.Get_Listfriendtrend, "?pagesize=20&page="
                + page, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                // Guarded because recyclerview may be null by the time the callback runs.
                if (recyclerview != null)
                    recyclerview.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String data = jsonObject.getString("data");
                    // This local list shadows the field and holds only the items of this one page.
                    List<PicEntity> picEntityList = PicEntity.toEntityPic(data);
                    // Page 0 means a first load or a refresh, so old items are dropped; for page 2
                    // the new items are appended after the existing ones.
                    if (page == 0)
                        friendTrendAdapter.clear();
                    // An empty first page shows the notice view, reusing the login-prompt TextView
                    // with a "nothing yet" message; an empty later page leaves the list as it is,
                    // and a page with items hides the notice.
                    if (picEntityList == null || picEntityList.size() == 0) {
                        if (page == 0) {
                            textNoticeLoging.setVisibility(View.VISIBLE);
                            textNoticeLoging.setText("暂时没有东西，不妨先去关注其他人先~");
                        }
                    } else {
                        textNoticeLoging.setVisibility(View.GONE);
                        friendTrendAdapter.addList(picEntityList);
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
        // page is raised before the request, so from page 1 this requests page 2, and page stays 2
        // whatever the response.
        listFriendTrend(++page);
    }

    @Override
    public void dorefresh() {
        // Resetting to 0 makes the callback clear the adapter before adding the fresh first page.
        page = 0;
        listFriendTrend(page);
    }
}
