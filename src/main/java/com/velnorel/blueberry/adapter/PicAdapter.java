/*
 * Drives one RecyclerView that shows a picture post, its related goods and its reviews as a single
 * list. A header row binds the post's image, description, tags, praise toggle and praiser grid,
 * and is followed by a tab row, the goods rows or one placeholder row, a second tab row and the
 * review rows. getItemCount and getItemViewType map positions to these sections from the sizes of
 * picEntityList and dataEntityList, and onBindViewHolder repeats the same offsets to index into
 * them, so the three must change together. Clicks open other activities, and several cast context
 * to PicDetailsActivity and drive its review footer.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.DetailsTextActivity;
import com.velnorel.blueberry.activity.LoginActivity;
import com.velnorel.blueberry.activity.PicDetailsActivity;
import com.velnorel.blueberry.activity.ReviewActivity;
import com.velnorel.blueberry.activity.SearchSinglegoodActivity;
import com.velnorel.blueberry.activity.ShowImageActivty;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.entity.Review;
import com.velnorel.blueberry.holder.NoDataViewHolder;
import com.velnorel.blueberry.holder.ReviewViewHolder;
import com.velnorel.blueberry.holder.TabMoreViewHolder;
import com.velnorel.blueberry.holder.TabPostViewHolder;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.utils.RelativeDateFormat;
import com.velnorel.blueberry.view.CheckableImageView;
import com.velnorel.blueberry.view.MyDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends RecyclerView.Adapter {
    /**
     * The post shown in the header; the praise toggle writes its praised flag back, and its
     * relation_goods and review counts label the two tab rows.
     */
    PicEntity userpic;
    private Context context;
    /**
     * Goods rows at positions 2 to size + 1 when non-empty; it is the list passed to the
     * constructor, grown in place by addPic.
     */
    List<PicEntity> picEntityList;
    /**
     * Review rows; starts empty, filled by addReview and emptied by clear.
     */
    List<Review.DataEntity> dataEntityList;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; NODATA
     * appears only while picEntityList is empty.
     */
    private final int HEAD = 0;
    private final int SINGLEGOODTAB = 1;
    private final int SINGLEGOOD = 2;
    private final int REVIEWTAB = 3;
    private final int REVIEW = 4;
    private final int NODATA = 5;

    /**
     * Stores the caller's goods list reference as is, so addPic appends into that same list;
     * reviews start as a new empty list.
     */
    public PicAdapter(PicEntity userpic, Context context, List<PicEntity> picEntityList) {
        this.userpic = userpic;
        this.context = context;
        this.picEntityList = picEntityList;
        this.dataEntityList = new ArrayList<Review.DataEntity>();
    }

    /**
     * Both adders append and then redraw everything, since a new goods row shifts the review tab
     * and every review down by one position.
     */
    public void addPic(List<PicEntity> picEntityList) {
        this.picEntityList.addAll(picEntityList);
        notifyDataSetChanged();
    }

    public void addReview(List<Review.DataEntity> dataEntityList) {
        this.dataEntityList.addAll(dataEntityList);
        notifyDataSetChanged();
    }

    /**
     * Marks each holder handed back here as non-recyclable; the header also flags itself on bind.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        holder.setIsRecyclable(false);
    }

    /**
     * Inflates one layout per view type and wraps it in the matching holder; a type not listed,
     * such as the -1 from getItemViewType, returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == HEAD) {
            View view = LayoutInflater.from(context).inflate(R.layout.pic_head, parent, false);
            holder = new HeadViewHolder(view);
        } else if (viewType == SINGLEGOODTAB) {
            View view = LayoutInflater.from(context).inflate(R.layout.holder_tab_post, parent, false);
            holder = new TabPostViewHolder(view);
        } else if (viewType == SINGLEGOOD) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_singlegood, parent, false);
            holder = new SinglegoodViewHolder(view);
        } else if (viewType == REVIEWTAB) {
            View view = LayoutInflater.from(context).inflate(R.layout.holder_tab_more, parent, false);
            holder = new TabMoreViewHolder(view);
        } else if (viewType == REVIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_review, parent, false);
            holder = new ReviewViewHolder(view);
        } else if (viewType == NODATA) {
            View view = LayoutInflater.from(context).inflate(R.layout.details_item_noshow, parent, false);
            holder = new NoDataViewHolder(view);
        }
        return holder;

    }

    /**
     * Dispatches on the holder's class rather than the view type; the final position is captured
     * by the click listeners, so each acts on the item at its bind-time position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadViewHolder) {
            final HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // Flags the header holder so RecyclerView does not recycle it.
            headViewHolder.setIsRecyclable(false);
            headViewHolder.tvUserpicDescp.setText(userpic.getDescp());
            // The URL is the post's url, then the first pdetail entry's pic_id, ".b." and pext;
            // for url "u/", pic_id "p1" and pext "jpg" it is "u/p1.b.jpg". A null or empty pdetail
            // throws here.
            headViewHolder.sdvUserpicImage.setImageURI(Uri.parse(userpic.getUrl() + userpic.getPdetail().get(0).getPic_id() + ".b." + userpic.getPdetail().get(0).getPext()));
            headViewHolder.sdvUserpicImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShowImageActivty.class);
                    // PicEntity goes in as an extra, so it must be Serializable or Parcelable for
                    // this putExtra overload to compile.
                    intent.putExtra("userpic", userpic);
                    context.startActivity(intent);
                }
            });
            headViewHolder.ivUserpicAddCollect.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // An empty stored Cookie preference starts LoginActivity for result with
                    // request code 1024 through the host, which must be a PicDetailsActivity or
                    // the cast throws; otherwise a MyDialog opens with this post's grp_id.
                    if (PreferencesUtils.getString(context, "Cookie", "").equals("")) {
                        ((PicDetailsActivity) context).startActivityForResult(new Intent(context, LoginActivity.class), 1024);
                    }else{

                        new MyDialog(context, R.style.CustomDialog,userpic.getGrp_id()).show();
                    }
                }
            });


            // The three helpers fill separate header views from userpic, so their order does not
            // matter.
            initLabelPart(headViewHolder);
            initPrisedPart(headViewHolder);
            initPriseListPart(headViewHolder);

        } else if (holder instanceof TabPostViewHolder) {

            TabPostViewHolder tabPostViewHolder = (TabPostViewHolder) holder;
            // The tab text embeds relation_goods; tapping it applies the same Cookie test and
            // LoginActivity redirect as the header button, else opens SearchSinglegoodActivity
            // with grp_id as pic_gid.
            tabPostViewHolder.tvHolderNum.setText("相关单品（" + userpic.getRelation_goods() + "）");
            tabPostViewHolder.tvHolderPost.setText("添加单品");
            tabPostViewHolder.ivHolderPost.setImageResource(R.mipmap.ic_addsingle);

            tabPostViewHolder.llHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (PreferencesUtils.getString(context, "Cookie", "").equals("")) {
                        ((PicDetailsActivity) context).startActivityForResult(new Intent(context, LoginActivity.class), 1024);
                    }else{
                        Intent intent = new Intent(context, SearchSinglegoodActivity.class);
                        intent.putExtra("pic_gid", userpic.getGrp_id());
                        context.startActivity(intent);
                    }
                }
            });

        } else if (holder instanceof SinglegoodViewHolder) {

            SinglegoodViewHolder singlegoodViewHolder = (SinglegoodViewHolder) holder;
            // Goods rows start at position 2, so position - 2 indexes picEntityList; the thumbnail
            // URL is built like the header's but with ".m." in the middle.
            singlegoodViewHolder.sdvSinglegoodAvatar.setImageURI(Uri.parse(picEntityList.get(position - 2).getUrl() + picEntityList.get(position - 2).getPdetail().get(0).getPic_id() + ".m." + picEntityList.get(position - 2).getPdetail().get(0).getPext()));

            // The brand is read from the detail, so a goods entry without detail skips it.
            if (picEntityList.get(position - 2).getGood_detail() != null) {
                singlegoodViewHolder.tvSinglegoodBrand.setText(picEntityList.get(position - 2).getGood_detail().getInfo().getBrand());

                // An empty buy list sets no price text; otherwise the row shows the offer with the
                // highest rmb struck through and any offer flagged lowest as the current price.
                List<PicEntity.Good_detailEntity.BuyEntity> buy = picEntityList.get(position - 2).getGood_detail().getBuy();
                if (buy.size() == 0) {
                } else {

                    // index and maxRmb stay 0 when every rmb is empty, so the struck-through price
                    // then comes from the first offer.
                    int index = 0;
                    float maxRmb = 0;

                    //首先取得数组中的下标不为空且第一个的值
                    for (int j = 0; j < buy.size(); j++) {
                        if (!buy.get(j).getRmb().equals("")) {
                            maxRmb = Float.parseFloat(buy.get(j).getRmb());
                            break;
                        }
                    }

                    // Empty rmb entries are skipped, and equal values also move index, so it ends
                    // on the last offer holding the maximum: rmb "", "12.5", "30", "30" gives
                    // maxRmb 12.5 before the loop, then index 1, 2 and finally 3. A non-empty rmb
                    // that is not a number throws NumberFormatException out of the bind.
                    for (int i = 0; i < buy.size(); i++) {
                        if (!buy.get(i).getRmb().equals("")) {
                            if (maxRmb > Float.parseFloat(buy.get(i).getRmb())) {
                            } else {
                                maxRmb = Float.parseFloat(buy.get(i).getRmb());
                                index = i;
                            }
                            // The lowest price is rendered from the offer's price as HTML, only
                            // among non-empty rmb entries; if several are flagged the last wins,
                            // and if none is the view keeps its previous text.
                            if (buy.get(i).getLowest() == 1) {
                                singlegoodViewHolder.tvSinglegoodLowest.setText(Html.fromHtml(buy.get(i).getPrice()));
                            }
                        }
                    }

                    // setFlags on the view's paint draws the highest price with a line through it.
                    singlegoodViewHolder.tvSinglegoodSrc.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    singlegoodViewHolder.tvSinglegoodSrc.setText(picEntityList.get(position - 2).getGood_detail().getBuy().get(index).getPrice());


                    // When the highest offer's text equals the lowest price after trimming, the
                    // struck-through copy is blanked so the same price does not appear twice.
                    if (singlegoodViewHolder.tvSinglegoodSrc.getText().toString().trim().equals(singlegoodViewHolder.tvSinglegoodLowest.getText().toString().trim())) {
                        singlegoodViewHolder.tvSinglegoodSrc.setText("");
                    }
                }
            }

            // Opens DetailsTextActivity with the goods entry at position - 2 as seen at bind time.
            singlegoodViewHolder.llSinglegood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailsTextActivity.class);
                    intent.putExtra("pic", picEntityList.get(position - 2));
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof TabMoreViewHolder) {

            TabMoreViewHolder tabMoreViewHolder = (TabMoreViewHolder) holder;
            // The label embeds the post's review count; tapping opens ReviewActivity with grp_id
            // and has no Cookie check.
            tabMoreViewHolder.tvHolderNum.setText("评论（" + userpic.getReview() + "）");
            tabMoreViewHolder.llHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, ReviewActivity.class);
                    intent.putExtra("grp_id", userpic.getGrp_id());
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof ReviewViewHolder) {

            // Reviews start one row after the review tab at size + 2, so the index is position -
            // size - 3; with 3 goods and 2 reviews, positions 6 and 7 map to indexes 0 and 1.
            if (picEntityList.size() > 0) {

                ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;
                // A null avatar leaves the avatar view without a new image.
                if (dataEntityList.get(position - picEntityList.size() - 2 - 1).getAvatar() != null) {
                    reviewViewHolder.sdvReivewAvatar.setImageURI(Uri.parse(dataEntityList.get(position - picEntityList.size() - 2 - 1).getAvatar()));
                }
                reviewViewHolder.tvReviewContent.setText(dataEntityList.get(position - picEntityList.size() - 2 - 1).getContent());
                try {
                    // A ctime that RelativeDateFormat cannot parse falls back to the fixed text
                    // "long long ago".
                    reviewViewHolder.tvReviewCtime.setText(RelativeDateFormat.format(dataEntityList.get(position - picEntityList.size() - 2 - 1).getCtime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                    reviewViewHolder.tvReviewCtime.setText("long long ago");
                }

                String itemString;
                // Without an at-reply nick the name line is just uname; with one it is uname, a
                // grey fragment and the nick, passed through Html.fromHtml so the font color takes
                // effect.
                if (dataEntityList.get(position - picEntityList.size() - 2 - 1).getAtuid_nick() == null) {
                    itemString = dataEntityList.get(position - picEntityList.size() - 2 - 1).getUname();
                } else {
                    itemString = dataEntityList.get(position - picEntityList.size() - 2 - 1).getUname() + " " + "<font color=#a5a5a5>回复</font>" + " " + dataEntityList.get(position - picEntityList.size() - 2 - 1).getAtuid_nick();
                }
                Spanned item = Html.fromHtml(itemString);
                reviewViewHolder.tvReviewUname.setText(item);

                // Tapping a review aims a reply at its author: the host's Uid takes the review's
                // uid, the input's hint becomes @uname, the footer stops taking focus, the input
                // becomes focusable and the soft keyboard is toggled.
                reviewViewHolder.llReview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ((PicDetailsActivity) context).Uid = dataEntityList.get(position - picEntityList.size() - 2 - 1).getUid();
                        ((PicDetailsActivity) context).etEditReview.setHint("@" + dataEntityList.get(position - picEntityList.size() - 2 - 1).getUname());
                        ((PicDetailsActivity) context).rlReviewFooter.setFocusable(false);
                        ((PicDetailsActivity) context).rlReviewFooter.setFocusableInTouchMode(false);
                        ((PicDetailsActivity) context).etEditReview.setFocusable(true);
                        ((InputMethodManager)context.getSystemService(context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);

                    }
                });
            } else {

                // With no goods, rows 0 to 3 are head, tab, placeholder and review tab, so reviews
                // begin at position 4 and index position - 4.
                ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;

                if (dataEntityList.get(position - 4).getAvatar() != null) {
                    reviewViewHolder.sdvReivewAvatar.setImageURI(Uri.parse(dataEntityList.get(position - 4).getAvatar()));
                }

                reviewViewHolder.tvReviewContent.setText(dataEntityList.get(position - 4).getContent());
                try {
                    reviewViewHolder.tvReviewCtime.setText(RelativeDateFormat.format(dataEntityList.get(position - 4).getCtime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                    reviewViewHolder.tvReviewCtime.setText("long long ago");
                }

                String itemString;
                if (dataEntityList.get(position-4).getAtuid_nick() == null) {

                    itemString = dataEntityList.get(position-4).getUname();
                } else {
                    itemString = dataEntityList.get(position -4).getUname() + " " + "<font color=#a5a5a5>回复</font>" + " " + dataEntityList.get(position - 4).getAtuid_nick()   ;}

                Spanned item = Html.fromHtml(itemString);

                reviewViewHolder.tvReviewUname.setText(item);


                // Same reply setup as the branch with goods, except @uname is written into the
                // input as text instead of as a hint.
                reviewViewHolder.llReview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ((PicDetailsActivity) context).Uid = dataEntityList.get(position - 4).getUid();
                        ((PicDetailsActivity) context).etEditReview.setText("@" + dataEntityList.get(position - 4).getUname());
                        ((PicDetailsActivity) context).rlReviewFooter.setFocusable(false);
                        ((PicDetailsActivity) context).rlReviewFooter.setFocusableInTouchMode(false);
                        ((PicDetailsActivity) context).etEditReview.setFocusable(true);
                        ((InputMethodManager)context.getSystemService(context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
            }

        } else if (holder instanceof NoDataViewHolder) {
            // Placeholder row at position 2, shown only when there are no goods.
            NoDataViewHolder noDataViewHolder = (NoDataViewHolder) holder;
            noDataViewHolder.tvNodata.setText("暂无单品");
            noDataViewHolder.ivNodata.setImageResource(R.mipmap.ic_no_singlegood);
        }

    }

    /**
     * Tags come from the first pdetail entry; when lbdetail is null the tag list is left
     * untouched.
     */
    private void initLabelPart(final HeadViewHolder headViewHolder) {
        // top tags
        if (userpic.getPdetail().get(0).getLbdetail() != null) {

            // The tag list scrolls horizontally in layout order.
            headViewHolder.rvTabel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            headViewHolder.rvTabel.setAdapter(new NewLabelAdapter(context, userpic.getPdetail().get(0).getLbdetail()));
        }
    }
    private void initPriseListPart(final HeadViewHolder headViewHolder) {

        // A null or empty praiser list hides the grid with GONE so it takes no space; otherwise it
        // is shown again and filled in 8 columns.
        if (userpic.getPraiseduser() == null || userpic.getPraiseduser().size() == 0) {
            headViewHolder.rcvUserpicPraiseduser.setVisibility(View.GONE);
        } else {
            headViewHolder.rcvUserpicPraiseduser.setVisibility(View.VISIBLE);
            headViewHolder.rcvUserpicPraiseduser.setLayoutManager(new GridLayoutManager(context, 8));
            //添加适配器
            headViewHolder.rcvUserpicPraiseduser.setAdapter(new PraiseduserGridAdapter(context, userpic.getPraiseduser()));
            // setHasFixedSize tells RecyclerView that adapter content changes do not alter the
            // grid's own size.
            headViewHolder.rcvUserpicPraiseduser.setHasFixedSize(true);
        }
    }

    /**
     * The checked state mirrors praised != 0. A click sends a praise request when unchecked and a
     * cancel request when checked, and the box and userpic's praised flag flip only on a
     * successful response, so a later rebind keeps them. Errors leave both unchanged.
     */
    private void initPrisedPart(final HeadViewHolder headViewHolder) {

        if (userpic.getPraised() == 0) {
            headViewHolder.civUserpicPrised.setChecked(false);
        } else {
            headViewHolder.civUserpicPrised.setChecked(true);
        }

        headViewHolder.civUserpicPrised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both requests append grp_id as a query string to their endpoint and go through
                // doGetCookie; the response body itself is not read.
                if (!headViewHolder.civUserpicPrised.isChecked()) {
                    OkHttpClientManager.doGetCookie(context, HttpManager.Get_Praisepic, "?grp_id=" + userpic.getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            userpic.setPraised(1);
                            headViewHolder.civUserpicPrised.setChecked(true);
                        }

                    });

                } else {

                    OkHttpClientManager.doGetCookie(context, HttpManager.Get_Cancelpraise, "?grp_id=" + userpic.getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            userpic.setPraised(0);
                            headViewHolder.civUserpicPrised.setChecked(false);
                        }

                    });
                }

            }
        });


    }

    /**
     * With n goods and m reviews the count is n + 3 + m; with no goods, head, tab, placeholder and
     * review tab give m + 4, so even with no data four rows remain.
     */
    @Override
    public int getItemCount() {
        if (picEntityList.size() > 0) {
            return picEntityList.size() + 2 + 1 + dataEntityList.size();
        } else {
            return dataEntityList.size() + 3 + 1;
        }

    }

    /**
     * Ranges must match getItemCount: with 3 goods and 2 reviews, positions 0 to 7 are HEAD,
     * SINGLEGOODTAB, three SINGLEGOOD, REVIEWTAB and two REVIEW.
     */
    @Override
    public int getItemViewType(int position) {
        if (picEntityList.size() > 0) {
            if (position == 0) {
                return HEAD;
            } else if (position == 1) {
                return SINGLEGOODTAB;
            } else if (position > 1 && position < picEntityList.size() + 2) {
                return SINGLEGOOD;
            } else if (position == picEntityList.size() + 2) {
                return REVIEWTAB;
            } else if (position > (picEntityList.size() + 2) && position < picEntityList.size() + 2 + dataEntityList.size() + 1) {
                return REVIEW;
            }
        } else {
            if (position == 0) {
                return HEAD;
            } else if (position == 1) {
                return SINGLEGOODTAB;
            } else if (position == 2) {
                return NODATA;
            } else if (position == 3) {
                return REVIEWTAB;
            } else if (position > 3 && position < dataEntityList.size() + 3 + 1) {
                return REVIEW;
            }
        }
        // Reached only for a position outside the counted rows; onCreateViewHolder has no holder
        // for -1.
        return -1;
    }


    /**
     * Empties only the review list and sends no change notification; goods and header stay, and a
     * following addReview triggers the redraw.
     */
    public void clear() {

        dataEntityList.clear();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor from the pic_head layout, so
     * all six ids must exist in that layout.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_userpic_image)
        SimpleDraweeView sdvUserpicImage;
        @Bind(R.id.rcv_userpic_praiseduser)
        RecyclerView rcvUserpicPraiseduser;
        @Bind(R.id.civ_userpic_prised)
        CheckableImageView civUserpicPrised;
        @Bind(R.id.iv_userpic_add_collect)
        ImageView ivUserpicAddCollect;
        @Bind(R.id.tv_userpic_descp)
        TextView tvUserpicDescp;
        @Bind(R.id.rv_tabel)
        RecyclerView rvTabel;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Goods row views bound from item_singlegood; each listed id must exist in that layout, since
     * ButterKnife.bind requires every one.
     */
    static class SinglegoodViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_singlegood_avatar)
        SimpleDraweeView sdvSinglegoodAvatar;
        @Bind(R.id.tv_singlegood_brand)
        TextView tvSinglegoodBrand;
        @Bind(R.id.tv_singlegood_src)
        TextView tvSinglegoodSrc;
        @Bind(R.id.tv_singlegood_lowest)
        TextView tvSinglegoodLowest;
        @Bind(R.id.tv_soleout)
        TextView tvSoleout;
        @Bind(R.id.iv_singlegood_right)
        ImageView ivSinglegoodRight;
        @Bind(R.id.ll_singlegood)
        LinearLayout llSinglegood;

        SinglegoodViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
