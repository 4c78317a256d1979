/*
 * Looks up the single comment text view of a ReviewsAdapter row by id and stores it in the
 * holder's tvReviews field. It throws, naming that field, if the id is absent, and unbind clears
 * the field.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class ReviewsAdapter$ViewHolder$$ViewBinder<T extends ReviewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_reviews, "field 'tvReviews'");
    target.tvReviews = finder.castView(view, R.id.tv_reviews, "field 'tvReviews'");
  }

  @Override
  public void unbind(T target) {
    target.tvReviews = null;
  }
}
