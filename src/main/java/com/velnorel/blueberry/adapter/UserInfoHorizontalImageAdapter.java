/*
 * Shows every picture entry in a RecyclerView as an image that opens UserInfoActivity on tap.
 * onCreateViewHolder inflates item_grid and ButterKnife binds the image field. onBindViewHolder
 * builds the image address from the entry and its first pdetail element, or clears the holder when
 * the entry has no url. Unlike the collect adapter, it shows every entry rather than at most four.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.UserInfoActivity;
import com.velnorel.blueberry.entity.PicEntity;

import java.util.List;

public class UserInfoHorizontalImageAdapter extends RecyclerView.Adapter {

    private List<PicEntity> picEntityList;
    private Context context;

    public UserInfoHorizontalImageAdapter(Context context, List<PicEntity> picEntityList) {
        this.context = context;
        this.picEntityList = picEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same item_grid layout and null root as the collect adapter's rows.
        return new ViewHolder(View.inflate(context, R.layout.item_grid, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Rows with a url need a non-empty pdetail list, since the address is built from get(0).
        // For example, url "u/", pic_id 12 and pext "jpg" give "u/12.l.jpg".
        if (picEntityList != null && picEntityList.get(position).getUrl() != null) {
            // image address: base url + id of the first picture + ".l." + its extension
            viewHolder.sdvProductImage.setImageURI(Uri.parse(picEntityList.get(position).getUrl() +
                    picEntityList.get(position).getPdetail().get(0).getPic_id() +
                    ".l." + picEntityList.get(position).getPdetail().get(0).getPext()
            ));
            // The listener is set only when an image is set; skipped rows clear a recycled
            // holder's old image and listener below.
            viewHolder.sdvProductImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No extras are passed, so the tapped position does not change which screen
                    // opens.
                    Intent intent = new Intent(context, UserInfoActivity.class);
                    context.startActivity(intent);
                }
            });
        } else {
            viewHolder.sdvProductImage.setImageURI((Uri) null);
            viewHolder.sdvProductImage.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the full list size, with no cap.
        return picEntityList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_product_image)
        SimpleDraweeView sdvProductImage;

        ViewHolder(View view) {
            // ButterKnife.bind fills sdvProductImage before the holder is returned for binding.
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
