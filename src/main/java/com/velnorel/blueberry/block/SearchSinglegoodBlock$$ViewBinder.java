/*
 * Looks up the required recyclerview view in the given source, casts it and stores it in the
 * target's ultimateRecyclerView field; unbind sets that field back to null.
 */
package com.velnorel.blueberry.block;

import android.view.View;

import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.velnorel.blueberry.R;

public class SearchSinglegoodBlock$$ViewBinder<T extends SearchSinglegoodBlock> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'ultimateRecyclerView'");
    target.ultimateRecyclerView = finder.castView(view, R.id.recyclerview, "field 'ultimateRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.ultimateRecyclerView = null;
  }
}
