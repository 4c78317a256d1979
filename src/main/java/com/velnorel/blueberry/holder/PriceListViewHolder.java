/*
 * Row holder for a product price entry: a SimpleDraweeView image, source and price texts, a type
 * icon, the price container and a sold-out label. The constructor binds all six public fields from
 * the item view in one call.
 */
package com.velnorel.blueberry.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

/**
 * description: 产品价格
 *
 */
public class PriceListViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.sdv_product_image)
    public SimpleDraweeView sdvProductImage;
    @Bind(R.id.tv_product_src)
    public TextView tvProductSrc;
    @Bind(R.id.iv_product_type)
    public ImageView ivProductType;
    @Bind(R.id.tv_product_price)
    public TextView tvProductPrice;
    @Bind(R.id.ll_price)
    public LinearLayout llPrice;
    @Bind(R.id.tv_soleout)
    public TextView tvSoleout;

    public PriceListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


}
