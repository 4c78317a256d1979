/*
 * Edits or deletes an existing address using AddressActivity's form. onCreate fills the fields,
 * including areaid, from the "addrData" extra, so a save without touching the area picker still
 * passes validation. post is overridden to attach the address id and call the update endpoint. A
 * confirmed delete calls the remove endpoint. Both close the screen on success, without the return
 * to the order that the parent does.
 */
package com.velnorel.blueberry.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.entity.AddressEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.LocationUtil;
import com.velnorel.blueberry.utils.T;

/**
 * The address form filled with the "addrData" extra: saving posts it to Post_Update_Addr with its
 * id, and the delete button removes it through Get_Remove_Addr.
 */
public class UpdateAddressActivity extends AddressActivity {

    private AddressEntity.DataEntity addrData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the "新增地址" title that super.onCreate set through initToolbar.
        getSupportActionBar().setTitle("编辑地址");

        addrData = (AddressEntity.DataEntity) getIntent().getSerializableExtra("addrData");
        editReceiver.setText(addrData.getReceiver());
        editMobile.setText(addrData.getMobile());
        // The stored area id is a string. Integer.valueOf throws NumberFormatException if it is
        // not numeric.
        areaid = Integer.valueOf(addrData.getAreaid());
        textArea.setText(LocationUtil.getAddrStr(areaid));
        editStreet.setText(addrData.getStreet());
        editIdentity.setText(addrData.getIdentity());

        btnDeleteAddress.setVisibility(View.VISIBLE);
        btnDeleteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(UpdateAddressActivity.this)
                        .setTitle("确定要删除该地址？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                remove();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    @Override
    protected void post(FormEncodingBuilder f) {
        // Added to the form buildForm has already validated, so the id goes out with the same
        // fields as a new address.
        f.add("id", addrData.getId());
        OkHttpClientManager.doPost(this, HttpManager.Post_Update_Addr, f, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                T.showShort("保存成功");
                // Unlike the parent's post, this never opens SubmitOrderActivity.
                finish();
            }
        });
    }

    private void remove() {
        // The id is sent as a query string on a GET request, together with the session cookie.
        OkHttpClientManager.doGetCookie(this, HttpManager.Get_Remove_Addr, "?id=" + addrData.getId(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                T.showShort("删除成功");
                finish();
            }
        });
    }
}
