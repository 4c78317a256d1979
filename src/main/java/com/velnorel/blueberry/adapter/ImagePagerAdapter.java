/*
 * Gives a ViewPager one full-screen page per picture of a PicEntity. Each page is a new
 * SimpleDraweeView built on demand and dropped when the pager destroys it.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.entity.PicEntity;

/**
 * Pages through the pictures (pdetail) of one PicEntity, each in its big (".b.") form.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private PicEntity pic;

    public ImagePagerAdapter(Context context, PicEntity pic) {
        this.context = context;
        this.pic = pic;
    }

    @Override
    public int getCount() {
        return pic.getPdetail().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PicEntity.PdetailEntity pdetail = pic.getPdetail().get(position);
        SimpleDraweeView image = new SimpleDraweeView(context);
        // FIT_CENTER shows the whole picture inside the page without cropping.
        image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // The address is built from the base url, the picture id, ".b." and the extension. For
        // example, base "u/", id "7" and ext "jpg" give "u/7.b.jpg".
        image.setImageURI(Uri.parse(pic.getUrl() + pdetail.getPic_id() + ".b." + pdetail.getPext()));
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Paired with the addView in instantiateItem, so the pager keeps only the pages it holds
        // alive.
        container.removeView((View) object);
    }
}
