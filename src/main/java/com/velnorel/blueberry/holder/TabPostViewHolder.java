/*
 * Row holder for the post-discussion tab entry, with a count text, a post icon and text, and the
 * container layout. ButterKnife assigns all four public fields from the item view in the
 * constructor.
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
 * description: 发表讨论
 *
 */
public class TabPostViewHolder extends RecyclerView.ViewHolder{
    @Bind(R.id.tv_holder_num)
    public TextView tvHolderNum;
    @Bind(R.id.iv_holder_post)
    public ImageView ivHolderPost;
    @Bind(R.id.tv_holder_post)
    public TextView tvHolderPost;
    @Bind(R.id.ll_holder)
    public LinearLayout llHolder;

    public TabPostViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


}
