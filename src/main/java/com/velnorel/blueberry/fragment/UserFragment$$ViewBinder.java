/*
 * Connects the UserFragment layout to the fragment. bind looks up each view by resource id in the
 * inflated hierarchy, casts it to the field's declared type and stores it in the matching field.
 * Nine of those views also get a click listener that forwards to userOnclick. unbind sets every
 * one of the same fields back to null. The fragment drives both calls, bind through
 * ButterKnife.bind in onCreateView and unbind through ButterKnife.unbind in onDestroyView, so the
 * fields are non-null only between those two points. The description strings only name the field
 * or method in the exception raised when a lookup or cast fails.
 */
package com.velnorel.blueberry.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;

/**
 * Writes the fragment's package-private fields directly, so it must stay in the same package as
 * UserFragment. The type parameter lets it bind subclasses of the fragment as well.
 */
public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Here source is the root view inflated in onCreateView, and finder searches it for each id.
     * Every lookup is required: a missing id or a view of the wrong class stops binding with an
     * exception. Fields assigned before that point stay set, and the rest stay null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each lookup and holds the uncast view, so a listener can be attached to it
        // after the field is assigned.
        View view;
        view = finder.findRequiredView(source, R.id.ic_user_head, "field 'icUserHead' and method 'userOnclick'");
        target.icUserHead = finder.castView(view, R.id.ic_user_head, "field 'icUserHead'");
        // ButterKnife's debouncing listener ignores further clicks until it has re-enabled itself
        // on the main thread, which keeps near-simultaneous taps from calling userOnclick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                // p0 is the clicked view itself; userOnclick switches on its id to choose which
                // screen to open.
                target.userOnclick(p0);
            }
        });
        // Clicks on this icon reach userOnclick, but its switch has no case for this id, so they
        // do nothing.
        view = finder.findRequiredView(source, R.id.img_add_conncer, "field 'imgAddConncer' and method 'userOnclick'");
        target.imgAddConncer = finder.castView(view, R.id.img_add_conncer, "field 'imgAddConncer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.userOnclick(p0);
            }
        });
        // Views whose description names no method, such as this one, are only stored and get no
        // listener.
        view = finder.findRequiredView(source, R.id.text_user_name, "field 'textUserName'");
        target.textUserName = finder.castView(view, R.id.text_user_name, "field 'textUserName'");
        view = finder.findRequiredView(source, R.id.ic_user_chick, "field 'icUserChick'");
        target.icUserChick = finder.castView(view, R.id.ic_user_chick, "field 'icUserChick'");
        view = finder.findRequiredView(source, R.id.text_user_attention, "field 'textUserAttention'");
        target.textUserAttention = finder.castView(view, R.id.text_user_attention, "field 'textUserAttention'");
        view = finder.findRequiredView(source, R.id.text_user_fans, "field 'textUserFans'");
        target.textUserFans = finder.castView(view, R.id.text_user_fans, "field 'textUserFans'");
        // The whole row and the head icon bound above share one case in userOnclick, so both open
        // the same screen.
        view = finder.findRequiredView(source, R.id.rel_user, "field 'relUser' and method 'userOnclick'");
        target.relUser = finder.castView(view, R.id.rel_user, "field 'relUser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.userOnclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'");
        target.imgMessage = finder.castView(view, R.id.img_message, "field 'imgMessage'");
        view = finder.findRequiredView(source, R.id.message_num, "field 'messageNum'");
        target.messageNum = finder.castView(view, R.id.message_num, "field 'messageNum'");
        view = finder.findRequiredView(source, R.id.img_message_right, "field 'imgMessageRight'");
        target.imgMessageRight = finder.castView(view, R.id.img_message_right, "field 'imgMessageRight'");
        view = finder.findRequiredView(source, R.id.rel_user_message, "field 'relUserMessage' and method 'userOnclick'");
        target.relUserMessage = finder.castView(view, R.id.rel_user_message, "field 'relUserMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.userOnclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_order, "field 'imgOrder'");
        target.imgOrder = finder.castView(view, R.id.img_order, "field 'imgOrder'");
        view = finder.findRequiredView(source, R.id.rel_user_order, "field 'relUserOrder' and method 'userOnclick'");
        target.relUserOrder = finder.castView(view, R.id.rel_user_order, "field 'relUserOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.userOnclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_shop, "field 'imgShop'");
        target.imgShop = finder.castView(view, R.id.img_shop, "field 'imgShop'");
        view = finder.findRequiredView(source, R.id.text_shop_coin, "field 'textShopCoin'");
        target.textShopCoin = finder.castView(view, R.id.text_shop_coin, "field 'textShopCoin'");
        view = finder.findRequiredView(source, R.id.img_shop_right, "field 'imgShopRight'");
        target.imgShopRight = finder.castView(view, R.id.img_shop_right, "field 'imgShopRight'");
        // The shop row is stored without a click listener, unlike the other row layouts here, so
        // tapping it calls nothing.
        view = finder.findRequiredView(source, R.id.rel_user_shop, "field 'relUserShop'");
        target.relUserShop = finder.castView(view, R.id.rel_user_shop, "field 'relUserShop'");
        view = finder.findRequiredView(source, R.id.img_user_info, "field 'imgUserInfo'");
        target.imgUserInfo = finder.castView(view, R.id.img_user_info, "field 'imgUserInfo'");
        view = finder.findRequiredView(source, R.id.rel_user_info, "field 'relUserInfo' and method 'userOnclick'");
        target.relUserInfo = finder.castView(view, R.id.rel_user_info, "field 'relUserInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.userOnclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_user_pic, "field 'imgUserPic'");
        target.imgUserPic = finder.castView(view, R.id.img_user_pic, "field 'imgUserPic'");
        view = finder.findRequiredView(source, R.id.rel_user_pic, "field 'relUserPic' and method 'userOnclick'");
        target.relUserPic = finder.castView(view, R.id.rel_user_pic, "field 'relUserPic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.userOnclick(p0);
            }
        });
        // This RecyclerView and recyler_user_collects get their layout manager and adapter later,
        // in the fragment's network callbacks, not during binding.
        view = finder.findRequiredView(source, R.id.recyler_user_imgs, "field 'recylerUserImgs'");
        target.recylerUserImgs = finder.castView(view, R.id.recyler_user_imgs, "field 'recylerUserImgs'");
        view = finder.findRequiredView(source, R.id.ll_imgs, "field 'llImgs'");
        target.llImgs = finder.castView(view, R.id.ll_imgs, "field 'llImgs'");
        view = finder.findRequiredView(source, R.id.img_user_collect, "field 'imgUserCollect'");
        target.imgUserCollect = finder.castView(view, R.id.img_user_collect, "field 'imgUserCollect'");
        view = finder.findRequiredView(source, R.id.rel_user_collect, "field 'relUserCollect' and method 'userOnclick'");
        target.relUserCollect = finder.castView(view, R.id.rel_user_collect, "field 'relUserCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.userOnclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recyler_user_collects, "field 'recylerUserCollects'");
        target.recylerUserCollects = finder.castView(view, R.id.recyler_user_collects, "field 'recylerUserCollects'");
        // llCollects is the block the collections callback hides when the server returns no data.
        view = finder.findRequiredView(source, R.id.ll_collects, "field 'llCollects'");
        target.llCollects = finder.castView(view, R.id.ll_collects, "field 'llCollects'");
        view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
        target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
        view = finder.findRequiredView(source, R.id.rel_user_setting, "field 'relUserSetting' and method 'userOnclick'");
        target.relUserSetting = finder.castView(view, R.id.rel_user_setting, "field 'relUserSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.userOnclick(p0);
            }
        });
    }

    /**
     * Sets all 29 fields assigned in bind back to null so the fragment no longer references the
     * destroyed view tree. UserFragment's network callbacks depend on this and return early when
     * their view field is null.
     */
    @Override public void unbind(
            T target) {
        target.icUserHead = null;
        target.imgAddConncer = null;
        target.textUserName = null;
        target.icUserChick = null;
        target.textUserAttention = null;
        target.textUserFans = null;
        target.relUser = null;
        target.imgMessage = null;
        target.messageNum = null;
        target.imgMessageRight = null;
        target.relUserMessage = null;
        target.imgOrder = null;
        target.relUserOrder = null;
        target.imgShop = null;
        target.textShopCoin = null;
        target.imgShopRight = null;
        target.relUserShop = null;
        target.imgUserInfo = null;
        target.relUserInfo = null;
        target.imgUserPic = null;
        target.relUserPic = null;
        target.recylerUserImgs = null;
        target.llImgs = null;
        target.imgUserCollect = null;
        target.relUserCollect = null;
        target.recylerUserCollects = null;
        target.llCollects = null;
        target.llHead = null;
        target.relUserSetting = null;
    }
}
