/*
 * Shows a grid of brands on the search page, each with its name and avatar. Tapping a brand starts
 * BrandActivity with that brand as the "brand" extra.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.BrandActivity;
import com.velnorel.blueberry.entity.BrandEntity;

import java.util.List;

/**
 * Brand grid of the search page; a brand opens its BrandActivity.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private Context context;
    private List<BrandEntity.DataEntity> list;

    public SearchAdapter(Context context, List<BrandEntity.DataEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener below can capture this row's brand.
        final BrandEntity.DataEntity brand = list.get(position);
        holder.tvBrandName.setText(brand.getName());
        // A missing avatar gives a null Uri instead of calling Uri.parse on null.
        holder.sdvBrandAvatar.setImageURI(brand.getAvatar() == null ? null : Uri.parse(brand.getAvatar()));
        // A new listener is set on every bind, so a recycled row always opens the brand it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BrandActivity.class);
                // The whole entity goes into the Intent as the "brand" extra.
                intent.putExtra("brand", brand);
                // Starts from the adapter's context. If that context is not an Activity,
                // startActivity needs FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvBrandAvatar;
        TextView tvBrandName;

        ViewHolder(View view) {
            super(view);
            sdvBrandAvatar = (SimpleDraweeView) view.findViewById(R.id.sdv_brand_avatar);
            tvBrandName = (TextView) view.findViewById(R.id.tv_brand_name);
        }
    }
}
