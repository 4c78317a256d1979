/*
 * Row holder for a more-tab entry with a count text, a more text and icon, and a wrapping
 * LinearLayout. The constructor binds all four public fields from the item view through
 * ButterKnife.
 */
package com.velnorel.blueberry.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

/**
 * description: 更多
 * 
 */
public class TabMoreViewHolder extends RecyclerView.ViewHolder{
    @Bind(R.id.tv_holder_num)
    public TextView tvHolderNum;
    @Bind(R.id.tv_holder_more)
    public TextView tvHolderMore;
    @Bind(R.id.iv_holder_more)
    public ImageView ivHolderMore;
    @Bind(R.id.ll_holder)
    public LinearLayout llHolder;

    public TabMoreViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
