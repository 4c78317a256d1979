/*
 * Wires the nine views of the editable collection header into a
 * CollectDetailsAdapter.NormalViewHolder, which the adapter uses at position 0 when it is built
 * with isNormal set to false. bind finds each id in the inflated row and casts it to the holder
 * field's declared type; unbind nulls the same nine fields.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

public class CollectDetailsAdapter$NormalViewHolder$$ViewBinder<T extends CollectDetailsAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * castView converts each view to the type of its target field. In the layout, img_edit_collect
   * and img_edit_collectdetail must therefore be TextViews, rel_header a RelativeLayout and
   * ll_collect_title a LinearLayout. A missing id or a view of another type fails the bind.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_collect_avatar, "field 'imgCollectAvatar'");
    target.imgCollectAvatar = finder.castView(view, R.id.img_collect_avatar, "field 'imgCollectAvatar'");
    view = finder.findRequiredView(source, R.id.collect_time, "field 'collectTime'");
    target.collectTime = finder.castView(view, R.id.collect_time, "field 'collectTime'");
    view = finder.findRequiredView(source, R.id.collect_username, "field 'collectUsername'");
    target.collectUsername = finder.castView(view, R.id.collect_username, "field 'collectUsername'");
    view = finder.findRequiredView(source, R.id.img_edit_collect, "field 'imgEditCollect'");
    target.imgEditCollect = finder.castView(view, R.id.img_edit_collect, "field 'imgEditCollect'");
    view = finder.findRequiredView(source, R.id.img_edit_collectdetail, "field 'imgEditCollectDetail'");
    target.imgEditCollectDetail = finder.castView(view, R.id.img_edit_collectdetail, "field 'imgEditCollectDetail'");
    view = finder.findRequiredView(source, R.id.rel_header, "field 'relHeader'");
    target.relHeader = finder.castView(view, R.id.rel_header, "field 'relHeader'");
    view = finder.findRequiredView(source, R.id.collect_name, "field 'collectName'");
    target.collectName = finder.castView(view, R.id.collect_name, "field 'collectName'");
    view = finder.findRequiredView(source, R.id.ll_collect_title, "field 'llCollectTitle'");
    target.llCollectTitle = finder.castView(view, R.id.ll_collect_title, "field 'llCollectTitle'");
    view = finder.findRequiredView(source, R.id.collect_detail, "field 'collectDetail'");
    target.collectDetail = finder.castView(view, R.id.collect_detail, "field 'collectDetail'");
  }

  /**
   * Clears every field assigned in bind, so a detached holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.imgCollectAvatar = null;
    target.collectTime = null;
    target.collectUsername = null;
    target.imgEditCollect = null;
    target.imgEditCollectDetail = null;
    target.relHeader = null;
    target.collectName = null;
    target.llCollectTitle = null;
    target.collectDetail = null;
  }
}
