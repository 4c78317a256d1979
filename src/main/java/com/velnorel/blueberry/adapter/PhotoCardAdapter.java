/*
 * Shows a list of picture entities as cards in a RecyclerView. onBindViewHolder fills each card
 * from the entity at its position: description, image address, aspect ratio, praise state and
 * counts. It also wires two click handlers: one sends praise or cancel requests, and the other
 * opens a details screen. The list given to the constructor is kept by reference and shared
 * through getList, addList and clear, so changes made to it elsewhere appear on the next notify.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.DetailsTextActivity;
import com.velnorel.blueberry.activity.PicDetailsActivity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.view.CheckableImageView;

import java.util.List;

public class PhotoCardAdapter  extends RecyclerView.Adapter{
    private Context context;
    /**
     * This is the same list object the caller passed in, and every method here reads or changes it
     * directly.
     */
    private List<PicEntity> picEntityList ;

    public PhotoCardAdapter(Context context, List<PicEntity> picEntityList) {
        this.context = context;
        this.picEntityList = picEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_recycle_card_pic whatever the viewType is. attachToRoot is false
        // because RecyclerView adds the row view itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ViewHolder(inflater.inflate(R.layout
                .item_recycle_card_pic,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder type.
        final ViewHolder viewHolder= (ViewHolder) holder;

        // An empty description hides the text view. The else branch has to set VISIBLE again
        // because a recycled holder may still be hidden from an earlier row.
        if (picEntityList.get(position).getDescp().equals("")){
            viewHolder.tvShowDescp.setVisibility(View.GONE);
        }else {
            viewHolder.tvShowDescp.setVisibility(View.VISIBLE);
            viewHolder.tvShowDescp.setText(picEntityList.get(position).getDescp());
        }
        // The address is url, then the first detail's pic_id, then ".m." and pext. With url "u/",
        // pic_id "7" and pext "jpg" it becomes "u/7.m.jpg". The first detail entry has to exist.
        viewHolder.sdvShowImage.setImageURI(Uri.parse(picEntityList.get(position).getUrl()
                + picEntityList.get(position).getPdetail().get(0).getPic_id()
                + ".m." + picEntityList.get(position).getPdetail().get(0).getPext()));
        // Width over height of the first detail, both parsed from strings. px "800" and py "600"
        // give about 1.33, which sizes the view before the image has loaded.
        float aspectRatio = Float.parseFloat(picEntityList.get(position).getPdetail().get(0).getPx())
                / Float.parseFloat(picEntityList.get(position).getPdetail().get(0).getPy());
        viewHolder.sdvShowImage.setAspectRatio(aspectRatio);
        if (picEntityList.get(position).getPraised() == 1){
            viewHolder.civShowPrised.setChecked(true);
        }
        // Any praised value other than 0 ends up checked. This if/else sets the state on every
        // bind, so a recycled holder does not keep an old check.
        if (picEntityList.get(position).getPraised() == 0){
            viewHolder.civShowPrised.setChecked(false);
        }else {
            viewHolder.civShowPrised.setChecked(true);
        }
        // Tapping sends praise when unchecked and cancel when checked; the local flag is set only
        // after both the praise call and a follow-up square list call succeed, and errors leave
        // the state unchanged. The flag goes on the entity tapped, even if the list was reloaded
        // meanwhile.
        viewHolder.civShowPrised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PicEntity picEntity = picEntityList.get(position);
                if (!viewHolder.civShowPrised.isChecked()){
                    // Both requests put the entity's grp_id in the query string, for example
                    // "?grp_id=5".
                    OkHttpClientManager.doGetCookie(context, HttpManager.Get_Praisepic,
                            "?grp_id=" + picEntityList.get(position).getGrp_id(),
                            new OkHttpClientManager.ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(String response) {
                                    // The square list response is never read. Its success alone
                                    // leads to the local update.
                                    OkHttpClientManager.doGetCookie(context,
                                            HttpManager.Get_Listsquare, "",
                                            new OkHttpClientManager.ResultCallback<String>() {
                                                @Override
                                                public void onError(Request request, Exception e) {

                                                }

                                                @Override
                                                public void onResponse(String response) {
                                                    picEntity.setPraised(1);
                                                    // Rebinding all rows lets the praised check in
                                                    // onBindViewHolder read the new flag and redraw the
                                                    // toggle.
                                                    notifyDataSetChanged();
                                                }
                                            });
                                }
                            });
                }else {
                    OkHttpClientManager.doGetCookie(context, HttpManager.Get_Cancelpraise,
                            "?grp_id=" + picEntityList.get(position).getGrp_id(),
                            new OkHttpClientManager.ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(String response) {
                                    OkHttpClientManager.doGetCookie(context,
                                            HttpManager.Get_Listsquare, "",
                                            new OkHttpClientManager.ResultCallback<String>() {
                                                @Override
                                                public void onError(Request request, Exception e) {

                                                }

                                                @Override
                                                public void onResponse(String response) {
                                                    picEntity.setPraised(0);
                                                    notifyDataSetChanged();
                                                }
                                            });
                                }
                            });
                }
            }
        });
        viewHolder.sdvShowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entity with no good_detail opens PicDetailsActivity under the extra
                // "userpic", and any other opens DetailsTextActivity under "pic". Both pass the
                // position and set where to 1. Putting the entity in the intent requires PicEntity
                // to be Serializable or Parcelable.
                if (picEntityList.get(position).getGood_detail()== null){
                    Intent intent = new Intent(context, PicDetailsActivity.class);
                    intent.putExtra("userpic", picEntityList.get(position));
                    intent.putExtra("position",position);
                    intent.putExtra("where",1);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, DetailsTextActivity.class);
                    intent.putExtra("pic", picEntityList.get(position));
                    intent.putExtra("position",position);
                    intent.putExtra("where",1);
                    context.startActivity(intent);
                }
            }
        });
        viewHolder.tvReviewNum.setText(picEntityList.get(position).getReview());
        viewHolder.tvShowPrisedNum.setText(picEntityList.get(position).getPraise());
    }

    @Override
    public int getItemCount() {
        return picEntityList.size();
    }

    /**
     * Appends to the shared list and redraws every row. An empty addList still triggers the
     * redraw.
     */
    public void addList(List<PicEntity> addList){
        picEntityList.addAll(addList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made through it reach the adapter.
     */
    public List<PicEntity> getList(){
        return picEntityList;
    }

    /**
     * Empties the list without notifying, so the RecyclerView changes only when a later call, such
     * as addList, notifies it.
     */
    public void clear(){
        picEntityList.clear();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.sdv_show_image)
        SimpleDraweeView sdvShowImage;
        @Bind(R.id.tv_show_descp)
        TextView tvShowDescp;
        @Bind(R.id.civ_show_prised)
        CheckableImageView civShowPrised;
        @Bind(R.id.tv_show_prised_num)
        TextView tvShowPrisedNum;
        @Bind(R.id.tv_review_num)
        TextView tvReviewNum;
        ViewHolder(View itemView ) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
