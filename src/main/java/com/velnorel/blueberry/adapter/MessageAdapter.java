/*
 * Shows activity messages in a RecyclerView, one row per entry of a list the caller hands in.
 * onCreateViewHolder inflates item_recyler_message and its holder binds five views.
 * onBindViewHolder fills them from the entry at that position, and the type code picks the action
 * text and whether the picture shows. Tapping the picture opens PicDetailsActivity and tapping the
 * avatar opens GuestActivity. addList and clear change that same list in place and redraw every
 * row.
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
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.GuestActivity;
import com.velnorel.blueberry.activity.PicDetailsActivity;
import com.velnorel.blueberry.entity.MessageEntity;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {

    /**
     * This is the same list object the caller passed in, not a copy, so changes made by either
     * side show here; rows read it by index.
     */
    private List<MessageEntity.DataEntity> messageEntityList;
    private Context context;

    public MessageAdapter(Context context, List<MessageEntity.DataEntity> messageEntityList) {
        this.context = context;
        this.messageEntityList = messageEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recyler_message, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String time = messageEntityList.get(position).getCtime();
        // ctime must have at least ten characters or substring throws; it takes indices 5–6 and
        // 8–9, which in a yyyy-MM-dd string are month and day, shown as MM月dd日.
        String month = time.substring(5, 7);
        String day = time.substring(8, 10);
        viewHolder.textMessageTime.setText(month + "月" + day + "日");
        // The width is in pixels, so names are capped at 320 px on every screen density.
        viewHolder.textMessageName.setMaxWidth(320);
        viewHolder.textMessageName.setText(messageEntityList.get(position).getName());

        String msgType = messageEntityList.get(position).getType();
//1点赞，2评论，3关注，4收到红包，5@
        if (msgType.equals("1")&&messageEntityList.get(position).getPicEntity()!=null) {
            viewHolder.textMessageType.setText("赞了");
            viewHolder.imgMessageGoodsAvart.setVisibility(View.VISIBLE);
            viewHolder.imgMessageGoodsAvart.setImageURI(Uri.parse(messageEntityList.get(position).getPicEntity().getUrl() + messageEntityList.get(position).getPicEntity().getPdetail().get(0).getPic_id() + "." + messageEntityList.get(position).getPicEntity().getPdetail().get(0).getPext()));
        }
        else if (msgType.equals("2")&&messageEntityList.get(position).getPicEntity()!=null) {
                viewHolder.textMessageType.setText("评论了");
                viewHolder.imgMessageGoodsAvart.setVisibility(View.VISIBLE);
                viewHolder.imgMessageGoodsAvart.setImageURI(Uri.parse(messageEntityList.get(position).getPicEntity().getUrl() + messageEntityList.get(position).getPicEntity().getPdetail().get(0).getPic_id() + "." + messageEntityList.get(position).getPicEntity().getPdetail().get(0).getPext()));
            }
            else if (msgType.equals("3")) {
                viewHolder.textMessageType.setText("关注了你");
                // Every branch sets visibility explicitly because holders are recycled and may
                // still show the picture from an earlier row.
                viewHolder.imgMessageGoodsAvart.setVisibility(View.GONE);
            }
            else if (msgType.equals("4")) {
                viewHolder.textMessageType.setText("收到红包");
                viewHolder.imgMessageGoodsAvart.setVisibility(View.GONE);
            }
            else if (msgType.equals("5")&&messageEntityList.get(position).getPicEntity()!=null) {
                viewHolder.textMessageType.setText("@了你");
                viewHolder.imgMessageGoodsAvart.setVisibility(View.VISIBLE);
                viewHolder.imgMessageGoodsAvart.setImageURI(Uri.parse(messageEntityList.get(position).getPicEntity().getUrl() + messageEntityList.get(position).getPicEntity().getPdetail().get(0).getPic_id() + "." + messageEntityList.get(position).getPicEntity().getPdetail().get(0).getPext()));
            }
            else if(msgType.equals("999")){
                // Type 999 shows the entry's own content text in place of a fixed action phrase.
                viewHolder.textMessageType.setText(messageEntityList.get(position).getContent());
                viewHolder.imgMessageGoodsAvart.setVisibility(View.GONE);
            }
            else {
                // A like, comment or mention without its picture, or an unknown type.
                viewHolder.textMessageType.setText("");
                viewHolder.imgMessageGoodsAvart.setVisibility(View.GONE);
            }

        // The listener is set on every row, but a GONE picture receives no taps; the intent
        // carries the picEntity, the bound position and a where of 0.
        viewHolder.imgMessageGoodsAvart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(context, PicDetailsActivity.class);
                    intent.putExtra("userpic", messageEntityList.get(position).getPicEntity());
                    intent.putExtra("position", position);
                    intent.putExtra("where", 0);
                    context.startActivity(intent);
            }
        });
        // With no avatar url, the image is cleared.
        if (messageEntityList.get(position).getAvatar() != null) {
            viewHolder.imgMessageUserAvart.setImageURI(Uri.parse(messageEntityList.get(position).getAvatar()));
        } else {
            viewHolder.imgMessageUserAvart.setImageURI((Uri) null);
        }
        viewHolder.imgMessageUserAvart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile of the user who acted, with concerned fixed to "1".
                String uid = messageEntityList.get(position).getOpuid();
                Intent intent = new Intent(context, GuestActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("concerned", "1");
                context.startActivity(intent);
            }
        });

    }
    /**
     * 刷新界面，更新数据源
     *
     * @param msgEntityList 新的数据源
     */
    public void addList(List<MessageEntity.DataEntity> msgEntityList) {
        // Appends rather than replaces, then redraws all rows; an empty argument still triggers a
        // full redraw.
        messageEntityList.addAll(msgEntityList);
        notifyDataSetChanged();
    }

    /**
     * 清空数据源
     */
    public void clear() {
        // This empties the shared list, so the caller's list is cleared too.
        messageEntityList.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return messageEntityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_message_time)
        TextView textMessageTime;
        @Bind(R.id.img_message_user_avart)
        SimpleDraweeView imgMessageUserAvart;
        @Bind(R.id.text_message_name)
        TextView textMessageName;
        @Bind(R.id.text_message_type)
        TextView textMessageType;
        @Bind(R.id.img_message_goods_avart)
        SimpleDraweeView imgMessageGoodsAvart;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
