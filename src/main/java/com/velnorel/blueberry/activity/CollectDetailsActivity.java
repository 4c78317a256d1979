/*
 * Hosts CollectDetailsFragment for the collection id passed as "cfid", under a fixed toolbar title
 * meaning "collection details".
 */
package com.velnorel.blueberry.activity;

import android.os.Bundle;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.fragment.CollectDetailsFragment;

public class CollectDetailsActivity  extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_review);
        initToolbar("选辑详情");
        String cfid = getIntent().getStringExtra("cfid");
        // replace swaps out whatever fragment fragment_container currently holds for a new
        // instance built from cfid.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                CollectDetailsFragment.newInstance(cfid)).commit();

    }
}
