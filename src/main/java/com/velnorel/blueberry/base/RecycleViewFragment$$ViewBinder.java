/*
 * Looks up the fragment's list and notice views by id under the given source, casts them and
 * stores them in the fragment's fields; unbind sets both fields back to null.
 */
package com.velnorel.blueberry.base;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.velnorel.blueberry.R;

public class RecycleViewFragment$$ViewBinder<T extends RecycleViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description appears in the error raised when no view with this id is found.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.text_notice_loging, "field 'textNoticeLoging'");
    target.textNoticeLoging = finder.castView(view, R.id.text_notice_loging, "field 'textNoticeLoging'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.textNoticeLoging = null;
  }
}
