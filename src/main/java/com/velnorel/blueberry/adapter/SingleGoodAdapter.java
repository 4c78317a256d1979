/*
 * Displays a list of PicEntity goods in a RecyclerView, with one inflated item_singlegood row per
 * entry. Each ViewHolder has its views filled by ButterKnife in its constructor. onBindViewHolder
 * then writes the brand, the first buy entry's source and price, the image, the lowest price and a
 * sold-out marker for the given position.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.entity.PicEntity;

import java.util.List;

public class SingleGoodAdapter extends RecyclerView.Adapter {
    private Context context;
    List<PicEntity> picEntityList;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show up in getItemCount
     * and binding.
     */
    public SingleGoodAdapter(Context context, List<PicEntity>picEntityList) {
        this.context = context;
        this.picEntityList=picEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the layout_ attributes of the row's root are not applied during
        // inflation.
        return new ViewHolder(View.inflate(context, R.layout.item_singlegood,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvSinglegoodBrand.setText(picEntityList.get(position).getGood_detail().getInfo().getBrand());
        // Only buy entry 0 is shown, so each good needs non-empty buy and pdetail lists. The image
        // URI is url + pic_id + ".m." + pext; for example, base "u/", id "42" and ext "jpg" give
        // "u/42.m.jpg".
        viewHolder.tvSinglegoodSrc.setText(
                picEntityList.get(position).getGood_detail().getBuy().get(0).getSrc()+"："+picEntityList.get(position).getGood_detail().getBuy().get(0).getPrice());
        // 处理过的图片
        viewHolder.sdvSinglegoodAvatar.setImageURI(Uri.parse(picEntityList.get(position).getUrl() + picEntityList.get(position).getPdetail().get(0).getPic_id()
                + ".m." + picEntityList.get(position).getPdetail().get(0).getPext()));
        viewHolder.tvSinglegoodLowest.setText("");
        // Every entry with lowest equal to 1 overwrites the text, so when several match, the last
        // one is shown.
        for(PicEntity.Good_detailEntity.BuyEntity buyEntity : picEntityList.get(position).getGood_detail().getBuy()){
            // If no entry is marked lowest, the text stays empty, cleared above for a recycled
            // holder.
            if( buyEntity.getLowest()==1){
                viewHolder.tvSinglegoodLowest.setText(Html.fromHtml("最低价："+"<font color=#f75a70>" + buyEntity.getPrice()+"</font>"));
            }
        }
        if(picEntityList.get(position).getGood_detail().getBuy().get(0).getRmb().equals("")||picEntityList.get(position)
                .getGood_detail().getBuy().get(0).getStatus().equals("-1")){
            viewHolder.tvSoleout.setVisibility(View.VISIBLE);
        }else{
            // GONE is set explicitly because a recycled holder may still show the marker from an
            // earlier sold-out item.
            viewHolder.tvSoleout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return picEntityList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_singlegood_avatar)
        SimpleDraweeView sdvSinglegoodAvatar;
        @Bind(R.id.tv_singlegood_brand)
        TextView tvSinglegoodBrand;
        @Bind(R.id.tv_singlegood_src)
        TextView tvSinglegoodSrc;
        @Bind(R.id.tv_singlegood_lowest)
        TextView tvSinglegoodLowest;
        @Bind(R.id.tv_soleout)
        TextView tvSoleout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
