/*
 * A vertical panel of fixed width that inflates the product details layout into itself and fills
 * six text views from a PicEntity's goods info. All of this happens in the constructor.
 * ButterKnife binding must run before the setText calls, because the bound fields are null until
 * the generated binder assigns them. The table view is bound but not filled here. dismiss detaches
 * the panel from its current parent.
 */
package com.velnorel.blueberry.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.utils.Utils;

public class FeedContextMenu extends LinearLayout {
    /**
     * Computed once when the class loads and shared by every instance; used as the width in the
     * panel's own layout params.
     */
    private static final int CONTEXT_MENU_WIDTH = Utils.dpToPx(320);
    @Bind(R.id.tv_product_cate)
    TextView tvProductCate;
    @Bind(R.id.tv_product_name)
    TextView tvProductName;
    @Bind(R.id.tv_product_brand)
    TextView tvProductBrand;
    @Bind(R.id.tv_product_artno)
    TextView tvProductArtno;
    @Bind(R.id.tv_product_time2market)
    TextView tvProductTime2market;
    @Bind(R.id.tv_product_desc)
    TextView tvProductDesc;
    @Bind(R.id.tl_product_info)
    TableLayout tlProductInfo;

    /**
     * Holds -1 until bindToItem stores an index.
     */
    private int feedItem = -1;

    public FeedContextMenu(Context context, PicEntity picEntity) {
        super(context);
        init(picEntity);
    }

    private void init(PicEntity picEntity) {
        // With attachToRoot true, the inflated views become children of this LinearLayout, and the
        // returned view is this panel itself. The following bind call therefore searches the
        // panel's own children.
        View menuView = LayoutInflater.from(getContext()).inflate(R.layout.menu_details,this,true);
        ButterKnife.bind(this,menuView);
        setBackgroundResource(R.drawable.bg_container_shadow);
        setOrientation(LinearLayout.VERTICAL);
        // Width is fixed and height wraps the six texts. A parent that is handed different params
        // when the panel is added may override these.
        setLayoutParams(new LinearLayout.LayoutParams(CONTEXT_MENU_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Precondition for this line and the next five: getGood_detail() and getInfo() must return
        // non-null objects, or construction throws NullPointerException.
        tvProductCate.setText(picEntity.getGood_detail().getInfo().getCate());
        tvProductName.setText(picEntity.getGood_detail().getInfo().getName());
        tvProductBrand.setText(picEntity.getGood_detail().getInfo().getBrand());
        tvProductArtno.setText(picEntity.getGood_detail().getInfo().getArtno());
        tvProductTime2market.setText(picEntity.getGood_detail().getInfo().getTime2market());
        tvProductDesc.setText(picEntity.getGood_detail().getInfo().getDesc());
    }

    public void bindToItem(int feedItem) {
        this.feedItem = feedItem;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Precondition: the panel must currently have a ViewGroup parent. A detached panel has a null
     * parent, and the cast call would then throw.
     */
    public void dismiss(){
        ((ViewGroup) getParent()).removeView(this);
    }


}
