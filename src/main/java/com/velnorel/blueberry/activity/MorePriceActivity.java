/*
 * Lists every seller offer for one product. It reads the buy list and the product it belongs to
 * from the Intent, and hands both to ProductPriceAdapter in a vertical RecyclerView.
 */
package com.velnorel.blueberry.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.adapter.ProductPriceAdapter;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.entity.PicEntity;

import java.util.ArrayList;

/**
 * Every offer of a product: the "price" extra (its buy list) shown with the "pic" extra it belongs to.
 */
public class MorePriceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_price);
        initToolbar("同款报价");

        // Unchecked cast: the caller has to put an ArrayList of BuyEntity under "price".
        ArrayList<PicEntity.Good_detailEntity.BuyEntity> price =
                (ArrayList<PicEntity.Good_detailEntity.BuyEntity>) getIntent().getSerializableExtra("price");
        PicEntity pic = (PicEntity) getIntent().getSerializableExtra("pic");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_more_price);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // pic is passed along with the offers so that each row can refer to the product it belongs
        // to.
        recyclerView.setAdapter(new ProductPriceAdapter(this, price, pic));
    }
}
