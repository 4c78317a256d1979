/*
 * Opens a street-shot screen (街拍) that places MoreShowFragment for the "grp_id" extra into
 * fragment_container.
 */
package com.velnorel.blueberry.activity;

import android.os.Bundle;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.fragment.MoreShowFragment;

public class ShowActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);

        initToolbar("街拍");

        String grp_id = getIntent().getStringExtra("grp_id");

        // Using replace swaps out any fragment already in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, MoreShowFragment.newInstance(grp_id))
                .commit();
    }


}
