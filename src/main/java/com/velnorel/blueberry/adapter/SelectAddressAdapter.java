/*
 * Lists saved delivery addresses, with a check box marking the one chosen row. Each row shows the
 * name with the mobile number, the identity number, a region string resolved from the area id, and
 * the street. setItemChange moves the check to another index and redraws every row. addList and
 * clear change the backing list in place.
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
import com.velnorel.blueberry.view.MaterialCheckBox;

import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AddressEntity.DataEntity> addressEntityList;
    /**
     * This starts at 0, so the first row shows as checked until setItemChange picks another index.
     */
    private int mPosition;

    public SelectAddressAdapter(Context context, List<AddressEntity.DataEntity> addressEntityList) {
        this.context = context;
        this.addressEntityList = addressEntityList;
    }
    /**
     * The whole list is redrawn so the old row unchecks and the new one checks.
     */
    public void  setItemChange(int position){
        mPosition=position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recyler_select_address,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final  int Listposition) {
        final ViewHolder viewHolder= (ViewHolder) holder;
        // areaid is parsed as an int before lookup, so a non-numeric areaid throws
        // NumberFormatException during bind. For example, "110101" is passed on as 110101.
        String addrStr = LocationUtil.getInstance().getAddrStr(Integer.parseInt(addressEntityList.get(Listposition).getAreaid()));
        viewHolder.textAddr.setText(addrStr);
        viewHolder.textDetailAddr.setText(addressEntityList.get(Listposition).getStreet());
        // The identity value is displayed as returned by HideNumber.hideCardId.
        viewHolder.textIdCard.setText(HideNumber.hideCardId(addressEntityList.get(Listposition).getIdentity()));
        // Name and mobile share one view, separated by two spaces.
        viewHolder.textNameMobile.setText(addressEntityList.get(Listposition).getBriefname()+"  "+HideNumber.hideMobile(addressEntityList.get(Listposition).getMobile()));
        // Every row is set explicitly either way, so a recycled holder never keeps a stale check.
        if (mPosition !=Listposition) {
            viewHolder.materialcheckbox.setChecked(false);
        }else {
            viewHolder.materialcheckbox.setChecked(true);

        }
    }

    @Override
    public int getItemCount() {
        return addressEntityList.size();
    }
    /**
     * The new entries are appended to the list passed to the constructor, and the list is redrawn.
     */
    public  void addList(List<AddressEntity.DataEntity> addressEntityLists){
        this.addressEntityList.addAll(addressEntityLists);
        notifyDataSetChanged();
    }
    /**
     * This does not notify. mPosition is also left unchanged, so it may point past the end until
     * reset.
     */
    public  void clear(){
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
        @Bind(R.id.materialcheckbox)
        MaterialCheckBox materialcheckbox;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
