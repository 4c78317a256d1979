/*
 * Shows a brand page from the BrandEntity.DataEntity passed as the "brand" extra: its name,
 * background image and avatar, then a goods search filtered by the brand's uid. A
 * SearchSinglegoodBlock runs the search, and a SearchBlock and a SearchOptionBlock both wrap it,
 * all registered with the UI block manager. The options block's brand filter is hidden because the
 * brand is fixed by this page.
 */
package com.velnorel.blueberry.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.NewBaseActivity;
import com.velnorel.blueberry.block.SearchBlock;
import com.velnorel.blueberry.block.SearchOptionBlock;
import com.velnorel.blueberry.block.SearchSinglegoodBlock;
import com.velnorel.blueberry.entity.BrandEntity;

public class BrandActivity extends NewBaseActivity {

    @Bind(R.id.text_blur)
    TextView textBlur;
    @Bind(R.id.text_user_info_name)
    TextView textUserInfoName;
    @Bind(R.id.ic_info_detail_head)
    SimpleDraweeView icInfoDetailHead;
    @Bind(R.id.img_backgroung)
    SimpleDraweeView imgBackgroung;
    @Bind(R.id.rel_infor_back)
    RelativeLayout relInforBack;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    String pic_gid = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        ButterKnife.bind(this);

        // Must be present; it is dereferenced below without a check.
        BrandEntity.DataEntity dataEntity = (BrandEntity.DataEntity) getIntent().getSerializableExtra("brand");

        initToolbar("");
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        textUserInfoName.setText(dataEntity.getName());
        imgBackgroung.setImageURI(Uri.parse(dataEntity.getBgurl()));
        icInfoDetailHead.setImageURI(Uri.parse(dataEntity.getAvatar()));
        pic_gid = getIntent().getStringExtra("pic_gid");
        SearchSinglegoodBlock searchSinglegoodBlock;
        // Both branches pass the value of pic_gid, which is null when the extra is absent.
        if(pic_gid != null) {
            searchSinglegoodBlock = new SearchSinglegoodBlock(pic_gid);
        } else {
            searchSinglegoodBlock = new SearchSinglegoodBlock(null);
        }
        // The block keeps the brand before it is registered, so its first search (run when it is
        // added) and its load more, refresh and filters all carry the brand.
        searchSinglegoodBlock.brand = dataEntity.getUid();
        getUIBlockManager().add(searchSinglegoodBlock);
        getUIBlockManager().add(new SearchBlock(searchSinglegoodBlock, null));
        SearchOptionBlock searchOptionBlock = new SearchOptionBlock(searchSinglegoodBlock);
        getUIBlockManager().add(searchOptionBlock);
        // llBrand is read straight from the block right after it is added to the UI block manager.
        searchOptionBlock.llBrand.setVisibility(View.GONE);

        // Queries page 0 with the brand's uid as the only non-empty string filter.
        searchSinglegoodBlock.searchSinglegood(0, "", "", dataEntity.getUid(), "", "");
    }
}
