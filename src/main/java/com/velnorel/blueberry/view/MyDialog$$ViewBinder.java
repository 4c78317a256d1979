/*
 * Copies references to the eleven views of the collect dialog's layout into MyDialog's fields, and
 * clears them again. The views belong to two panels: one for choosing a folder and leaving a note,
 * and one for creating a new folder. bind resolves each id with findRequiredView, which throws
 * using the quoted field description when the id is absent. It then casts the view with castView
 * to the field's declared type. unbind nulls all eleven fields.
 */
package com.velnorel.blueberry.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnorel.blueberry.R;

public class MyDialog$$ViewBinder<T extends MyDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Called by ButterKnife.bind(this) in MyDialog.onCreate, with the dialog itself as both target
   * and source. Every id below must exist in that content view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast to the field's type. A view of the wrong class under one
    // of these ids fails binding at this point rather than later in the dialog.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view = finder.findRequiredView(source, R.id.et_your_opntion, "field 'etYourOpntion'");
    target.etYourOpntion = finder.castView(view, R.id.et_your_opntion, "field 'etYourOpntion'");
    // The list holds no adapter yet. MyDialog attaches one only after the folder request answers.
    view = finder.findRequiredView(source, R.id.rv_collect_folder, "field 'rvCollectFolder'");
    target.rvCollectFolder = finder.castView(view, R.id.rv_collect_folder, "field 'rvCollectFolder'");
    view = finder.findRequiredView(source, R.id.tv_create_collect, "field 'tvCreateCollect'");
    target.tvCreateCollect = finder.castView(view, R.id.tv_create_collect, "field 'tvCreateCollect'");
    // The two container layouts bound here and last are the panels that showAddCollect and
    // showCreateCollect toggle between.
    view = finder.findRequiredView(source, R.id.ll_add_collect, "field 'llAddCollect'");
    target.llAddCollect = finder.castView(view, R.id.ll_add_collect, "field 'llAddCollect'");
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
    view = finder.findRequiredView(source, R.id.tv_makesure, "field 'tvMakesure'");
    target.tvMakesure = finder.castView(view, R.id.tv_makesure, "field 'tvMakesure'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.ll_create_collect, "field 'llCreateCollect'");
    target.llCreateCollect = finder.castView(view, R.id.ll_create_collect, "field 'llCreateCollect'");
  }

  /**
   * Nulls the same eleven fields that bind assigned, releasing the dialog's view references.
   */
  @Override
  public void unbind(T target) {
    target.tvCancel = null;
    target.tvSure = null;
    target.etYourOpntion = null;
    target.rvCollectFolder = null;
    target.tvCreateCollect = null;
    target.llAddCollect = null;
    target.tvReturn = null;
    target.tvMakesure = null;
    target.etTitle = null;
    target.etContent = null;
    target.llCreateCollect = null;
  }
}
