/*
 * Lists the label names from a picture's label details as tappable rows. Each row inflates
 * item_newtable and shows its entry's lname. A tap opens LabelActivity and passes that whole label
 * entry as the lbdetail extra. The row count and every row read the list the caller passed in.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.LabelActivity;
import com.velnorel.blueberry.entity.PicEntity;

import java.util.List;

public class NewLabelAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This list is held by reference, not copied, so getItemCount follows its current size.
     */
    List<PicEntity.PdetailEntity.LbdetailEntity> lbdetail;


    public NewLabelAdapter(Context context, List<PicEntity.PdetailEntity.LbdetailEntity> lbdetail) {
        this.context = context;
        this.lbdetail = lbdetail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_newtable, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTabel.setText(lbdetail.get(position).getLname());
        viewHolder.tvTabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LabelActivity.class);
                // Reads the entry at the position captured when the row was bound.
                intent.putExtra("lbdetail", lbdetail.get(position));
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return lbdetail.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; ButterKnife.bind fills tvTabel through
     * the matching view binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tabel)
        TextView tvTabel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
