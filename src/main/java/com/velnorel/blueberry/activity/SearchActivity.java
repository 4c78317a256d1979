/*
 * Shows a two-column grid of brands that is fetched once at startup, above a search box that sends
 * the entered text to SearchSinglegoodActivity. onCreate binds the views and attaches an adapter
 * to dataEntityList before starting the fetch. The network callback then refills that same list in
 * place and notifies the adapter, so the activity and the adapter share one list object. Typing
 * toggles the cancel button, Enter starts a search, and cancel clears the field.
 */
package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.adapter.SearchAdapter;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.entity.BrandEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.T;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.edit_search_waybill)
    EditText editSearchWaybill;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.ll_block_search)
    LinearLayout llBlockSearch;
    @Bind(R.id.search_recylerview)
    RecyclerView searchRecylerview;
    private SearchAdapter searchAdapter;
    /**
     * Shared with searchAdapter by reference, so it must be changed in place with clear and
     * addAll, never reassigned, or the adapter would keep showing the old list.
     */
    private List<BrandEntity.DataEntity> dataEntityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initToolbar("搜索");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        searchRecylerview.setLayoutManager(gridLayoutManager);
        searchAdapter = new SearchAdapter(this, dataEntityList);
        searchRecylerview.setAdapter(searchAdapter);
        // Runs after the adapter is attached, so the response callback always has an adapter to
        // notify.
        initData();

        //编辑框的监听事件
        editSearchWaybill.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the field's full text rather than the count argument. The cancel button
                // therefore stays visible while any character remains; for example, after deleting
                // one of two characters it is still shown.
                if (editSearchWaybill.getText().length() != 0){
                    tvCancel.setVisibility(View.VISIBLE);
                }else {
                    tvCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //回车键的监听事件
        editSearchWaybill.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press, which delivers both a down and
                // an up event, starts a single search rather than two.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Whitespace-only input such as "   " trims to empty and gets the prompt toast
                    // instead of a search.
                    if (!editSearchWaybill.getText().toString().trim().equals("")) {
                        Intent intent = new Intent(SearchActivity.this, SearchSinglegoodActivity.class);
                        // The trimmed text travels under the "searchinfo" extra, which
                        // SearchSinglegoodActivity reads.
                        intent.putExtra("searchinfo", editSearchWaybill.getText().toString().trim());
                        startActivity(intent);
                    } else {
                        T.showShort("请输入内容后再搜索");
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default Enter handling.
                return false;
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with a zero-length field, which hides
                // this cancel button itself.
                editSearchWaybill.setText("");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the list wholesale on a non-null response instead of appending, so a repeated call
     * would not duplicate brands. A null response or an error leaves the current list unchanged.
     */
    private void initData() {
        OkHttpClientManager.doGet(HttpManager.Get_Searchbrand, "", new OkHttpClientManager.ResultCallback<BrandEntity>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(BrandEntity response) {
                if (response != null) {
                    dataEntityList.clear();
                    dataEntityList.addAll(response.getData());
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
