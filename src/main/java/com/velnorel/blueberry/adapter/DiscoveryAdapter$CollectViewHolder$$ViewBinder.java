/*
 * Binds the nine views of the collect item into a DiscoveryAdapter.CollectViewHolder and clears
 * them in unbind. Each pair of calls finds one id under source through the Finder, then casts it
 * to the declared type of the field it fills. The first four ids and tv_product_readcount are the
 * same ones the article, product and userpic binders use, so a layout change to those ids affects
 * all of these holders at once.
 */
package com.velnorel.blueberry.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velnorel.blueberry.R;

public class DiscoveryAdapter$CollectViewHolder$$ViewBinder<T extends DiscoveryAdapter.CollectViewHolder> implements ViewBinder<T> {
  /**
   * Steps run in field order; a missing id or wrong view type stops binding at that field, leaving
   * the rest of the holder unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_uname, "field 'tvUname'");
    target.tvUname = finder.castView(view, R.id.tv_uname, "field 'tvUname'");
    view = finder.findRequiredView(source, R.id.tv_ctime, "field 'tvCtime'");
    target.tvCtime = finder.castView(view, R.id.tv_ctime, "field 'tvCtime'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'");
    target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
    // castView reports a type mismatch with the same description string, so the quoted field name
    // must match the holder field for error messages to point at the right member.
    view = finder.findRequiredView(source, R.id.sdv_collect_image, "field 'sdvCollectImage'");
    target.sdvCollectImage = finder.castView(view, R.id.sdv_collect_image, "field 'sdvCollectImage'");
    view = finder.findRequiredView(source, R.id.tv_product_readcount, "field 'tvProductReadcount'");
    target.tvProductReadcount = finder.castView(view, R.id.tv_product_readcount, "field 'tvProductReadcount'");
    view = finder.findRequiredView(source, R.id.tv_collect_descp, "field 'tvCollectDescp'");
    target.tvCollectDescp = finder.castView(view, R.id.tv_collect_descp, "field 'tvCollectDescp'");
    // llCollect is a container, so its cast target is a layout type rather than a text or image
    // view.
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'llCollect'");
    target.llCollect = finder.castView(view, R.id.ll_collect, "field 'llCollect'");
    view = finder.findRequiredView(source, R.id.tv_collect_name, "field 'tvCollectName'");
    target.tvCollectName = finder.castView(view, R.id.tv_collect_name, "field 'tvCollectName'");
  }

  /**
   * Drops every view reference bound above so the holder no longer holds the item's views; each
   * field bound in bind has a matching line here.
   */
  @Override public void unbind(T target) {
    target.sdvAvatar = null;
    target.tvUname = null;
    target.tvCtime = null;
    target.tvAction = null;
    target.sdvCollectImage = null;
    target.tvProductReadcount = null;
    target.tvCollectDescp = null;
    target.llCollect = null;
    target.tvCollectName = null;
  }
}
