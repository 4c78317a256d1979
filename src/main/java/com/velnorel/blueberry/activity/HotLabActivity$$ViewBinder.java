/*
 * Looks up the list, the search field and the cancel view for the label picker by id, casts each
 * to its field type and stores it on the target. Each lookup is required, so bind throws if the
 * layout lacks one. unbind clears the same three fields.
 */
package com.velnorel.blueberry.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.velnorel.blueberry.R;

public class HotLabActivity$$ViewBinder<T extends HotLabActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.edit_search_waybill, "field 'editSearchWaybill'");
        target.editSearchWaybill = finder.castView(view, R.id.edit_search_waybill, "field 'editSearchWaybill'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerview = null;
        target.editSearchWaybill = null;
        target.tvCancel = null;
    }
}
