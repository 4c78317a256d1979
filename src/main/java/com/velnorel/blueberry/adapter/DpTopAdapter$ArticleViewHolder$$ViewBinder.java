/*
 * Copies the required view sdv_article_image from an article holder's item view into its
 * sdvArticleImage field on bind, and clears that field on unbind.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class DpTopAdapter$ArticleViewHolder$$ViewBinder<T extends DpTopAdapter.ArticleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_article_image, "field 'sdvArticleImage'");
    target.sdvArticleImage = finder.castView(view, R.id.sdv_article_image, "field 'sdvArticleImage'");
  }

  @Override public void unbind(T target) {
    // Nulling the field on unbind stops the holder from keeping that view reachable.
    target.sdvArticleImage = null;
  }
}
