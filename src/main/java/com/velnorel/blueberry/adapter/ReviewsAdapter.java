/*
 * Shows a picture's comments one line each. Every line is built as HTML: the author's name in
 * colour, then an optional reply marker and target name, then the comment text. Html.fromHtml
 * renders it into the row's single text view.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.entity.PicEntity;

import java.util.List;

public class ReviewsAdapter extends RecyclerView.Adapter {
    Context context;
    List<PicEntity.ReviewsEntity> reviews;

    public ReviewsAdapter(Context context, List<PicEntity.ReviewsEntity> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout's own root layout parameters are not
        // applied to the row.
        return new ViewHolder(View.inflate (context,R.layout.item_recycler_reiview,null));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder=(ViewHolder)holder;
        String review;
        // With uname "Ann" and content "Nice", this gives "<font color=#655bde>Ann</font>：Nice".
        // With atuid_nick "Bo", the reply marker and a coloured "Bo" come before the colon.
        if (reviews.get(position).getAtuid_nick() == null) {
            review="<font color=#655bde>"+reviews.get(position).getUname() +"</font>："+ reviews.get(position).getContent();
        }else{
            review="<font color=#655bde>"+reviews.get(position).getUname() +"</font> 回复 <font color=#655bde>"+reviews.get(position).getAtuid_nick() +"</font>："+ reviews.get(position).getContent();
        }
        Spanned string = Html.fromHtml(review);
        viewHolder.tvReviews.setText(string);
    }

    @Override
    public int getItemCount() {
        // There is one row per comment, with no header or footer rows.
        return reviews.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_reviews)
        TextView tvReviews;

        ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
