/*
 * Lists picture entries found by a search, showing each one's product image, owner avatar, brand
 * and first price. It also marks at most one row as selected with a check image. setPosition
 * chooses that row and redraws the whole list. clear and addList replace the contents, and getList
 * hands the same backing list to callers.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.entity.PicEntity;

import java.util.List;

public class SearchSinglegoodAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PicEntity> list;
    /**
     * -1 matches no adapter position, so no row is checked until setPosition is called.
     */
    private int position=-1;
    public SearchSinglegoodAdapter(Context context, List<PicEntity> list) {
        this.context = context;
        this.list = list;
    }
    public void setPosition(int position){
        this.position=position;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_search_singlegood,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvSinglegoodBrand.setText(list.get(position).getGood_detail().getInfo().getBrand());
        // The price comes from the first entry of getBuy(), so each entry needs at least one buy
        // item.
        viewHolder.tvSinglegoodPrice.setText(list.get(position).getGood_detail().getBuy().get(0).getPrice());
        viewHolder.sdvSinglegoodAvatar.setImageURI(Uri.parse(list.get(position).getUavatar()));
        // The image address is getUrl() followed by the first picture's id, ".l." and its
        // extension. For example, base "p/", id "7" and extension "jpg" give "p/7.l.jpg".
        viewHolder.sdvSinglegoodImage.setImageURI(Uri.parse(list.get(position).getUrl() + list.get(position).getPdetail().get(0).getPic_id() + ".l." +list.get(position).getPdetail().get(0).getPext()));
        // this.position is the selected index, and the parameter position is the row being bound.
        // The check mark shows only where they are equal.
        if (this.position==position){
            viewHolder.ivCheck.setVisibility(View.VISIBLE);
        }else{viewHolder.ivCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder  {
        @Bind(R.id.sdv_singlegood_image)
        SimpleDraweeView sdvSinglegoodImage;
        @Bind(R.id.sdv_singlegood_avatar)
        SimpleDraweeView sdvSinglegoodAvatar;
        @Bind(R.id.tv_singlegood_brand)
        TextView tvSinglegoodBrand;
        @Bind(R.id.tv_singlegood_price)
        TextView tvSinglegoodPrice;
        @Bind(R.id.iv_check)
        ImageView ivCheck;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * This does not notify. Follow it with addList so the view matches the emptied list.
     */
    public void clear() {
        list.clear();
    }
    public void addList(List<PicEntity> picEntities){
        list.addAll(picEntities);
        notifyDataSetChanged();
    }
    /**
     * This returns the adapter's own list, so callers that change it change what the adapter
     * shows.
     */
    public List<PicEntity> getList(){
        return list;
    }

}
