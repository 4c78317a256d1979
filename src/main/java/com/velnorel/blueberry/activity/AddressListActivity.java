/*
 * Loads the user's saved addresses with a cookie-carrying GET to HttpManager.Get_My_Addr and shows
 * them in one of two modes, chosen by the "tag" extra. In management mode, tapping a row opens
 * UpdateAddressActivity with that address. In select mode, tapping a row marks it in
 * SelectAddressAdapter and stores its fields as this activity's result. Both modes share the one
 * recycler view and the empty-state layout, and the list is built only inside the asynchronous
 * response callback. The options menu's add item opens AddressActivity.
 */
package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.adapter.AddressAdapter;
import com.velnorel.blueberry.adapter.SelectAddressAdapter;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.entity.AddressEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.LocationUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity{

    /**
     * Filled by ButterKnife.bind in onCreate and first used inside the network callback, after
     * binding has run.
     */
    @Bind(R.id.recycler_activity_list)
    UltimateRecyclerView recyclerActivityList;
    private AddressAdapter addressAdapter;
    private SelectAddressAdapter selectAddressAdapter;
    /**
     * Rows for management mode; replaced by the response list, and item clicks index into it, so
     * it must be the same list the adapter was built from.
     */
    private List<AddressEntity.DataEntity> addDataEntityList = new ArrayList<AddressEntity.DataEntity>();
    /**
     * Rows for select mode, with the same rule as addDataEntityList: click positions index
     * directly into this list.
     */
    private List<AddressEntity.DataEntity> selectAddrEntityList = new ArrayList<AddressEntity.DataEntity>();
    @Bind(R.id.ll_no_address)
    LinearLayout llNoAddress;
    /**
     * Value of the "tag" extra; any non-null value, even an empty one, switches to select mode.
     */
    String choice = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        // Must follow setContentView so the ids exist, and must precede the init calls whose
        // callbacks touch the bound views.
        ButterKnife.bind(this);

        // Only obtains the LocationUtil singleton; the instance is not kept here.
        LocationUtil.getInstance();

        choice = getIntent().getStringExtra("tag");
        if(choice == null) {
            initToolbar("地址管理");
            initRecyler();
        } else {
            initToolbar("选择地址");
            initSelectRecyler();
        }

    }


    private void initRecyler(){
        // The request is asynchronous and onError is empty, so on failure neither the list nor the
        // empty-state layout is shown.
        OkHttpClientManager.doGetCookie(this, HttpManager.Get_My_Addr, "", new OkHttpClientManager.ResultCallback<AddressEntity>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(AddressEntity response) {
                // A null or zero-length data list shows llNoAddress instead; for example, a
                // response with no addresses leaves the recycler without an adapter.
                if(response.getData() != null && response.getData().size() != 0) {
                    addDataEntityList = response.getData();

                    recyclerActivityList.setLayoutManager(new LinearLayoutManager(AddressListActivity.this));
                    addressAdapter = new AddressAdapter(AddressListActivity.this, addDataEntityList);
                    recyclerActivityList.setAdapter(addressAdapter);
                    // The listener goes on the inner mRecyclerView, and position maps one-to-one
                    // to addDataEntityList because the adapter wraps that same list.
                    recyclerActivityList.addOnItemTouchListener(new ItemTouchListenerAdapter(recyclerActivityList.mRecyclerView, new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView parent, View clickedView, int position) {
                            AddressEntity.DataEntity addressData = addDataEntityList.get(position);
                            Intent intent = new Intent(AddressListActivity.this, UpdateAddressActivity.class);
                            // This putExtra overload requires the entry to be Serializable or
                            // Parcelable; UpdateAddressActivity reads it under the key "addrData".
                            intent.putExtra("addrData", addressData);
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClick(RecyclerView parent, View clickedView, int position) {

                        }
                    }));
                } else {
                    llNoAddress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initSelectRecyler(){
        OkHttpClientManager.doGetCookie(this, HttpManager.Get_My_Addr, "", new OkHttpClientManager.ResultCallback<AddressEntity>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(AddressEntity response) {
                if(response.getData() != null && response.getData().size() != 0) {
                    selectAddrEntityList = response.getData();

                    recyclerActivityList.setLayoutManager(new LinearLayoutManager(AddressListActivity.this));
                    selectAddressAdapter = new SelectAddressAdapter(AddressListActivity.this, selectAddrEntityList);
                    recyclerActivityList.setAdapter(selectAddressAdapter);
                    recyclerActivityList.addOnItemTouchListener(new ItemTouchListenerAdapter(recyclerActivityList.mRecyclerView, new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView parent, View clickedView, int position) {
                            // Lets the adapter mark the chosen row before the result is built.
                            selectAddressAdapter.setItemChange(position);
                            Intent intent = new Intent();
                            // The caller reads these values under the keys below; note that
                            // getIdentity is stored under "identify".
                            String id = selectAddrEntityList.get(position).getId();
                            String areaid = selectAddrEntityList.get(position).getAreaid();
                            String briefName = selectAddrEntityList.get(position).getBriefname();
                            String mobile = selectAddrEntityList.get(position).getMobile();
                            String street = selectAddrEntityList.get(position).getStreet();
                            String identify = selectAddrEntityList.get(position).getIdentity();
                            intent.putExtra("id",id);
                            intent.putExtra("areaid",areaid);
                            intent.putExtra("briefName",briefName);
                            intent.putExtra("mobile",mobile);
                            intent.putExtra("street",street);
                            intent.putExtra("identify",identify);
                            // The result reaches the caller when this activity finishes, and a
                            // later tap replaces it.
                            setResult(RESULT_OK,intent);

                        }

                        @Override
                        public void onItemLongClick(RecyclerView parent, View clickedView, int position) {

                        }
                    }));
                } else {
                    llNoAddress.setVisibility(View.VISIBLE);
                }
            }
        });
    }



    /**
     * Back from adding, changing or removing an address: loads the list again, into the adapter
     * already shown if there is one (so its click listener is not added twice).
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (addressAdapter == null && selectAddressAdapter == null) {
            llNoAddress.setVisibility(View.GONE);
            if (choice == null) {
                initRecyler();
            } else {
                initSelectRecyler();
            }
            return;
        }
        OkHttpClientManager.doGetCookie(this, HttpManager.Get_My_Addr, "", new OkHttpClientManager.ResultCallback<AddressEntity>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(AddressEntity response) {
                List<AddressEntity.DataEntity> list = choice == null ? addDataEntityList : selectAddrEntityList;
                list.clear();
                if (response.getData() != null) {
                    list.addAll(response.getData());
                }
                llNoAddress.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                if (choice == null) {
                    addressAdapter.notifyDataSetChanged();
                } else {
                    selectAddressAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_addr,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // The list is loaded again in onRestart, when this screen is back in front.
            case R.id.action_add:
                prepareIntent(AddressActivity.class);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts clazz with no extras and always returns true.
     */
    private boolean prepareIntent(Class clazz){
        startActivity(new Intent(this,clazz));
        return true;
    }
}
