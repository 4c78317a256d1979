/*
 * Shows a list of fans in a RecyclerView, each row with an avatar, a name and a follow button. The
 * adapter keeps the caller's list itself rather than a copy, so addList and clear change that list
 * and then redraw every row. A row's button label comes from the entry's concerned flag. Tapping
 * the button sends a follow or unfollow request chosen by the label shown at that moment, and a
 * successful reply flips the flag and redraws, which rebinds the label. Tapping the avatar opens
 * GuestActivity for that fan.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.GuestActivity;
import com.velnorel.blueberry.entity.FansEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.T;

import java.util.List;

public class FansAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FansEntity.DataEntity> fansEntityList;


    public FansAdapter(Context context, List<FansEntity.DataEntity> fansEntityList){
        this.context = context;
        this.fansEntityList = fansEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching to it, so the row gets the RecyclerView's
        // layout params; the ViewHolder constructor then binds the row's three views.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recyler_fans,parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        if(!fansEntityList.get(position).equals("")){
            // A null avatar skips setImageURI, so a recycled row keeps the image it showed before.
            if(fansEntityList.get(position).getAvatar() !=null){
                viewHolder.imgFansAvart.setImageURI(Uri.parse(fansEntityList.get(position).getAvatar()));
            }
            viewHolder.textFansName.setText(fansEntityList.get(position).getName());
            // concerned "1" shows the unfollow label and "0" the follow label; any other value
            // leaves whatever label the recycled row already had.
            String opr = fansEntityList.get(position).getConcerned();
            if(opr.equals("1")) {
                viewHolder.btnFans.setText("取消关注");
            } else if(opr.equals("0")){
                viewHolder.btnFans.setText("关注");
            }

            viewHolder.imgFansAvart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String uid = fansEntityList.get(position).getCuid();
                    Intent intent = new Intent(context,GuestActivity.class);
                    intent.putExtra("uid",uid);
                    context.startActivity(intent);
                }
            });

            viewHolder.btnFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is picked from the label, not from concerned: the follow label
                    // sends Get_Addconcern and the unfollow label sends Get_Delconcern, both with
                    // "?cuid=" plus the fan's cuid. On error only a network toast appears and
                    // nothing changes.
                    if(viewHolder.btnFans.getText().equals("关注")) {
                        OkHttpClientManager.doGetCookie(context, HttpManager.Get_Addconcern, "?cuid=" + fansEntityList.get(position).getCuid(), new OkHttpClientManager.ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                T.showShort("网络不给力");
                            }

                            @Override
                            public void onResponse(String response) {
                                T.showShort("关注成功！");
                                // Setting concerned to "1" and redrawing rebinds this row, so the
                                // button switches to the unfollow label and its next tap
                                // unfollows.
                                fansEntityList.get(position).setConcerned("1");
                                notifyDataSetChanged();
                            }
                        });
                    } else if(viewHolder.btnFans.getText().equals("取消关注")){
                        OkHttpClientManager.doGetCookie(context, HttpManager.Get_Delconcern, "?cuid=" + fansEntityList.get(position).getCuid(), new OkHttpClientManager.ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                T.showShort("网络不给力");
                            }

                            @Override
                            public void onResponse(String response) {
                                T.showShort("取消成功！");
                                fansEntityList.get(position).setConcerned("0");
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Appends to the held list, so the caller's list grows too; every row is redrawn, not just the
     * new ones.
     */
    public void addList(List<FansEntity.DataEntity> fansEntityList){
        this.fansEntityList.addAll(fansEntityList);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and refreshes all rows, so no row of a removed fan stays shown.
     */
    public void clear(){
        this.fansEntityList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fansEntityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.img_fans_avart)
        SimpleDraweeView imgFansAvart;
        @Bind(R.id.text_fans_name)
        TextView textFansName;
        @Bind(R.id.btn_fans)
        Button btnFans;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
