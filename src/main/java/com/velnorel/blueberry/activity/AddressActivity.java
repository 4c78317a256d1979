/*
 * Collects and checks a new delivery address and posts it to the server. Tapping the area field
 * opens three dialogs in a row: province, then city, then district. Only the district pick sets
 * areaid. Saving runs buildForm, which shows a hint and returns null on bad input, and then post.
 * A successful post either goes back to SubmitOrderActivity with the extras it was started with,
 * or just closes. UpdateAddressActivity reuses the fields, buildForm and the picker, and overrides
 * post.
 */
package com.velnorel.blueberry.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.LocationUtil;
import com.velnorel.blueberry.utils.T;

import java.util.List;

/**
 * New address: receiver, mobile, area (province, city and district picked from LocationUtil),
 * street and id-card number, posted to Post_Add_Addr. Started with "tag" = "sb" (and "pic",
 * "strSize", "proNum") from SubmitOrderActivity, it goes back to the order with them.
 */
public class AddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Protected so that UpdateAddressActivity can fill these from an existing address after
     * super.onCreate.
     */
    protected EditText editReceiver;
    protected EditText editMobile;
    protected TextView textArea;
    protected EditText editStreet;
    protected EditText editIdentity;
    protected Button btnSaveAddress;
    protected Button btnDeleteAddress;
    /**
     * District code of the chosen area, null until one is chosen.
     */
    protected Integer areaid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // Must come after setContentView, because initToolbar looks up R.id.toolbar in the
        // inflated layout.
        initToolbar("新增地址");
        // Starts loading the area list if nothing has loaded it yet.
        LocationUtil.getInstance();

        editReceiver = (EditText) findViewById(R.id.edit_receiver);
        editMobile = (EditText) findViewById(R.id.edit_mobile);
        textArea = (TextView) findViewById(R.id.text_area);
        editStreet = (EditText) findViewById(R.id.edit_street);
        editIdentity = (EditText) findViewById(R.id.edit_identity);
        btnSaveAddress = (Button) findViewById(R.id.btn_save_address);
        // Looked up but given no listener here; UpdateAddressActivity shows it and gives it a
        // listener.
        btnDeleteAddress = (Button) findViewById(R.id.btn_delete_address);
        textArea.setOnClickListener(this);
        btnSaveAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_area:
                chooseProvince();
                break;
            case R.id.btn_save_address:
                // A null form means buildForm has already shown its hint, so nothing is sent.
                FormEncodingBuilder f = buildForm();
                if (f != null) {
                    post(f);
                }
                break;
        }
    }

    /**
     * The form fields under the names of the address entity, or null (with a hint) when the
     * form is incomplete or wrong.
     */
    protected FormEncodingBuilder buildForm() {
        // Trimmed, so a field holding only spaces counts as empty and fails the first check.
        String receiver = editReceiver.getText().toString().trim();
        String mobile = editMobile.getText().toString().trim();
        String street = editStreet.getText().toString().trim();
        String identity = editIdentity.getText().toString().trim();
        if (receiver.isEmpty() || mobile.isEmpty() || street.isEmpty() || identity.isEmpty() || areaid == null) {
            T.showShort("请输入完整信息");
            return null;
        }
        // Only the length is tested, so a 10-character entry gets the mobile hint and an
        // 11-character one passes.
        if (mobile.length() != 11) {
            T.showShort("请输入正确的手机号码");
            return null;
        }
        // A 15- or 18-character entry passes; 17 characters, for example, gets the id-card hint.
        if (identity.length() != 15 && identity.length() != 18) {
            T.showShort("请输入正确的身份证号码");
            return null;
        }
        FormEncodingBuilder f = new FormEncodingBuilder();
        // The lists show briefname next to the mobile and the order shows receiver: both are the
        // receiver's name.
        f.add("receiver", receiver);
        f.add("briefname", receiver);
        f.add("mobile", mobile);
        // areaid cannot be null here, because the first check returns when it is.
        f.add("areaid", String.valueOf(areaid));
        f.add("street", street);
        f.add("identity", identity);
        return f;
    }

    /**
     * Receives a form that has already passed validation; UpdateAddressActivity overrides this to
     * add the id and call another endpoint.
     */
    protected void post(FormEncodingBuilder f) {
        OkHttpClientManager.doPost(this, HttpManager.Post_Add_Addr, f, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                T.showShort("保存成功");
                // Calling equals on the literal makes a missing "tag" extra compare false, so such
                // a screen just closes.
                if ("sb".equals(getIntent().getStringExtra("tag"))) {
                    // Back to the order, which is built again and now finds this address.
                    Intent i = new Intent(AddressActivity.this, SubmitOrderActivity.class);
                    i.putExtra("pic", getIntent().getSerializableExtra("pic"));
                    i.putExtra("strSize", getIntent().getStringExtra("strSize"));
                    i.putExtra("proNum", getIntent().getStringExtra("proNum"));
                    // With CLEAR_TOP, the order screen and everything above it in the task are
                    // closed and it starts again. So the extras it needs are copied over.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                finish();
            }
        });
    }

    /**
     * Cancelling any of the three dialogs leaves areaid and the area text as they were.
     */
    private void chooseProvince() {
        final List<String> provinces = LocationUtil.getInstance().getProvince();
        new AlertDialog.Builder(this)
                .setTitle("选择省份")
                .setItems(provinces.toArray(new String[provinces.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getProvince gives names only, so the id is found by matching the picked
                        // name against provinceList.
                        for (LocationUtil.LocationProvince province : LocationUtil.provinceList) {
                            if (province.provinceName.equals(provinces.get(which))) {
                                chooseCity(province.provinceId);
                            }
                        }
                    }
                }).show();
    }

    private void chooseCity(Integer provinceId) {
        final List<LocationUtil.LocationCity> citys = LocationUtil.getInstance().getCitys(provinceId);
        // The names array follows the order of citys, so the dialog's index "which" picks the
        // matching LocationCity.
        String[] names = new String[citys.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = citys.get(i).cityName;
        }
        new AlertDialog.Builder(this)
                .setTitle("选择城市")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chooseDistrict(citys.get(which).cityId);
                    }
                }).show();
    }

    private void chooseDistrict(Integer cityId) {
        final List<LocationUtil.LocationDistrict> diss = LocationUtil.getInstance().getDiss(cityId);
        // The names array follows the order of diss, so the dialog's index "which" picks the
        // matching district.
        String[] names = new String[diss.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = diss.get(i).districtName;
        }
        new AlertDialog.Builder(this)
                .setTitle("选择区县")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the district id is kept; getAddrStr rebuilds the full area text
                        // from it.
                        areaid = diss.get(which).districtId;
                        textArea.setText(LocationUtil.getAddrStr(areaid));
                    }
                }).show();
    }
}
