/*
 * Builds a search-result screen from three UI blocks that all share one SearchSinglegoodBlock.
 * onCreate reads the "searchinfo" extra that SearchActivity sets, along with "pic_gid". It creates
 * the core block and registers it first, then registers SearchBlock and SearchOptionBlock, each
 * wired to that core block. The finish menu item calls selectSinglegood on the same block.
 */
package com.velnorel.blueberry.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.NewBaseActivity;
import com.velnorel.blueberry.block.SearchBlock;
import com.velnorel.blueberry.block.SearchOptionBlock;
import com.velnorel.blueberry.block.SearchSinglegoodBlock;

public class SearchSinglegoodActivity extends NewBaseActivity {

    /**
     * Kept as a field because onOptionsItemSelected uses it long after onCreate returns.
     */
    SearchSinglegoodBlock searchSinglegoodBlock;
    String searchinfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_singlegood);
        ButterKnife.bind(this);
        initToolbar("搜索");

        searchinfo = getIntent().getStringExtra("searchinfo");
        String pic_gid = getIntent().getStringExtra("pic_gid");
        searchSinglegoodBlock = new SearchSinglegoodBlock(pic_gid);
        if (searchinfo != null) {
            // The core block's first request then asks for the same keyword as SearchBlock's.
            searchSinglegoodBlock.keyword = searchinfo;
        }
        getUIBlockManager().add(searchSinglegoodBlock);
        // Either branch hands SearchBlock the extra's value, which is null when the activity was
        // started without "searchinfo".
        if (searchinfo != null) {
            getUIBlockManager().add(new SearchBlock(searchSinglegoodBlock,searchinfo));
        }else {
            getUIBlockManager().add(new SearchBlock(searchSinglegoodBlock,null));
        }
        getUIBlockManager().add(new SearchOptionBlock(searchSinglegoodBlock));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_singlegood, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_finish:
                searchSinglegoodBlock.selectSinglegood();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

}
