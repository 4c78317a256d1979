/*
 * Turns a list of orders into RecyclerView rows, and adds one load-more footer row once the list
 * holds three or more orders. The adapter keeps the caller's list and a loading flag; both the
 * footer holder and canLoadMore read that flag, and setLoading only takes effect on screen when
 * the footer is bound again. Each order row shows the order number, total and quantity. When the
 * order has a picture entity, the row also shows the product, a status label chosen from a numeric
 * code, and click handlers for details, payment, cancellation and an expandable timeline;
 * otherwise the row is marked invalid. A successful cancel changes the order's status in the
 * shared list and redraws every row.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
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
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.T;

import java.util.ArrayList;
import java.util.List;

public class TriffyAdapter extends RecyclerView.Adapter<TriffyAdapter.ViewHolder> {

  /**
   * These view types come from getItemViewType, which returns TYPE_LOAD_MORE only for the extra
   * last position that exists when there are three or more orders.
   */
  private static final int TYPE_NORMAL = 0;
  private static final int TYPE_LOAD_MORE = 1;

  private LayoutInflater inflater;
  private List<OrderEntity.DataEntity> orderEntityList = new ArrayList<>();
  /**
   * Read by canLoadMore and by LoadMoreViewHolder.update; only setLoading writes it.
   */
  private boolean loading = false;
  private Context context;

  public TriffyAdapter(Context context, @NonNull List<OrderEntity.DataEntity> ordeEntities) {
    this.context = context;
    // The list reference is stored, not copied, so changes the caller makes and the status change
    // written after a cancel are both seen here.
    this.orderEntityList = ordeEntities;
    inflater = LayoutInflater.from(context);
  }

  /**
   * This only sets the flag and does no notify, so the footer icons change only when the footer
   * row is bound again.
   */
  public void setLoading(boolean loading) {
    this.loading = loading;
  }

  public boolean canLoadMore() {
    // This uses the same three-order threshold as the footer. With two orders the result is false
    // whatever the flag, and with five orders it is true only while no load is in progress.
    return orderEntityList.size() >= 3 && !loading;
  }

  @Override public int getItemCount() {
    // One extra slot is added for the footer. For example, 5 orders give 6 items and position 5 is
    // the footer, while 2 orders give 2 items and no footer.
    return orderEntityList.size() >= 3 ? orderEntityList.size() + 1 : orderEntityList.size();
  }

  @Override public int getItemViewType(int position) {
    // The size check is repeated because, without it, the last order row would be treated as the
    // footer when there are fewer than three orders. For example, with 3 orders getItemCount is 4
    // and only position 3 returns TYPE_LOAD_MORE.
    return orderEntityList.size() >= 3 && position == getItemCount() - 1
        ? TYPE_LOAD_MORE
        : TYPE_NORMAL;
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewHolder holder = null;
    switch (viewType) {
      case TYPE_LOAD_MORE:
        holder = new LoadMoreViewHolder(inflater.inflate(R.layout.activity_item_load_more,
            parent, false));
        break;
      // Any type other than TYPE_LOAD_MORE gets an order row.
      default:
        holder = new NormalViewHolder(inflater.inflate(R.layout.item_recyler_order, parent, false));
        break;
    }
    return holder;
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    // Each holder subclass supplies its own update; the base version does nothing.
    holder.update(position);
  }

  /**
   * The holders are inner classes, not static, so their update methods can read the adapter's
   * list, loading flag and context directly.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
      super(itemView);
    }

    protected void update(int position) {
    }
  }

  public class LoadMoreViewHolder extends ViewHolder {

    /**
     * These fields are not private, because the binder class in the same package assigns them
     * directly.
     */
    @Bind(R.id.item_load_more_icon_loading) protected View iconLoading;
    @Bind(R.id.item_load_more_icon_finish) protected View iconFinish;

    public LoadMoreViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override protected void update(int position) {
      // Exactly one icon is shown: the loading icon while a load is in progress, and the finish
      // icon otherwise.
      iconLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
      iconFinish.setVisibility(!loading ? View.VISIBLE : View.GONE);
    }
  }

  public class NormalViewHolder extends ViewHolder {

    /**
     * All of these views are looked up by ButterKnife.bind in the constructor, so each ID must
     * exist in the order row layout.
     */
    @Bind(R.id.text_supply) TextView textSupply;
    @Bind(R.id.text_order_status) TextView textOrderStatus;
    @Bind(R.id.img_product) SimpleDraweeView imgProduct;
    @Bind(R.id.text_product_brand) TextView textProductBrand;
    @Bind(R.id.text_product_detail) TextView textProductDetail;
    @Bind(R.id.text_product_price) TextView textProductPrice;
    @Bind(R.id.text_total_price) TextView textTotalPrice;
    @Bind(R.id.text_count) TextView textCount;
    @Bind(R.id.text_pay) TextView textPay;
    @Bind(R.id.text_cancle_order) TextView textCancleOrder;
    @Bind(R.id.text_order_status_packup) TextView textOrderStatusPackup;
    @Bind(R.id.status_order_time) TextView statusOrderTime;
    @Bind(R.id.status_payed_time) TextView statusPayedTime;
    @Bind(R.id.status_watting_third_time) TextView statusWattingThirdTime;
    @Bind(R.id.status_paying_tiffy_time) TextView statusPayingTiffyTime;
    @Bind(R.id.status_tiffy_done_time) TextView statusTiffyDoneTime;
    @Bind(R.id.status_cancel_time) TextView statusCancelTime;
    @Bind(R.id.status_order_sing_time) TextView statusOrderSingTime;
    @Bind(R.id.status_balance_time) TextView statusBalanceTime;
    @Bind(R.id.text_order_paying_tiffy) TextView statusOrderPayingTiffy;
    @Bind(R.id.text_order_balance) TextView statusOrderBalance;
    @Bind(R.id.ll_status_order) LinearLayout llStatusOrder;
    @Bind(R.id.ll_status_payed) LinearLayout llStatusPayed;
    @Bind(R.id.ll_watting_third) LinearLayout llWattingThird;
    @Bind(R.id.ll_paying_tiffy) LinearLayout llpayingTiffy;
    @Bind(R.id.ll_tiffy_done) LinearLayout llTiffyDone;
    @Bind(R.id.ll_status_cancel_order) LinearLayout llStatusCancelOrder;
    @Bind(R.id.ll_status_order_sing) LinearLayout llStatusOrderSing;
    @Bind(R.id.ll_balance_money) LinearLayout llBalanceMoney;
    @Bind(R.id.recyler_water) RecyclerView recyclerWater;
    @Bind(R.id.rel_order_water) RelativeLayout relOrderWater;
    @Bind(R.id.good_info) LinearLayout goodInfo;

    NormalViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    /** Hides every timeline step panel and brings back the collapsed label. */
    private void collapse() {
      textOrderStatus.setVisibility(View.VISIBLE);
      textOrderStatusPackup.setVisibility(View.GONE);
      llStatusOrder.setVisibility(View.GONE);
      llStatusPayed.setVisibility(View.GONE);
      llWattingThird.setVisibility(View.GONE);
      llpayingTiffy.setVisibility(View.GONE);
      llTiffyDone.setVisibility(View.GONE);
      llStatusCancelOrder.setVisibility(View.GONE);
      llStatusOrderSing.setVisibility(View.GONE);
      llBalanceMoney.setVisibility(View.GONE);
    }

    /**
     * Every branch sets visibility explicitly, since recycled holders keep state from earlier
     * rows; the expanded timeline panels are collapsed first.
     */
    @Override protected void update(final int position) {
      super.update(position);

      // The order number, total and quantity are set before the picture-entity check, so rows
      // marked invalid still show them.
      textSupply.setText("订单号： " + orderEntityList.get(position).getSoid());

      textTotalPrice.setText("总计  ￥" + orderEntityList.get(position).getCash());

      textCount.setText("X" + orderEntityList.get(position).getQuantity());
      // collapse runs before any branch, so a recycled holder that was expanded for another order
      // starts collapsed, with the short label showing.
      collapse();
      if (orderEntityList.get(position).getPicEntity() != null) {

        orderEntityList.get(position).getAreaid();

        String brand = orderEntityList.get(position).getPicEntity()
            .getGood_detail()
            .getInfo()
            .getBrand();
        textProductBrand.setText(brand);
        String name = orderEntityList.get(position).getPicEntity()
            .getGood_detail()
            .getInfo()
            .getName();
        textProductDetail.setText(name);
        //商品详情工具图片
        String p_url = orderEntityList.get(position).getPicEntity().getUrl()+
            orderEntityList.get(position).getPicEntity().getPdetail().get(0).getPic_id() +
            ".l." + orderEntityList.get(position).getPicEntity()
            .getPdetail()
            .get(0)
            .getPext();

        imgProduct.setImageURI(Uri.parse(p_url));

        // cate_id must not be null, because equals is called on it.
        String cate_id =
            orderEntityList.get(position).getPicEntity().getGood_detail().getInfo().getCate_id();
        String size =
            orderEntityList.get(position).getSize();
        // Only categories "3" and "4" show a size. Other rows clear textProductPrice, so a
        // recycled row's size does not stay.
        if (cate_id.equals("3") || cate_id.equals("4")) {
          textProductPrice.setText("尺码： " + size);
        } else {
          textProductPrice.setText("");
        }

        // Both buttons are shown again here because a recycled holder may have hidden them. Of the
        // listed codes only 0 leaves them visible; each other listed code hides them.
        textPay.setVisibility(View.VISIBLE);
        textCancleOrder.setVisibility(View.VISIBLE);


        String status = orderEntityList.get(position).getStatus();
        // Integer.valueOf throws NumberFormatException on a non-numeric status. A code not listed
        // below changes no label text and leaves both buttons visible.
        int s = Integer.valueOf(status);
        switch (s) {
          case -20:
            textOrderStatus.setText("+订单已退款（展开）");
            textOrderStatusPackup.setText("+订单已退款（收起）");
            textPay.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            break;
          case -10:
            textOrderStatus.setText("+订单已取消（展开）");
            textOrderStatusPackup.setText("+订单已取消（收起）");
            textPay.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            break;
          // Only an unpaid order can still be paid or cancelled, so this case leaves both buttons
          // visible.
          case 0:
            textOrderStatus.setText("+待支付（展开）");
            textOrderStatusPackup.setText("+待支付（收起）");
            break;
          case 10:
            textOrderStatus.setText("+支付成功（展开）");
            textOrderStatusPackup.setText("+支付成功（收起）");
            textPay.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            break;
          case 13:
            textOrderStatus.setText("+差额待缴（展开）");
            textOrderStatusPackup.setText("+差额待缴（收起）");
            textPay.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            break;
          case 16:
            textOrderStatus.setText("+差额已缴（展开）");
            textOrderStatusPackup.setText("+差额已缴（收起）");
            textPay.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            break;
          case 20:
            textOrderStatus.setText("+已在电商下单（展开）");
            textOrderStatusPackup.setText("+已在电商下单（收起）");
            textPay.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            break;
          case 30:
            textOrderStatus.setText("+物流追踪中（展开）");
            textOrderStatusPackup.setText("+物流追踪中（收起）");
            textPay.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            break;
          case 40:
            textOrderStatus.setText("+关税待支付（展开）");
            textOrderStatusPackup.setText("+关税待支付（收起）");
            textPay.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            break;
          case 50:
            textOrderStatus.setText("+关税已支付（展开）");
            textOrderStatusPackup.setText("+关税已支付（收起）");
            textPay.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            break;
          case 60:
            textOrderStatus.setText("+已评价（展开）");
            textOrderStatusPackup.setText("+已评价（收起）");
            textCancleOrder.setVisibility(View.GONE);
            textPay.setVisibility(View.GONE);
            break;

          case 100:
            textOrderStatus.setText("+已完成（展开）");
            textOrderStatusPackup.setText("+已完成（收起）");
            textPay.setVisibility(View.GONE);
            textCancleOrder.setVisibility(View.GONE);
            break;
        }
        // Each listener is set again on every bind and captures the position from that bind, so a
        // click always refers to that index in the list.
        goodInfo.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            orderEntityList.get(position);
            intent.putExtra("orderinfo", orderEntityList.get(position));
            context.startActivity(intent);
          }
        });
        textCancleOrder.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.MyAlertDialogStyle);
            builder.setTitle("确定取消订单吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                // The order's soid is posted as the form field "id" to the cancel endpoint.
                FormEncodingBuilder fm = new FormEncodingBuilder();
                fm.add("id", orderEntityList.get(position).getSoid());
                OkHttpClientManager.doPost(context, HttpManager.Order_Cancel, fm,
                    new OkHttpClientManager.ResultCallback<String>() {
                      @Override public void onError(Request request, Exception e) {
                        // On a network error only a short toast is shown, and the order keeps its
                        // status.
                        T.showShort("网络不给力");
                      }

                      @Override public void onResponse(String response) {
                        T.showShort("订单取消成功！");
                        // Setting the status to "-10" makes the next bind go through the cancelled
                        // case, which relabels the row and hides both buttons.
                        // notifyDataSetChanged rebinds every row, not just this one.
                        orderEntityList.get(position).setStatus("-10");
                        TriffyAdapter.this.notifyDataSetChanged();
                      }
                    });
              }
            });
            // The negative button does nothing more; the dialog is dismissed by the AlertDialog
            // button itself.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
              }
            });
            builder.show();
          }
        });

        textPay.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            Logger.e("click");
            Intent intent = new Intent(context, PayActivity.class);
            orderEntityList.get(position);
            // PayActivity receives the order's soid, and its cash value under the extra name
            // "totalprice".
            String soid = orderEntityList.get(position).getSoid();
            String totalprice = orderEntityList.get(position).getCash();
            intent.putExtra("soid", soid);
            intent.putExtra("totalprice", totalprice);
            context.startActivity(intent);
          }
        });
        // Tapping the order area expands the timeline. If the order has a transflowid, the ship
        // flow is requested by soid, but the response is only logged. The short label is then
        // swapped for the collapse label, and each step panel is shown only when its time is
        // non-null.
        relOrderWater.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            if (orderEntityList.get(position).getTransflowid() != null) {
              OkHttpClientManager.doGetCookie(context, HttpManager.List_Shipflow,
                  "?soid=" + orderEntityList.get(position).getSoid(),
                  new OkHttpClientManager.ResultCallback<String>() {
                    @Override public void onError(Request request, Exception e) {
                    }

                    @Override public void onResponse(String response) {
                      Logger.e(response);
                    }
                  });
            }
            textOrderStatusPackup.setVisibility(View.VISIBLE);
            textOrderStatus.setVisibility(View.GONE);
            // Panels whose time is null stay hidden, as collapse left them, so for example an
            // order with no pay time shows no paid step.
            if (orderEntityList.get(position).getBuytime() != null) {
              llStatusOrder.setVisibility(View.VISIBLE);
              statusOrderTime.setText(orderEntityList.get(position).getBuytime());
            }
            if (orderEntityList.get(position).getPaytime() != null) {
              llStatusPayed.setVisibility(View.VISIBLE);
              statusPayedTime.setText(String.valueOf(orderEntityList.get(position).getPaytime()));
            }
            if (orderEntityList.get(position).getThirdsotime() != null) {
              llWattingThird.setVisibility(View.VISIBLE);
              statusWattingThirdTime.setText(
                  String.valueOf(orderEntityList.get(position).getThirdsotime()));
            }

            if (orderEntityList.get(position).getNotifytopaytarifftime() != null) {
              // The tariff panel needs both a notify time and a tariff above zero, parsed with
              // Integer.valueOf. A tariff of "0" keeps the panel hidden, and a non-numeric tariff
              // throws.
              if (Integer.valueOf(orderEntityList.get(position).getTariff()) > 0) {
                llpayingTiffy.setVisibility(View.VISIBLE);
                statusPayingTiffyTime.setText(String.valueOf(
                    orderEntityList.get(position).getNotifytopaytarifftime()));
                statusOrderPayingTiffy.setText(
                    "您有关税￥" + Integer.valueOf(orderEntityList.get(position).getTariff())
                        + "待缴纳");
              }
            }
            if (orderEntityList.get(position).getPaytarifftime() != null) {
              llTiffyDone.setVisibility(View.VISIBLE);
              statusTiffyDoneTime.setText(String.valueOf(
                  orderEntityList.get(position).getPaytarifftime()));
            }
            if (orderEntityList.get(position).getCanceltime() != null) {
              llStatusCancelOrder.setVisibility(View.VISIBLE);
              statusCancelTime.setText(String.valueOf(
                  orderEntityList.get(position).getCanceltime()));
            }
            // The finish time fills the sign step panel.
            if (orderEntityList.get(position).getFinishtime() != null) {
              statusOrderSingTime.setText(String.valueOf(
                  orderEntityList.get(position).getFinishtime()));
              llStatusOrderSing.setVisibility(View.VISIBLE);
            }
            // The balance panel shows both when the difference was paid and the amount, taken from
            // getDiffamt.
            if (orderEntityList.get(position).getPaydiffamttime() != null) {
              llBalanceMoney.setVisibility(View.VISIBLE);
              statusBalanceTime.setText(String.valueOf(
                  orderEntityList.get(position).getPaydiffamttime()));
              statusOrderBalance.setText("订单已缴纳差额" + orderEntityList.get(position).getDiffamt());
            }
          }
        });
        // Tapping the collapse label hides every step panel again and restores the short label.
        textOrderStatusPackup.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            collapse();
          }
        });
      } else {
        // Orders with no picture entity show as invalid. A recycled row's product, size and click
        // handlers are cleared, so the row shows and opens nothing of another order.
        textOrderStatus.setText("订单已经失效");
        // Pay and cancel are hidden, and the collapse label stays hidden because collapse ran
        // earlier in this update.
        textPay.setVisibility(View.GONE);
        textCancleOrder.setVisibility(View.GONE);
        imgProduct.setImageURI((Uri) null);
        textProductBrand.setText("");
        textProductDetail.setText("");
        textProductPrice.setText("");
        goodInfo.setOnClickListener(null);
        // Clearing this listener means an invalid row cannot expand a timeline taken from a
        // recycled order row.
        relOrderWater.setOnClickListener(null);
      }
    }
  }
}
