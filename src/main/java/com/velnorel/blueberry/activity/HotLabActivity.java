/*
 * Lets the user pick a label from a paged list and returns the choice to the caller as an activity
 * result. The list loads 20 entries per request: page 0 replaces the adapter's content, and later
 * pages, asked for by load-more, append to it. Pressing Enter with a non-empty keyword switches to
 * search mode, which resets paging and puts the adapter in search mode. The cancel view clears the
 * keyword and reloads the unfiltered list. The page and isSearch fields are shared by these paths
 * and by the request callbacks.
 */
package com.velnorel.blueberry.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.adapter.HotLableAdapter;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.entity.HotLable;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.T;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HotLabActivity extends BaseActivity {

    @Bind(R.id.recyclerview)
    UltimateRecyclerView recyclerview;
    @Bind(R.id.edit_search_waybill)
    EditText editSearchWaybill;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    HotLableAdapter hotLableAdapter;
    /**
     * The last page requested, starting from 0. Load-more increments it before the request, a
     * failed later page steps it back, and a new search or cancel resets it to 0.
     */
    int page = 0;
    /**
     * Set to true by an Enter search with a non-empty keyword and back to false by cancel. It
     * decides the keyword used by load-more and the position shift applied to clicks.
     */
    boolean isSearch = false;
    /**
     * Backing list given to the adapter when it is built. This class only changes it through the
     * adapter's clear and addList calls.
     */
    private List<HotLable.DataEntity> hotEntityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        ButterKnife.bind(this);
        initToolbar("添加标签");
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        hotLableAdapter = new HotLableAdapter(this, hotEntityList);
        recyclerview.setAdapter(hotLableAdapter);

        recyclerview.addOnItemTouchListener(new ItemTouchListenerAdapter(recyclerview.mRecyclerView,
                new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View clickedView, int position) {
                        // In search mode, row 0 is a header added by the adapter and does nothing,
                        // and the other rows are shifted by one against the adapter's list.
                        if (position == 0 && isSearch) {

                        } else {
                            // For example, in search mode a tap on row 3 returns entry 2 of the
                            // adapter's list; outside search mode the row and the index match.
                            HotLable.DataEntity dataEntity = hotLableAdapter.getList().get(isSearch ? position - 1 : position);
                            Intent intent = new Intent();
                            // The chosen entry goes back under the "hotlable" key with RESULT_OK,
                            // and the screen closes at once.
                            intent.putExtra("hotlable", dataEntity);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onItemLongClick(RecyclerView parent, View clickedView, int position) {

                    }
                }));
        recyclerview.enableLoadmore();
        recyclerview.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                if (isSearch) {
                    searchLabel(++page, editSearchWaybill.getText().toString().trim());
                } else {
                    searchLabel(++page, "");
                }
            }
        });
        // The first load asks for page 0 with an empty keyword, which the request sends as
        // keyword= with no value.
        searchLabel(page, "");

        initSearch();

    }

    private void initSearch() {
        editSearchWaybill.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cancel view is visible while the field holds any text at all, whitespace
                // included.
                if (editSearchWaybill.getText().length() != 0) {
                    tvCancel.setVisibility(View.VISIBLE);
                } else {
                    tvCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editSearchWaybill.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down Enter starts a search, so the matching key-up does not run it
                // a second time.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    /**隐藏键盘*/
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    // A keyword that is empty after trimming shows a toast and leaves the current
                    // mode and list untouched.
                    if (!editSearchWaybill.getText().toString().trim().equals("")) {
                        isSearch = true;
                        page = 0;
                        hotLableAdapter.setSearchMode(true, editSearchWaybill.getText().toString().trim());
                        searchLabel(page, editSearchWaybill.getText().toString().trim());
                    } else {
                        T.showShort("查无此格口");
                    }

                }
                // Returning false leaves the key event unconsumed, so the field still gets its
                // default Enter handling.
                return false;
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the watcher above, which hides this cancel view.
                editSearchWaybill.setText("");
                isSearch = false;
                page = 0;
                hotLableAdapter.setSearchMode(false, "");
                searchLabel(page, "");
            }
        });
    }

    private void searchLabel(final int page, String keyword) {
        // the keyword is user input and must not add or change query parameters
        String encodedKeyword;
        try {
            // For example, a keyword of a&b goes out as a%26b, and spaces become +.
            encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedKeyword = keyword;
        }
        // The query carries pagesize, page and the encoded keyword, for example
        // ?pagesize=20&page=2&keyword=cat.
        OkHttpClientManager.doGetCookie(this, HttpManager.Get_Searchlabel,
                "?pagesize="
                        + 20
                        + "&page="
                        + page
                        + "&keyword="
                        + encodedKeyword,
                new OkHttpClientManager.ResultCallback<HotLable>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Errors stop the refresh indicator, and a failed later page is asked for
                        // again on the next load-more.
                        recyclerview.setRefreshing(false);
                        // For example, if page 2 fails the field goes back to 1, so the next
                        // load-more asks for page 2 again.
                        if (page > 0)
                            HotLabActivity.this.page = page - 1;
                    }

                    @Override
                    public void onResponse(HotLable response) {
                        // This page is the request's own value, captured when the call was made. A
                        // page 0 response therefore clears the list even if load-more has since
                        // moved the field on.
                        if (page == 0)
                            hotLableAdapter.clear();
                        // An empty or missing data list adds nothing, so a load-more past the end
                        // only stops the refresh indicator.
                        if (response.getData() != null && response.getData().size() != 0) {
                            hotLableAdapter.addList(response.getData());
                        }
                        recyclerview.setRefreshing(false);

                    }
                });
    }

}
