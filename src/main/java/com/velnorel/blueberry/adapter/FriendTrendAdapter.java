/*
 * Shows a feed of uploaded pictures in a RecyclerView, one PicEntity per row, drawn in a
 * UserpicViewHolder. onBindViewHolder fills in the picture, its uploader, the time and the counts,
 * and wires taps to the detail, profile, review, collect and add-item screens. It then calls three
 * helpers, which build the reviews block, the related item fetched over the network, and the
 * picture's labels. Replies to the review and item requests write into the same list entries and
 * call notifyDataSetChanged, which binds every visible row again. As in FansAdapter, the list
 * passed in is held, not copied, so clear and addList change the caller's list.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.GuestActivity;
import com.velnorel.blueberry.activity.PicDetailsActivity;
import com.velnorel.blueberry.activity.ReviewActivity;
import com.velnorel.blueberry.activity.SearchSinglegoodActivity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.entity.UserInfo;
import com.velnorel.blueberry.holder.UserpicViewHolder;
import com.velnorel.blueberry.manager.FullyLinearLayoutManager;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.utils.RecyclerTouchListener;
import com.velnorel.blueberry.utils.RelativeDateFormat;
import com.velnorel.blueberry.utils.T;
import com.velnorel.blueberry.view.CommentDialog;
import com.velnorel.blueberry.view.MyDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendTrendAdapter extends RecyclerView.Adapter {
    private List<PicEntity> list;
    private Context context;

    public FriendTrendAdapter(Context cotext, List<PicEntity> list) {
        this.list = list;
        this.context = cotext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserpicViewHolder(View.inflate(context,
                R.layout.item_recycler_newpic, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UserpicViewHolder userpicViewHolder = ((UserpicViewHolder) holder);
        // A null entry skips all binding, so the recycled holder keeps the views and listeners of
        // the row it showed before.
        if (list.get(position) != null) {

            userpicViewHolder.tvUserpicDescp.setText(list.get(position).getDescp());
            // tvUserpicReview carries the "view all N comments" text set in initReviewPart;
            // tapping it opens ReviewActivity with this picture's grp_id.
            userpicViewHolder.tvUserpicReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReviewActivity.class);
                    intent.putExtra("grp_id", list.get(position).getGrp_id());
                    context.startActivity(intent);
                }
            });

            // Only the first pdetail entry is used for the picture. Its px and py strings give
            // width over height: px "640" and py "480" yield 1.333, so the view's height follows
            // its width at that ratio. Non-numeric strings throw NumberFormatException, and an
            // empty pdetail list throws on get(0).
            float aspectRatio = Float.parseFloat(list.get(position).getPdetail().get(0).getPx()) /
                    Float.parseFloat(list.get(position).getPdetail().get(0).getPy());


            userpicViewHolder.sdvUserpicImage.setAspectRatio(aspectRatio);

            // The picture address is url + pic_id + ".b." + pext: url "u/", pic_id "42" and pext
            // "jpg" give "u/42.b.jpg". The related item's thumbnail in initSinglePart uses ".m."
            // in the same place.
            userpicViewHolder.sdvUserpicImage.setImageURI(Uri.parse(list.get(position).getUrl()
                    + list.get(position).getPdetail().get(0).getPic_id()
                    + ".b." + list.get(position).getPdetail().get(0).getPext()));
            userpicViewHolder.sdvUserpicImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PicDetailsActivity.class);
                    intent.putExtra("userpic", list.get(position));
                    intent.putExtra("position", position);
                    intent.putExtra("where", 0);
                    context.startActivity(intent);
                }
            });
            try {
                // If RelativeDateFormat.format throws ParseException, the trace is printed and
                // tvCtime keeps the text of the previous row bound to this holder.
                String dateString = list.get(position).getCtime();
                userpicViewHolder.tvCtime.setText(RelativeDateFormat.format(dateString));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // With no uavatar, the avatar keeps whatever image the holder last showed.
            if (list.get(position).getUavatar() != null) {
                userpicViewHolder.sdvAvatar.setImageURI(Uri.parse(list.get(position).getUavatar()));
            }
            userpicViewHolder.tvUname.setText(list.get(position).getUname());

            userpicViewHolder.sdvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GuestActivity.class);
                    intent.putExtra("uid", list.get(position).getUid());
                    context.startActivity(intent);

                }
            });

            // Every row in this feed is shown as an upload: rlAvatar and ivSinglegoodRight are
            // hidden, and the action reads "上传了" ("uploaded").
            userpicViewHolder.rlAvatar.setVisibility(View.GONE);
            userpicViewHolder.tvAction.setText("上传了");
            userpicViewHolder.ivSinglegoodRight.setVisibility(View.GONE);
            // On every bind, the three helpers rebuild the reviews block, the related-item block
            // and the label row from this entry.
            initReviewPart(position,userpicViewHolder);
            initSinglePart(position,userpicViewHolder);
            initLabelPart(position,userpicViewHolder);

            userpicViewHolder.rlAddSinglegood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SearchSinglegoodActivity.class);
                    intent.putExtra("pic_gid", list.get(position).getGrp_id());
                    context.startActivity(intent);
                }
            });

            userpicViewHolder.rlReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final CommentDialog commentDialog = new CommentDialog(context, R.style.CustomDialog);
                    commentDialog.setSureCallBack(new CommentDialog.sureCallBack() {
                        @Override
                        public void onCall(final String content) {
                            FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();

                            // An empty comment only shows a toast and leaves the dialog open. A
                            // non-empty one is posted to Get_Reviewpic with grp_id and review;
                            // nothing is done on error, so the dialog stays open.
                            if (!content.isEmpty()) {
                                formEncodingBuilder.add("grp_id", list.get(position).getGrp_id());
                                formEncodingBuilder.add("review", content);

                                OkHttpClientManager.doPost(context, HttpManager.Get_Reviewpic, formEncodingBuilder, new OkHttpClientManager.ResultCallback<String>() {
                                    @Override
                                    public void onError(com.squareup.okhttp.Request request, Exception e) {

                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        PicEntity.ReviewsEntity reviewsEntity = new PicEntity.ReviewsEntity();
                                        // On success the new review is added locally rather than
                                        // reloaded. It takes the name of the stored user's first
                                        // data entry and the typed text, and a null reviews list
                                        // is created first. It goes in at index 0 so it shows
                                        // first, and the review count string is raised by one, "5"
                                        // to "6". Without a stored userInfo nothing changes and
                                        // the dialog stays open.
                                        UserInfo userinfo = PreferencesUtils.getObject(context, "userInfo", UserInfo.class);
                                        if (userinfo != null) {
                                            reviewsEntity.setUname(userinfo.getData().get(0).getName());
                                            reviewsEntity.setContent(content);
                                            if (list.get(position).getReviews() == null) {
                                                list.get(position).setReviews(new ArrayList<PicEntity.ReviewsEntity>());
                                            }
                                            list.get(position).getReviews().add(0, reviewsEntity);
                                            list.get(position).setReview(String.valueOf(Integer.parseInt(list.get(position).getReview()) + 1));
                                            notifyDataSetChanged();
                                            commentDialog.dismiss();
                                        }
                                    }
                                });
                            } else {
                                T.showShort("不能为空");
                            }
                        }
                    });
                    commentDialog.show();
                }
            });
            userpicViewHolder.rlCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyDialog myDialog = new MyDialog(context, R.style.CustomDialog, list.get(position).getGrp_id());
                    myDialog.show();
                }
            });
            // Both counts are Strings, so setText shows them as text rather than looking them up
            // as string resource ids.
            userpicViewHolder.tvCollectNum.setText(list.get(position).getCollect());
            userpicViewHolder.tvReviewNum.setText(list.get(position).getReview());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Empties the caller's list as well, since it is held rather than copied, and redraws every
     * row.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addList(List<PicEntity> picEntityList) {
        list.addAll(picEntityList);
        notifyDataSetChanged();
    }

    private void initReviewPart(final int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof UserpicViewHolder) {
            final UserpicViewHolder userpicViewHolder = (UserpicViewHolder) holder;

            // The link text shows the full count from review, so review "12" gives "查看所有12条评论"
            // ("view all 12 comments"), while the nested list below is built from the reviews
            // entries.
            userpicViewHolder.tvUserpicReview.setText("查看所有" + list.get(position).getReview() + "条评论");
            if (list.get(position).getReviews() != null && list.get(position).getReviews().size() != 0) {

                userpicViewHolder.llUserpicReview.setVisibility(View.VISIBLE);
                // A new FullyLinearLayoutManager and ReviewsAdapter are made on each bind, so the
                // nested list shows this row's reviews and not those of the row the holder showed
                // before.
                userpicViewHolder.rcvUserpicReview.setLayoutManager(new FullyLinearLayoutManager(context));

                ReviewsAdapter reviewsAdapter = new ReviewsAdapter(context, list.get(position).getReviews());
                userpicViewHolder.rcvUserpicReview.setAdapter(reviewsAdapter);
                userpicViewHolder.rcvUserpicReview.setHasFixedSize(true);

                // Tapping a review opens a reply addressed to that review's author. The listener of
                // an earlier bind, kept as the list's tag, is removed first, so one tap opens one
                // reply.
                userpicViewHolder.rcvUserpicReview.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) userpicViewHolder.rcvUserpicReview.getTag());
                // The new listener is stored as the tag before it is added below, so the next bind
                // of this holder can find it and remove it.
                userpicViewHolder.rcvUserpicReview.setTag(new RecyclerTouchListener(context,
                        userpicViewHolder.rcvUserpicReview, new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, final int reviewPosition) {
                        // reviewPosition is the tapped review's index in this picture's reviews
                        // list. It picks both the author whose uid is sent as atuid and the name
                        // shown in the new local entry.
                        final CommentDialog commentDialog = new CommentDialog(context, R.style.CustomDialog);
                        commentDialog.setSureCallBack(new CommentDialog.sureCallBack() {
                            @Override
                            public void onCall(final String content) {
                                FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
                                if (!content.isEmpty()) {
                                    formEncodingBuilder.add("grp_id", list.get(position).getGrp_id());
                                    formEncodingBuilder.add("review", content);
                                    // atuid addresses the reply to the tapped review's author;
                                    // apart from that field, the request is the same as a plain
                                    // review.
                                    formEncodingBuilder.add("atuid", list.get(position).getReviews().get(reviewPosition).getUid());
                                    OkHttpClientManager.doPost(context, HttpManager.Get_Reviewpic, formEncodingBuilder, new OkHttpClientManager.ResultCallback<String>() {
                                        @Override
                                        public void onError(Request request, Exception e) {

                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            PicEntity.ReviewsEntity reviewsEntity = new PicEntity.ReviewsEntity();
                                            UserInfo userinfo = PreferencesUtils.getObject(context, "userInfo", UserInfo.class);
                                            if (userinfo != null) {
                                                reviewsEntity.setUname(userinfo.getData().get(0).getName());
                                                reviewsEntity.setContent(content);
                                                // The author's name is read before the new entry
                                                // goes in at index 0, because the insert shifts
                                                // every later index by one.
                                                reviewsEntity.setAtuid_nick(list.get(position).getReviews().get(reviewPosition).getUname());
                                                list.get(position).getReviews().add(0, reviewsEntity);
                                                list.get(position).setReview(String.valueOf(Integer.parseInt(list.get(position).getReview()) + 1));
                                                notifyDataSetChanged();
                                                commentDialog.dismiss();
                                            }
                                        }
                                    });
                                } else {
                                    T.showShort("不能为空");
                                }
                            }
                        });
                        commentDialog.show();
                        commentDialog.reviewSb(list.get(position).getReviews().get(reviewPosition).getUname());
                    }
                }));
                userpicViewHolder.rcvUserpicReview.addOnItemTouchListener((RecyclerView.OnItemTouchListener) userpicViewHolder.rcvUserpicReview.getTag());

            } else {
                userpicViewHolder.llUserpicReview.setVisibility(View.GONE);
            }


        }
    }

    /**
     * When relation_goods is above zero, fetches the related item and fills in its brand,
     * thumbnail and prices. The reply arrives asynchronously, so by then the holder may already
     * show another row; the block is tagged with the picture it shows, and a reply for another
     * picture is dropped.
     */
    private void initSinglePart(final int position, final UserpicViewHolder userpicViewHolder) {
        final String grpId = list.get(position).getGrp_id();
        // The tag is set on every bind and before the request, so a reply compares its grpId with
        // whichever picture the holder shows when the reply arrives.
        userpicViewHolder.llSinglegood.setTag(grpId);

        // relation_goods must be a numeric string; Integer.parseInt throws NumberFormatException
        // on anything else.
        if (Integer.parseInt(list.get(position).getRelation_goods()) > 0) {
            userpicViewHolder.llSinglegood.setVisibility(View.VISIBLE);
            OkHttpClientManager.doGet(HttpManager.Get_Listsinglegood, "?pic_gid=" + list.get(position).getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(com.squareup.okhttp.Request request, Exception e) {
                }

                @Override
                public void onResponse(String response) {
                    // The reply is dropped when the holder now shows another picture, whose grp_id
                    // is the tag; without this check a late reply would write this item into
                    // another row.
                    if (!grpId.equals(userpicViewHolder.llSinglegood.getTag())) return;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String data = jsonObject.getString("data");
                        // The data field is parsed with PicEntity.toEntityPic, and only the first
                        // item is used.
                        PicEntity picEntity = PicEntity.toEntityPic(data).get(0);
                        if (picEntity.getGood_detail() != null) {
                            List<PicEntity.Good_detailEntity.BuyEntity> buy = picEntity.getGood_detail().getBuy();
                            if (buy.size() != 0) {
                                // The highest price is shown struck through next to the lowest one
                                int index = 0;
                                float maxRMB = 0;
                                // The first loop seeds maxRMB with the first non-empty rmb. The
                                // second loop finds the index of the highest rmb, and a tie goes
                                // to the later entry because only a strictly smaller value is
                                // skipped. For rmb "", "30", "45", "45" the seed is 30 and index
                                // ends at 3. If every rmb is empty, index stays 0.
                                for (int i = 0; i < buy.size(); i++) {
                                    if (!buy.get(i).getRmb().equals("")) {
                                        maxRMB = Float.parseFloat(buy.get(i).getRmb());
                                        break;
                                    }

                                }
                                for (int i = 0; i < buy.size(); i++) {
                                    if (!buy.get(i).getRmb().equals("")) {
                                        if (maxRMB > Float.parseFloat(buy.get(i).getRmb())) {

                                        } else {
                                            maxRMB = Float.parseFloat(buy.get(i).getRmb());
                                            index = i;
                                        }

                                        // The lowest price comes from the entry with lowest == 1
                                        // among those with a non-empty rmb, rendered through
                                        // Html.fromHtml; if no entry is flagged,
                                        // tvSinglegoodLowest keeps its earlier text.
                                        if (buy.get(i).getLowest() == 1) {
                                            userpicViewHolder.tvSinglegoodLowest.setText(Html.fromHtml(buy.get(i).getPrice()));
                                        }
                                    }
                                }
                                userpicViewHolder.tvSinglegoodSrc.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                // The struck-through text is the raw price string of the
                                // highest-rmb entry, not its rmb number.
                                userpicViewHolder.tvSinglegoodSrc.setText(picEntity.getGood_detail().getBuy().get(index).getPrice());
                            }

                            userpicViewHolder.tvSinglegoodBrand.setText(picEntity.getGood_detail().getInfo().getBrand());
                            userpicViewHolder.sdvSinglegoodAvatar
                                    .setImageURI(Uri.parse(picEntity.getUrl()
                                            + picEntity.getPdetail().get(0).getPic_id() + ".m."
                                            + picEntity.getPdetail().get(0).getPext()));

                            // When the highest and lowest entries display the same trimmed text,
                            // the struck-through copy is cleared so one price is not shown twice.
                            if (userpicViewHolder.tvSinglegoodSrc.getText().toString().trim()
                                    .equals(userpicViewHolder.tvSinglegoodLowest.getText().toString().trim())) {
                                userpicViewHolder.tvSinglegoodSrc.setText("");
                            }
                        }
                    } catch (JSONException e) {
                        // A JSONException is only printed, and the block stays visible with what
                        // it showed before.
                        e.printStackTrace();
                    }

                }
            });
        } else {
            // A zero or negative relation_goods hides the block. The tag was still set above, so a
            // late reply for a former picture of this holder is dropped.
            userpicViewHolder.llSinglegood.setVisibility(View.GONE);
        }
    }

    private void initLabelPart(final int position, final UserpicViewHolder userpicViewHolder) {
        // Only the first pdetail entry's labels are shown. A non-null lbdetail gets a new
        // horizontal LinearLayoutManager and NewLabelAdapter on each bind; a null one hides the
        // row.
        if(list.get(position).getPdetail().get(0).getLbdetail() != null) {
            userpicViewHolder.rvTabel.setVisibility(View.VISIBLE);
            userpicViewHolder.rvTabel.setLayoutManager(new
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            NewLabelAdapter adapter = new NewLabelAdapter(context, list.get(position).getPdetail().get(0).getLbdetail());
            userpicViewHolder.rvTabel.setAdapter(adapter);
        } else {
            userpicViewHolder.rvTabel.setVisibility(View.GONE);
        }
    }
}
