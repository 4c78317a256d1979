/*
 * Binds the six views of the article item into a DiscoveryAdapter.ArticleViewHolder and clears
 * them again. bind finds each id under source through the Finder and casts it into the holder
 * field; unbind nulls the same six fields, so any field added to one method must also be added to
 * the other.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velnorel.blueberry.R;

/**
 * The bound T extends ArticleViewHolder, so a subclass of that holder can reuse this binder
 * unchanged.
 */
public class DiscoveryAdapter$ArticleViewHolder$$ViewBinder<T extends DiscoveryAdapter.ArticleViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent, so fields assigned
    // before a failure stay set and later ones are never assigned.
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_uname, "field 'tvUname'");
    target.tvUname = finder.castView(view, R.id.tv_uname, "field 'tvUname'");
    view = finder.findRequiredView(source, R.id.tv_ctime, "field 'tvCtime'");
    target.tvCtime = finder.castView(view, R.id.tv_ctime, "field 'tvCtime'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'");
    target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
    view = finder.findRequiredView(source, R.id.sdv_article_image, "field 'sdvArticleImage'");
    target.sdvArticleImage = finder.castView(view, R.id.sdv_article_image, "field 'sdvArticleImage'");
    view = finder.findRequiredView(source, R.id.tv_product_readcount, "field 'tvProductReadcount'");
    target.tvProductReadcount = finder.castView(view, R.id.tv_product_readcount, "field 'tvProductReadcount'");
  }

  @Override public void unbind(T target) {
    target.sdvAvatar = null;
    target.tvUname = null;
    target.tvCtime = null;
    target.tvAction = null;
    target.sdvArticleImage = null;
    target.tvProductReadcount = null;
  }
}
