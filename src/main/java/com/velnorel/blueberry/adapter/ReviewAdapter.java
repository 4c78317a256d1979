/*
 * Drives a RecyclerView of comments for one group, with one extra footer row after the last
 * comment for writing a new one. Each comment row shows the avatar, the text, a relative time and
 * the author's name, with a grey reply marker when the comment answers someone. Tapping a row
 * opens a CommentDialog that posts a reply aimed at that row's author. Sending from the footer
 * posts a plain comment. Both paths then fetch the group's comment list again and refresh the
 * adapter. The comment list and grp_id are shared by every bind and by each network callback.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.entity.Review;
import com.velnorel.blueberry.entity.UserInfo;
import com.velnorel.blueberry.holder.ReviewViewHolder;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.utils.RelativeDateFormat;
import com.velnorel.blueberry.utils.T;
import com.velnorel.blueberry.view.CommentDialog;

import java.text.ParseException;
import java.util.List;

/**
 * The adapter has two view types: one holder per comment and a single footer holder at index
 * dataEntityList.size().
 */
public class ReviewAdapter extends RecyclerView.Adapter {
    /**
     * onCreateViewHolder and getItemViewType use these two codes, and any other viewType gives a
     * null holder.
     */
    private static final int VIEW = 1;
    private static final int FOOT = 2;
    /**
     * The constructor keeps the caller's list object, so clear and addList change that same list
     * until the footer's reload replaces the reference.
     */
    private List<Review.DataEntity> dataEntityList;
    private Context context;
        /**
         * This is sent as grp_id with every posted comment and in the query of every reload.
         */
        private String grp_id;

    public ReviewAdapter(List<Review.DataEntity> dataEntityList, Context context,String grp_id) {
        this.dataEntityList = dataEntityList;
        this.context = context;
                this.grp_id=grp_id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null when viewType is neither VIEW nor FOOT.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW) {
            viewHolder = new ReviewViewHolder(LayoutInflater.from(context).inflate(R.layout.item_review,parent,false));
        } else if (viewType == FOOT) {
            viewHolder = new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_review_footer,parent,false));
           //底部评论
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer sits one past the last comment. With 3 comments, positions 0 to 2 are rows
        // and position 3 is the footer.
        if (position==dataEntityList.size()){
            final FooterViewHolder footerViewHolder= (FooterViewHolder) holder;
            // The avatar comes from the UserInfo stored under the "userInfo" preference key.
            // getData().get(0) expects at least one entry once userInfo is non-null.
            UserInfo userInfo = PreferencesUtils.getObject(context, "userInfo", UserInfo.class);
            if (userInfo!=null&&userInfo.getData().get(0).getAvatar()!=null){
                footerViewHolder.sdvReivewAvatar.setImageURI(Uri.parse(userInfo.getData().get(0).getAvatar()));
            }
        //我要评论
            footerViewHolder.ivPushReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
                                       // The text is trimmed first, so a box holding only spaces
                                       // counts as empty and nothing is posted.
                                       if (!footerViewHolder.etEditReview.getText().toString().trim().equals("")){
                                           formEncodingBuilder.add("grp_id",grp_id);
                                            formEncodingBuilder.add("review",footerViewHolder.etEditReview.getText().toString().trim());
                                           // The box is cleared only once the post succeeds, so a
                                           // failed request keeps the text and shows a notice.
                                          OkHttpClientManager.doPost(context, HttpManager.Get_Reviewpic, formEncodingBuilder, new OkHttpClientManager.ResultCallback<String>() {
                                              @Override
                                              public void onError(Request request, Exception e) {
                                                  T.showShort("网络不给力");
                                              }

                                              @Override
                                              public void onResponse(String response) {
                                                  // This callback runs only after the post succeeds,
                                                  // so the box is cleared and the list is reloaded
                                                  // only then.
                                                  footerViewHolder.etEditReview.setText("");
                                                  T.showShort("评论成功");
                                                  // The reload query is "?grp_id=" plus the id. For
                                                  // example, grp_id "42" gives "?grp_id=42".
                                                  OkHttpClientManager.doGetCookie(context, HttpManager.Get_Listreview, "?grp_id=" + grp_id, new OkHttpClientManager.ResultCallback<Review>() {
                                                      // A failed reload leaves the shown rows as they
                                                      // were.
                                                      @Override
                                                      public void onError(Request request, Exception e) {

                                                      }

                                                      @Override
                                                      public void onResponse(Review response) {
                                                          // This swaps in the response's list rather than
                                                          // copying into the old one, so later clear or
                                                          // addList calls act on the new list.
                                                          dataEntityList=response.getData();
                                                           notifyDataSetChanged();
                                                      }
                                                  });
                                              }
                                          });

                                       }else{
                                         T.showShort("不能为空");
                   }
                }
            });
        }else {
            // Every position before size() is a comment row backed by
            // dataEntityList.get(position).
            ReviewViewHolder reviewViewHolder= (ReviewViewHolder) holder;
            // A null avatar skips setImageURI, so Uri.parse never receives null here.
            if (dataEntityList.get(position).getAvatar()!=null){
                reviewViewHolder.sdvReivewAvatar.setImageURI(Uri.parse(dataEntityList.get(position).getAvatar()));
            }
            reviewViewHolder.tvReviewContent.setText(dataEntityList.get(position).getContent());
            // RelativeDateFormat.format can throw ParseException for a ctime it cannot read, and
            // then the fixed text "long long ago" is shown instead.
            try {
                reviewViewHolder.tvReviewCtime.setText(RelativeDateFormat.format(dataEntityList.get(position).getCtime()));
            } catch (ParseException e) {
                e.printStackTrace();
                reviewViewHolder.tvReviewCtime.setText("long long ago");
            }
            String html;
            // Without a reply target, the name line is just uname. With uname "Ann" and atuid_nick
            // "Bo", it becomes "Ann <font color=#a5a5a5>回复</font> Bo", which renders as a grey
            // marker between the two names.
            if (dataEntityList.get(position).getAtuid_nick()==null  ){
                html=dataEntityList.get(position).getUname();
            }else{
                html=dataEntityList.get(position).getUname()+ " <font color=#a5a5a5>回复</font> "+dataEntityList.get(position).getAtuid_nick();
            }
            // html is null only when uname is null and there is no reply target, and then the name
            // view keeps its previous text.
            if (html!=null){
                Spanned string = Html.fromHtml(html);
                reviewViewHolder.tvReviewUname.setText(string);
            }

                    // A tap opens a reply dialog for this row. The row's author uid becomes atuid
                    // in the post.
                    reviewViewHolder.llReview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final CommentDialog commentDialog=new CommentDialog(context,R.style.CustomDialog);
                            commentDialog.setSureCallBack(new CommentDialog.sureCallBack() {
                                @Override
                                public void onCall(String reviews) {
                                    final FormEncodingBuilder formEncodingBuilder=new FormEncodingBuilder();
                                    // The reply text is not trimmed, unlike the footer box, so
                                    // only a zero-length string is rejected here.
                                    if (!reviews.isEmpty()){

                                        formEncodingBuilder.add("grp_id",grp_id);
                                        formEncodingBuilder.add("review",reviews);
                                        // position is captured as final at bind time, so the reply
                                        // targets whichever entry sits at that index when the
                                        // dialog's callback runs.
                                        formEncodingBuilder.add("atuid",dataEntityList.get(position).getUid());
                                        // If the post fails, onError does nothing, so the dialog
                                        // stays open with its text.
                                        OkHttpClientManager.doPost(context, HttpManager.Get_Reviewpic, formEncodingBuilder, new OkHttpClientManager.ResultCallback<String>() {
                                            @Override
                                            public void onError(Request request, Exception e) {

                                            }
                                            @Override
                                            public void onResponse(String response) {
                                                // This reload uses doGet, while the footer path uses
                                                // doGetCookie.
                                                OkHttpClientManager.doGet(HttpManager.Get_Listreview, "?grp_id=" + grp_id, new OkHttpClientManager.ResultCallback<Review>() {
                                                    @Override
                                                    public void onError(Request request, Exception e) {

                                                    }

                                                    @Override
                                                    public void onResponse(Review response) {
                                                        // The list is cleared and refilled in place, and
                                                        // addList then calls notifyDataSetChanged.
                                                        dataEntityList.clear();
                                                        addList(response.getData());
                                                    }
                                                });
                                                // The dialog closes as soon as the post succeeds,
                                                // without waiting for the reload to finish.
                                                commentDialog.dismiss();
                                            }
                                        });
                                    }else{
                                        T.showShort("不能为空");
                                    }
                                }
                            });
                            commentDialog.show();

                            // The tapped row's author name reaches the dialog through reviewSb
                            // after show() has run.
                            commentDialog.reviewSb(dataEntityList.get(position).getUname());
                        }
                    });

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every index below size() is a comment. Only index size() is the footer, matching
        // onBindViewHolder's test.
        if (position==dataEntityList.size()){
            return FOOT;
        }else{
            return VIEW;
        }

    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still shows the footer alone.
        return dataEntityList.size()+1;
    }
    /**
     * Nothing is notified here. A following addList call triggers the refresh.
     */
    public  void clear(){
        dataEntityList.clear();
    }
    /**
     * The new entries are appended after the existing ones, and the list is redrawn.
     */
    public  void addList(List<Review.DataEntity> entityList){
        dataEntityList.addAll(entityList);
        notifyDataSetChanged();
    }



    static class FooterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_reivew_avatar)
        SimpleDraweeView sdvReivewAvatar;
        @Bind(R.id.iv_push_review)
        ImageView ivPushReview;
        @Bind(R.id.et_edit_review)
        EditText etEditReview;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
