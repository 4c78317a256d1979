/*
 * Shows up to four collected entries in a RecyclerView, each as an image from the entry's
 * background url that opens UserInfoActivity when tapped. onCreateViewHolder inflates item_grid
 * and ButterKnife fills the holder's image field; onBindViewHolder then sets or clears the image
 * and listener for each position.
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
import com.velnorel.blueberry.entity.CollectEntity;

import java.util.List;

public class UserInfoHorizontalCollectAdapter extends RecyclerView.Adapter {

    private List<CollectEntity> editEntityList;
    private Context context;

    /**
     * The list is kept by reference, so later changes by the caller appear only once the adapter
     * is notified.
     */
    public UserInfoHorizontalCollectAdapter(Context context, List<CollectEntity> editEntityList) {
        this.context = context;
        this.editEntityList = editEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the row gets no layout params from parent; RecyclerView supplies
        // default ones when it attaches the row.
        return new ViewHolder(View.inflate(context, R.layout.item_grid, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Rows whose background url is null clear the image and click listener a recycled holder
        // had before.
        if (editEntityList != null && editEntityList.get(position).getBgurl() != null) {
            // Prefixing an empty string turns the url value into its String form before parsing.
            viewHolder.sdvProductImage.setImageURI(Uri.parse("" + editEntityList.get(position).getBgurl()));
            viewHolder.sdvProductImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent carries no extras, so every image opens the same screen.
                    Intent intent = new Intent(context, UserInfoActivity.class);
                    context.startActivity(intent);
                }
            });
        } else {
            viewHolder.sdvProductImage.setImageURI((Uri) null);
            viewHolder.sdvProductImage.setOnClickListener(null);
        }
    }

    /**
     * Seven entries give 4 rows and three give 3; positions 4 and above are never bound.
     */
    @Override
    public int getItemCount() {
        // show at most four items
        return editEntityList.size() <= 4 ? editEntityList.size() : 4;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_product_image)
        SimpleDraweeView sdvProductImage;

        /**
         * ButterKnife.bind fills sdvProductImage before the holder is returned for binding.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
