/*
 * Row holder for one review, with an avatar image view, user name, time and content texts, and the
 * enclosing LinearLayout. ButterKnife fills these public fields in the constructor, so they are
 * set once construction returns.
 */
package com.velnorel.blueberry.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

/**
 * description: 评论
 *
 */
public class ReviewViewHolder extends RecyclerView.ViewHolder{

    @Bind(R.id.sdv_reivew_avatar)
    public SimpleDraweeView sdvReivewAvatar;
    @Bind(R.id.tv_review_uname)
    public TextView tvReviewUname;
    @Bind(R.id.tv_review_ctime)
    public TextView tvReviewCtime;
    @Bind(R.id.tv_review_content)
    public TextView tvReviewContent;
    @Bind(R.id.ll_review)
    public LinearLayout llReview;

    public ReviewViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


}
