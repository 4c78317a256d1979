/*
 * Lets the user pick a size and a quantity for one product passed in as a PicEntity under "pic",
 * then forwards pic, size and count to SubmitOrderActivity. setinfo fills the product views and
 * sets cate_id, which onCreate reads to choose the size list. A cate_id of "4" gets shoe sizes,
 * "3" gets clothing sizes, and any other value shows no sizes. proNum and strSize hold the choices
 * across clicks, and selectProductClick routes every button.
 */
package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.utils.T;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * description:多规格选择
 */
public class SelectProductActivity extends BaseActivity {
    @Bind(R.id.text_supply)
    TextView textSupply;
    @Bind(R.id.img_product)
    SimpleDraweeView imgProduct;
    @Bind(R.id.text_product_detail)
    TextView textProductDetail;
    @Bind(R.id.text_product_brand)
    TextView textProductBrand;
    @Bind(R.id.text_product_price)
    TextView textProductPrice;
    @Bind(R.id.text_secect_size)
    TextView textSecectSize;
    @Bind(R.id.zhy_flowlayout)
    TagFlowLayout zhyFlowlayout;
    @Bind(R.id.img_btn_minus)
    ImageView imgBtnMinus;
    @Bind(R.id.img_btn_plus)
    ImageView imgBtnPlus;
    @Bind(R.id.text_product_num)
    TextView textProductNum;
    @Bind(R.id.text_the_size)
    TextView textTheSize;
    @Bind(R.id.text_the_num)
    TextView textTheNum;
    @Bind(R.id.btn_select_product_confirm)
    Button btnSelectProductConfirm;

    /**
     * Assigned only in setinfo, so setinfo must run before any cate_id check in onCreate or
     * selectProductClick.
     */
    private String cate_id;
    private PicEntity pic;
    /**
     * Quantity, kept within 1 to 4 by addProduct and minusProduct.
     */
    private int proNum = 1;
    /**
     * Stays empty until a size tag is tapped; the confirm branch reads empty as no size chosen.
     */
    private String strSize = "";
    private String[] mValsShooes = new String[]{"35", "36", "37", "38"
            , "39", "39.5", "40", "40.5", "41", "41.5", "42"};
    private String[] mValsClothes = new String[]{"145/73A", "150/76A", "155/80A", "160/84A", "165/88A", "170/92A", "175/96A", "180/100A"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product);
        ButterKnife.bind(this);
        initToolbar("购买");
        pic = (PicEntity) getIntent().getSerializableExtra("pic");
        // Must come before the branch below because it assigns cate_id.
        setinfo();//设置基本信息

        final LayoutInflater mInflater = LayoutInflater.from(this);
        // Each branch gives its adapter and its click listener the same array, so a tapped
        // position indexes the label that was shown.
        if (cate_id.equals("4")) {
            zhyFlowlayout.setAdapter(new TagAdapter<String>(mValsShooes) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated with attachToRoot false so that TagFlowLayout adds the returned
                    // view itself.
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, zhyFlowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            });

            zhyFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // For example, tapping position 2 shows and stores "37".
                    textTheSize.setText("已选尺码：" + mValsShooes[position]);
                    strSize = mValsShooes[position];
                    return false;
                }
            });

        } else if (cate_id.equals("3")) {
            zhyFlowlayout.setAdapter(new TagAdapter<String>(mValsClothes) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, zhyFlowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            });

            zhyFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    textTheSize.setText("已选尺码：" + mValsClothes[position]);
                    strSize = mValsClothes[position];
                    return false;
                }
            });
        }
    }

    private void setinfo() {
        //基本信息
        String goodName = pic.getGood_detail().getInfo().getName();
        textProductDetail.setText(goodName);
        String brand = pic.getGood_detail().getInfo().getBrand();
        textProductBrand.setText(brand);
        textSupply.setText("供货:" + brand);
        // Price comes from the first buy entry and the image from the first pdetail entry.
        String price = pic.getGood_detail().getBuy().get(0).getPrice();
        textProductPrice.setText(price);
        // Joins the base URL, picture id, ".l." and extension; for example base "u/", id "a" and
        // ext "jpg" give "u/a.l.jpg".
        String p_url = pic.getUrl() + pic.getPdetail().get(0).getPic_id() + ".l." + pic.getPdetail().get(0).getPext();
        imgProduct.setImageURI(Uri.parse(p_url));
        Logger.e(p_url);
        cate_id = pic.getGood_detail().getInfo().getCate_id();
        // Both count views start at proNum's initial value of 1.
        textTheNum.setText("数量" + "\t" + proNum);
        textProductNum.setText("" + proNum);
    }

    @OnClick({R.id.text_secect_size, R.id.img_btn_minus, R.id.img_btn_plus, R.id.btn_select_product_confirm})
    protected void selectProductClick(View view) {
        switch (view.getId()) {
            case R.id.text_secect_size://尺码对照表
                Intent i = new Intent(this, NormalActivity.class);
                i.putExtra("position", 293);
                // The url extra is set only for categories 3 and 4; any other category opens
                // NormalActivity without it.
                if (cate_id.equals("3")) {
                    i.putExtra("url", "http://size.example/chic_size_clothing.html");
                } else if (cate_id.equals("4")) {
                    i.putExtra("url", "http://size.example/chic_size_shoes.html");
                }
                i.putExtra("tag", "尺码对照表");
                startActivity(i);
                break;
            case R.id.img_btn_minus:
                minusProduct();//减
                break;
            case R.id.img_btn_plus:
                addProduct();//加
                break;
            case R.id.btn_select_product_confirm:
                // Only categories 3 and 4 require a size. For other categories strSize stays ""
                // and the order goes ahead with an empty size.
                if ((cate_id.equals("3") || cate_id.equals("4")) && strSize.length() == 0) {
                    T.showShort("请先选择尺码");
                } else {
                    Intent intent = new Intent(SelectProductActivity.this, SubmitOrderActivity.class);
                    intent.putExtra("pic", pic);
                    intent.putExtra("strSize", strSize);
                    // The count is sent as a String read from textProductNum, which every change
                    // to proNum updates alongside it.
                    intent.putExtra("proNum", "" + textProductNum.getText());
                    Logger.e("" + textProductNum.getText());
                    Logger.e(proNum + "    传过去的数量");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * At proNum 4 a press does nothing; the views change only when the value does.
     */
    private void addProduct() {
        if (proNum < 4) {
            proNum++;
            textTheNum.setText("数量" + "\t" + proNum);
            textProductNum.setText("" + proNum);
        }
    }

    /**
     * At proNum 1 a press does nothing, so the quantity never drops below one.
     */
    private void minusProduct() {
        if (proNum > 1) {
            proNum--;
            textTheNum.setText("数量" + "\t" + proNum);
            textProductNum.setText("" + proNum);
        }
    }


}
