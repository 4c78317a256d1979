/*
 * Builds a tagging screen for the images passed in under "select_result": each image is
 * compressed, saved under its index in Constants.MyAvatarDir, and given an empty tag list in an
 * ordered map keyed by the saved path. The saved images are shown in a ViewPager with a horizontal
 * thumbnail strip, and the two are kept in step through mPostion and the adapter's selected
 * position. A tag chosen on another screen comes back through onActivityResult and is placed at
 * the centre of the current page's image, then added to that image's list. The next menu action
 * passes the map, good_id and saved paths to AddDescActivity.
 */
package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.adapter.ImageAdapter;
import com.velnorel.blueberry.adapter.ImageSelectPagerAdapter;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.base.BaseApplication;
import com.velnorel.blueberry.data.Constants;
import com.velnorel.blueberry.entity.HotLable;
import com.velnorel.blueberry.table.EffectUtil;
import com.velnorel.blueberry.table.FeedItem;
import com.velnorel.blueberry.table.LabelView;
import com.velnorel.blueberry.table.MyImageViewDrawableOverlay;
import com.velnorel.blueberry.table.TagItem;
import com.velnorel.blueberry.utils.ImageCompressUtil;
import com.velnorel.blueberry.utils.ImageTools;
import com.velnorel.blueberry.utils.RecyclerTouchListener;
import com.velnorel.blueberry.utils.T;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ImageActivity extends BaseActivity {
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Source image paths from the intent; they are read only during onCreate.
     */
    ArrayList<String> paths;
    /**
     * Paths of the compressed copies, where index i matches source image i, pager page i and
     * thumbnail i.
     */
    ArrayList<String> newPaths = new ArrayList<>();
    ImageAdapter imageAdapter;
    /**
     * Index of the page on screen, set only in onPageSelected; its initial 0 matches the first
     * page, and onActivityResult uses it to choose the map entry.
     */
    private int mPostion;
    public static List<FeedItem> feedItems=new ArrayList<>();
    ImageSelectPagerAdapter imageSelectPagerAdapter;

    /**
     * LinkedHashMap keeps keys in newPaths order, and each value holds at most five TagItems for
     * that image.
     */
    private LinkedHashMap<String, ArrayList<TagItem>> map;
    /**
     * Not used here; it is passed unchanged to AddDescActivity.
     */
    String good_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        initToolbar("添加标签");
        BaseApplication.getBaseApplication().addActivity(this);
        paths = getIntent().getStringArrayListExtra("select_result");
        good_id=getIntent().getStringExtra("good_id");
        // Each image is scaled with compressBySize using 1000 by 1000 bounds and saved under its
        // index, and the recorded path is the directory plus index plus ".jpg", so the third image
        // gives MyAvatarDir + "2.jpg".
        for (int i = 0; i < paths.size(); i++) {
            Bitmap bitmap = ImageCompressUtil
                    .compressBySize(paths.get(i), 1000, 1000);
            ImageTools.savePhotoToSDCard(bitmap, Constants.MyAvatarDir, ""+i);
            newPaths.add(Constants.MyAvatarDir +i+ ".jpg");
        }
        // Every saved path gets its empty list before the pager adapter or onActivityResult can
        // look it up.
        map = new LinkedHashMap<>();
        for (int i = 0; i < newPaths.size(); i++) {
            map.put(newPaths.get(i), new ArrayList<TagItem>());
        }
        imageSelectPagerAdapter = new ImageSelectPagerAdapter(this, newPaths, map);
        viewpager.setAdapter(imageSelectPagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tag target, the thumbnail scroll and the thumbnail highlight on the
                // page now shown; before the strip is built, its adapter takes mPostion then.
                mPostion = position;
                recyclerview.scrollToPosition(position);
                if (imageAdapter != null) {
                    imageAdapter.setmPostion(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The strip's layout manager, adapter and tap listener are set up 1000 ms after onCreate
        // through the view's message queue.
        recyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerview.setLayoutManager(new LinearLayoutManager(ImageActivity.this, LinearLayoutManager.HORIZONTAL, false));
                imageAdapter = new ImageAdapter(ImageActivity.this, newPaths);
                imageAdapter.setmPostion(mPostion);
                recyclerview.setAdapter(imageAdapter);
                recyclerview.addOnItemTouchListener(new RecyclerTouchListener(ImageActivity.this, recyclerview, new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // Changing the pager's item also fires onPageSelected, which updates
                        // mPostion.
                        viewpager.setCurrentItem(position);
                        imageAdapter.setmPostion(position);
                    }
                }));
            }
        }, 1000);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, and request code 1 expects a HotLable.DataEntity
        // under "hotlable".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    HotLable.DataEntity hotLable= (HotLable.DataEntity) data.getSerializableExtra("hotlable");
                    // The pager's primary item is the current page's view, and the overlay and
                    // layout are looked up inside it.
                    View view = imageSelectPagerAdapter.getPrimaryItem();
                    T.showShort(hotLable.getName());
                    MyImageViewDrawableOverlay iv = (MyImageViewDrawableOverlay) view.findViewById(R.id.drawable_overlay);
                    RelativeLayout imageLayout = (RelativeLayout) view.findViewById(R.id.rl_image);
                    // An image that already has five tags gets no more, so a sixth is rejected
                    // before any view is made.
                    if (map.get(newPaths.get(mPostion)).size() >= 5) {
                        T.showShort("最多打5个标签");
                        return;
                    }
                    TagItem tagItem = new TagItem(0, hotLable.getName());
                    tagItem.setId(hotLable.getLid());
                    // Starts the label slightly left of and above the overlay's centre, so a 600
                    // by 400 overlay gives (290, 190).
                    int centerX = iv.getWidth() / 2 - 10;
                    int centerY = iv.getHeight() / 2 - 10;
                    LabelView labelView = new LabelView(this);
                    labelView.init(tagItem);
                    EffectUtil.addLabelEditable(iv, imageLayout, labelView, centerX, centerY);
                    // Records the tag in the current image's list so that it is carried to the
                    // next screen.
                    map.get(newPaths.get(mPostion)).add(labelView.getTagInfo());
                    break;

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_image, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_next:
                Intent intent = new Intent(this, AddDescActivity.class);
                // The LinkedHashMap goes in as a Serializable extra, together with the product id
                // and the saved paths in page order under the key AddDescActivity reads.
                intent.putExtra("map", map);
                intent.putExtra("good_id", good_id);
                intent.putStringArrayListExtra("select_result", newPaths);
                startActivity(intent);
                break;
        }

        return super.onOptionsItemSelected(item);
    }


}
