/*
 * Shows a list of collect entities as rows of name and ctime, and opens CollectDetailsActivity for
 * a row when it is tapped. The adapter keeps the caller's list, creates only NormalViewHolder, and
 * hands each bind to the holder's update, which reads the entity at that position from the shared
 * list. Load-more state lives in the loading flag that the caller sets and canLoadMore reads.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.CollectDetailsActivity;
import com.velnorel.blueberry.entity.CollectEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditAdapter extends RecyclerView.Adapter<EditAdapter.ViewHolder> {



    private static final int TYPE_NORMAL =0;
    private Context context;
    private List<CollectEntity> dataEntityList=new ArrayList<CollectEntity>();
    private LayoutInflater inflater;
    private boolean loading = false;
    private static final int TYPE_LOAD_MORE = 1;

    /**
     * The list reference is stored as given, so changes the caller makes to it show in the adapter
     * once it is notified; a null list makes getItemCount throw.
     */
    public EditAdapter(Context context, List<CollectEntity> dataEntityList ) {
        this.context = context;
        this.dataEntityList=dataEntityList;
        inflater = LayoutInflater.from(context);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * True only with at least three entities and no load running: 2 entities gives false, 5
     * entities with loading false gives true.
     */
    public boolean canLoadMore() {
        return dataEntityList.size() >= 3 && !loading;   //判断数据加载完成了没有
    }

    @Override
    public int getItemCount() {
        return dataEntityList.size();

    }

    @Override
    public int getItemViewType(int position) {

        return TYPE_NORMAL;
    }




    /**
     * viewType is ignored; every row is inflated from item_recyler_edit without attaching to
     * parent, leaving the RecyclerView to add it later.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return  new NormalViewHolder(inflater.inflate(R.layout.item_recyler_edit,parent,false));

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.update(position);

    }



    public  class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
        }

        protected void update(int position) {
        }
    }


    /**
     * 正常的item.
     */
    class NormalViewHolder extends ViewHolder  {

        @Bind(R.id.item_edit_name)
        TextView itemEditName;
        @Bind(R.id.item_edit_time)
        TextView itemEditTime;
        @Bind(R.id.rel_my_collect)
        RelativeLayout relMyCollect;

        NormalViewHolder(final View itemView) {
            super(itemView);
            // Binding once per holder lets every later update reuse the views looked up here.
            ButterKnife.bind(this, itemView);

        }

        @Override
        protected void update(int position) {
            super.update(position);
            if(dataEntityList.get(position).equals("")){

            }

            // Each update sets both texts and replaces the row's click listener, so a recycled row
            // never keeps the previous item's text or listener.
            itemEditName.setText(dataEntityList.get(position).getName());
            itemEditTime.setText(dataEntityList.get(position).getCtime());

            //进入我的收藏详情页
            relMyCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity is read when the row is tapped, using the position captured by
                    // the latest update.
                    String cfid =dataEntityList.get(position).getCfid();
                    Intent intent = new Intent(context, CollectDetailsActivity.class);
                    intent.putExtra("cfid",cfid);
                    intent.putExtra("type","normal");  //点击跳过来传过去一个标志,表示进入我的收藏
                    // The entity is sent whole, as CollectEntity is Serializable.
                    intent.putExtra("editentity",dataEntityList.get(position));
                    context.startActivity(intent);
                }
            });
        }

    }

}
