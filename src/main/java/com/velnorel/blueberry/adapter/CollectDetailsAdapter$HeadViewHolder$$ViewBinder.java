/*
 * Wires the views of the collection header row into a CollectDetailsAdapter.HeadViewHolder. bind
 * looks up each of seven view ids in the inflated row and stores the cast view in the matching
 * holder field, and unbind clears the same seven fields. ButterKnife.bind in the holder's
 * constructor runs bind, so the fields are set before onBindViewHolder reads them.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.view.CheckableImageView;

public class CollectDetailsAdapter$HeadViewHolder$$ViewBinder<T extends CollectDetailsAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if any id is absent from the layout, ButterKnife fails the whole bind
   * and names the quoted field in its message, so the header layout must contain all seven ids.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_collect_prised, "field 'civCollectPrised'");
    target.civCollectPrised = finder.castView(view, R.id.civ_collect_prised, "field 'civCollectPrised'");
    view = finder.findRequiredView(source, R.id.sdv_collect_image, "field 'sdvCollectImage'");
    target.sdvCollectImage = finder.castView(view, R.id.sdv_collect_image, "field 'sdvCollectImage'");
    view = finder.findRequiredView(source, R.id.tv_collect_ctime, "field 'tvCollectCtime'");
    target.tvCollectCtime = finder.castView(view, R.id.tv_collect_ctime, "field 'tvCollectCtime'");
    view = finder.findRequiredView(source, R.id.sdv_collect_avatar, "field 'sdvCollectAvatar'");
    target.sdvCollectAvatar = finder.castView(view, R.id.sdv_collect_avatar, "field 'sdvCollectAvatar'");
    view = finder.findRequiredView(source, R.id.tv_collect_name, "field 'tvCollectName'");
    target.tvCollectName = finder.castView(view, R.id.tv_collect_name, "field 'tvCollectName'");
    view = finder.findRequiredView(source, R.id.tv_collect_descp, "field 'tvCollectDescp'");
    target.tvCollectDescp = finder.castView(view, R.id.tv_collect_descp, "field 'tvCollectDescp'");
    view = finder.findRequiredView(source, R.id.iv_collect_edit, "field 'ivCollectEdit'");
    target.ivCollectEdit = finder.castView(view, R.id.iv_collect_edit, "field 'ivCollectEdit'");
  }

  /**
   * Nulls every field set in bind, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.civCollectPrised = null;
    target.sdvCollectImage = null;
    target.tvCollectCtime = null;
    target.sdvCollectAvatar = null;
    target.tvCollectName = null;
    target.tvCollectDescp = null;
    target.ivCollectEdit = null;
  }
}
