/*
 * Shows the images chosen earlier, lets the user add a description and labels, and then uploads
 * everything. The selected paths from the intent go through ImageCompressUtil.compressBySize and
 * are saved again under Constants.MyAvatarDir, and these copies fill a three-column grid. Labels
 * picked in HotLabActivity come back through onActivityResult and collect in tags and tagName. The
 * push action first sends the description and good_id by GET and reads "data" from the reply as a
 * group id. The saved images are then uploaded one at a time, and each upload starts only after
 * the previous one succeeds.
 */
package com.velnorel.blueberry.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.adapter.ImageDeleteAdapter;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.base.BaseApplication;
import com.velnorel.blueberry.data.Constants;
import com.velnorel.blueberry.entity.HotLable;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.manager.FullyGridLayoutManager;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.table.TagItem;
import com.velnorel.blueberry.utils.ImageCompressUtil;
import com.velnorel.blueberry.utils.ImageTools;
import com.velnorel.blueberry.utils.T;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import me.gujun.android.taggroup.TagGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDescActivity extends BaseActivity {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.ed_desc)
    EditText edDesc;
    @Bind(R.id.tag_group)
    TagGroup tagGroup;
    @Bind(R.id.tv_add_label)
    TextView tvAddLabel;
    /**
     * The original paths from the "select_result" extra; they are read only in onCreate.
     */
    ArrayList<String> paths;
    ImageDeleteAdapter imageDeleteAdapter;

    /**
     * Labels chosen so far, in the order they were picked; postPic turns them into the labs
     * parameter.
     */
    ArrayList<PicEntity.PdetailEntity.LbdetailEntity> tags = new ArrayList<>();
    /**
     * The saved copies that are shown and uploaded; postPic removes entries from this same list as
     * each upload finishes.
     */
    ArrayList<String> newPaths = new ArrayList<>();
    /**
     * Label names kept alongside tags; the whole list is passed to tagGroup each time a label is
     * added.
     */
    ArrayList<String> tagName = new ArrayList<>();
    String good_id;
    /**
     * Labels placed on each image in ImageActivity, keyed by saved path; null when started from
     * DetailsTextActivity.
     */
    Map<String, ArrayList<TagItem>> map;
    /**
     * Created when the upload starts; an error callback, an unreadable reply to the description
     * request or the last successful upload dismisses it.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adddesc);
        ButterKnife.bind(this);
        initToolbar("添加描述");
        BaseApplication.getBaseApplication().addActivity(this);
        good_id = getIntent().getStringExtra("good_id");
        paths = getIntent().getStringArrayListExtra("select_result");
        map = (Map<String, ArrayList<TagItem>>) getIntent().getSerializableExtra("map");
        // Image i is saved under the name i, and the path recorded is the directory plus i plus
        // ".jpg", so the third image becomes "2.jpg".
        for (int i = 0; i < paths.size(); i++) {
            Bitmap bitmap = ImageCompressUtil.compressBySize(paths.get(i), 1000, 1000);
            ImageTools.savePhotoToSDCard(bitmap, Constants.MyAvatarDir, i + "");
            newPaths.add(Constants.MyAvatarDir + i + ".jpg");
        }
        recyclerview.setLayoutManager(new FullyGridLayoutManager(this, 3));
        imageDeleteAdapter = new ImageDeleteAdapter(this, newPaths);
        recyclerview.setAdapter(imageDeleteAdapter);
        int spacingInPixels = 8;
        SpacesItemDecoration decoration = new SpacesItemDecoration(spacingInPixels);
        recyclerview.addItemDecoration(decoration);
        tvAddLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddDescActivity.this, HotLabActivity.class);
                // Request code 1 is the case that onActivityResult handles.
                startActivityForResult(intent, 1);
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_adddesc, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case R.id.action_push:
                // A blank or whitespace-only description stops the upload before anything is sent.
                if (edDesc.getText().toString().trim().isEmpty()) {
                    T.showShort("请添加描述");
                } else {
                    dialog = new ProgressDialog(AddDescActivity.this);
                    dialog.setTitle("上传中");
                    // Not cancelable, so the dialog stays up while the upload chain runs.
                    dialog.setCancelable(false);
                    dialog.show();
                    // the description is user input and must not add or change query parameters
                    String desc = edDesc.getText().toString().trim();
                    try {
                        desc = URLEncoder.encode(desc, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    OkHttpClientManager.doGetCookie(this, HttpManager.Get_Commitpic, "?desc=" + desc + "&good_id=" + good_id, new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // This integer is sent as grp_id on every image upload.
                                int grpId = jsonObject.getInt("data");
                                postPic(newPaths, grpId, tags);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                dialog.dismiss();
                            }
                        }

                    });
                }


                break;
        }
        // Every menu item, including action_push, also goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uploads the first path, and on success removes it and calls itself with the rest; for three
     * images that makes three requests in a row. The first failure ends the chain.
     */
    public void postPic(final ArrayList<String> paths, final int grpId, ArrayList<PicEntity.PdetailEntity.LbdetailEntity> tags) {
        String labs = "";
        if (tags != null && tags.size() > 0) {
            for (PicEntity.PdetailEntity.LbdetailEntity tag : tags) {
                labs += tag.getLid() + ":0:0" + ",";
            }
        }
        // Labels placed on this image in ImageActivity go with it, at their positions.
        if (map != null && map.get(paths.get(0)) != null) {
            for (TagItem item : map.get(paths.get(0))) {
                labs += item.getId() + ":" + (int) item.getX() + ":" + (int) item.getY() + ",";
            }
        }
        // Drops the trailing comma; lids 5 and 9 give "5:0:0,9:0:0", and with no tags labs
        // stays empty.
        if (labs.length() > 0) {
            labs = labs.substring(0, labs.length() - 1);
        }
        // The list must not be empty, because each call uploads only paths.get(0).
        OkHttpClientManager.doPostUp(this, HttpManager.Post_Up + "ptype=share&grp_id=" + grpId + "&labs=" + labs, "upfile", new File(paths.get(0)), null, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                paths.remove(0);
                if (paths.size() > 0) {
                    Log.i("", "once");
                    // Tags are null here, so only the first image carries the labels added on this
                    // screen; each image still carries its own labels from the map.
                    postPic(paths, grpId, null);
                } else {
                    dialog.dismiss();
                    // Runs only after the last image is uploaded.
                    BaseApplication.getBaseApplication().exit();
                }
            }
        });
    }

    /**
     * Adds a fixed pixel gap on the left, right and bottom of each grid cell, and on top only for
     * adapter position 0.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Add top margin only for the first item to avoid double space between items
            if (parent.getChildAdapterPosition(view) == 0)
                outRect.top = space;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The label comes from the "hotlable" extra; its two extra values are set to
                    // "0". The same label picked twice is added twice.
                    HotLable.DataEntity dataEntity = (HotLable.DataEntity) data.getSerializableExtra("hotlable");
                    tags.add(new PicEntity.PdetailEntity.LbdetailEntity(dataEntity.getName(), dataEntity.getLid(), "0", "0"));
                    tagName.add(dataEntity.getName());
                    tagGroup.setTags(tagName);
                    break;

            }
        }

    }
}
