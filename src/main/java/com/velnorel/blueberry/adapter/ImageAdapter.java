/*
 * Shows a horizontal row of thumbnails for local image paths and highlights one of them. Each bind
 * decodes the file at a reduced size. setmPostion moves the highlight and rebinds every row.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.utils.ImageCompressUtil;

import java.util.List;

/**
 * Thumbnail strip of local pictures; the one at mPostion is framed.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private Context context;
    private List<String> paths;
    /**
     * Index of the highlighted thumbnail; it starts at 0, the first picture.
     */
    private int mPostion;

    public ImageAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    /**
     * Rebinds every row, so each thumbnail is decoded again.
     */
    public void setmPostion(int mPostion) {
        this.mPostion = mPostion;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Decoded small: the files are the full-size copies made for upload.
        holder.ivImage.setImageBitmap(ImageCompressUtil.compressBySize(paths.get(position), 200, 200));
        // Both colours are set explicitly so that a recycled row loses an earlier highlight.
        holder.itemView.setBackgroundColor(position == mPostion
                ? context.getResources().getColor(R.color.color_primary) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View view) {
            super(view);
            ivImage = (ImageView) view.findViewById(R.id.iv_image);
        }
    }
}
