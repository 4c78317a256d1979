/*
 * Lists hot labels with their picture counts in a RecyclerView. It can switch into a search mode
 * that puts an extra first row for adding the typed keyword as a new label. getItemCount and
 * onBindViewHolder read the same isSearch flag, so in search mode every row after the first is
 * shifted by one onto the list. clear and addList change the list given to the constructor in
 * place and refresh the view, and getList hands out that same list.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.entity.HotLable;

import java.util.List;

public class HotLableAdapter extends RecyclerView.Adapter {

        private Context context;

        private List<HotLable.DataEntity> list;
        /**
         * Read by both getItemCount and onBindViewHolder. The two must agree, or rows would point
         * past the end of the list.
         */
        private boolean isSearch=false;
        private String keyword;

        public HotLableAdapter(Context context,List<HotLable.DataEntity> list) {
                this.context=context;
                this.list=list;
        }
        /**
         * Does not refresh the view itself, so the new mode appears only after a later
         * notifyDataSetChanged, such as the one that clear or addList triggers.
         */
        public void setSearchMode(boolean isSearch, String keyword){
                this.isSearch=isSearch;
                this.keyword=keyword;

        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_hotlable, parent, false);
                return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (isSearch) {
                        ViewHolder viewHolder = (ViewHolder) holder;
                        // in search mode the first row offers adding the typed text as a new label
                        if (position == 0) {

                                viewHolder.tvHotlableName.setText("添加“" + keyword + "”标签");
                                viewHolder.tvHotlablePicNum.setText("");

                                viewHolder.tvHotlabelText.setText("");

                        } else {
                                // For example, with two labels, search mode has three rows and
                                // position 2 shows list entry 1.
                                viewHolder.tvHotlableName.setText(list.get(position - 1).getName());
                                viewHolder.tvHotlablePicNum.setText(list.get(position - 1).getPic_num());

                                viewHolder.tvHotlabelText.setText("张图片");
                        }

                }else {
                        ViewHolder viewHolder = (ViewHolder) holder;
                        viewHolder.tvHotlableName.setText(list.get(position).getName());
                        viewHolder.tvHotlablePicNum.setText(list.get(position).getPic_num());

                        viewHolder.tvHotlabelText.setText("张图片");

                }
        }

        @Override
        public int getItemCount() {
                if(isSearch) {
                        // One extra row for the add-keyword entry, so even an empty list yields
                        // that row.
                        return list.size() + 1;

                }else{
                        return list.size();
                }
        }

        class ViewHolder extends RecyclerView.ViewHolder {

                @Bind(R.id.tv_hotlable_name)
                TextView tvHotlableName;
                @Bind(R.id.tv_hotlable_pic_num)
                TextView tvHotlablePicNum;
                @Bind(R.id.tv_hotlabel_text)
                TextView tvHotlabelText;
                ViewHolder(View view) {
                        super(view);
                        ButterKnife.bind(this, view);
                }


        }
        /**
         * Empties the list and refreshes the view, so no row of a removed label stays shown.
         */
        public void clear(){
                list.clear();
                notifyDataSetChanged();
        }
        /**
         * Appends to the list held from the constructor, which must therefore be mutable, then
         * redraws every row.
         */
        public void addList(List<HotLable.DataEntity> data){
                list.addAll(data);
                notifyDataSetChanged();
        }
        /**
         * Returns the live list, not a copy. Changes made through it appear only after the adapter
         * is notified.
         */
        public List<HotLable.DataEntity> getList(){
                return list;
        }
}
