/*
 * Pages through a list of image URI strings in a ViewPager, drawing each image in a touch overlay.
 * The tags stored for that URI in the map are placed on the image as editable labels.
 * instantiateItem inflates a page and returns the page view itself as its key, which
 * isViewFromObject compares by identity and destroyItem removes. setPrimaryItem records the page
 * that the pager reports as current, and getPrimaryItem returns it.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.HotLabActivity;
import com.velnorel.blueberry.activity.ImageActivity;
import com.velnorel.blueberry.table.EffectUtil;
import com.velnorel.blueberry.table.ImageViewTouch;
import com.velnorel.blueberry.table.LabelView;
import com.velnorel.blueberry.table.MyImageViewDrawableOverlay;
import com.velnorel.blueberry.table.TagItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ImageSelectPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> list;
    /**
     * Maps each image URI in list to its tags. A URI with no entry gets no labels.
     */
    private LinkedHashMap<String, ArrayList<TagItem>> map;
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private View mCurrentView;

    public ImageSelectPagerAdapter(Context context, List<String> list, LinkedHashMap<String, ArrayList<TagItem>> map) {
        this.context = context;
        this.list = list;
        this.map=map;
    }

    @Override
    public void setPrimaryItem(final ViewGroup container, int position, Object object) {
        mCurrentView = (View) object;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_viewpager_image, container, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.drawableOverlay.setImageURI(Uri.parse(list.get(position)));

        viewHolder.drawableOverlay.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {
            @Override
            public void onSingleTapConfirmed() {
                // The context must be an ImageActivity, because it is cast to start HotLabActivity
                // for a result with request code 1.
                Intent intent = new Intent(context, HotLabActivity.class);
                ((ImageActivity)context).startActivityForResult(intent, 1);
            }
        });
        // delayed so the layout has a width; tag positions are scaled from a 1242px-wide reference
        viewHolder.drawableOverlay.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The lookup runs when the delayed task fires and is keyed by the URI at this
                // position.
                List<TagItem> tagItems = map.get(list.get(position));
                if (tagItems != null) {
                    for (TagItem tagitem : tagItems) {
                        LabelView label = new LabelView(context);
                        label.init(tagitem);
                        // Both coordinates scale by the container width. For example, with a width
                        // of 1080, x 621 becomes 621 * 1080 / 1242 = 540.
                        EffectUtil.addLabelEditable(viewHolder.drawableOverlay, viewHolder.rlImage, label, (int) (tagitem.getX() * (viewHolder.rlImage.getWidth() / 1242.0)), (int) (tagitem.getY() * (viewHolder.rlImage.getWidth() / 1242.0)));
                    }
                }
            }
        }, 200);


        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * A plain object rather than a RecyclerView holder. ButterKnife fills its fields from the page
     * view in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.rl_image)
        RelativeLayout rlImage;
        @Bind(R.id.iv_image)
        SimpleDraweeView ivImage;
        @Bind(R.id.drawable_overlay)
        MyImageViewDrawableOverlay drawableOverlay;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
