package com.velnorel.blueberry.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.entity.PicEntity;

/**
 * The picture of the "userpic" extra full screen; a tap closes it.
 */
public class ShowImageActivty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);

        PicEntity userpic = (PicEntity) getIntent().getSerializableExtra("userpic");
        SimpleDraweeView image = (SimpleDraweeView) findViewById(R.id.sdv_show_image);
        // The big (".b.") form of the first picture, as the details page shows it.
        image.setImageURI(Uri.parse(userpic.getUrl() + userpic.getPdetail().get(0).getPic_id() + ".b." + userpic.getPdetail().get(0).getPext()));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
