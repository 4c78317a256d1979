/*
 * Lists products as rows in a RecyclerView, showing each entity's image, brand, highest and lowest
 * offer prices, and the spread between them as a percent. onBindViewHolder builds the image URI
 * from the entity's first picture detail and opens DetailsTextActivity with the entity when the
 * image is tapped. It scans the good_detail offer list twice: once to seed the running maximum,
 * and once to find the highest offer and the offer marked lowest. addList and clear change the
 * list passed to the constructor in place and redraw all rows.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.DetailsTextActivity;
import com.velnorel.blueberry.entity.PicEntity;

import java.util.List;

public class HotProductAdapter extends RecyclerView.Adapter {

        private List<PicEntity> picEntityList;
        private Context context;


        public HotProductAdapter(Context context, List<PicEntity> picEntityList) {
                this.context = context;
                this.picEntityList = picEntityList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recyler_hotproduct, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                final ViewHolder viewHolder = (ViewHolder) holder;
                // The URI takes the base URL, then pic_id, then ".l." and the extension. The
                // entity needs at least one picture detail.
                viewHolder.imgHotProduct.setImageURI(Uri.parse(picEntityList.get(position).getUrl()+picEntityList.get(position).getPdetail().get(0).getPic_id()+".l."+picEntityList.get(position).getPdetail().get(0).getPext()));
                viewHolder.imgHotProduct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                Intent intent=new Intent(context, DetailsTextActivity.class);
                                // The tapped entity travels as an extra, so PicEntity must be
                                // Serializable or Parcelable. The position used is the one
                                // captured at bind time.
                                intent.putExtra("pic",picEntityList.get(position));
                                context.startActivity(intent);

                        }
                });

                // Name, prices and percent are emptied first, so without good_detail, offers or a
                // lowest offer a recycled holder shows nothing of an earlier product.
                viewHolder.textProductName.setText("");
                viewHolder.textProductMaxPrice.setText("");
                viewHolder.textProductMinPrice.setText("");
                viewHolder.textPercent.setText("");
                if(picEntityList.get(position).getGood_detail()!=null) {
                        viewHolder.textProductName.setText(picEntityList.get(position).getGood_detail().getInfo().getBrand());
                        List<PicEntity.Good_detailEntity.BuyEntity> buy=picEntityList.get(position).getGood_detail().getBuy();
                        // With no offers, the price and percent fields stay empty from the resets
                        // above.
                        if(buy.size()!=0){
                                // Both loops skip offers whose rmb is an empty string. Any other
                                // rmb must parse as a float, or parseFloat throws
                                // NumberFormatException.
                                float max=0;
                                int maxIndex=0;
                                // start from the first offer that has a price
                                for(int i=0;i<buy.size();i++){
                                        if(!buy.get(i).getRmb().equals("")){
                                               max= Float.parseFloat(buy.get(i).getRmb());
                                                break;
                                        }
                                }
                                // min stays 0 unless some priced offer has lowest equal to 1. In
                                // that case the percent comes out as 100 whenever max is positive.
                                float min=0;
                                for(int i=0;i<buy.size();i++){
                                        if(!buy.get(i).getRmb().equals("")){
                                               // Uses >= rather than >, so with equal prices the
                                               // last matching offer's index wins. For example,
                                               // with rmb values 5, 8, 8, maxIndex becomes 2.
                                               if(!(max>Float.parseFloat(buy.get(i).getRmb()))){
                                                        max=Float.parseFloat(buy.get(i).getRmb());
                                                       maxIndex=i;
                                               }
                                                // If several priced offers are marked lowest, the
                                                // last one sets both the shown minimum text and min.
                                                if(buy.get(i).getLowest()==1){
                                                        viewHolder.textProductMinPrice.setText("最低"+buy.get(i).getPrice());
                                                        min=Float.parseFloat(buy.get(i).getRmb());
                                                }
                                        }
                                }
                                // For example, rmb values "", "5" and "8", with the offer at 5
                                // marked lowest, give max 8 and min 5. (8-5)/8*100 = 37.5, which
                                // Math.round makes 38.
                                int percent=Math.round((max-min)/max*100);
                                viewHolder.textPercent.setText(percent+"%");
                                // maxIndex indexes the highest-priced offer, but its formatted price
                                // field is shown rather than rmb.
                                viewHolder.textProductMaxPrice.setText("最高"+picEntityList.get(position).getGood_detail().getBuy().get(maxIndex).getPrice());


                        }

                }
        }

        @Override
        public int getItemCount() {
                return picEntityList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

                @Bind(R.id.img_hot_product)
                SimpleDraweeView imgHotProduct;
                @Bind(R.id.text_product_name)
                TextView textProductName;
                @Bind(R.id.text_product_max_price)
                TextView textProductMaxPrice;
                @Bind(R.id.text_product_spread)
                TextView textProductSpread;
                @Bind(R.id.text_product_min_price)
                TextView textProductMinPrice;
                @Bind(R.id.text_percent)
                TextView textPercent;
                ViewHolder(View view) {
                        super(view);
                        ButterKnife.bind(this, view);
                }


        }
        /**
         * Appends to the list held from the constructor, which must be mutable, and redraws every
         * row.
         */
        public void addList(List<PicEntity> picEntityList){
                this.picEntityList.addAll(picEntityList);
                notifyDataSetChanged();
        }
        /**
         * Empties the list and refreshes the grid, so no row of a removed product stays shown.
         */
        public void clear(){
                picEntityList.clear();
                notifyDataSetChanged();
        }
}
