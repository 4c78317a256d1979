/*
 * Shows a list of PicEntity items as image cells in a RecyclerView. Each cell's image URI is built
 * from the entity's base URL and its first picture detail. When the adapter is built with ismore
 * true, the fourth cell shows the overlay and opens ShowActivity with the group id, and every
 * other cell opens PicDetailsActivity with its own entity. When ismore is false, no click listener
 * or overlay visibility is set. ButterKnife fills the ViewHolder fields when a holder is created.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.PicDetailsActivity;
import com.velnorel.blueberry.activity.ShowActivity;
import com.velnorel.blueberry.entity.PicEntity;

import java.util.List;

public class GridAdapter extends RecyclerView.Adapter {


    private List<PicEntity> picEntityList;
    private Context context;
    private boolean ismore;
    /**
     * Sent as the grp_id extra. It stays null when the three-argument constructor is used.
     */
    private String grpid;



    public GridAdapter(Context context, List<PicEntity> picEntityList,boolean ismore) {
        this.context = context;
        this.picEntityList=picEntityList;
        this.ismore=ismore;

    }

    public GridAdapter(Context context, List<PicEntity> picEntityList,boolean ismore,String grpid) {
       this(context,picEntityList,ismore);
        this.grpid=grpid;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_grid, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every entity needs at least one picture detail, because get(0) is read. For example, url
        // "u/", pic_id "42" and pext "jpg" give "u/42.l.jpg".
        viewHolder.sdvProductImage.setImageURI(Uri.parse(picEntityList.get(position).getUrl() + picEntityList.get(position).getPdetail().get(0).getPic_id() + ".l." + picEntityList.get(position).getPdetail().get(0).getPext()));
        if(ismore){
             // the fourth cell carries the "more" overlay and opens the whole group
             if(position==3){
                 viewHolder.rlProductImageBg.setVisibility(View.VISIBLE);
                 viewHolder.sdvProductImage.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {

                             Intent intent=new Intent(context,ShowActivity.class);
                               intent.putExtra("grp_id",grpid);
                             context.startActivity(intent);

                     }
                 });
             }else {
                 // Visibility is set in both branches because holders are recycled; otherwise a
                 // holder that once showed the overlay would keep it.
                 viewHolder.rlProductImageBg.setVisibility(View.GONE);
                 viewHolder.sdvProductImage.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {

                         Intent intent = new Intent(context, PicDetailsActivity.class);
                         // The entity is passed as an extra, so PicEntity must be Serializable or
                         // Parcelable for this call to compile.
                         intent.putExtra("userpic", picEntityList.get(position));
                         context.startActivity(intent);


                     }
                 });
             }

        }

    }

    @Override
    public int getItemCount() {
        return picEntityList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_product_image)
        SimpleDraweeView sdvProductImage;
        @Bind(R.id.rl_product_image_bg)
        RelativeLayout rlProductImageBg;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }


}
