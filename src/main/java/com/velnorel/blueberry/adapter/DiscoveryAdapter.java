/*
 * Shows a mixed feed of activity rows: liked articles, collections, labels, uploaded or liked
 * pictures, and recommended products, each with its own layout and holder. getItemViewType turns
 * each row's type string into a view-type code, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder sends the row to one init method by the same string. Every row draws on two
 * shared lists: list holds the rows and opusers holds the users who acted, matched by uid. Picture
 * and product rows also fetch product details or street shots over the network at bind time and
 * write the result into the holder. Posting a comment inserts it into the row's reviews on the
 * spot.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.CollectDetailsActivity;
import com.velnorel.blueberry.activity.DetailsTextActivity;
import com.velnorel.blueberry.activity.GuestActivity;
import com.velnorel.blueberry.activity.LoginActivity;
import com.velnorel.blueberry.activity.MainActivity;
import com.velnorel.blueberry.activity.NormalActivity;
import com.velnorel.blueberry.activity.PicDetailsActivity;
import com.velnorel.blueberry.activity.ReviewActivity;
import com.velnorel.blueberry.activity.SearchSinglegoodActivity;
import com.velnorel.blueberry.entity.Discovery;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.entity.UserInfo;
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

/**
 * Adapter over the rows in list; the view-type codes below must stay aligned with the type strings
 * tested in onBindViewHolder, or a holder is cast to the wrong class.
 */
public class DiscoveryAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Shared, mutable row list: addList appends to it, clear empties it, and the comment callbacks
     * insert reviews into its entries, so the caller's list changes too.
     */
    List<Discovery.DataEntity> list;
    UltimateRecyclerView recyclerView;
    /**
     * View-type codes handed to RecyclerView. They differ from the server type strings for
     * pictures: getItemViewType maps "7" to NEWPIC (8) and "8" to PRISED (7), and since
     * onCreateViewHolder treats both alike, the swap has no effect on layout.
     */
    private static final int COLLECT = 2;//收藏
    private static final int LABEL = 1;//标签
    private static final int PRISED = 7;//赞了图片
    private static final int NEWPIC = 8;//新上传图片
    private static final int ARTICLE=3;//文章
    private static final int NEWPRODUCT =9;//新单品
    /**
     * Users referenced by the rows; each bind scans it for the entry whose uid equals the row's
     * opuid to fill avatar and name.
     */
    List<Discovery.OpusersEntity> opusers;
    /**
     * Keeps the given lists by reference, so later addList and clear calls work on the caller's
     * own lists.
     */
    public DiscoveryAdapter(Context context, List<Discovery.DataEntity> list, List<Discovery.OpusersEntity>opusers,UltimateRecyclerView recyclerView) {
        this.context = context;
        this.list = list;
        this.recyclerView=recyclerView;
        this.opusers=opusers;
    }

    /**
     * Appends a page of rows and its users to the shared lists, then redraws every row rather than
     * only the new range.
     */
    public void addList(List<Discovery.DataEntity> list,List<Discovery.OpusersEntity>opusers) {
        this.list.addAll(list);
        this.opusers.addAll(opusers);
        this.notifyDataSetChanged();
    }


    /**
     * Inflates a layout by view type. Types 7 and 8 share the picture layout; a code matched by no
     * branch leaves the holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHoler = null;
        View view;
        if (viewType == NEWPRODUCT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_recycle_product, parent, false);
            viewHoler = new ProductViewHolder(view);
        } else if (viewType == COLLECT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_recycle_newcollect, parent, false);
            viewHoler = new CollectViewHolder(view);
        } else if (viewType == NEWPIC||viewType==PRISED) {
            view = LayoutInflater.from(context).inflate(R.layout.item_recycler_newpic, parent, false);
            viewHoler = new UserpicViewHolder(view);
        } else if (viewType == LABEL) {
            view = LayoutInflater.from(context).inflate(R.layout.item_recycle_label, parent, false);
            viewHoler = new LabelViewHolder(view);
        }else if(viewType==ARTICLE){
            view = LayoutInflater.from(context).inflate(R.layout.item_recycle_article, parent, false);
            viewHoler = new ArticleViewHolder(view);
        }
        return viewHoler;
    }


    /**
     * Dispatches by the row's raw type string. It must pick the same holder class that
     * getItemViewType chose; for example type "9" gives NEWPRODUCT, so onCreateViewHolder built a
     * ProductViewHolder, and initProduct casts to it. A type string matched by none of these
     * branches binds nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list.get(position).getType().equals("2")) {
            initCollect(holder, position);
        } else if (list.get(position).getType().equals("9")) {
            initProduct(holder, position);
        } else if (list.get(position).getType().equals("1")) {//1是标签
            initLabel(holder, position);
        } else if (list.get(position).getType().equals("7") || list.get(position).getType().equals("8")) {
            initUserpic(holder, position);
        }else if(list.get(position).getType().equals("3")){//3是文章
            initArtcle(holder,position);
        }
    }

    /**
     * Binds an article row: cover image, tap to open the article page, author from opusers,
     * relative time and read count.
     */
    private void initArtcle(RecyclerView.ViewHolder holder, final int position) {
        final ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
        articleViewHolder.sdvArticleImage.setImageURI(Uri.parse(list.get(position).getArticle().getBgurl()));
        // Width-to-height ratio of 1.5, so a 300-pixel-wide cover is drawn 200 pixels tall.
        articleViewHolder.sdvArticleImage.setAspectRatio(1.5f);
        //点击事件
        articleViewHolder.sdvArticleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, NormalActivity.class);
                intent.putExtra("position",2184);
                intent.putExtra("content","http://dp.app.example/a/dp/article?aid="+list.get(position).getContent());
                context.startActivity(intent);
            }
        });
        // If several users share the uid, the last match wins; if none matches, avatar and name
        // keep what this recycled holder showed for an earlier row.
        for (final Discovery.OpusersEntity opuser : opusers) {
            if(opuser.getUid().equals(list.get(position).getOpuid())){
                articleViewHolder.sdvAvatar.setImageURI(Uri.parse(opuser.getAvatar()));
                articleViewHolder.tvUname.setText(opuser.getName());
                articleViewHolder.sdvAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty stored Cookie is treated as logged out, so the login screen
                        // opens with request code 1024. This requires the context to be a
                        // MainActivity, or the cast throws.
                        if (PreferencesUtils.getString(context,"Cookie","").equals("")){
                            ((MainActivity)context).startActivityForResult(new Intent(context, LoginActivity.class),1024);
                        }else{
                            Intent intent=new Intent(context, GuestActivity.class);
                            intent.putExtra("uid",opuser.getUid());
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }
        // A ctime that RelativeDateFormat cannot parse is only logged, and the time view keeps its
        // earlier text.
        try {
            articleViewHolder.tvCtime.setText(RelativeDateFormat.format(list.get(position).getCtime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        articleViewHolder.tvAction.setText("赞了文章");
        articleViewHolder.tvProductReadcount.setText(list.get(position).getArticle().getReadnum());
    }

    /**
     * Binds an uploaded or liked picture: image, description, author, action line, the review,
     * product and label parts, and the buttons for adding a product, commenting and collecting.
     * Rows without a picture are collapsed.
     */
    private void initUserpic(RecyclerView.ViewHolder holder, final int position) {
        final UserpicViewHolder userpicViewHolder = (UserpicViewHolder) holder;
        //判断是否有图片
        if (list.get(position).getmPic() != null) {
            //图片
            userpicViewHolder.llLayout.setVisibility(View.VISIBLE);
            // Restores wrap-content height, since the else branch below sets it to 0 and a
            // recycled holder may come back from such a row.
            ViewGroup.LayoutParams layoutParams = userpicViewHolder.llLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            userpicViewHolder.tvUserpicDescp.setText(list.get(position).getmPic().getDescp());
            userpicViewHolder.tvUserpicReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReviewActivity.class);
                    intent.putExtra("grp_id", list.get(position).getmPic().getGrp_id());
                    context.startActivity(intent);
                }
            });
            // Aspect ratio comes from the first pdetail entry; for example px "600" and py "800"
            // give 0.75. The row needs at least one pdetail, and px and py must parse as floats or
            // parseFloat throws.
            float x = Float.parseFloat(list.get(position).getmPic().getPdetail().get(0).getPx());
            float y = Float.parseFloat(list.get(position).getmPic().getPdetail().get(0).getPy());
            float rate = x / y;
            userpicViewHolder.sdvUserpicImage.setAspectRatio(rate);
            // Image address is url + pic_id + ".b." + pext; for example url "u/", pic_id "42" and
            // pext "jpg" give "u/42.b.jpg".
            userpicViewHolder.sdvUserpicImage.setImageURI(Uri.parse(list.get(position).getmPic().getUrl() + list.get(position).getmPic().getPdetail().get(0).getPic_id() + ".b." + list.get(position).getmPic().getPdetail().get(0).getPext()));
            userpicViewHolder.sdvUserpicImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击进入原图
                    Intent intent = new Intent(context, PicDetailsActivity.class);
                    // The picture entity itself travels in the intent together with its position
                    // in this list; where is fixed at 0 here.
                    intent.putExtra("userpic", list.get(position).getmPic());
                    intent.putExtra("position", position);
                    intent.putExtra("where",0);
                    context.startActivity(intent);
                }
            });
            // Same opuid lookup as for articles; a null avatar leaves the avatar view as it was
            // while the name is still set.
            for (final Discovery.OpusersEntity opuser : opusers) {
                if (opuser.getUid().equals(list.get(position).getOpuid())) {
                    if (opuser.getAvatar()!=null)
                    userpicViewHolder.sdvAvatar.setImageURI(Uri.parse(opuser.getAvatar()));
                    userpicViewHolder.tvUname.setText(opuser.getName());
                    /**
                     * 点击用户头像进入他人主页
                     */
                    userpicViewHolder.sdvAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreferencesUtils.getString(context,"Cookie","").equals("")){
                                ((MainActivity)context).startActivityForResult(new Intent(context, LoginActivity.class),1024);
                            }else{
                                Intent intent=new Intent(context, GuestActivity.class);
                                intent.putExtra("uid",opuser.getUid());
                                context.startActivity(intent);
                            }
                        }
                    });
                }
            }
            // Parse failures only log; the time text is left unchanged.
            try {
                userpicViewHolder.tvCtime.setText(RelativeDateFormat.format(list.get(position).getCtime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Type 7 hides the second author block. Type 8 shows it filled from the picture's own
            // uploader, so the row carries both the user who liked it and the user who posted it.
            if(list.get(position).getType().equals("7")){
                userpicViewHolder.rlAvatar.setVisibility(View.GONE);
                userpicViewHolder.tvAction.setText("上传了");
            }else if(list.get(position).getType().equals("8")){
                userpicViewHolder.tvAction.setText("赞了图片");
                userpicViewHolder.rlAvatar.setVisibility(View.VISIBLE);
                userpicViewHolder.sdvAvatarAutor.setImageURI(Uri.parse(list.get(position).getmPic().getUavatar()));
                // Opens the uploader's page from mPic's uid rather than from opusers, with the
                // same login check as the other avatars.
                userpicViewHolder.sdvAvatarAutor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PreferencesUtils.getString(context,"Cookie","").equals("")){
                            ((MainActivity)context).startActivityForResult(new Intent(context, LoginActivity.class),1024);
                        }else{
                            Intent intent=new Intent(context, GuestActivity.class);
                            intent.putExtra("uid",list.get(position).getmPic().getUid());
                            context.startActivity(intent);
                        }
                    }
                });
                userpicViewHolder.tvUnameAutor.setText(list.get(position).getmPic().getUname());
            }
            //单品
            userpicViewHolder.ivSinglegoodRight.setVisibility(View.GONE);
            // The three parts read mPic and its first pdetail for the same position, so they rely
            // on the checks already made above.
            initReviewPart(position, userpicViewHolder);
            initSinglePart(position, userpicViewHolder);
            initLabelPart(position, userpicViewHolder);

            //图片点击事件
            userpicViewHolder.rlAddSinglegood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PreferencesUtils.getString(context,"Cookie","").equals("")){
                        ((MainActivity)context).startActivityForResult(new Intent(context, LoginActivity.class),1024);
                    }else{
                        Intent intent=new Intent(context,SearchSinglegoodActivity.class);
                        intent.putExtra("pic_gid",list.get(position).getmPic().getGrp_id());
                        context.startActivity(intent);
                    }
                }
            });

            // Comment button: logged-out users go to login, others get a dialog whose callback
            // posts the text for this picture.
            userpicViewHolder.rlReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PreferencesUtils.getString(context,"Cookie","").equals("")){
                        ((MainActivity)context).startActivityForResult(new Intent(context, LoginActivity.class),1024);
                    }else{
                        // The dialog is created fresh on each tap and captured by the callback, so
                        // only this instance is dismissed on success.
                        final CommentDialog commentDialog=new CommentDialog(context, R.style.CustomDialog);
                        commentDialog.setSureCallBack(new CommentDialog.sureCallBack() {
                            @Override
                            public void onCall(final String content) {
                                FormEncodingBuilder form=new FormEncodingBuilder();
                                // Only an exactly empty string is rejected with a toast and the
                                // dialog stays open; text of spaces is posted.
                                if (!content.isEmpty()) {
                                    form.add("grp_id", list.get(position).getmPic().getGrp_id());
                                    form.add("review",content);
                                    // onError does nothing, so after a failed post the dialog
                                    // stays open and the list is not changed.
                                    OkHttpClientManager.doPost(context, HttpManager.Get_Reviewpic, form, new OkHttpClientManager.ResultCallback<String>() {
                                        @Override
                                        public void onError(Request request, Exception e) {

                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            // The response body is not read; success alone makes
                                            // the comment appear locally, built from the stored
                                            // user's first data entry name and the typed text.
                                            PicEntity.ReviewsEntity reviewsEntity=new PicEntity.ReviewsEntity();

                                            UserInfo userinfo= PreferencesUtils.getObject(context,"userInfo",UserInfo.class);
                                            // Without a stored userInfo object nothing is inserted
                                            // and the dialog stays open.
                                            if(userinfo!=null){
                                                reviewsEntity.setUname(userinfo.getData().get(0).getName());
                                                reviewsEntity.setContent(content);
                                                // A picture that had no reviews gets a new list so
                                                // the insert below has somewhere to go.
                                                if(list.get(position).getmPic().getReviews()==null){
                                                    list.get(position).getmPic().setReviews(new ArrayList<PicEntity.ReviewsEntity>());
                                                }
                                                // Inserted at index 0 so the new comment is shown
                                                // first.
                                                list.get(position).getmPic().getReviews().add(0,reviewsEntity);
                                                // The count is kept as a string; "5" becomes "6". A
                                                // count that is not an integer makes parseInt throw
                                                // here.
                                                list.get(position).getmPic().setReview((Integer.parseInt(list.get(position).getmPic().getReview())+1)+"");
                                                // Redraws every row so the review list and the count
                                                // text pick up the change.
                                                notifyDataSetChanged();
                                                commentDialog.dismiss();
                                            }
                                        }
                                    });
                                }else{
                                    T.showShort("不能为空");
                                }

                            }
                        });
                        commentDialog.show();
                    }
                }
            });
            // Collect button: after the login check it opens MyDialog for this picture's grp_id.
            userpicViewHolder.rlCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PreferencesUtils.getString(context,"Cookie","").equals("")){
                        ((MainActivity)context).startActivityForResult(new Intent(context, LoginActivity.class),1024);
                    }else{
                        MyDialog myDialog=new MyDialog(context,R.style.CustomDialog,list.get(position).getmPic().getGrp_id());
                        myDialog.show();
                    }
                }
            });

            // Counts are set from the strings held in mPic, which the comment callbacks bump.
            userpicViewHolder.tvCollectNum.setText(list.get(position).getmPic().getCollect());
            userpicViewHolder.tvReviewNum.setText(list.get(position).getmPic().getReview());
        } else {
            // Hides the body and zeroes its height so a row without a picture takes no space.
            userpicViewHolder.llLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = userpicViewHolder.llLayout.getLayoutParams();
            layoutParams.height = 0;
        }

    }


    /**
     * Fills the review list for picture and product holders alike; both branches read the reviews
     * of the row's mPic.
     */
    private void initReviewPart(final int position, RecyclerView.ViewHolder holder) {
        if(holder instanceof UserpicViewHolder){
            UserpicViewHolder userpicViewHolder= (UserpicViewHolder) holder;
            // Count text uses the total review count from mPic, not the size of the loaded reviews
            // list.
            userpicViewHolder.tvUserpicReview.setText("查看所有"+list.get(position).getmPic().getReview()+"条评论");
            if (list.get(position).getmPic().getReviews() != null &&list.get(position).getmPic().getReviews().size() != 0) {
                userpicViewHolder.llUserpicReview.setVisibility(View.VISIBLE);
                // A new layout manager and a new ReviewsAdapter are set on every bind, so the list
                // always shows the current reviews of this row.
                userpicViewHolder.rcvUserpicReview.setLayoutManager(new FullyLinearLayoutManager(context));
                ReviewsAdapter reviewsAdapter=new ReviewsAdapter(context, list.get(position).getmPic().getReviews());
                userpicViewHolder.rcvUserpicReview.setAdapter(reviewsAdapter);
                userpicViewHolder.rcvUserpicReview.setHasFixedSize(true);
                // Tapping a review opens a reply dialog addressed to that review's author.
                // reviewSb is called after show() so the dialog is already displayed when the name
                // is set. The listener of an earlier bind, kept as the list's tag, is removed first,
                // so one tap opens one reply.
                userpicViewHolder.rcvUserpicReview.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) userpicViewHolder.rcvUserpicReview.getTag());
                userpicViewHolder.rcvUserpicReview.setTag(new RecyclerTouchListener(context, userpicViewHolder.rcvUserpicReview, new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, final int reviewPosition) {
                        final CommentDialog commentDialog=new CommentDialog(context, R.style.CustomDialog);
                        commentDialog.setSureCallBack(new CommentDialog.sureCallBack() {
                            @Override
                            public void onCall(final String content) {
                                FormEncodingBuilder form=new FormEncodingBuilder();
                                if (!content.isEmpty()) {
                                    form.add("grp_id", list.get(position).getmPic().getGrp_id());
                                    form.add("review",content);
                                    // atuid is the uid of the tapped review, so the new comment is
                                    // a reply to that author.
                                    form.add("atuid",list.get(position).getmPic().getReviews().get(reviewPosition).getUid());
                                    OkHttpClientManager.doPost(context, HttpManager.Get_Reviewpic, form, new OkHttpClientManager.ResultCallback<String>() {
                                        @Override
                                        public void onError(Request request, Exception e) {

                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            PicEntity.ReviewsEntity reviewsEntity=new PicEntity.ReviewsEntity();

                                            UserInfo userinfo= PreferencesUtils.getObject(context,"userInfo",UserInfo.class);
                                            if(userinfo!=null){
                                                reviewsEntity.setUname(userinfo.getData().get(0).getName());
                                                reviewsEntity.setContent(content);
                                                // The local entry records the replied-to author's
                                                // name, taken from the tapped review, before the
                                                // insert at index 0 shifts the list.
                                                reviewsEntity.setAtuid_nick(list.get(position).getmPic().getReviews().get(reviewPosition).getUname());
                                                list.get(position).getmPic().getReviews().add(0,reviewsEntity);
                                                // Same string count increment as a top-level
                                                // comment: "5" becomes "6".
                                                list.get(position).getmPic().setReview((Integer.parseInt(list.get(position).getmPic().getReview())+1)+"");
                                                notifyDataSetChanged();
                                                commentDialog.dismiss();
                                            }
                                        }
                                    });
                                }else{
                                    T.showShort("不能为空");
                                }

                            }
                        });
                        commentDialog.show();
                        commentDialog.reviewSb(list.get(position).getmPic().getReviews().get(reviewPosition).getUname());
                    }
                }));
                // The listener is added from the tag just set, so the tag always holds the one
                // attached listener.
                userpicViewHolder.rcvUserpicReview.addOnItemTouchListener((RecyclerView.OnItemTouchListener) userpicViewHolder.rcvUserpicReview.getTag());
            }else{
                // No loaded reviews hides the review block; the count text above is still set.
                userpicViewHolder.llUserpicReview.setVisibility(View.GONE);
            }
        }else if(holder instanceof ProductViewHolder){
            // Product rows keep their reviews on mPic too, and replies go to the same review
            // endpoint with the picture's grp_id.
            ProductViewHolder productViewHolder= (ProductViewHolder) holder;
            if (list.get(position).getmPic().getReviews() != null &&list.get(position).getmPic().getReviews().size() != 0) {
                productViewHolder.llProductReview.setVisibility(View.VISIBLE);
                productViewHolder.rcvProductReview.setLayoutManager(new FullyLinearLayoutManager(context));
                productViewHolder.rcvProductReview.setAdapter(new ReviewsAdapter(context, list.get(position).getmPic().getReviews()));
                productViewHolder.rcvProductReview.setHasFixedSize(true);
                // As for pictures: the listener of an earlier bind is removed first.
                productViewHolder.rcvProductReview.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) productViewHolder.rcvProductReview.getTag());
                productViewHolder.rcvProductReview.setTag(new RecyclerTouchListener(context, productViewHolder.rcvProductReview, new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, final int reviewPosition) {
                        final CommentDialog commentDialog=new CommentDialog(context, R.style.CustomDialog);
                        commentDialog.setSureCallBack(new CommentDialog.sureCallBack() {
                            @Override
                            public void onCall(final String content) {
                                FormEncodingBuilder form=new FormEncodingBuilder();
                                if (!content.isEmpty()) {
                                    form.add("grp_id", list.get(position).getmPic().getGrp_id());
                                    form.add("review",content);
                                    // Reply target is the tapped review's uid, as for pictures.
                                    form.add("atuid",list.get(position).getmPic().getReviews().get(reviewPosition).getUid());
                                    OkHttpClientManager.doPost(context, HttpManager.Get_Reviewpic, form, new OkHttpClientManager.ResultCallback<String>() {
                                        @Override
                                        public void onError(Request request, Exception e) {

                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            PicEntity.ReviewsEntity reviewsEntity=new PicEntity.ReviewsEntity();

                                            UserInfo userinfo= PreferencesUtils.getObject(context,"userInfo",UserInfo.class);
                                            if(userinfo!=null){
                                                reviewsEntity.setUname(userinfo.getData().get(0).getName());
                                                reviewsEntity.setContent(content);
                                                reviewsEntity.setAtuid_nick(list.get(position).getmPic().getReviews().get(reviewPosition).getUname());
                                                list.get(position).getmPic().getReviews().add(0,reviewsEntity);
                                                // Same count increment: "2" becomes "3".
                                                list.get(position).getmPic().setReview((Integer.parseInt(list.get(position).getmPic().getReview())+1)+"");
                                                notifyDataSetChanged();
                                                commentDialog.dismiss();
                                            }
                                        }
                                    });
                                }else{
                                    T.showShort("不能为空");
                                }

                            }
                        });
                        commentDialog.show();
                        commentDialog.reviewSb(list.get(position).getmPic().getReviews().get(reviewPosition).getUname());
                    }
                }));
                // Stores and attaches one listener per bind, matching the removal above.
                productViewHolder.rcvProductReview.addOnItemTouchListener((RecyclerView.OnItemTouchListener) productViewHolder.rcvProductReview.getTag());
            }else{
                productViewHolder.llProductReview.setVisibility(View.GONE);
            }
            // Set after the list so it is updated whether or not reviews exist.
            productViewHolder.tvProductReview.setText("查看所有"+list.get(position).getmPic().getReview()+"条评论");
        }

    }

    /**
     * 标签
     * @param position
     * @param userpicViewHolder
     */
    private void initLabelPart(int position, UserpicViewHolder userpicViewHolder) {
        // Labels come only from the first pdetail entry; a null lbdetail hides the horizontal
        // label list.
        if (list.get(position).getmPic().getPdetail().get(0).getLbdetail() != null) {
            userpicViewHolder.rvTabel.setVisibility(View.VISIBLE);
            // Horizontal, not reversed, so labels run left to right.
            userpicViewHolder.rvTabel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            userpicViewHolder.rvTabel.setAdapter(new NewLabelAdapter(context, list.get(position).getmPic().getPdetail().get(0).getLbdetail()));
        } else {
            userpicViewHolder.rvTabel.setVisibility(View.GONE);
        }
    }

    /**
     * 单品
     * @param position
     * @param userpicViewHolder
     */
    private void initSinglePart(final int position,  final UserpicViewHolder userpicViewHolder) {
        // The product box is tagged with the picture the holder shows now.
        final String grpId = list.get(position).getmPic().getGrp_id();
        // Set before the count check, so even a row with no products replaces the tag and a
        // pending response for the earlier picture is dropped.
        userpicViewHolder.llSinglegood.setTag(grpId);
        // relation_goods must parse as an integer; "0" hides the box and "3" shows it and starts
        // the fetch.
        if (Integer.parseInt(list.get(position).getmPic().getRelation_goods()) > 0) {
            userpicViewHolder.llSinglegood.setVisibility(View.VISIBLE);//单品有或无的判断
            // The product details are fetched on every bind. The response writes into the holder
            // captured here, so it arrives after the bind has already returned; when the holder
            // shows another picture by then, the response is dropped.
            OkHttpClientManager.doGet(HttpManager.Get_Listsinglegood, "?" + "pic_gid=" + list.get(position).getmPic().getGrp_id(),
                    new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            // Stale guard: the tag now names a different grp_id, so this response
                            // belongs to a picture the holder no longer shows.
                            if (!grpId.equals(userpicViewHolder.llSinglegood.getTag())) return;
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                final String data = jsonObject.getString("data");
                                // Uses the first entity in data; an empty list makes get(0) throw.
                                PicEntity picEntity = PicEntity.toEntityPic(data).get(0);
                                if (picEntity.getGood_detail() != null) {

                                    List<PicEntity.Good_detailEntity.BuyEntity> buy = picEntity.getGood_detail().getBuy();
                                    // With no buy entries the price texts are left as they were
                                    // and only brand and thumbnail are set.
                                    if (buy.size() != 0) {
                                        // Price selection. The first loop seeds price with the
                                        // first non-empty rmb. The second loop moves index to
                                        // every entry whose rmb is not below the running value, so
                                        // index ends at the highest price, and the later one on
                                        // ties. Example: rmb "", "120", "99", "150" gives seed 120,
                                        // then index=1, index stays at 1 for 99, and index=3 for
                                        // 150. If every rmb is empty, index stays 0.
                                        int index = 0;
                                        float price = 0;
                                        for (int j = 0; j < buy.size(); j++) {
                                            if (!buy.get(j).getRmb().equals("")) {
                                                price = Float.parseFloat(buy.get(j).getRmb());
                                                break;
                                            }
                                        }
                                        for (int i = 0; i < buy.size(); i++) {
                                            if (!buy.get(i).getRmb().equals("")) {
                                                if (!(price > Float.parseFloat(buy.get(i).getRmb()))) {
                                                    price = Float.parseFloat(buy.get(i).getRmb());
                                                    index = i;
                                                }
                                                // The lowest-price text comes from whichever entry
                                                // the server flags with lowest == 1, independent of
                                                // index. The HTML in that price is rendered.
                                                if (buy.get(i).getLowest() == 1) {
                                                    userpicViewHolder.tvSinglegoodLowest.setText(Html.fromHtml(buy.get(i).getPrice()));
                                                }
                                            }
                                        }
                                        // The strike-through marks this as the higher, crossed-out
                                        // price next to the lowest one.
                                        userpicViewHolder.tvSinglegoodSrc.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        // Shows the price string of the entry chosen by index, not
                                        // the parsed rmb number.
                                        userpicViewHolder.tvSinglegoodSrc.setText(picEntity.getGood_detail().getBuy().get(index).getPrice());
                                    }
                                    // Brand and a thumbnail whose address is url + pic_id + ".m."
                                    // + pext from the fetched entity's first pdetail.
                                    userpicViewHolder.tvSinglegoodBrand.setText(picEntity.getGood_detail().getInfo().getBrand());
                                    userpicViewHolder.sdvSinglegoodAvatar.setImageURI(Uri.parse(picEntity.getUrl() + picEntity.getPdetail().get(0).getPic_id() + ".m." + picEntity.getPdetail().get(0).getPext()));
                                    // When the crossed-out price reads the same as the lowest
                                    // price after trimming, for example both "99", it is blanked
                                    // so the price is not shown twice.
                                    if (userpicViewHolder.tvSinglegoodSrc.getText().toString().trim().equals(userpicViewHolder.tvSinglegoodLowest.getText().toString().trim())) {
                                        userpicViewHolder.tvSinglegoodSrc.setText("");
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            userpicViewHolder.llSinglegood.setVisibility(View.GONE);//单品有或无的判断
        }
    }

    /**
     * A label row shows only its background; a null bgurl leaves the image that the recycled
     * holder had.
     */
    private void initLabel(RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
        if (list.get(position).getBgurl() != null)
            labelViewHolder.sdvLabelImage.setImageURI(Uri.parse(list.get(position).getBgurl()));
    }

    /**
     * Binds a recommended product: brand, number of offers, read count, description, prices,
     * image, street shots, reviews, author and time. Rows without mPic bind nothing.
     */
    private void initProduct(RecyclerView.ViewHolder holder, final int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        if (list.get(position).getmPic() != null) {

            productViewHolder.tvProductContent.setText(list.get(position).getmPic().getGood_detail().getInfo().getBrand());
            // The number of offers is the size of the buy list; three entries give "3" followed by
            // the fixed suffix.
            productViewHolder.tvProductBuysize.setText(list.get(position).getmPic().getGood_detail().getBuy().size() + "条报价");
            productViewHolder.tvProductReadcount.setText(list.get(position).getmPic().getReadcount());
            productViewHolder.tvProductDesc.setText(list.get(position).getmPic().getDescp());


            // Prices are filled only when good_detail is present and the buy list is not empty.
            if (list.get(position).getmPic().getGood_detail() != null) {

                List<PicEntity.Good_detailEntity.BuyEntity> buy = list.get(position).getmPic().getGood_detail().getBuy();
                // Same price selection as initSinglePart: index points at the highest non-empty rmb
                // (the later one on ties), and the lowest text comes from the entry flagged lowest
                // == 1.
                if (buy.size() != 0) {
                    int index = 0;
                    float price = 0;
                    for (int j = 0; j < buy.size(); j++) {
                        if (!buy.get(j).getRmb().equals("")) {
                            price = Float.parseFloat(buy.get(j).getRmb());
                            break;
                        }
                    }
                    for (int i = 0; i < buy.size(); i++) {
                        if (!buy.get(i).getRmb().equals("")) {
                            if (!(price > Float.parseFloat(buy.get(i).getRmb()))) {
                                price = Float.parseFloat(buy.get(i).getRmb());
                                index = i;
                            }
                            if (buy.get(i).getLowest() == 1) {
                                productViewHolder.tvProductLowest.setText(Html.fromHtml(buy.get(i).getPrice()));//设置最低价的值
                            }
                        }
                    }
                    productViewHolder.tvProductPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // The crossed-out price is the price string of the entry at index.
                    productViewHolder.tvProductPrice.setText(list.get(position).getmPic().getGood_detail().getBuy().get(index).getPrice());

                    // Blanks the crossed-out price when it equals the lowest price text, as in
                    // initSinglePart.
                    if (productViewHolder.tvProductPrice.getText().toString().trim().equals(productViewHolder.tvProductLowest.getText().toString().trim())) {
                        productViewHolder.tvProductPrice.setText("");
                    }
                }
            }

            // Same ratio as pictures: px "1200" over py "800" gives 1.5.
            float x = Float.parseFloat(list.get(position).getmPic().getPdetail().get(0).getPx());
            float y = Float.parseFloat(list.get(position).getmPic().getPdetail().get(0).getPy());
            float rate = x / y;
            productViewHolder.sdvProductImage.setAspectRatio(rate);
            // Address is url + pic_id + ".b." + pext from the first pdetail.
            productViewHolder.sdvProductImage.setImageURI(Uri.parse(list.get(position).getmPic().getUrl() + list.get(position).getmPic().getPdetail().get(0).getPic_id() + ".b." + list.get(position).getmPic().getPdetail().get(0).getPext()));
            productViewHolder.sdvProductImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the image opens the details screen with the whole picture entity.
                    Intent intent=new Intent(context, DetailsTextActivity.class);
                    intent.putExtra("pic",list.get(position).getmPic());
                    context.startActivity(intent);
                }
            });
            //街拍
            initStreetshot(position, productViewHolder);
            // The holder is passed on untyped, and initReviewPart picks its product branch by
            // instanceof.
            initReviewPart(position,holder);

            // The avatar click listener is attached only when the avatar is not null; the name is
            // set on any uid match.
            for (final Discovery.OpusersEntity opuser : opusers) {
                if (opuser.getUid().equals(list.get(position).getOpuid())) {
                    if (opuser.getAvatar()!=null){
                        productViewHolder.sdvAvatar.setImageURI(Uri.parse(opuser.getAvatar()));
                        productViewHolder.sdvAvatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PreferencesUtils.getString(context,"Cookie","").equals("")){
                                    ((MainActivity)context).startActivityForResult(new Intent(context, LoginActivity.class),1024);
                                }else{
                                    Intent intent=new Intent(context, GuestActivity.class);
                                    intent.putExtra("uid",opuser.getUid());
                                    context.startActivity(intent);
                                }
                            }
                        });
                    }
                    productViewHolder.tvUname.setText(opuser.getName());
                }
            }
            // Parse failures only log and keep the earlier text.
            try {
                productViewHolder.tvCtime.setText(RelativeDateFormat.format(list.get(position).getCtime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            productViewHolder.tvAction.setText("推荐单品");
        }


    }

    /**
     * 街拍
     * @param position
     * @param productViewHolder
     */
    private void initStreetshot(final int position, final ProductViewHolder productViewHolder) {
        // The grid is tagged with the product the holder shows now; a late response for another
        // product is dropped.
        final String goodId = list.get(position).getmPic().getGood_detail().getInfo().getGrp_id();
        productViewHolder.recyclerview.setTag(goodId);
        // Streetshot must parse as an integer; above zero shows the grid and requests shots,
        // otherwise the grid is hidden.
        if (Integer.parseInt(list.get(position).getmPic().getGood_detail().getInfo().getStreetshot()) > 0) {
            productViewHolder.recyclerview.setVisibility(View.VISIBLE);//街拍有或无的判断
            // Requests up to four shots for this good_id with type=2.
            OkHttpClientManager.doGet(HttpManager.Get_Listihave, "?" + "good_id=" + list.get(position).getmPic().getGood_detail().getInfo().getGrp_id() + "&pagesize=4&type=2",
                    new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            // Drops a response whose good id no longer matches the grid's tag.
                            if (!goodId.equals(productViewHolder.recyclerview.getTag())) return;
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String data = jsonObject.getString("data");
                                List<PicEntity> picEntityList = PicEntity.toEntityPic(data);
                                // Four columns with a page size of four fill at most one row.
                                productViewHolder.recyclerview.setLayoutManager(new GridLayoutManager(context, 4));
                                // The false flag is passed to GridAdapter as given; its meaning
                                // lies in that class.
                                productViewHolder.recyclerview.setAdapter(new GridAdapter(context, picEntityList, false));
                                productViewHolder.recyclerview.setHasFixedSize(true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            productViewHolder.recyclerview.setVisibility(View.GONE);//街拍有或无的判断
        }
    }

    /**
     * Binds a collection row: description, cover, read count, tap to open the collection, author,
     * time and name.
     */
    private void initCollect(RecyclerView.ViewHolder holder, final int position) {
        CollectViewHolder collectViewHolder = (CollectViewHolder) holder;
        collectViewHolder.tvCollectDescp.setText(list.get(position).getCollect().getDescp());
        collectViewHolder.sdvCollectImage.setImageURI(Uri.parse(list.get(position).getCollect().getBgurl()));
        // Width-to-height 1.5, so 300 pixels wide gives 200 tall.
        collectViewHolder.sdvCollectImage.setAspectRatio(1.5f);
        //进入收藏详情界面
        collectViewHolder.tvProductReadcount.setText(list.get(position).getCollect().getReadcount());
        // The detail screen receives the collection's cfid, the whole row, and type "square".
        collectViewHolder.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CollectDetailsActivity.class);
                intent.putExtra("cfid",list.get(position).getCollect().getCfid());
                intent.putExtra("collect",list.get(position));
                intent.putExtra("type","square");
                context.startActivity(intent);
            }
        });
        // Same opuid lookup; avatar, click listener and name are set on each match, and the last
        // match wins.
        for (final Discovery.OpusersEntity opuser : opusers) {
            if(opuser.getUid().equals(list.get(position).getOpuid())){
                collectViewHolder.sdvAvatar.setImageURI(Uri.parse(opuser.getAvatar()));
                collectViewHolder.sdvAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PreferencesUtils.getString(context,"Cookie","").equals("")){
                            ((MainActivity)context).startActivityForResult(new Intent(context, LoginActivity.class),1024);
                        }else{
                            Intent intent=new Intent(context, GuestActivity.class);
                            intent.putExtra("uid",opuser.getUid());
                            context.startActivity(intent);
                        }
                    }
                });
                collectViewHolder.tvUname.setText(opuser.getName());
            }
        }
        // Unparseable ctime is only logged.
        try {
            collectViewHolder.tvCtime.setText(RelativeDateFormat.format(list.get(position).getCtime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        collectViewHolder.tvAction.setText("赞了选辑");
        collectViewHolder.tvCollectName.setText(list.get(position).getCollect().getName());
    }


    /**
     * One item per row; opusers does not affect the count.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Checks type strings in order "2", "9", "1", "7", "3", "8"; any other string, such as "5",
     * gives -1, which matches no branch in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType().equals("2")?COLLECT:
                list.get(position).getType().equals("9")?NEWPRODUCT:
                        list.get(position).getType().equals("1")?LABEL:
                                list.get(position).getType().equals("7")?NEWPIC:
                                        list.get(position).getType().equals("3")?ARTICLE:
                                                list.get(position).getType().equals("8")?PRISED:-1;
    }




    /**
     * Holder for collection rows; ButterKnife fills the annotated fields from the inflated view in
     * the constructor.
     */
    static class CollectViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @Bind(R.id.tv_uname)
        TextView tvUname;
        @Bind(R.id.tv_ctime)
        TextView tvCtime;
        @Bind(R.id.tv_action)
        TextView tvAction;
        @Bind(R.id.sdv_collect_image)
        SimpleDraweeView sdvCollectImage;
        @Bind(R.id.tv_collect_name)
        TextView tvCollectName;
        @Bind(R.id.tv_collect_descp)
        TextView tvCollectDescp;
        @Bind(R.id.tv_product_readcount)
        TextView tvProductReadcount;
        @Bind(R.id.ll_collect)
        LinearLayout llCollect;

        /**
         * Binding needs the fields to be non-private, which all of them here are.
         */
        CollectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for product rows, including the street-shot grid and the review block used by
     * initReviewPart.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @Bind(R.id.tv_uname)
        TextView tvUname;
        @Bind(R.id.tv_ctime)
        TextView tvCtime;
        @Bind(R.id.tv_action)
        TextView tvAction;
        @Bind(R.id.sdv_product_image)
        SimpleDraweeView sdvProductImage;
        @Bind(R.id.tv_product_content)
        TextView tvProductContent;
        @Bind(R.id.tv_product_buysize)
        TextView tvProductBuysize;
        @Bind(R.id.tv_product_readcount)
        TextView tvProductReadcount;
        @Bind(R.id.tv_product_desc)
        TextView tvProductDesc;
        /**
         * The street-shot grid; initStreetshot also uses its tag to hold the current good id.
         */
        @Bind(R.id.recyclerview)
        RecyclerView recyclerview;
        @Bind(R.id.tv_product_price)
        TextView tvProductPrice;
        @Bind(R.id.tv_product_lowest)
        TextView tvProductLowest;
        @Bind(R.id.ll_product_review)
        LinearLayout llProductReview;
        /**
         * Review list whose tag holds the current item touch listener.
         */
        @Bind(R.id.rcv_product_review)
        RecyclerView rcvProductReview;
        @Bind(R.id.tv_product_review)
        TextView tvProductReview;

        ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for article rows: author, cover, time, action text and read count.
     */
    static class ArticleViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_uname)
        TextView tvUname;
        @Bind(R.id.sdv_article_image)
        SimpleDraweeView sdvArticleImage;
        @Bind(R.id.tv_ctime)
        TextView tvCtime;
        @Bind(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @Bind(R.id.tv_action)
        TextView tvAction;
        @Bind(R.id.tv_product_readcount)
        TextView tvProductReadcount;
        ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for label rows, which show a single image.
     */
    static class LabelViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.sdv_label_image)
        SimpleDraweeView sdvLabelImage;
        LabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for picture rows, covering image, author blocks, action buttons, review list, product
     * box and labels.
     */
    static class UserpicViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @Bind(R.id.tv_uname)
        TextView tvUname;
        @Bind(R.id.tv_ctime)
        TextView tvCtime;
        @Bind(R.id.sdv_avatar_autor)
        SimpleDraweeView sdvAvatarAutor;
        @Bind(R.id.tv_uname_autor)
        TextView tvUnameAutor;
        /**
         * Second author block, shown only for type "8" rows.
         */
        @Bind(R.id.rl_avatar)
        RelativeLayout rlAvatar;
        @Bind(R.id.tv_action)
        TextView tvAction;
        @Bind(R.id.iv_singlegood_right)
        ImageView ivSinglegoodRight;
        /**
         * Review list; its tag holds the item touch listener attached on the last bind.
         */
        @Bind(R.id.rcv_userpic_review)
        RecyclerView rcvUserpicReview;
        @Bind(R.id.tv_userpic_review)
        TextView tvUserpicReview;
        @Bind(R.id.tv_userpic_descp)
        TextView tvUserpicDescp;
        @Bind(R.id.sdv_userpic_image)
        SimpleDraweeView sdvUserpicImage;
        @Bind(R.id.rl_userpic_image)
        RelativeLayout rlUserpicImage;
        @Bind(R.id.ll_userpic_review)
        LinearLayout llUserpicReview;
        /**
         * The tap target for adding a product is the rl_image1 container below, not this image.
         */
        @Bind(R.id.image1)
        ImageView ivAddSinglegood;
        @Bind(R.id.rl_image1)
        RelativeLayout rlAddSinglegood;
        @Bind(R.id.image3)
        ImageView ivReview;
        /**
         * Container that opens the comment dialog.
         */
        @Bind(R.id.rl_image3)
        RelativeLayout rlReview;
        @Bind(R.id.image4)
        ImageView ivCollect;
        /**
         * Container that opens the collect dialog.
         */
        @Bind(R.id.rl_image4)
        RelativeLayout rlCollect;
        @Bind(R.id.sdv_singlegood_avatar)
        SimpleDraweeView sdvSinglegoodAvatar;
        @Bind(R.id.tv_singlegood_brand)
        TextView tvSinglegoodBrand;
        @Bind(R.id.tv_singlegood_lowest)
        TextView tvSinglegoodLowest;
        @Bind(R.id.tv_singlegood_src)
        TextView tvSinglegoodSrc;
        /**
         * Product box; its tag holds the grp_id of the picture being shown, which the fetch
         * response checks.
         */
        @Bind(R.id.ll_singlegood)
        LinearLayout llSinglegood;
        @Bind(R.id.rv_tabel)
        RecyclerView rvTabel;
        /**
         * Body of the row; initUserpic collapses it to height 0 when there is no picture.
         */
        @Bind(R.id.ll_layout)
        LinearLayout llLayout;
        /**
         * Count texts paired with the buttons: tv_image4 shows collects next to rl_image4,
         * tv_image3 shows reviews next to rl_image3.
         */
        @Bind(R.id.tv_image4)
        TextView tvCollectNum;
        @Bind(R.id.tv_image3)
        TextView tvReviewNum;

        UserpicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Empties only the entries, and refreshes the view. opusers keeps its users.
     */
    public void clear() {
        // getItemCount then returns 0, so no row binds until addList supplies new entries.
        list.clear();
        notifyDataSetChanged();
    }

}
