/*
 * A UI block that drives searches on a SearchSinglegoodBlock. It binds a search field and a cancel
 * button under its root view. Each search sets that block's page to 0 and its keyword, then calls
 * searchSinglegood with the block's current category, brand and price filters. A keyword passed to
 * the constructor is shown and searched when views are set. The cancel button shows only while the
 * field holds text.
 */
package com.velnorel.blueberry.block;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.utils.T;

import kale.ui.UIBlock;

public class SearchBlock extends UIBlock {
    /**
     * Null means no search runs when views are set.
     */
    String serachinfo =null;
    SearchSinglegoodBlock searchSinglegoodBlock;
    public SearchBlock(SearchSinglegoodBlock searchSinglegoodBlock,String serachinfo) {
        this.searchSinglegoodBlock=searchSinglegoodBlock;
        this.serachinfo=serachinfo;
    }


    @Bind(R.id.edit_search_waybill) EditText editSearchWaybill;

    @Bind(R.id.tv_cancel) TextView tvCancel;

    @Override
    public int getRootViewId() {
        return R.id.ll_block_search;
    }

    @Override
    protected void bindViews() {

        ButterKnife.bind(this, getRootView());
    }

    @Override
    protected void setViews() {
        if (serachinfo != null) {
            // Page is reset to 0 so a new keyword starts from the first page.
            searchSinglegoodBlock.page = 0;
            editSearchWaybill.setText(serachinfo);
            searchSinglegoodBlock.keyword = serachinfo;
            searchSinglegoodBlock. searchSinglegood(searchSinglegoodBlock.page, searchSinglegoodBlock.keyword, searchSinglegoodBlock.cate,searchSinglegoodBlock. brand, searchSinglegoodBlock.pricefrom, searchSinglegoodBlock.priceto);
        }
        // Listeners are attached after the initial setText, so putting the initial keyword in the
        // field does not go through this watcher.
        initSearch();
    }

    private void initSearch() {
        editSearchWaybill.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s; both hold the new text at this point.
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

                // Only the ENTER key-down triggers a search, so one press searches once. The
                // keyboard is hidden using the window token of the currently focused view.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().
                                            getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    //响应事件

                    if (!editSearchWaybill.getText().toString().trim().equals("")) {
                        // The keyword is stored trimmed, e.g. " tea " becomes "tea";
                        // whitespace-only input shows a short message instead of searching.
                        searchSinglegoodBlock.page = 0;
                        searchSinglegoodBlock.keyword = editSearchWaybill.getText().toString().trim();
                        searchSinglegoodBlock.searchSinglegood(searchSinglegoodBlock.page, searchSinglegoodBlock.keyword, searchSinglegoodBlock.cate,searchSinglegoodBlock. brand, searchSinglegoodBlock.pricefrom, searchSinglegoodBlock.priceto);

                    } else {
                        T.showShort("查无");
                    }

                }
                // Returning false leaves the key event unconsumed, so the field still gets its
                // default handling.
                return false;
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field fires the watcher, which hides this button. The search then
                // reruns from page 0 with an empty keyword and the current filters.
                editSearchWaybill.setText("");
                searchSinglegoodBlock.page = 0;
                searchSinglegoodBlock.keyword = "";
                searchSinglegoodBlock.searchSinglegood(searchSinglegoodBlock.page, searchSinglegoodBlock.keyword, searchSinglegoodBlock.cate,searchSinglegoodBlock. brand, searchSinglegoodBlock.pricefrom, searchSinglegoodBlock.priceto);
            }
        });
    }


}
