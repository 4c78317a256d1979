/*
 * Shows a grid of local images, each with its own delete icon. Deleting removes the path from the
 * shared list and animates the row out. Only the paths left in the list remain, so the caller can
 * read it afterwards.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.utils.ImageCompressUtil;

import java.util.List;

/**
 * Grid of the local pictures to post. The list is the caller's own, so a picture removed here is
 * not posted.
 */
public class ImageDeleteAdapter extends RecyclerView.Adapter<ImageDeleteAdapter.ViewHolder> {

    private Context context;
    private List<String> paths;

    public ImageDeleteAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_delete, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Decoded at about 300 by 300 rather than full size for the grid cell.
        holder.ivImage.setImageBitmap(ImageCompressUtil.compressBySize(paths.get(position), 300, 300));
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position at the time of the tap, not the bound one. After earlier removals
                // the index captured at bind time may point to the wrong path.
                int pos = holder.getAdapterPosition();
                // NO_POSITION occurs while the row is being removed or laid out; a tap then does
                // nothing.
                if (pos != RecyclerView.NO_POSITION) {
                    paths.remove(pos);
                    // Only the removed row is announced. Rows after it shift without a rebind,
                    // which is why the click reads its position at tap time.
                    notifyItemRemoved(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivDelete;

        ViewHolder(View view) {
            super(view);
            ivImage = (ImageView) view.findViewById(R.id.iv_image);
            ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }
}
