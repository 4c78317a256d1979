/*
 * Shows address records in a RecyclerView, one inflated row per record. onCreateViewHolder
 * inflates the row, and the holder binds its text views through ButterKnife. onBindViewHolder then
 * fills them for a position, turning the numeric area id into a place string and masking the
 * identity and mobile numbers. The adapter keeps the list it was given: addList appends to it and
 * refreshes, while clear empties it without notifying.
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
import com.velnorel.blueberry.entity.AddressEntity;
import com.velnorel.blueberry.utils.HideNumber;
import com.velnorel.blueberry.utils.LocationUtil;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AddressEntity.DataEntity> addressEntityList;

    public AddressAdapter(Context context, List<AddressEntity.DataEntity> addressEntityList) {
        this.context = context;
        this.addressEntityList = addressEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recyler_address, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The area id is stored as a string; Integer.parseInt throws NumberFormatException for a
        // null or non-numeric value, which aborts this bind.
        String addrStr = LocationUtil.getAddrStr(Integer.parseInt(addressEntityList.get(position).getAreaid()));
        viewHolder.textAddr.setText(addrStr);
        viewHolder.textDetailAddr.setText(addressEntityList.get(position).getStreet());
        viewHolder.textIdCard.setText(HideNumber.hideCardId(addressEntityList.get(position).getIdentity()));
        // Name and masked mobile share one view, separated by two spaces.
        viewHolder.textNameMobile.setText(addressEntityList.get(position).getBriefname() + "  " + HideNumber.hideMobile(addressEntityList.get(position).getMobile()));
    }

    @Override
    public int getItemCount() {
        return addressEntityList.size();
    }

    public void addList(List<AddressEntity.DataEntity> addressEntityList) {
        // Mutates the list instance passed to the constructor, so the caller's list grows too.
        this.addressEntityList.addAll(addressEntityList);
        notifyDataSetChanged();
    }

    public void clear(){
        // No notify call, so the RecyclerView is not refreshed until a later change such as
        // addList.
        addressEntityList.clear();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_name_mobile)
        TextView textNameMobile;
        @Bind(R.id.text_id_card)
        TextView textIdCard;
        @Bind(R.id.text_addr)
        TextView textAddr;
        @Bind(R.id.text_detail_addr)
        TextView textDetailAddr;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
