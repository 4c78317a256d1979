/*
 * Row holder for the no-data state, with one image view and one text view that ButterKnife looks
 * up by id and assigns when the holder is built.
 */
package com.velnorel.blueberry.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

/**
 * description: 无数据
 *
 */
public class NoDataViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_nodata)
    public ImageView ivNodata;
    @Bind(R.id.tv_nodata)
    public TextView tvNodata;

    public NoDataViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


}
