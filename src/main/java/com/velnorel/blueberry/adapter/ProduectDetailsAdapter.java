/*
 * Feeds a product detail screen that is laid out as one vertical list in a staggered grid. The
 * list has a header with pictures and praise, the price rows, the reviews with a footer for
 * posting a new review, and then the shown pictures, or a placeholder when there are none.
 * getItemViewType turns each position into a section, and onBindViewHolder turns that position
 * back into an index in buyEntityList, dataEntityList or picEntityList by taking off the rows that
 * come before it. Click handlers call the server through OkHttpClientManager and refresh the rows
 * with notifyDataSetChanged. Because of this, every index rule depends on the current sizes of all
 * three lists.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.DetailsTextActivity;
import com.velnorel.blueberry.activity.LoginActivity;
import com.velnorel.blueberry.activity.MorePriceActivity;
import com.velnorel.blueberry.activity.NormalActivity;
import com.velnorel.blueberry.activity.PicDetailsActivity;
import com.velnorel.blueberry.activity.ReviewActivity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.entity.Review;
import com.velnorel.blueberry.entity.UserInfo;
import com.velnorel.blueberry.holder.NoDataViewHolder;
import com.velnorel.blueberry.holder.PriceListViewHolder;
import com.velnorel.blueberry.holder.ReviewViewHolder;
import com.velnorel.blueberry.holder.TabMoreViewHolder;
import com.velnorel.blueberry.holder.TabPostViewHolder;
import com.velnorel.blueberry.manager.FullyGridLayoutManager;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PicUrlUtil;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.utils.RelativeDateFormat;
import com.velnorel.blueberry.utils.T;
import com.velnorel.blueberry.view.CheckableImageView;
import com.velnorel.blueberry.view.CommentDialog;
import com.velnorel.blueberry.view.FeedContextMenuManager;
import com.velnorel.blueberry.view.MyDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ProduectDetailsAdapter extends RecyclerView.Adapter {


    /**
     * These are view type codes returned by getItemViewType, together with HEAD, PRICETAB and
     * REVIEWTAB below. They must stay distinct, because onCreateViewHolder picks a layout by
     * comparing against them.
     */
    private static final int REVIEW = 4;
    private static final int REVIEWFOOT = 3;
    private static final int PRICE = 5;
    private static final int SHOW = 6;
    private static final int SHOWTAB=7;
    private static final int NOSHOW = 8;
    /**
     * Holds the caller's review list by reference. addReview and the refresh callbacks change it
     * in place, which also moves every later section.
     */
    private List<Review.DataEntity> dataEntityList;
    private Context context;
    private final int HEAD = 0;
    private final int PRICETAB = 1;
    private final int REVIEWTAB =2;
    private String grp_id;
    /**
     * Holds the buy entries of the product. Their count sets where the price rows end and where
     * the review section begins.
     */
    private ArrayList<PicEntity.Good_detailEntity.BuyEntity> buyEntityList;

    PicEntity pic;
    List<PicEntity> picEntityList;

    /**
     * The lists are stored as given, not copied, so later appends also change the caller's lists.
     * pic must carry a good_detail with an info and a buy list, because both are read here at
     * once.
     */
    public ProduectDetailsAdapter(Context context, List<Review.DataEntity> dataEntityList, PicEntity pic, List<PicEntity> picEntityList) {
        this.context = context;
        this.dataEntityList = dataEntityList;
        this.pic = pic;
        grp_id = pic.getGood_detail().getInfo().getGrp_id();
        buyEntityList = pic.getGood_detail().getBuy();
        this.picEntityList = picEntityList;

    }

    /**
     * Appends reviews and rebinds every row. The review callbacks below clear dataEntityList first
     * and then call this, so the list is replaced rather than extended.
     */
    public void addReview(List<Review.DataEntity> list) {
        dataEntityList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends shown pictures. getItemCount grows by the same count, and once the list is not empty
     * the no-pictures placeholder row is replaced by these rows.
     */
    public void addList(List<PicEntity> list) {
        picEntityList.addAll(list);
        notifyDataSetChanged();

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        holder.setIsRecyclable(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when viewType matches none of the codes.
        RecyclerView.ViewHolder holder = null;
        if (viewType == HEAD) {
            View view = LayoutInflater.from(context).inflate(R.layout.details_item_head, parent, false);
            // The cast works only when the RecyclerView uses a StaggeredGridLayoutManager, because
            // inflating against the parent gives the layout manager's own params. Every row type
            // except SHOW is set to full span, so only the shown pictures share the grid columns.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder = new HeadViewHolder(view);
        } else if (viewType == PRICETAB) {
            View view = LayoutInflater.from(context).inflate(R.layout.details_item_price, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder = new PriceViewHolder(view);
        } else if (viewType == REVIEWTAB) {
            View view=LayoutInflater.from(context).inflate(R.layout.holder_tab_more,parent,false);
            StaggeredGridLayoutManager.LayoutParams layoutParams= (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder=new TabMoreViewHolder(view);


        } else if (viewType == REVIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_review, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder = new ReviewViewHolder(view);
        } else if (viewType == REVIEWFOOT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_review_footer, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder = new FooterViewHolder(view);
        } else if (viewType == PRICE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_product_price, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder = new PriceListViewHolder(view);
        } else if (viewType == SHOW) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recycle_card_pic, parent, false);
            holder = new ShowViewHolder(view);

        }else if (viewType==SHOWTAB){
            View view=LayoutInflater.from(context).inflate(R.layout.holder_tab_post,parent,false);
            StaggeredGridLayoutManager.LayoutParams layoutParams= (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder=new TabPostViewHolder(view);

        }else if (viewType==NOSHOW){
            View view=LayoutInflater.from(context).inflate(R.layout.details_item_noshow,parent,false);
            StaggeredGridLayoutManager.LayoutParams layoutParams= (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder=new NoDataViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadViewHolder) {

            final HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // The head holder is not handed to other positions, so the async grid callback in
            // initFourImagePart and the praise callbacks write into this same holder.
            headViewHolder.setIsRecyclable(false);
            headViewHolder.tvProductInfoName.setText(pic.getGood_detail().getInfo().getName());
            headViewHolder.tvProductInfoBrand.setText(pic.getGood_detail().getInfo().getBrand());
            // Reads the first buy entry, so the buy list must hold at least one entry.
            headViewHolder.tvProductPrice.setText(pic.getGood_detail().getBuy().get(0).getPrice());
            headViewHolder.tvProductSrc.setText(pic.getGood_detail().getBuy().get(0).getSrc());
            headViewHolder.tvProductSrc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens NormalActivity with the first buy entry's URL as "content" and a fixed
                    // "position" extra.
                    String content = pic.getGood_detail().getBuy().get(0).getUrl();
                    Intent intent = new Intent(context, NormalActivity.class);
                    intent.putExtra("content", content);
                    intent.putExtra("position", 2184);
                    context.startActivity(intent);
                }
            });
            headViewHolder.tvProductAddCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or missing stored "Cookie" sends the user to LoginActivity, with
                    // request code 1024, through the context cast to DetailsTextActivity. That
                    // means context must be that activity. Otherwise the collect dialog opens for
                    // this product's grp_id.
                    if (PreferencesUtils.getString(context, "Cookie", "").equals("")) {
                        ((DetailsTextActivity) (context)).startActivityForResult(new Intent(context, LoginActivity.class), 1024);
                    } else {
                        new MyDialog(context, R.style.CustomDialog, pic.getGrp_id()).show();
                    }
                }
            });
            headViewHolder.tvProductOpeninfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the feed context menu anchored at the tapped view, passing the
                    // product and this row's position.
                    FeedContextMenuManager.getInstance().toggleContextMenuFromView(v, pic, position);
                }
            });


            // Fills the praise state, the image pager and the small picture grid. The grid comes
            // from a network request started on every head bind.
            initPraisedPart(headViewHolder);


            initViewpagerPart(headViewHolder);

            initFourImagePart(headViewHolder);
        } else if (holder instanceof PriceViewHolder) {
            PriceViewHolder priceViewHolder = (PriceViewHolder) holder;
            // Shows the number of buy entries in parentheses after the label.
            priceViewHolder.tvProductPriceNum.setText("同款报价（" + buyEntityList.size() + "）");
            priceViewHolder.tvProductMoreprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MorePriceActivity.class);
                    // Hands the whole buy list and the product to MorePriceActivity as extras.
                    intent.putExtra("price", buyEntityList);
                    intent.putExtra("pic",pic);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof ReviewViewHolder) {
            // reviews follow the head, the price tab, the price rows and the review tab
            ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;
            // The review index is position minus the buy count minus 3. For example, with 2 buy
            // entries, position 5 maps to review 0. The avatar is set only when the review has
            // one.
            if (dataEntityList.get(position-buyEntityList.size()-3).getAvatar()!=null) {
                reviewViewHolder.sdvReivewAvatar.setImageURI(Uri.parse((dataEntityList.get(position-buyEntityList.size()-3).getAvatar())));
            }
            reviewViewHolder.tvReviewContent.setText(dataEntityList.get(position-buyEntityList.size()-3).getContent());
            try {
                // RelativeDateFormat.format may throw ParseException. In that case a fixed
                // fallback text is shown instead of the time.
                reviewViewHolder.tvReviewCtime.setText(RelativeDateFormat.format(dataEntityList.get(position-buyEntityList.size()-3).getCtime()));
            } catch (ParseException e) {
                e.printStackTrace();
                reviewViewHolder.tvReviewCtime.setText("long long ago");
            }

            String unameHtml = null;
            // Without atuid_nick the line is just the user name. With it, the line reads name, a
            // gray reply label, then the target nick, and the result is parsed as HTML.
            if (dataEntityList.get(position-buyEntityList.size()-3).getAtuid_nick() == null) {
                unameHtml = dataEntityList.get(position-buyEntityList.size()-3).getUname();
            } else {
                unameHtml = dataEntityList.get(position-buyEntityList.size()-3).getUname() + " " + "<font color=#a5a5a5>回复</font>" + " " + dataEntityList.get(position-buyEntityList.size()-3).getAtuid_nick();
            }
            if (unameHtml != null) {
                Spanned spanned = Html.fromHtml(unameHtml);
                reviewViewHolder.tvReviewUname.setText(spanned);
            }
            reviewViewHolder.llReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a review opens a reply dialog aimed at that reviewer, because
                    // reviewSb is called with the reviewer's name after show().
                    final CommentDialog commentDialog = new CommentDialog(context, R.style.CustomDialog);
                    commentDialog.setSureCallBack(new CommentDialog.sureCallBack() {
                        @Override
                        public void onCall(final String content) {
                            FormEncodingBuilder builder = new FormEncodingBuilder();
                            // Only exactly empty text is refused here. Text that is only blanks is
                            // posted, unlike in the footer.
                            if(!content.isEmpty()){
                                builder.add("grp_id", pic.getGrp_id());
                                builder.add("review", content);
                                // atuid is the uid of the review being replied to.
                                builder.add("atuid", dataEntityList.get(position-buyEntityList.size()-3).getUid());
                                OkHttpClientManager.doPost(context, HttpManager.Get_Reviewpic, builder, new OkHttpClientManager.ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onResponse(String response) {

                                        // After a successful post, the review list is fetched
                                        // again for the info grp_id. The dialog is dismissed right
                                        // away, without waiting for that fetch.
                                        OkHttpClientManager.doGet(HttpManager.Get_Listreview, "?grp_id=" + pic.getGood_detail().getInfo().getGrp_id(), new OkHttpClientManager.ResultCallback<Review>() {
                                            @Override
                                            public void onError(Request request, Exception e) {

                                            }

                                            @Override
                                            public void onResponse(Review response) {

                                                // Replaces the reviews with the fetched ones.
                                                // Because the review count can change, every later
                                                // row moves.
                                                dataEntityList.clear();
                                                addReview(response.getData());
                                            }
                                        });
                                        commentDialog.dismiss();
                                    }

                                });
                            }else {
                                T.showShort("不能为空");
                            }
                        }
                    });
                    commentDialog.show();
                    commentDialog.reviewSb(dataEntityList.get(position-buyEntityList.size()-3).getUname());
                }
            });


        } else if (holder instanceof FooterViewHolder) {
            final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The stored user info is read on each bind. Its first data entry's avatar is shown
            // only when both the user and the avatar are present.
            UserInfo user = PreferencesUtils.getObject(context, "userInfo", UserInfo.class);

            if (user != null && user.getData().get(0).getAvatar() != null) {
                footerViewHolder.sdvReivewAvatar.setImageURI(Uri.parse((user.getData().get(0).getAvatar())));
            }

            footerViewHolder.ivPushReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FormEncodingBuilder builder = new FormEncodingBuilder();
                    // The input is trimmed, so text made only of blanks is refused. The field is
                    // emptied once the post succeeds; a failed post keeps it and shows a notice.
                    if (!footerViewHolder.etEditReview.getText().toString().trim().equals("")) {
                        // Uses the grp_id taken from the product info in the constructor.
                        builder.add("grp_id", grp_id);
                        builder.add("review", footerViewHolder.etEditReview.getText().toString().trim());
                        OkHttpClientManager.doPost(context, HttpManager.Get_Reviewpic, builder, new OkHttpClientManager.ResultCallback<String>() {

                            @Override
                            public void onError(Request request, Exception e) {
                                T.showShort("网络不给力");
                            }

                            @Override
                            public void onResponse(String response) {
                                footerViewHolder.etEditReview.setText("");
                                T.showShort("评论成功");
                                // This refetch uses the cookie variant of the GET. Its result
                                // replaces the reviews in the same way as the reply path.
                                OkHttpClientManager.doGetCookie(context, HttpManager.Get_Listreview, "?grp_id=" + grp_id, new OkHttpClientManager.ResultCallback<Review>() {
                                    @Override
                                    public void onError(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onResponse(Review response) {

                                        dataEntityList.clear();
                                        addReview(response.getData());
                                    }
                                });

                            }

                        });
                    }else {
                        T.showShort("不能为空");
                    }

                }
            });

        } else if (holder instanceof PriceListViewHolder) {
            PriceListViewHolder priceListViewHolder = (PriceListViewHolder) holder;
            // Price rows start at position 2, after the head and the price tab. For example,
            // position 2 shows buy entry 0.
            priceListViewHolder.tvProductSrc.setText(buyEntityList.get(position - 2).getSrc());
            priceListViewHolder.tvProductPrice.setText(buyEntityList.get(position - 2).getPrice());

            // The source icon is shown again first, since a reused holder may have hidden it.
            // Type "0" hides it. Types "1" to "4" pick an icon, and any other value leaves the
            // image as it was.
            priceListViewHolder.ivProductType.setVisibility(View.VISIBLE);
            // getType() must not be null, because equals is called on it.
            if (buyEntityList.get(position-2).getType().equals("0")){
                priceListViewHolder.ivProductType.setVisibility(View.GONE);
            }else if (buyEntityList.get(position-2).getType().equals("1")){
                priceListViewHolder.ivProductType.setImageResource(R.mipmap.ic_type_b2c);
            }else if (buyEntityList.get(position-2).getType().equals("2")){
                priceListViewHolder.ivProductType.setImageResource(R.mipmap.ic_type_c2c);
            }else if (buyEntityList.get(position-2).getType().equals("3")){
                priceListViewHolder.ivProductType.setImageResource(R.mipmap.ic_type_real_store);
            }else if (buyEntityList.get(position-2).getType().equals("4")){
                priceListViewHolder.ivProductType.setImageResource(R.mipmap.ic_type_sold);
            }
            // Only the first price row falls back to the product's own first picture, built as url
            // + pic_id + ".m." + pext. Later rows without a picurl keep whatever image the view
            // already had.
            if (position - 2 == 0 && buyEntityList.get(position - 2).getPicurl() == null) {
                priceListViewHolder.sdvProductImage.setImageURI(Uri.parse((pic.getUrl()+pic.getPdetail().get(0).getPic_id()+".m."+pic.getPdetail().get(0).getPext())));
            } else if (buyEntityList.get(position - 2).getPicurl() != null) {
                priceListViewHolder.sdvProductImage.setImageURI(Uri.parse(PicUrlUtil.getSubPicUrl(buyEntityList.get(position - 2).getPicurl())));
            }
            priceListViewHolder.llPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty grp_id shows a no-quote notice. A grp_id equal to the current
                    // product's does nothing. Any other grp_id is fetched and opened in a new
                    // DetailsTextActivity.
                    if (pic.getGood_detail().getBuy().get(position - 2).getGrp_id().equals("")) {
                        T.showShort("暂无报价");
                    } else {
                        if (!pic.getGood_detail().getBuy().get(position - 2).getGrp_id().equals(pic.getGrp_id())) {
                            OkHttpClientManager.doGet(HttpManager.Get_Listonegrplist, "?grpid=" + pic.getGood_detail().getBuy().get(position - 2).getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(String response) {
                                    String data = null;
                                    try {
                                        // The "data" field is parsed into PicEntity objects, and
                                        // the first one is passed on as "pic". A JSON error only
                                        // prints the stack trace.
                                        data = new JSONObject(response).getString("data");
                                        List<PicEntity> picList = PicEntity.toEntityPic(data);
                                        Intent intent = new Intent(context, DetailsTextActivity.class);
                                        intent.putExtra("pic", picList.get(0));
                                        context.startActivity(intent);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            });

                        }
                    }
                }
            });
        } else if (holder instanceof ShowViewHolder) {
            // shown pictures follow the price rows, the reviews, the review footer and the show tab
            final ShowViewHolder showViewHolder = (ShowViewHolder) holder;

            // The show index is position minus the buy count minus the review count minus 5. For
            // example, with 2 buy entries and 3 reviews, position 10 maps to picture 0. An empty
            // description hides the text; otherwise it is made visible again, in case a reused
            // view had hidden it.
            if (picEntityList.get(position-buyEntityList.size()-dataEntityList.size()-5).getDescp().equals("")){
                showViewHolder.tvShowDescp.setVisibility(View.GONE);
            }else {
                showViewHolder.tvShowDescp.setVisibility(View.VISIBLE);
                showViewHolder.tvShowDescp.setText(picEntityList.get(position-buyEntityList.size()-dataEntityList.size()-5).getDescp());
            }

            // The picture URL is built the same way as the price fallback: url + pic_id + ".m." +
            // pext from the first pdetail entry.
            showViewHolder.sdvShowImage.setImageURI(Uri.parse((picEntityList.get(position-buyEntityList.size()-dataEntityList.size()-5).getUrl()+picEntityList.get(position-buyEntityList.size()-dataEntityList.size()-5).getPdetail().get(0).getPic_id()+".m."+picEntityList.get(position-buyEntityList.size()-dataEntityList.size()-5).getPdetail().get(0).getPext())));

            // px and py are numeric strings, and parseFloat throws if they are not. For example,
            // "600" and "800" give an aspect ratio of 0.75, so the image is drawn taller than
            // wide.
            float width = Float.parseFloat(picEntityList.get(position-buyEntityList.size()-dataEntityList.size()-5).getPdetail().get(0).getPx());
            float height = Float.parseFloat(picEntityList.get(position-buyEntityList.size()-dataEntityList.size()-5).getPdetail().get(0).getPy());
            float aspectRatio = width / height;
            showViewHolder.sdvShowImage.setAspectRatio(aspectRatio);
            if (picEntityList.get(position-buyEntityList.size()-dataEntityList.size()-5).getPraised() == 1) {
                showViewHolder.civShowPrised.setChecked(true);
            }

            // A praised value of 0 unchecks the heart, and any other value checks it.
            if (picEntityList.get(position-buyEntityList.size()-dataEntityList.size()-5).getPraised() == 0) {
                showViewHolder.civShowPrised.setChecked(false);

            } else
                showViewHolder.civShowPrised.setChecked(true);

            showViewHolder.civShowPrised.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox state picks the request: unchecked sends a praise, checked
                    // cancels one. The local flag changes only after both the praise call and the
                    // square list call succeed, and the rebind then redraws the heart. A failure
                    // at either step leaves everything as it was.
                    if (!showViewHolder.civShowPrised.isChecked()) {
                        OkHttpClientManager.doGetCookie(context, HttpManager.Get_Praisepic, "?grp_id=" + picEntityList.get(position-buyEntityList.size()-dataEntityList.size()-5).getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String response) {

                                // The square list response is not read. The flag changes only once
                                // this call returns successfully.
                                OkHttpClientManager.doGetCookie(context, HttpManager.Get_Listsquare, "", new OkHttpClientManager.ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onResponse(String response) {

                                        picEntityList.get(position-buyEntityList.size()-dataEntityList.size()-5).setPraised(1);
                                        notifyDataSetChanged();

                                    }
                                });

                            }
                        });
                    } else {
                        OkHttpClientManager.doGetCookie(context, HttpManager.Get_Cancelpraise, "?grp_id=" + picEntityList.get(position-buyEntityList.size()-dataEntityList.size()-5).getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String response) {

                                OkHttpClientManager.doGetCookie(context, HttpManager.Get_Listsquare, "", new OkHttpClientManager.ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onResponse(String response) {

                                        picEntityList.get(position-buyEntityList.size()-dataEntityList.size()-5).setPraised(0);
                                        notifyDataSetChanged();

                                    }
                                });

                            }
                        });

                    }

                }
            });
            showViewHolder.sdvShowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PicDetailsActivity.class);
                    // Passes the picture, its index within picEntityList and a "where" value of 1.
                    intent.putExtra("userpic", picEntityList.get(position-buyEntityList.size()-dataEntityList.size()-5));
                    intent.putExtra("position", position-buyEntityList.size()-dataEntityList.size()-5);
                    intent.putExtra("where", 1);
                    context.startActivity(intent);
                }
            });

        }else if (holder instanceof TabPostViewHolder){
            TabPostViewHolder tabPostViewHolder= (TabPostViewHolder) holder;

            // The label counts the shown pictures in parentheses.
            tabPostViewHolder.tvHolderNum.setText("晒货"+"（"+picEntityList.size()+"）");
            tabPostViewHolder.tvHolderPost.setText("我要晒货");
            tabPostViewHolder.ivHolderPost.setImageResource(R.mipmap.ic_addsingle);
            tabPostViewHolder.llHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the multi-image picker with the camera allowed, up to 9 pictures and
                    // select mode 1. The result goes to DetailsTextActivity with request code 1,
                    // so context must be that activity.
                    Intent intent = new Intent(context,MultiImageSelectorActivity.class);
                    intent.putExtra("show_camera",true);
                    intent.putExtra("max_select_count",9);
                    intent.putExtra("select_count_mode",1);
                    ((DetailsTextActivity)(context)).startActivityForResult(intent,1);

                }
            });

        }else if (holder instanceof NoDataViewHolder){
            NoDataViewHolder noDataViewHolder= (NoDataViewHolder) holder;
            // This row only exists when picEntityList is empty. See getItemCount.
            noDataViewHolder.tvNodata.setText("暂无晒货");
            noDataViewHolder.ivNodata.setImageResource(R.mipmap.ic_no_camera);
        }else if (holder instanceof TabMoreViewHolder){
            TabMoreViewHolder tabMoreViewHolder= (TabMoreViewHolder) holder;

            // The count comes from the product's review field, not from the size of the loaded
            // review list.
            tabMoreViewHolder.tvHolderNum.setText("评论"+"（"+pic.getReview()+"）");
            tabMoreViewHolder.llHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ReviewActivity.class);
                    intent.putExtra("grp_id",pic.getGood_detail().getInfo().getGrp_id());
                    context.startActivity(intent);

                }
            });

        }
    }

    private void initViewpagerPart(HeadViewHolder headViewHolder) {

        // A new pager adapter is created on each head bind.
        headViewHolder.viewpager.setAdapter(new ImagePagerAdapter(context, pic));
    }

    private void initFourImagePart(final HeadViewHolder headViewHolder) {

        // Asks for up to 4 pictures of this product with type 2, and shows them in a 4-column grid
        // that sizes itself to its content. The local picEntityList hides the field of the same
        // name. A JSON error leaves the grid unset.
        OkHttpClientManager.doGet(HttpManager.Get_Listihave, "?good_id=" + pic.getGrp_id() + "&pagesize=4&type=2", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

                try {
                    String data = new JSONObject(response).getString("data");
                    List<PicEntity> picEntityList = PicEntity.toEntityPic(data);
                    headViewHolder.rvProductImage.setLayoutManager(new FullyGridLayoutManager(context, 4));

                    headViewHolder.rvProductImage.setAdapter(new GridAdapter(context, picEntityList, true, pic.getGrp_id()));
                    headViewHolder.rvProductImage.setHasFixedSize(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private void initPraisedPart(final HeadViewHolder headViewHolder) {

        // A praised value of 0 gives an unchecked heart and a gray count. Any other value gives a
        // checked heart and the highlight color.
        if (pic.getPraised() == 0) {
            headViewHolder.civProductPrised.setChecked(false);
            headViewHolder.tvProductPrisedNum.setTextColor(context.getResources().getColor(R.color.text_prised_gray));
        } else {
            headViewHolder.civProductPrised.setChecked(true);
            headViewHolder.tvProductPrisedNum.setTextColor(context.getResources().getColor(R.color.text_prised));
        }
        headViewHolder.tvProductPrisedNum.setText(pic.getPraise());
        headViewHolder.rlProductPrised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!headViewHolder.civProductPrised.isChecked()) {
                    OkHttpClientManager.doGetCookie(context, HttpManager.Get_Praisepic, "?grp_id=" + pic.getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            pic.setPraised(1);
                            // The new count is the number currently shown plus one, so "12"
                            // becomes "13". The shown text must be a plain integer.
                            // notifyDataSetChanged then rebinds the head from pic.
                            pic.setPraise(String.valueOf(Integer.parseInt(headViewHolder.tvProductPrisedNum.getText().toString()) + 1));
                            notifyDataSetChanged();
                        }
                    });

                } else {
                    OkHttpClientManager.doGetCookie(context, HttpManager.Get_Cancelpraise, "?grp_id=" + pic.getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            pic.setPraised(0);
                            // This is the mirror of the praise path: the shown count minus one, so
                            // "13" becomes "12".
                            pic.setPraise(String.valueOf(Integer.parseInt(headViewHolder.tvProductPrisedNum.getText().toString()) - 1));
                            notifyDataSetChanged();

                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There are 2 rows for the head and price tab, the buy rows, the reviews, 3 rows for the
        // review tab, footer and show tab, then the pictures, or 1 placeholder row when there are
        // none. For example, with 2 buy entries, 3 reviews and 4 pictures: 2+2+3+3+4 = 14 rows.
        return picEntityList.size()>0?buyEntityList.size() + 2 + dataEntityList.size() + 3+picEntityList.size():buyEntityList.size() + 2 + dataEntityList.size() + 4;
    }

    @Override
    public int getItemViewType(int position) {
        // For the 14-row example: 0 is the head, 1 the price tab, 2-3 price rows, 4 the review
        // tab, 5-7 reviews, 8 the footer, 9 the show tab, and 10-13 pictures. With no pictures,
        // position 10 is NOSHOW. Any position outside these ranges gives -1.
        return position == 0 ? HEAD : position == 1 ? PRICETAB : position < buyEntityList.size() + 2  && position > 1 ? PRICE : position == buyEntityList.size() + 2 ? REVIEWTAB : position > buyEntityList.size() + 2  && position < buyEntityList.size() + 2  + dataEntityList.size() + 1 ? REVIEW : position == buyEntityList.size() + 2  + dataEntityList.size() + 1 ? REVIEWFOOT:position==buyEntityList.size() + 2  + dataEntityList.size() + 2?SHOWTAB: picEntityList.size()>0 && position > buyEntityList.size() + 2  + dataEntityList.size() + 2 && position < buyEntityList.size() + 2  +dataEntityList.size() + 3+picEntityList.size()?SHOW:picEntityList.size()==0&&position==buyEntityList.size()+2 +dataEntityList.size()+3+picEntityList.size()?NOSHOW:-1;
    }


    /**
     * Footer row holding the signed-in user's avatar, a review input and a send button.
     * ButterKnife binds the views in the constructor.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_reivew_avatar)
        SimpleDraweeView sdvReivewAvatar;
        @Bind(R.id.et_edit_review)
        EditText etEditReview;
        @Bind(R.id.iv_push_review)
        ImageView ivPushReview;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Head row views. ButterKnife binds them in the constructor, and onBindViewHolder sets their
     * click listeners.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.viewpager)
        ViewPager viewpager;
        @Bind(R.id.tv_product_info_name)
        TextView tvProductInfoName;
        @Bind(R.id.tv_product_info_brand)
        TextView tvProductInfoBrand;
        @Bind(R.id.tv_product_price)
        TextView tvProductPrice;
        @Bind(R.id.tv_product_src)
        TextView tvProductSrc;
        @Bind(R.id.tv_product_add_collect)
        ImageView tvProductAddCollect;
        @Bind(R.id.tv_product_openinfo)
        TextView tvProductOpeninfo;
        @Bind(R.id.tv_product_prised_num)
        TextView tvProductPrisedNum;
        @Bind(R.id.civ_product_prised)
        CheckableImageView civProductPrised;

        @Bind(R.id.rl_product_prised)
        LinearLayout rlProductPrised;
        @Bind(R.id.rv_product_image)
        RecyclerView rvProductImage;


        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.tv_product_add_collect)
        public void addCollect() {

        }
    }

    /**
     * Price tab row with the quote count and a link to the full price list.
     */
    static class PriceViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_product_price_num)
        TextView tvProductPriceNum;
        @Bind(R.id.tv_product_moreprice)
        TextView tvProductMoreprice;

        PriceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One shown-picture cell, the only row type that takes a single grid column rather than the
     * full width.
     */
    class ShowViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_show_image)
        SimpleDraweeView sdvShowImage;
        @Bind(R.id.civ_show_prised)
        CheckableImageView civShowPrised;
        @Bind(R.id.tv_show_descp)
        TextView tvShowDescp;

        ShowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
