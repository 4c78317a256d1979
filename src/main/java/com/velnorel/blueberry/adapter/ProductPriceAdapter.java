/*
 * Lists a product's purchase offers in PriceListViewHolder rows, each showing the offer's source,
 * price, a type badge, a sold-out label and an image. The rows come from buyEntityList. The
 * sold-out label, the fallback image and the click handling read the separate PicEntity pic
 * instead. Only the three-argument constructor sets pic, and onBindViewHolder reads it for every
 * row, so that constructor is needed before binding. Tapping an offer from a group other than
 * pic's fetches that group by grp_id and opens DetailsTextActivity with the first parsed
 * PicEntity.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.DetailsTextActivity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.holder.PriceListViewHolder;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PicUrlUtil;
import com.velnorel.blueberry.utils.T;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
*
* 商品详情价格适配器
*/
public class ProductPriceAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PicEntity.Good_detailEntity.BuyEntity> buyEntityList;

    /**
     * Product the offers belong to: its first offer sets the sold-out label, and its group id and
     * offer list drive the click handling. It is null when the two-argument constructor is used.
     */
    PicEntity pic;

    public ProductPriceAdapter(Context context, List<PicEntity.Good_detailEntity.BuyEntity>
            buyEntityList) {
        this.context = context;
        this.buyEntityList = buyEntityList;
    }

    public ProductPriceAdapter(Context context, List<PicEntity.Good_detailEntity.BuyEntity>
            buyEntityList, PicEntity pic) {
        this.context = context;
        this.buyEntityList = buyEntityList;
        this.pic = pic;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PriceListViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_recycler_product_price, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        PriceListViewHolder mViewHolder = (PriceListViewHolder) holder;

        mViewHolder.tvProductSrc.setText(buyEntityList.get(position).getSrc());
        mViewHolder.tvProductPrice.setText(buyEntityList.get(position).getPrice());
        // The badge is shown again first, since a recycled holder may have hidden it. Type "0"
        // hides it; "1" to "4" pick an icon. Any other value keeps whatever image the recycled
        // holder had, and a null type throws.
        mViewHolder.ivProductType.setVisibility(View.VISIBLE);
        if (buyEntityList.get(position).getType().equals("0")) {
            mViewHolder.ivProductType.setVisibility(View.GONE);
        } else if (buyEntityList.get(position).getType().equals("1")) {
            mViewHolder.ivProductType.setImageResource(R.mipmap.ic_type_b2c);
        } else if (buyEntityList.get(position).getType().equals("2")) {
            mViewHolder.ivProductType.setImageResource(R.mipmap.ic_type_c2c);
        } else if (buyEntityList.get(position).getType().equals("3")) {
            mViewHolder.ivProductType.setImageResource(R.mipmap.ic_type_real_store);
        } else if (buyEntityList.get(position).getType().equals("4")) {
            mViewHolder.ivProductType.setImageResource(R.mipmap.ic_type_sold);
        }

        // The label depends only on pic's first offer, never on this row. It is hidden when that
        // offer's rmb is non-empty and its status is not "-1", so every row shows the same label.
        if (!pic.getGood_detail().getBuy().get(0).getRmb().equals("") && !pic.getGood_detail().getBuy().get(0).getStatus().equals("-1")) {
            mViewHolder.tvSoleout.setVisibility(View.GONE);
        } else {
            mViewHolder.tvSoleout.setVisibility(View.VISIBLE);
        }

        // Only row 0 without a picurl falls back to pic's first detail image, built as url +
        // pic_id + ".m." + pext; e.g. pic_id 12 and pext jpg give url + "12.m.jpg". Any row with a
        // picurl uses PicUrlUtil.getSubPicUrl, and any other row hides the image.
        if (position == 0 && buyEntityList.get(position).getPicurl() == null) {
            mViewHolder.sdvProductImage.setVisibility(View.VISIBLE);
            mViewHolder.sdvProductImage.setImageURI(Uri.parse(pic.getUrl() + pic
                    .getPdetail().get(0).getPic_id() + ".m" + "." +

                    pic.getPdetail().get(0).getPext()));

        } else if (buyEntityList.get(position).getPicurl() != null) {
            mViewHolder.sdvProductImage.setVisibility(View.VISIBLE);
            mViewHolder.sdvProductImage.setImageURI(Uri.parse(PicUrlUtil.getSubPicUrl
                    (buyEntityList.get(position).getPicurl())));
        } else {
            mViewHolder.sdvProductImage.setVisibility(View.GONE);
        }

        // position is final, so the listener keeps the index this row had at bind time.
        mViewHolder.llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is checked against pic's own offer list, not buyEntityList; a position
                // beyond it only shows a short toast.
                if (pic.getGood_detail().getBuy().size() <= position) {
                    T.showShort("暂无报价");
                } else {
                    // Only an offer from a different group sends a request; tapping an offer of
                    // pic's own group does nothing.
                    if (!pic.getGood_detail().getBuy().get(position).getGrp_id().equals(pic.getGrp_id())) {
                        // Appends "?grpid=" plus the offer's group id to the Get_Listonegrplist
                        // endpoint.
                        OkHttpClientManager.doGet(HttpManager.Get_Listonegrplist,
                                "?grpid=" + pic.getGood_detail().getBuy().get(position).getGrp_id(),
                                new OkHttpClientManager.ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                            }

                            @Override
                            public void onResponse(String response) {
                                try {
                                    // The response must be a JSON object whose "data" string
                                    // toEntityPic can parse; only the first parsed entity is sent,
                                    // as the "pic" extra.
                                    String data = new JSONObject(response).getString("data");
                                    List<PicEntity> picList = PicEntity.toEntityPic(data);
                                    Intent intent = new Intent(context, DetailsTextActivity.class);
                                    intent.putExtra("pic", picList.get(0));
                                    context.startActivity(intent);

                                } catch (JSONException e) {
                                    // A response that is not valid JSON only prints the stack
                                    // trace, and no screen is opened.
                                    e.printStackTrace();
                                }
                            }
                        });
                    }


                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // One row per offer in buyEntityList; pic's offer list does not affect the count.
        return buyEntityList.size();
    }


}
