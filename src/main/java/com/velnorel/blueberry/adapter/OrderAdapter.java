/*
 * Binds a list of order entries to RecyclerView rows, one row per entry, showing the order number,
 * total, quantity, product picture and a status label chosen from the entry's numeric status
 * string. Each row has an expandable status timeline: tapping the status area reveals the lines
 * whose timestamps are non-null, and tapping the collapsed label hides them again through
 * collapse, which every bind also calls first. Tapping the product area opens OrderDetailActivity
 * with the whole entry, and the pay button opens PayActivity with the order number and amount. The
 * cancel button asks for confirmation, posts the cancellation, then marks the entry cancelled
 * locally and redraws. The list is held by reference, and addList and clear change it in place.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.OrderDetailActivity;
import com.velnorel.blueberry.activity.PayActivity;
import com.velnorel.blueberry.entity.OrderEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain
 * RecyclerView.ViewHolder and casts it to the nested ViewHolder created in onCreateViewHolder.
 */
public class OrderAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, build dialogs and start activities, so it must be able to start
     * activities and show an AlertDialog themed with MyAlertDialogStyle.
     */
    private Context context;
    /**
     * The empty list given here is replaced by the constructor's argument, so it only matters if
     * that argument is null, and even then the constructor overwrites it with null.
     */
    private List<OrderEntity.DataEntity> orderEntityList = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so later addList and clear calls change
     * the caller's list too.
     */
    public OrderAdapter(Context context, List<OrderEntity.DataEntity> dataEntityList) {
        this.context = context;
        this.orderEntityList = dataEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take its layout params
        // from the RecyclerView while leaving the attaching to the RecyclerView itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recyler_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Each row reads its entry by position on every bind; the header shows the soid as the
        // order number.
        viewHolder.textSupply.setText("订单号： " + orderEntityList.get(position).getSoid());
        // Cash is shown as the server's string after a currency sign, with no number formatting,
        // so "199.00" appears exactly as sent.
        viewHolder.textTotalPrice.setText("总计" + "  ￥" + orderEntityList.get(position).getCash());
        viewHolder.textCount.setText("X" + orderEntityList.get(position).getQuantity());
        // Every bind starts collapsed, as the collapse handler below leaves the row, so a recycled
        // view does not keep another order's expanded timeline.
        collapse(viewHolder);
        // A row with no picture entity is shown as an expired order: no product details, no pay or
        // cancel, and the click listeners of a recycled view are removed in that branch.
        if (orderEntityList.get(position).getPicEntity() != null) {
            orderEntityList.get(position).getAreaid();
            // The brand and name come from getPicEntity().getGood_detail().getInfo(), so a
            // non-null picture entity must also carry a good_detail with an info object.
            String productBrand = orderEntityList.get(position).getPicEntity().getGood_detail().getInfo().getBrand();
            viewHolder.textProductBrand.setText(productBrand);
            String productDetail = orderEntityList.get(position).getPicEntity().getGood_detail().getInfo().getName();
            viewHolder.textProductDetail.setText(productDetail);
            // The image address joins the base url, the first pdetail entry's pic_id, the literal
            // ".l." and the extension; for example url "img/", pic_id "123", pext "jpg" gives
            // "img/123.l.jpg". pdetail must hold at least one entry, or get(0) throws.
            String p_url = orderEntityList.get(position).getPicEntity().getUrl() + orderEntityList.get(position).getPicEntity().getPdetail().get(0).getPic_id() + ".l." + orderEntityList.get(position).getPicEntity().getPdetail().get(0).getPext();
            viewHolder.imgProduct.setImageURI(Uri.parse(p_url));

            String cateId = orderEntityList.get(position).getPicEntity().getGood_detail().getInfo().getCate_id();
            String size = orderEntityList.get(position).getSize();
            // The size line is set only for categories "3" and "4"; other rows clear it, so a
            // recycled view does not show another order's size. cateId must not be null, since
            // equals is called on it.
            if (cateId.equals("3") || cateId.equals("4")) {
                viewHolder.textProductPrice.setText("尺码： " + size);
            } else {
                viewHolder.textProductPrice.setText("");
            }
            // Both buttons are made visible before the switch, so each case only has to hide them;
            // without this reset, a recycled row from a paid order would keep them hidden for an
            // unpaid one.
            viewHolder.textPay.setVisibility(View.VISIBLE);
            viewHolder.textCancleOrder.setVisibility(View.VISIBLE);
            String orderStatus = orderEntityList.get(position).getStatus();
            // The status string is parsed as an int, so it must be a non-null decimal number or
            // Integer.valueOf throws NumberFormatException; each case sets both the collapsed and
            // the expanded label.
            switch (Integer.valueOf(orderStatus)) {
                // Status 0 is the only case that leaves both pay and cancel visible; every other
                // listed status hides both.
                case 0:
                    viewHolder.textOrderStatus.setText("+待支付（展开）");
                    viewHolder.textOrderStatusPackup.setText("+待支付（收起）");
                    break;
                case 10:
                    viewHolder.textOrderStatus.setText("+支付成功（展开）");
                    viewHolder.textOrderStatusPackup.setText("+支付成功（收起）");
                    viewHolder.textPay.setVisibility(View.GONE);
                    viewHolder.textCancleOrder.setVisibility(View.GONE);
                    break;
                case 13:
                    viewHolder.textOrderStatus.setText("+差额待缴（展开）");
                    viewHolder.textOrderStatusPackup.setText("+差额待缴（收起）");
                    viewHolder.textPay.setVisibility(View.GONE);
                    viewHolder.textCancleOrder.setVisibility(View.GONE);
                    break;
                case 16:
                    viewHolder.textOrderStatus.setText("+差额已缴（展开）");
                    viewHolder.textOrderStatusPackup.setText("+差额已缴（收起）");
                    viewHolder.textPay.setVisibility(View.GONE);
                    viewHolder.textCancleOrder.setVisibility(View.GONE);
                    break;
                case 20:
                    viewHolder.textOrderStatus.setText("+已在电商下单（展开）");
                    viewHolder.textOrderStatusPackup.setText("+已在电商下单（收起）");
                    viewHolder.textPay.setVisibility(View.GONE);
                    viewHolder.textCancleOrder.setVisibility(View.GONE);
                    break;
                case 30:
                    viewHolder.textOrderStatus.setText("+物流追踪中（展开）");
                    viewHolder.textOrderStatusPackup.setText("+物流追踪中（收起）");
                    viewHolder.textPay.setVisibility(View.GONE);
                    viewHolder.textCancleOrder.setVisibility(View.GONE);
                    break;
                case 40:
                    viewHolder.textOrderStatus.setText("+关税待支付（展开）");
                    viewHolder.textOrderStatusPackup.setText("+关税待支付（收起）");
                    viewHolder.textPay.setVisibility(View.GONE);
                    viewHolder.textCancleOrder.setVisibility(View.GONE);
                    break;
                case 50:
                    viewHolder.textOrderStatus.setText("+关税已支付（展开）");
                    viewHolder.textOrderStatusPackup.setText("+关税已支付（收起）");
                    viewHolder.textPay.setVisibility(View.GONE);
                    viewHolder.textCancleOrder.setVisibility(View.GONE);
                    break;
                case 60:
                    viewHolder.textOrderStatus.setText("+已评价（展开）");
                    viewHolder.textOrderStatusPackup.setText("+已评价（收起）");
                    viewHolder.textCancleOrder.setVisibility(View.GONE);
                    viewHolder.textPay.setVisibility(View.GONE);
                    break;
                case 100:
                    viewHolder.textOrderStatus.setText("+已完成（展开）");
                    viewHolder.textOrderStatusPackup.setText("+已完成（收起）");
                    viewHolder.textPay.setVisibility(View.GONE);
                    viewHolder.textCancleOrder.setVisibility(View.GONE);
                    break;
                case -10:
                    viewHolder.textOrderStatus.setText("+订单已取消（展开）");
                    viewHolder.textOrderStatusPackup.setText("+订单已取消（收起）");
                    viewHolder.textPay.setVisibility(View.GONE);
                    viewHolder.textCancleOrder.setVisibility(View.GONE);
                    break;
                case -20:
                    viewHolder.textOrderStatus.setText("+订单已退款（展开）");
                    viewHolder.textOrderStatusPackup.setText("+订单已退款（收起）");
                    viewHolder.textPay.setVisibility(View.GONE);
                    viewHolder.textCancleOrder.setVisibility(View.GONE);
                    break;

            }
            // The listeners below capture the bind-time position and read
            // orderEntityList.get(position) when clicked, so they reflect whatever entry sits at
            // that index at click time.
            viewHolder.goodInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    OrderEntity.DataEntity data = orderEntityList.get(position);
                    // The order is passed whole under "orderinfo", so OrderDetailActivity gets a
                    // serialized copy.
                    intent.putExtra("orderinfo", orderEntityList.get(position));
                    context.startActivity(intent);
                }
            });
            // Cancelling is a two-step flow: a dialog first, and only its positive button sends
            // the request.
            viewHolder.textCancleOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
                    builder.setTitle("确定取消订单吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The request body is form-encoded with one field, id, set to the
                            // order's soid.
                            final FormEncodingBuilder fm = new FormEncodingBuilder();
                            fm.add("id", orderEntityList.get(position).getSoid());
                            // OkHttpClientManager.doPost delivers the result to this callback; a
                            // failure only shows a short toast and leaves the entry unchanged.
                            OkHttpClientManager.doPost(context, HttpManager.Order_Cancel, fm, new OkHttpClientManager.ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    T.showShort("网络不给力");
                                }

                                @Override
                                public void onResponse(String response) {
                                    // Any response counts as success here: the entry's status
                                    // becomes "-10", and notifyDataSetChanged rebinds every row,
                                    // so this one goes through case -10, which hides pay and
                                    // cancel and shows the cancelled labels.
                                    T.showShort("订单取消成功！");
                                    orderEntityList.get(position).setStatus("-10");
                                    notifyDataSetChanged();

                                }
                            });
                        }
                    });
                    // The negative button has an empty handler, so choosing it just dismisses the
                    // dialog through AlertDialog's default behaviour.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    });
                    builder.show();

                }
            });
            // PayActivity receives the order as two string extras, "soid" and "totalprice", the
            // latter being the same cash string shown in the total line.
            viewHolder.textPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.e("click");
                    Intent intent = new Intent(context, PayActivity.class);
                    OrderEntity.DataEntity data = orderEntityList.get(position);
                    String soid = orderEntityList.get(position).getSoid();
                    String totalprice = orderEntityList.get(position).getCash();
                    intent.putExtra("soid", soid);
                    intent.putExtra("totalprice", totalprice);
                    context.startActivity(intent);
                }
            });
            // Expanding the row swaps the collapsed label for the expanded one and shows one
            // timeline line per non-null timestamp, in the order they appear below.
            viewHolder.relOrderWater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ship-flow request is sent only when the entry has a transflowid; its
                    // query string is "?soid=" plus the order number, and the response is only
                    // written to the log, so the timeline below does not depend on it.
                    if (orderEntityList.get(position).getTransflowid() != null) {
                        OkHttpClientManager.doGetCookie(context, HttpManager.List_Shipflow, "?soid=" + orderEntityList.get(position).getSoid(), new OkHttpClientManager.ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String response) {
                                Logger.e(response);

                            }
                        });
                    }
                    // The label swap happens on every tap, even when no timestamp is set, in which
                    // case the row shows only the expanded label.
                    viewHolder.textOrderStatusPackup.setVisibility(View.VISIBLE);
                    viewHolder.textOrderStatus.setVisibility(View.GONE);
                    // Each timeline line stays hidden when its time is null; lines shown earlier
                    // are hidden again by the collapse handler or the next bind.
                    if (orderEntityList.get(position).getBuytime() != null) {
                        viewHolder.llStatusOrder.setVisibility(View.VISIBLE);
                        viewHolder.statusOrderTime.setText(orderEntityList.get(position).getBuytime());
                    }
                    if (orderEntityList.get(position).getPaytime() != null) {
                        viewHolder.llStatusPayed.setVisibility(View.VISIBLE);
                        viewHolder.statusPayedTime.setText(orderEntityList.get(position).getPaytime() + "");
                    }
                    if (orderEntityList.get(position).getThirdsotime() != null) {
                        viewHolder.llWattingThird.setVisibility(View.VISIBLE);
                        viewHolder.statusWattingThirdTime.setText(orderEntityList.get(position).getThirdsotime() + "");
                    }
                    // The tariff line needs both a notification time and a parsed tariff above
                    // zero; for example tariff "0" keeps it hidden, while "25" shows it with 25 in
                    // the message. When the time is set, the tariff string must parse as an int.
                    if (orderEntityList.get(position).getNotifytopaytarifftime() != null && Integer.valueOf(orderEntityList.get(position).getTariff()) > 0) {
                        viewHolder.llpayingTiffy.setVisibility(View.VISIBLE);
                        viewHolder.statusPayingTiffyTime.setText(orderEntityList.get(position).getNotifytopaytarifftime() + "");
                        viewHolder.statusOrderPayingTiffy.setText("您有关税￥" + Integer.valueOf(orderEntityList.get(position).getTariff()) + "待缴纳");
                    }
                    if (orderEntityList.get(position).getPaytarifftime() != null) {
                        viewHolder.llTiffyDone.setVisibility(View.VISIBLE);
                        viewHolder.statusTiffyDoneTime.setText(orderEntityList.get(position).getPaytarifftime() + "");
                    }
                    if (orderEntityList.get(position).getCanceltime() != null) {
                        viewHolder.llStatusCancelOrder.setVisibility(View.VISIBLE);
                        viewHolder.statusCancelTime.setText(orderEntityList.get(position).getCanceltime() + "");
                    }
                    if (orderEntityList.get(position).getFinishtime() != null) {
                        viewHolder.llStatusOrderSing.setVisibility(View.VISIBLE);
                        viewHolder.statusOrderSingTime.setText(orderEntityList.get(position).getFinishtime() + "");
                    }
                    // The balance line also shows diffamt, appended as-is after the label text.
                    if (orderEntityList.get(position).getPaydiffamttime() != null) {
                        viewHolder.llBalanceMoney.setVisibility(View.VISIBLE);
                        viewHolder.statusBalanceTime.setText(orderEntityList.get(position).getPaydiffamttime() + "");
                        viewHolder.statusOrderBalance.setText("订单已缴纳差额" + orderEntityList.get(position).getDiffamt());
                    }

                }
            });

            // Collapsing goes through the same collapse helper that every bind runs first, so a
            // re-expanded row starts from all lines hidden.
            viewHolder.textOrderStatusPackup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collapse(viewHolder);
                }
            });

        } else {
            // A recycled view's product, size and click listeners are cleared here, so the row
            // shows and opens nothing of an earlier order.
            viewHolder.textOrderStatus.setText("订单已经失效");
            // Pay and cancel are hidden without removing their listeners, so only their visibility
            // keeps them from being tapped.
            viewHolder.textPay.setVisibility(View.GONE);
            viewHolder.textCancleOrder.setVisibility(View.GONE);
            // The cast to Uri picks the setImageURI(Uri) overload on the SimpleDraweeView,
            // clearing any image left from an earlier bind.
            viewHolder.imgProduct.setImageURI((Uri) null);
            viewHolder.textProductBrand.setText("");
            viewHolder.textProductDetail.setText("");
            viewHolder.textProductPrice.setText("");
            // With both listeners removed, neither the product area nor the status area of this
            // row reacts to taps.
            viewHolder.goodInfo.setOnClickListener(null);
            viewHolder.relOrderWater.setOnClickListener(null);

        }
    }

    /** Hides every timeline line and brings back the collapsed label. */
    private static void collapse(ViewHolder viewHolder) {
        // Visibility is set for all eight timeline containers and both labels; a new timeline line
        // added to the layout must be added here too, or a recycled row could keep it shown.
        viewHolder.textOrderStatus.setVisibility(View.VISIBLE);
        viewHolder.textOrderStatusPackup.setVisibility(View.GONE);
        viewHolder.llStatusOrder.setVisibility(View.GONE);
        viewHolder.llStatusPayed.setVisibility(View.GONE);
        viewHolder.llWattingThird.setVisibility(View.GONE);
        viewHolder.llpayingTiffy.setVisibility(View.GONE);
        viewHolder.llTiffyDone.setVisibility(View.GONE);
        viewHolder.llStatusCancelOrder.setVisibility(View.GONE);
        viewHolder.llStatusOrderSing.setVisibility(View.GONE);
        viewHolder.llBalanceMoney.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The row count is simply the list size, so the list must never be null when the
        // RecyclerView asks for it.
        return orderEntityList.size();
    }

    /**
     * Holds the row's views, bound once by ButterKnife in the constructor and then reused across
     * binds; each status* text view sits inside the ll* container that the expand handler shows
     * with it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_supply)
        TextView textSupply;
        @Bind(R.id.text_order_status)
        TextView textOrderStatus;
        @Bind(R.id.img_product)
        SimpleDraweeView imgProduct;
        @Bind(R.id.text_product_brand)
        TextView textProductBrand;
        @Bind(R.id.text_product_detail)
        TextView textProductDetail;
        @Bind(R.id.text_product_price)
        TextView textProductPrice;
        @Bind(R.id.text_count)
        TextView textCount;
        @Bind(R.id.text_total_price)
        TextView textTotalPrice;
        @Bind(R.id.text_pay)
        TextView textPay;
        @Bind(R.id.text_cancle_order)
        TextView textCancleOrder;
        @Bind(R.id.recyler_water)
        RecyclerView recyclerWater;
        @Bind(R.id.good_info)
        LinearLayout goodInfo;
        @Bind(R.id.text_order_status_packup)
        TextView textOrderStatusPackup;
        @Bind(R.id.rel_order_water)
        RelativeLayout relOrderWater;
        @Bind(R.id.status_order_time)
        TextView statusOrderTime;
        @Bind(R.id.status_payed_time)
        TextView statusPayedTime;
        @Bind(R.id.status_watting_third_time)
        TextView statusWattingThirdTime;
        @Bind(R.id.text_order_paying_tiffy)
        TextView statusOrderPayingTiffy;
        @Bind(R.id.status_paying_tiffy_time)
        TextView statusPayingTiffyTime;
        @Bind(R.id.status_tiffy_done_time)
        TextView statusTiffyDoneTime;
        @Bind(R.id.status_cancel_time)
        TextView statusCancelTime;
        @Bind(R.id.status_order_sing_time)
        TextView statusOrderSingTime;
        @Bind(R.id.text_order_balance)
        TextView statusOrderBalance;
        @Bind(R.id.status_balance_time)
        TextView statusBalanceTime;
        @Bind(R.id.ll_status_order)
        LinearLayout llStatusOrder;
        @Bind(R.id.ll_status_payed)
        LinearLayout llStatusPayed;
        @Bind(R.id.ll_watting_third)
        LinearLayout llWattingThird;
        @Bind(R.id.ll_paying_tiffy)
        LinearLayout llpayingTiffy;
        @Bind(R.id.ll_tiffy_done)
        LinearLayout llTiffyDone;
        @Bind(R.id.ll_status_cancel_order)
        LinearLayout llStatusCancelOrder;
        @Bind(R.id.ll_status_order_sing)
        LinearLayout llStatusOrderSing;
        @Bind(R.id.ll_balance_money)
        LinearLayout llBalanceMoney;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife resolves every @Bind id against itemView, so each id must exist in
            // item_recyler_order, or binding fails when the holder is created.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Appends the new entries after the existing ones, as when loading another page, then redraws
     * every row.
     */
    public void addList(List<OrderEntity.DataEntity> orderEntityList) {
        this.orderEntityList.addAll(orderEntityList);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place; the adapter is not notified here, so the caller must
     * refresh the view, for example by calling addList next.
     */
    public void clear() {
        orderEntityList.clear();
    }
}
