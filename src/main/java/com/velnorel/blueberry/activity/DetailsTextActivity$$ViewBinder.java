/*
 * Connects DetailsTextActivity's recycler view and buy label to their layout ids. Each id is
 * looked up as a required view and then cast to the field's type. unbind clears both fields so no
 * views stay referenced.
 */
package com.velnorel.blueberry.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class DetailsTextActivity$$ViewBinder<T extends DetailsTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_product_buy, "field 'tvProductBuy'");
    target.tvProductBuy = finder.castView(view, R.id.tv_product_buy, "field 'tvProductBuy'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.tvProductBuy = null;
  }
}
