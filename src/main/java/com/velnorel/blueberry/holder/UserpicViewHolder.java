/*
 * Holds the views of one row so an adapter can fill them without repeated lookups. @Bind pairs
 * each public field with a layout id. The constructor has ButterKnife fill all of them from the
 * row's view at once, which throws if any id is absent or has another type.
 */
package com.velnorel.blueberry.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

public class UserpicViewHolder extends RecyclerView.ViewHolder {

    /**
     * ButterKnife needs bound fields to be neither private nor static. Keeping them public also
     * lets code outside this package write to them.
     */
    @Bind(R.id.sdv_avatar)
    public SimpleDraweeView sdvAvatar;

    @Bind(R.id.tv_uname)
    public TextView tvUname;

    @Bind(R.id.tv_ctime)
    public TextView tvCtime;

    @Bind(R.id.tv_action)
    public TextView tvAction;


    @Bind(R.id.sdv_userpic_image)
    public SimpleDraweeView sdvUserpicImage;

    @Bind(R.id.sdv_avatar_autor)
    public SimpleDraweeView sdvAvatarAutor;

    @Bind(R.id.tv_uname_autor)
    public TextView tvUnameAutor;


    @Bind(R.id.rl_avatar)
    public RelativeLayout rlAvatar;

    @Bind(R.id.rl_userpic_image)
    public RelativeLayout rlUserpicImage;


    @Bind(R.id.tv_userpic_descp)
    public TextView tvUserpicDescp;


    @Bind(R.id.sdv_singlegood_avatar)
    public SimpleDraweeView sdvSinglegoodAvatar;

    @Bind(R.id.tv_singlegood_lowest)
    public TextView tvSinglegoodLowest;


    @Bind(R.id.tv_singlegood_src)
    public TextView tvSinglegoodSrc;




    @Bind(R.id.tv_singlegood_brand)
    public TextView tvSinglegoodBrand;

    @Bind(R.id.iv_singlegood_right)
    public ImageView ivSinglegoodRight;

    @Bind(R.id.ll_singlegood)
    public LinearLayout llSinglegood;



    /**
     * Generic ids feed descriptively named fields: image3 feeds ivReview, image1 feeds
     * ivAddSinglegood and image4 feeds ivCollect.
     */
    @Bind(R.id.image3)
    public ImageView ivReview;

    @Bind(R.id.tv_image3)
    public TextView tvReviewNum;

    @Bind(R.id.rl_image3)
    public RelativeLayout rlReview;

    @Bind(R.id.image1)
    public ImageView ivAddSinglegood;

    @Bind(R.id.rl_image1)
    public RelativeLayout rlAddSinglegood;


    @Bind(R.id.image4)
    public ImageView ivCollect;

    @Bind(R.id.tv_image4)
    public TextView tvCollectNum;

    @Bind(R.id.rl_image4)
    public RelativeLayout rlCollect;


    @Bind(R.id.rcv_userpic_review)
    public RecyclerView rcvUserpicReview;


    @Bind(R.id.tv_userpic_review)
    public TextView tvUserpicReview;

    @Bind(R.id.ll_userpic_review)
    public LinearLayout llUserpicReview;


    @Bind(R.id.rv_tabel)
    public RecyclerView rvTabel;






    public UserpicViewHolder(View itemView) {
        super(itemView);
        // Fills every field right away, so the fields are usable as soon as the holder exists. A
        // missing view makes construction fail instead of failing at a later use.
        ButterKnife.bind(this, itemView);
    }




}
