/*
 * Feeds PicEntity items into a staggered-grid RecyclerView as product cards with an image, a
 * brand, price texts and a percentage. The base adapter calls onCreateHolder to inflate a card and
 * onBindItemView to fill it, and header and footer binding do nothing here. A tap on a card's
 * image opens DetailsTextActivity with the entity as the "pic" extra. Items with recommend type
 * "2" show a discount rate with current and original prices. All others show the spread between
 * the highest RMB price and the one flagged lowest.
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
import com.velnorel.blueberry.base.StaggeredGridLayoutAdapter;
import com.velnorel.blueberry.entity.PicEntity;

import java.util.List;

public class DiscountAdapter extends StaggeredGridLayoutAdapter<PicEntity> {

    /**
     * The first constructor sets this; with the other constructors it is taken from the list the
     * first item holder is created in.
     */
    private Context context;

    /**
     * Keeps the given context for starting the details screen from image clicks.
     */
    public DiscountAdapter(List<PicEntity> dataList, Context context) {
        super(dataList);
        this.context=context;
    }

    /**
     * Leaves context null until onCreateHolder fills it, and passes the header layout to the base
     * adapter.
     */
    public DiscountAdapter(List<PicEntity> dataList, int headerViewRes) {
        super(dataList, headerViewRes);
    }

    public DiscountAdapter(List<PicEntity> dataList, int headerViewRes, int footerViewRes) {
        super(dataList, headerViewRes, footerViewRes);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Only the first call assigns the context; later calls keep the one already stored.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false so the RecyclerView adds the card itself, while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyler_hotproduct, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }

    /**
     * picEntity must hold at least one pdetail entry, since the image URI is built from the first
     * one.
     */
    @Override
    protected void onBindItemView(RecyclerView.ViewHolder holder, final PicEntity picEntity) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Name, prices and percent are emptied first, so a recycled card shows nothing of an earlier
        // item.
        viewHolder.textProductName.setText("");
        viewHolder.textProductMaxPrice.setText("");
        viewHolder.textProductMinPrice.setText("");
        viewHolder.textPercent.setText("");
        // The URI is the entity URL, then the first pdetail's pic_id, then ".l.", then its pext.
        viewHolder.imgHotProduct.setImageURI(Uri.parse(picEntity.getUrl()+(picEntity.getPdetail().get(0).getPic_id())+".l."+picEntity.getPdetail().get(0).getPext()));
        // Each bind sets a new listener, replacing the one from the card's earlier item. The final
        // picEntity is captured for the click.
        viewHolder.imgHotProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsTextActivity.class);
                intent.putExtra("pic",picEntity);
                context.startActivity(intent);
            }
        });
                // Type "2" is the discount card: label 折扣 (discount), the brand, the rate as a
                // percent, the current price from the first buy entry, and the old price.
                if (picEntity.getRecommeType().equals("2")) {
                   viewHolder.textProductSpread.setText("折扣");
                    viewHolder.textProductName.setText(picEntity.getGood_detail().getInfo().getBrand());
                    float discounts = picEntity.getGood_detail().getRate();
                    // The cast truncates the rate, so 85.7 shows as "85%".
                    viewHolder.textPercent.setText((int)discounts + "%");
                    viewHolder.textProductMinPrice.setText("现价" + picEntity.getGood_detail().getBuy().get(0).getRmb());
                    viewHolder.textProductMaxPrice.setText("原价" + (picEntity.getGood_detail().getOldPriceRmb()));
                } else {
                    // Every other type uses the spread label 价差.
                    viewHolder.textProductSpread.setText("价差");
                    // Without a good detail, only the spread label is set and the other text views
                    // stay empty.
                    if (picEntity.getGood_detail() != null) {
                        viewHolder.textProductName.setText(picEntity.getGood_detail().getInfo().getBrand());
                        List<PicEntity.Good_detailEntity.BuyEntity> buyList = picEntity.getGood_detail().getBuy();
                        // With an empty buy list, percent and price views stay empty.
                        if (buyList.size() != 0) {
                            float maxPrice = 0;
                            float lowestPrice = 0;
                            int index = 0;
                            // start from the first entry that has an RMB price
                            for (int i = 0; i < buyList.size(); i++) {
                                if (!buyList.get(i).getRmb().equals("")) {
                                    maxPrice = Float.parseFloat(buyList.get(i).getRmb());
                                    break;
                                }
                            }
                            // Entries with an empty RMB value are skipped. A price equal to or
                            // above maxPrice replaces it and moves index, so on ties the later
                            // entry wins. Each entry flagged lowest sets the minimum text from its
                            // display price and lowestPrice from its RMB value. With several
                            // flagged entries, the last one wins.
                            for (int i = 0; i < buyList.size(); i++) {
                                if (!buyList.get(i).getRmb().equals("")) {
                                    if (maxPrice > Float.parseFloat(buyList.get(i).getRmb())) {
                                    } else {
                                        maxPrice = Float.parseFloat(buyList.get(i).getRmb());
                                        index = i;
                                    }
                                    if (buyList.get(i).getLowest() == 1) {
                                        viewHolder.textProductMinPrice.setText("最低" + buyList.get(i).getPrice());
                                        lowestPrice = Float.parseFloat(buyList.get(i).getRmb());
                                    }
                                }
                            }
                            // Example: RMB values 100, empty and 80, with the 80 entry flagged
                            // lowest, give maxPrice 100, index 0, lowestPrice 80, spread 0.2 and
                            // "20%". With no flagged entry, lowestPrice stays 0 and the result is
                            // 100%.
                            float spread = (maxPrice - lowestPrice) / maxPrice;
                            int percent = Math.round(spread * 100);
                            viewHolder.textPercent.setText(percent + "%");
                            // The highest label shows the display price of the entry at index,
                            // while the comparison used its RMB value.
                            viewHolder.textProductMaxPrice.setText("最高" + picEntity.getGood_detail().getBuy().get(index).getPrice());
                        }
                    }
                }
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
}
