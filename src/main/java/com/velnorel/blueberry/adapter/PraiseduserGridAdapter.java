/*
 * Shows the users who praised a picture as a grid: one avatar cell per list entry, then one
 * trailing cell with the number of entries. getItemViewType marks the position equal to the list
 * size as TEXT and every other position as AVETAR. onCreateViewHolder inflates a CountViewHolder
 * or a ViewHolder to match. onBindViewHolder repeats the same position test to decide which holder
 * type to cast to, so the two methods must agree.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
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
import com.velnorel.blueberry.entity.PicEntity;

import java.util.List;

/**
*
* 点赞用户Adapter
*/
public class PraiseduserGridAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * View type codes returned by getItemViewType: AVETAR for an avatar cell, TEXT for the
     * trailing count cell.
     */
    private static final int AVETAR = 1;
    private static final int TEXT = 2;

    private List<PicEntity.PraiseduserEntity> praiseduserEntityList;

    public PraiseduserGridAdapter(Context context, List<PicEntity.PraiseduserEntity> praiseduserEntityList) {
        this.context = context;
        this.praiseduserEntityList = praiseduserEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than AVETAR or TEXT; getItemViewType only ever returns
        // those two.
        RecyclerView.ViewHolder mViewHolder = null;
        if (viewType == AVETAR) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_priseduser, parent, false);
            mViewHolder = new ViewHolder(view);
        } else if (viewType == TEXT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_priseduser_text, parent,
                    false);
            mViewHolder = new CountViewHolder(view);
        }
        return mViewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Example: with 3 users, positions 0 to 2 bind avatars and position 3 is the count cell
        // showing "3".
        if (position == praiseduserEntityList.size()) {
            CountViewHolder countViewHolder = (CountViewHolder) holder;
            countViewHolder.tvPraiseduserCount.setText("" + praiseduserEntityList.size());
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            // A null avatar clears the image, so a recycled holder does not show the previous
            // user's picture.
            if (praiseduserEntityList.get(position).getAvatar() != null) {
                viewHolder.sdvPraiseduserAvatar.setImageURI(Uri.parse(praiseduserEntityList.get
                        (position).getAvatar()));
            } else {
                viewHolder.sdvPraiseduserAvatar.setImageURI((Uri) null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 items, so no count cell is shown; otherwise one extra item is
        // added, e.g. 5 users give 6 items.
        return (praiseduserEntityList.size() == 0) ? 0 : praiseduserEntityList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == praiseduserEntityList.size()) ? TEXT : AVETAR;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_praiseduser_avatar)
        SimpleDraweeView sdvPraiseduserAvatar;

        ViewHolder(View view) {
            super(view);
            // Fills sdvPraiseduserAvatar from the inflated view through the matching ViewBinder;
            // the lookup fails if the layout lacks that id.
            ButterKnife.bind(this, view);
        }
    }

    static class CountViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_praiseduser_count)
        TextView tvPraiseduserCount;

        CountViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
