/*
 * Shows the reviews of one group. It takes the "grp_id" extra and hosts ReviewFragment for it
 * under a fixed title.
 */
package com.velnorel.blueberry.activity;

import android.os.Bundle;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.fragment.ReviewFragment;

/**
 * All the reviews of the "grp_id" extra, in ReviewFragment placed into fragment_container.
 */
public class ReviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);

        initToolbar("评论");

        String grp_id = getIntent().getStringExtra("grp_id");

        // replace rather than add, so fragment_container only ever holds this one fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, ReviewFragment.newInstance(grp_id))
                .commit();
    }
}
