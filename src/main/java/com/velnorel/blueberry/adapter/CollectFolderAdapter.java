/*
 * Lets the user pick one collect folder from a list of radio rows. mPosition marks the picked row
 * and starts at 0. setPosition moves the mark and rebinds every row. Callers read the result back
 * through getPostion and getList.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.entity.CollectFolder;

import java.util.List;

/**
 * The user's collect folders with one of them chosen, the first until setPosition picks another.
 */
public class CollectFolderAdapter extends RecyclerView.Adapter<CollectFolderAdapter.ViewHolder> {

    private Context context;
    private List<CollectFolder.DataEntity> list;
    /**
     * Index into list; its default of 0 checks the first folder before any pick.
     */
    private int mPosition;

    public CollectFolderAdapter(Context context, List<CollectFolder.DataEntity> list) {
        this.context = context;
        this.list = list;
    }

    public List<CollectFolder.DataEntity> getList() {
        return list;
    }

    /**
     * Holds no bounds check: with an empty list it still returns 0.
     */
    public int getPostion() {
        return mPosition;
    }

    /**
     * Every row is rebound, so the old row's radio is cleared and the new one's is checked.
     */
    public void setPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collect_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvFolderName.setText(list.get(position).getName());
        // Set on every bind because recycled rows may still carry the check of another folder.
        holder.rbFolder.setChecked(position == mPosition);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFolderName;
        RadioButton rbFolder;

        ViewHolder(View view) {
            super(view);
            tvFolderName = (TextView) view.findViewById(R.id.tv_folder_name);
            rbFolder = (RadioButton) view.findViewById(R.id.rb_folder);
        }
    }
}
