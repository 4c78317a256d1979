/*
 * Binds a mixed feed of Square items to a RecyclerView, choosing one of five row layouts from each
 * item's type string: label, collect folder, article, product and user picture. getItemViewType
 * turns the type string into a view type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder hands the holder to an init method. That init method fills the views, sets
 * click handlers that start activities, and for picture and product rows builds nested praise,
 * review and recommendation lists. Some parts fetch data over HTTP each time they are bound, and
 * check a view tag when the response arrives so a recycled holder is not filled with another
 * item's data. Praise and comment actions change the item inside the shared list and call
 * notifyDataSetChanged, which rebinds every row from that list.
 */
package com.velnorel.blueberry.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velnorel.blueberry.activity.NormalActivity;
import com.velnorel.blueberry.activity.PicDetailsActivity;
import com.velnorel.blueberry.activity.ReviewActivity;
import com.velnorel.blueberry.activity.SearchSinglegoodActivity;
import com.velnorel.blueberry.entity.Discovery;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.entity.Square;
import com.velnorel.blueberry.entity.UserInfo;
import com.velnorel.blueberry.manager.FullyLinearLayoutManager;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.utils.RecyclerTouchListener;
import com.velnorel.blueberry.utils.T;
import com.velnorel.blueberry.view.CheckableImageView;
import com.velnorel.blueberry.view.CommentDialog;
import com.velnorel.blueberry.view.MyDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the caller's ArrayList by reference, so addList, clear and getList all read and change the
 * same list object the caller passed in.
 */
public class DpTopAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * View type codes. Each code equals the number in the Square type string it stands for, so
     * type "6" maps to PRODUCT (6) and type "3" maps to ARTICLE (3).
     */
    private static final int LABEL = 1;
    private static final int COLLECT = 2;
    private static final int ARTICLE = 3;
    private static final int PRODUCT = 6;
    private static final int USERPIC = 7;
    protected boolean isScrolling;
    ArrayList<Square> list;
    public DpTopAdapter(Context context, ArrayList<Square> list){
        this.context=context;
        this.list=list;
    }
    public DpTopAdapter(Context context, ArrayList<Square> list, UltimateRecyclerView recycler_view){
        this.context=context;
        this.list=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType comes from getItemViewType, so each branch here must agree with the mapping
        // there for the casts in the init methods to hold.
        if (viewType == PRODUCT) {
            return new DpTopAdapter.ProductViewHolder(View.inflate(context, R.layout.item_recycle_product, null));
        } else if (viewType == COLLECT) {
            return new DpTopAdapter.CollectViewHolder(View.inflate(context,R.layout.item_recycle_collect, null));
        } else if (viewType == USERPIC) {
            return new DpTopAdapter.UserpicViewHolder(View.inflate(context, R.layout.item_recycle_userpic, null));
        }else if (viewType==LABEL){
            return new LabelViewHolder(View.inflate(context, R.layout.item_recycle_label, null));
        }else if (viewType==ARTICLE){
            return new ArticleViewHolder(View.inflate(context, R.layout.item_recycle_article, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
       // The type strings tested here must match those in getItemViewType. Each init method casts
       // the holder to the class created for that type, and an item with any other type string is
       // left unbound.
       if(list.get(position).getType().equals("2")){
           initCollect(holder,position);
       }else if(list.get(position).getType().equals("6")){
           initProduct(holder, position);
       }else if(list.get(position).getType().equals("1")){
           initLabel(holder, position);
       }else if(list.get(position).getType().equals("7")){
           initUserpic(holder, position);
       }else if(list.get(position).getType().equals("3")){
           initArtcle(holder,position);
       }
    }

    /**
     * Loads the article background image from bgurl and makes the image open the article in
     * NormalActivity.
     */
    private void initArtcle(RecyclerView.ViewHolder holder, final int position) {
        ArticleViewHolder articleViewHolder= (ArticleViewHolder) holder;
        articleViewHolder.sdvArticleImage.setImageURI(Uri.parse(list.get(position).getBgurl()));
        articleViewHolder.sdvArticleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,NormalActivity.class);
                // The position extra is a fixed value. The content extra is an article URL whose
                // aid query parameter is this item's content string.
                intent.putExtra("position",2184);
                intent.putExtra("content",  "http://articles.example/a/dp/article?aid="+list.get(position).getContent());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Fills the row only when the item carries a pic. The first pdetail entry supplies the image
     * size, id and extension, so pdetail must hold at least one entry.
     */
    private void initUserpic(RecyclerView.ViewHolder holder, final int position) {
        final UserpicViewHolder userpicViewHolder= (UserpicViewHolder) holder;
        //防止有的数据会出现空
        if (list.get(position).getPic()!=null){
            userpicViewHolder.tvUserpicDescp.setText(list.get(position).getPic().getDescp());
            //评论跳转
            userpicViewHolder.tvUserpicReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, ReviewActivity.class);
                    intent.putExtra("grp_id",list.get(position).getPic().getGrp_id());
                    context.startActivity(intent);
                }
            });
            userpicViewHolder.tvUserpicUname.setText(list.get(position).getPic().getUname());
            // Aspect ratio is width over height, taken from the first pdetail entry's px and py
            // strings. For example, px "600" and py "400" give 1.5. Strings that are not numbers
            // throw NumberFormatException during the bind.
            float aspectRatio=Float.parseFloat(list.get(position).getPic().getPdetail().get(0).getPx())/
                    Float.parseFloat(list.get(position).getPic().getPdetail().get(0).getPy());
            userpicViewHolder.sdvUserpicImage.setAspectRatio(aspectRatio);
            // The image URL is the pic's base url, then the pic_id, then ".b.", then the
            // extension. For example, url "U", pic_id "42" and pext "jpg" give "U42.b.jpg".
            userpicViewHolder.sdvUserpicImage.setImageURI(Uri.parse(list.get(position).getPic().getUrl() +
                    list.get(position).getPic().getPdetail().get(0).getPic_id() + ".b." +
                    list.get(position).getPic().getPdetail().get(0).getPext()));
            //图片跳转
            userpicViewHolder.sdvUserpicImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PicDetailsActivity.class);
                    // Hands PicDetailsActivity the whole pic object, the adapter position at bind
                    // time and where=0.
                    intent.putExtra("userpic", list.get(position).getPic());
                    intent.putExtra("position", position);
                    intent.putExtra("where", 0);
                    context.startActivity(intent);
                }
            });
            userpicViewHolder.sdvUserpicUavatar.setImageURI(Uri.parse(list.get(position).getPic().getUavatar()));
            //赞列表
            initPriseListPart(position, userpicViewHolder);
            //评论部分
           initReviewPart(position, userpicViewHolder);
            //推荐部分
            initSinglePart(position, userpicViewHolder);
            //赞
            initPrisedPart(position, userpicViewHolder);
            // Starts SearchSinglegoodActivity with this picture's grp_id as pic_gid.
            userpicViewHolder.ivAddSinglegood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到有购
                    Intent intent=new Intent(context,SearchSinglegoodActivity.class);
                    intent.putExtra("pic_gid",list.get(position).getPic().getGrp_id());
                    context.startActivity(intent);
                }
            });
            //写评论
            userpicViewHolder.ivReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new CommentDialog is built on every click. Its callback receives the typed
                    // text and posts it only when that text is not empty.
                    final CommentDialog commentDialog=new CommentDialog(context,R.style.CustomDialog);
                    commentDialog.setSureCallBack(new CommentDialog.sureCallBack() {
                        @Override
                        public void onCall(final String content) {
                            FormEncodingBuilder builder = new FormEncodingBuilder();
                            //如果评论的内容为空，不执行
                            if (!content.equals("")) {
                                // The post sends the picture's grp_id and the review text.
                                builder.add("grp_id", list.get(position).getPic().getGrp_id());
                                builder.add("review", content);
                                OkHttpClientManager.doPost(context, HttpManager.Get_Reviewpic, builder, new OkHttpClientManager.ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        // On success the review is added only to local data. It is
                                        // built from the stored user's first data entry name and
                                        // the posted text.
                                        PicEntity.ReviewsEntity reviewsEntity = new PicEntity.ReviewsEntity();
                                        UserInfo userinfo = PreferencesUtils.getObject(context, "userInfo", UserInfo.class);
                                        // With no stored user info, nothing is added and the
                                        // dialog stays open.
                                        if (userinfo != null) {
                                            reviewsEntity.setUname(userinfo.getData().get(0).getName());
                                            reviewsEntity.setContent(content);
                                            list.get(position).getPic().getReviews().add(reviewsEntity);
                                            // The rebind runs initReviewPart again. That builds a
                                            // new ReviewsAdapter from the grown reviews list, so
                                            // the new review shows without another request.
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
            //分享
            userpicViewHolder.ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens MyDialog for this picture's grp_id.
                    MyDialog myDialog = new MyDialog(context, R.style.CustomDialog, list.get(position).getPic().getGrp_id());
                    myDialog.show();
                }
            });
        }
    }

    /**
     * Handles both user-picture and product holders, branching on the holder class. Any other
     * holder type is ignored.
     */
    private void initPriseListPart(int position, RecyclerView.ViewHolder holder) {
        if(holder instanceof UserpicViewHolder){
            UserpicViewHolder userpicViewHolder= (UserpicViewHolder) holder;
            // The praise count is shown with a suffix. For example, a praise value of 5 shows as
            // "5赞".
            userpicViewHolder.tvUserpicPraise.setText(list.get(position).getPic().getPraise() + "赞");
            //如果没有人赞过，就隐藏
            if (list.get(position).getPic().getPraiseduser()!=null && list.get(position).getPic().getPraiseduser().size()!=0){
                userpicViewHolder.llUserpicPraiseduser.setVisibility(View.VISIBLE);
                // The avatars are laid out in eleven columns. A new PraiseduserGridAdapter is
                // created on every bind from the current praiseduser list, so changes made by
                // initPrisedPart appear after the next rebind.
                userpicViewHolder.rcvUserpicPraiseduser.setLayoutManager(new GridLayoutManager(context, 11));
                userpicViewHolder.rcvUserpicPraiseduser.setAdapter(new PraiseduserGridAdapter(context,
                        list.get(position).getPic().getPraiseduser()));
                userpicViewHolder.rcvUserpicPraiseduser.setHasFixedSize(true);
            }else{
                userpicViewHolder.llUserpicPraiseduser.setVisibility(View.GONE);
            }
        }else if(holder instanceof ProductViewHolder){
            ProductViewHolder productViewHolder= (ProductViewHolder) holder;
            // The product praise block only switches visibility; no list is bound into it.
            if (list.get(position).getPic().getPraiseduser()!=null && list.get(position).getPic().getPraiseduser().size()!=0){
                productViewHolder.llProductPraiseduser.setVisibility(View.VISIBLE);
            }else{
                productViewHolder.llProductPraiseduser.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the review count label and, when reviews exist, a nested list of them. It works for
     * both user-picture and product holders.
     */
    private void initReviewPart(final int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof UserpicViewHolder){
            UserpicViewHolder userpicViewHolder= (UserpicViewHolder) holder;
            // The label takes the count from getReview and not from the size of the reviews list,
            // so the two can differ. For example, a count of 12 shows "查看所有12条评论".
            userpicViewHolder.tvUserpicReview.setText("查看所有"+ list.get(position).getPic().getReview()+"条评论");
            //如果评论为空的时候不显示评论部分
            if (list.get(position).getPic().getReviews()!=null && list.get(position).getPic().getReviews().size()!=0){
                userpicViewHolder.llUserpicReview.setVisibility(View.VISIBLE);
                userpicViewHolder.rcvUserpicReview.setLayoutManager(new FullyLinearLayoutManager(context));
                userpicViewHolder.rcvUserpicReview.setAdapter(new ReviewsAdapter(context, list.get(position).getPic().getReviews()));
                userpicViewHolder.rcvUserpicReview.setHasFixedSize(true);
                userpicViewHolder.rcvUserpicReview.addOnItemTouchListener(new RecyclerTouchListener(context, userpicViewHolder.rcvUserpicReview, new RecyclerTouchListener.ClickListener() {

                    @Override
                    public void onClick(View view, int position) {

                    }

                }));
            } else{
                userpicViewHolder.llUserpicReview.setVisibility(View.GONE);
            }
        }else if (holder instanceof ProductViewHolder){
            ProductViewHolder productViewHolder= (ProductViewHolder) holder;
            if (list.get(position).getPic().getReviews()!=null && list.get(position).getPic().getReviews().size()!=0){
                productViewHolder.llProductReview.setVisibility(View.VISIBLE);
                productViewHolder.rcvProductReview.setLayoutManager(new FullyLinearLayoutManager(context));
                productViewHolder.rcvProductReview.setAdapter(new ReviewsAdapter(context, list.get(position).getPic().getReviews()));
                productViewHolder.rcvProductReview.setHasFixedSize(true);
                productViewHolder.rcvProductReview.addOnItemTouchListener(new RecyclerTouchListener(context, productViewHolder.rcvProductReview, new RecyclerTouchListener.ClickListener() {

                    @Override
                    public void onClick(View view, int position) {

                    }

                }));
            } else{
                productViewHolder.llProductReview.setVisibility(View.GONE);
            }
            // Product rows set the same count label, after the visibility switch instead of before
            // it.
            productViewHolder.tvProductReview.setText("查看所有"+list.get(position).getPic().getReview()+"条评论");
        }


    }

    /**
     * Sets the praise toggle from the praised flag, where 0 means not praised. The click handler
     * then either praises or cancels, based on the toggle's current checked state.
     */
    private void initPrisedPart(final int position, final UserpicViewHolder userpicViewHolder) {
        //赞的逻辑
        if (list.get(position).getPic().getPraised() == 0) {
            //赞设定为灰色加号样式
            userpicViewHolder.civPraise.setChecked(false);
        } else {
            //赞设定为红色加号样式
            userpicViewHolder.civPraise.setChecked(true);
        }
        userpicViewHolder.civPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state is never flipped here directly. It follows from the praised
                // flag when notifyDataSetChanged rebinds the row after a successful response.
                if (!userpicViewHolder.civPraise.isChecked()) {
                    // Sends the grp_id as a query string through the cookie-carrying GET.
                    OkHttpClientManager.doGetCookie(context, HttpManager.Get_Praisepic, "?grp_id=" + list.get(position).getPic().getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {

                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {

                            UserInfo userinfo = PreferencesUtils.getObject(context, "userInfo", UserInfo.class);
                            if (userinfo != null) {
                                // Marks the pic as praised and appends the stored user's avatar
                                // and uid to praiseduser, so praiseduser must not be null here.
                                // Without stored user info nothing changes.
                                list.get(position).getPic().setPraised(1);
                                PicEntity.PraiseduserEntity praiseduserEntity = new PicEntity.PraiseduserEntity();
                                praiseduserEntity.setAvatar(userinfo.getData().get(0).getAvatar());
                                praiseduserEntity.setUid(userinfo.getData().get(0).getUid());
                                list.get(position).getPic().getPraiseduser().add(praiseduserEntity);
                                notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    OkHttpClientManager.doGetCookie(context, HttpManager.Get_Cancelpraise, "?grp_id=" + list.get(position).getPic().getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {

                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            // On cancel, praised goes back to 0 and the iterator removes every
                            // praiseduser entry whose uid matches the stored user's uid,
                            // duplicates included.
                            list.get(position).getPic().setPraised(0);
                            Iterator<PicEntity.PraiseduserEntity> iterator = list.get(position).getPic().getPraiseduser().iterator();
                            while (iterator.hasNext()) {
                                PicEntity.PraiseduserEntity praiseduserEntity = iterator.next();
                                UserInfo userinfo = PreferencesUtils.getObject(context, "userInfo", UserInfo.class);
                                if (praiseduserEntity.getUid().equals(userinfo.getData().get(0).getUid())) {
                                    iterator.remove();
                                }
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows the recommended single-good block when relation_goods is above 0. Each such bind
     * fetches the goods list again for this picture.
     */
    private void initSinglePart(final int position, final UserpicViewHolder userpicViewHolder) {
        // The block is tagged with the picture the holder shows now; a late response for another
        // picture is dropped.
        final String grpId = list.get(position).getPic().getGrp_id();
        // The tag is set before the visibility branch. A row rebound to a picture without goods
        // still replaces the tag, so a late response for the earlier picture fails the check in
        // onResponse.
        userpicViewHolder.llSinglegood.setTag(grpId);
        // relation_goods is parsed as an int. A value that is not a number throws during the bind.
        if (Integer.parseInt(list.get(position).getPic().getRelation_goods()) > 0) {
            userpicViewHolder.llSinglegood.setVisibility(View.VISIBLE);
            //完成推荐部分
            OkHttpClientManager.doGet(HttpManager.Get_Listsinglegood, "?pic_gid=" + list.get(position).getPic().getGrp_id(), new OkHttpClientManager.ResultCallback<String>() {

                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(String response) {
                    if (!grpId.equals(userpicViewHolder.llSinglegood.getTag())) return;
                    //每次走单图的时候，获得的都是集合，但是集合中都只有一个结果
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String data = jsonObject.getString("data");
                        List<PicEntity> picEntityList = PicEntity.toEntityPic(data);
                        if (picEntityList.size() != 0) {
                            // Only the first parsed entity is used. Its good_detail must be
                            // present for any view to be filled.
                            PicEntity picEntity = picEntityList.get(0);
                            if (picEntity.getGood_detail() != null) {
                                for (PicEntity.Good_detailEntity.BuyEntity buyEntity : picEntity.getGood_detail().getBuy()) {
                                    // If several buy entries are marked lowest, the last one sets
                                    // the text. If none are marked, the text keeps whatever the
                                    // holder showed before.
                                    if (buyEntity.getLowest() == 1) {
                                        userpicViewHolder.tvSinglegoodLowest.setText(Html.fromHtml("最低价：" + "<font color=#f75a70>" + buyEntity.getPrice() + "</font>"));
                                    }
                                }
                                // Source and price take the first buy entry, so it must exist.
                                userpicViewHolder.tvSinglegoodBrand.setText(picEntity.getGood_detail().getInfo().getBrand());
                                userpicViewHolder.tvSinglegoodName.setText(picEntity.getGood_detail().getInfo().getName());
                                // Shows the first buy entry as source and price joined by a
                                // full-width colon, for example "S：99".
                                userpicViewHolder.tvSinglegoodSrc.setText(picEntity.getGood_detail().getBuy().get(0).getSrc() + "：" + picEntity.getGood_detail().getBuy().get(0).getPrice());
                                // Builds the thumbnail URL like the main picture, but with ".m."
                                // between the pic_id and the extension.
                                userpicViewHolder.sdvSinglegoodAvatar.setImageURI(Uri.parse(picEntity.getUrl() + picEntity.getPdetail().get(0).getPic_id() + ".m." + picEntity.getPdetail().get(0).getPext()));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            //如果没有推荐的，就隐藏
            userpicViewHolder.llSinglegood.setVisibility(View.GONE);
        }
    }
    /**
     * ButterKnife fills every annotated field from itemView in the constructor, so
     * item_recycle_userpic must contain each listed id.
     */
    static class UserpicViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_userpic_descp)
        TextView tvUserpicDescp;
        @Bind(R.id.tv_userpic_review)
        TextView tvUserpicReview;
        @Bind(R.id.tv_userpic_uname)
        TextView tvUserpicUname;
        @Bind(R.id.sdv_userpic_image)
        SimpleDraweeView sdvUserpicImage;
        @Bind(R.id.sdv_userpic_uavatar)
        SimpleDraweeView sdvUserpicUavatar;
        @Bind(R.id.tv_userpic_praise)
        TextView tvUserpicPraise;
        @Bind(R.id.rcv_userpic_praiseduser)
        RecyclerView rcvUserpicPraiseduser;
        @Bind(R.id.ll_userpic_praiseduser)
        LinearLayout llUserpicPraiseduser;
        @Bind(R.id.rcv_userpic_review)
        RecyclerView rcvUserpicReview;
        @Bind(R.id.ll_userpic_review)
        LinearLayout llUserpicReview;
        /**
         * The four action icons, in order: add a single good, praise toggle, write a review, and
         * the MyDialog action.
         */
        @Bind(R.id.image1)
        ImageView ivAddSinglegood;
        @Bind(R.id.image2)
        CheckableImageView civPraise;
        @Bind(R.id.image3)
        ImageView ivReview;
        @Bind(R.id.image4)
        ImageView ivCollect;
        @Bind(R.id.sdv_singlegood_avatar)
        SimpleDraweeView sdvSinglegoodAvatar;
        @Bind(R.id.tv_singlegood_brand)
        TextView tvSinglegoodBrand;
        @Bind(R.id.tv_singlegood_name)
        TextView tvSinglegoodName;
        @Bind(R.id.tv_singlegood_lowest)
        TextView tvSinglegoodLowest;
        @Bind(R.id.tv_singlegood_src)
        TextView tvSinglegoodSrc;
        @Bind(R.id.ll_singlegood)
        LinearLayout llSinglegood;

        UserpicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds only the article background image, which initArtcle fills.
     */
    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_article_image)
        SimpleDraweeView sdvArticleImage;

        ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds only the label image, which initLabel sets from bgurl.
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
     * Views of a product row. The praise block is only shown or hidden, and the bottom grid shows
     * the streetshot pictures.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_product_image)
        SimpleDraweeView sdvProductImage;
        @Bind(R.id.tv_product_lowest)
        TextView tvProductLowest;
        @Bind(R.id.tv_product_buysize)
        TextView tvProductBuysize;
        @Bind(R.id.tv_product_desc)
        TextView tvProductDesc;
        @Bind(R.id.tv_product_content)
        TextView tvProductContent;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_product_price)
        TextView tvProductPrice;
        @Bind(R.id.tv_product_src)
        TextView tvProductSrc;
        @Bind(R.id.tv_product_readcount)
        TextView tvProductReadcount;
        @Bind(R.id.rcv_product_review)
        RecyclerView rcvProductReview;
        @Bind(R.id.tv_product_review)
        TextView tvProductReview;
        @Bind(R.id.ll_product_review)
        LinearLayout llProductReview;
        @Bind(R.id.ll_product_praiseduser)
        LinearLayout llProductPraiseduser;
        /**
         * Filled by initStreetshot. The layout manager and adapter are attached only after the
         * fetch returns.
         */
        @Bind(R.id.recyclerview)
        RecyclerView recyclerview;

        ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Views of a collect-folder row. The year and month-and-day views get slices of the folder's
     * ctime string.
     */
    static class CollectViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.tv_collect_year)
        TextView tvCollectYear;
        @Bind(R.id.tv_collect_descp)
        TextView tvCollectDescp;
        @Bind(R.id.tv_collect_monthandday)
        TextView tvCollectMonthandday;
        @Bind(R.id.tv_collect_name)
        TextView tvCollectName;
        @Bind(R.id.sdv_collect_image)
        SimpleDraweeView sdvCollectImage;
        @Bind(R.id.tv_collect_readcount)
        TextView tvCollectReadcount;
        @Bind(R.id.sdv_collect_uavatar)
        SimpleDraweeView sdvCollectUavatar;
        @Bind(R.id.ll_collect)
        LinearLayout llCollect;
        CollectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fetches up to four streetshot pictures for the product's good id and shows them in a
     * four-column grid. When the streetshot count is 0 or less, the grid is hidden instead.
     */
    private void initStreetshot(final int position, final ProductViewHolder productViewHolder) {
        // The grid is tagged with the product the holder shows now; a late response for another
        // product is dropped.
        final String goodId = list.get(position).getPic().getGood_detail().getInfo().getGrp_id();
        productViewHolder.recyclerview.setTag(goodId);
        // streetshot is parsed as an int, so a value that is not a number throws during the bind.
        if (Integer.parseInt(list.get(position).getPic().getGood_detail().getInfo().getStreetshot()) > 0) {
            productViewHolder.recyclerview.setVisibility(View.VISIBLE);
            // pagesize=4 matches the four grid columns below, so one row holds the whole page.
            OkHttpClientManager.doGet(HttpManager.Get_Listihave, "?good_id=" + list.get(position).getPic().getGood_detail().getInfo().getGrp_id() + "&pagesize=4&type=2", new OkHttpClientManager.ResultCallback<String>() {

                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(String response) {
                    if (!goodId.equals(productViewHolder.recyclerview.getTag())) return;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String data = jsonObject.getString("data");
                        List<PicEntity> picEntityList = PicEntity.toEntityPic(data);
                        // The layout manager and adapter are replaced on every response that
                        // passes the tag check.
                        productViewHolder.recyclerview.setLayoutManager(new GridLayoutManager(context, 4));
                        productViewHolder.recyclerview.setAdapter(new GridAdapter(context, picEntityList, false));
                        productViewHolder.recyclerview.setHasFixedSize(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            //隐藏掉recyclerview
            productViewHolder.recyclerview.setVisibility(View.GONE);
        }
    }
    /**
     * Sets the label image only when bgurl is not null. Otherwise the holder keeps the image from
     * its previous item.
     */
    private void initLabel(RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
        if (list.get(position).getBgurl() != null)
            labelViewHolder.sdvLabelImage.setImageURI(Uri.parse(list.get(position).getBgurl()));
    }
    /**
     * Fills a product row only when the item carries a pic. good_detail must be non-null and its
     * buy list must have at least one entry, because the price and source read entry 0.
     */
    private void initProduct(RecyclerView.ViewHolder holder, final int position) {
        ProductViewHolder productViewHolder= (ProductViewHolder) holder;
        if (list.get(position).getPic()!=null){
            productViewHolder.tvProductContent.setText(list.get(position).getContent());
            // The lowest-price text comes from the last buy entry marked lowest=1. If no entry is
            // marked, the text is left unchanged.
            for (PicEntity.Good_detailEntity.BuyEntity buyEntity:list.get(position).getPic().getGood_detail().getBuy()) {
                if (buyEntity.getLowest() == 1) {
                    productViewHolder.tvProductLowest.setText(buyEntity.getPrice());
                }
            }
            // Shows the number of buy entries. For example, three entries show "3条报价".
            productViewHolder.tvProductBuysize.setText(list.get(position).getPic().getGood_detail().getBuy().size() + "条报价");
            productViewHolder.tvProductReadcount.setText(list.get(position).getPic().getReadcount() + "浏览");
            productViewHolder.tvProductDesc.setText(list.get(position).getPic().getDescp());
            // The name view receives the brand string, not the product name.
            productViewHolder.tvProductName.setText(list.get(position).getPic().getGood_detail().getInfo().getBrand());
            productViewHolder.tvProductPrice.setText(list.get(position).getPic().getGood_detail().getBuy().get(0).getPrice());
            productViewHolder.tvProductSrc.setText(list.get(position).getPic().getGood_detail().getBuy().get(0).getSrc());
            productViewHolder.sdvProductImage.setImageURI(Uri.parse(list.get(position).getBgurl()));
            productViewHolder.sdvProductImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DetailsTextActivity.class);
                    intent.putExtra("pic", list.get(position).getPic());
                    Log.i("", "...." + list);
                    context.startActivity(intent);

                }
            });
            // A fixed width-to-height ratio of 1.5, so a 300-pixel-wide image is drawn 200 pixels
            // tall.
            productViewHolder.sdvProductImage.setAspectRatio(1.5f);
            //实物展示
            initStreetshot(position, productViewHolder);
            //赞列表
           initPriseListPart(position, holder);
            //评论部分
            initReviewPart(position, holder);
        }
    }
    /**
     * Fills a collect-folder row from the item's collect object, which must be non-null. Tapping
     * the folder opens its details.
     */
    private void initCollect(RecyclerView.ViewHolder holder, final int position) {
        final CollectViewHolder collectViewHolder= (CollectViewHolder) holder;
        collectViewHolder.tvCollectDescp.setText(list.get(position).getCollect().getDescp());
        collectViewHolder.tvCollectName.setText(list.get(position).getCollect().getName());
        collectViewHolder.sdvCollectImage.setImageURI(Uri.parse(list.get(position).getBgurl()));
        collectViewHolder.sdvCollectImage.setAspectRatio(1.5f);
        collectViewHolder.tvCollectReadcount.setText(list.get(position).getCollect().getReadcount()+"浏览");
        collectViewHolder.sdvCollectUavatar.setImageURI(Uri.parse(list.get(position).getCollect().getAvatar()));
        // ctime must have at least ten characters. Indices 0–3 become the year, and indices 5, 6,
        // 8 and 9 become month and day, skipping 4 and 7. A value shaped "YYYY-MM-DD" gives "YYYY"
        // and "MMDD".
        char[] chars=list.get(position).getCollect().getCtime().toCharArray();
        String year=""+chars[0]+chars[1]+chars[2]+chars[3];
        String monthAndDay=""+chars[5]+chars[6]+chars[8]+chars[9];
        collectViewHolder.tvCollectYear.setText(year);
        collectViewHolder.tvCollectMonthandday.setText(monthAndDay);

        collectViewHolder.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CollectDetailsActivity.class);
                // The cfid is passed on its own and also inside the wrapped collect object.
                intent.putExtra("cfid",list.get(position).getCollect().getCfid());
                // The folder goes under "collect", as CollectDetailsFragment reads it, together
                // with its cfid and the type "square".
                Discovery.DataEntity collect = new Discovery.DataEntity();
                collect.setCollect(list.get(position).getCollect());
                intent.putExtra("collect", collect);
                intent.putExtra("type", "square");
                context.startActivity(intent);
            }
        });
    }

    /**
     * The count is the size of the shared list, so external changes to it need a notify call
     * before the view reads them.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Maps the type strings "2", "6", "1", "7" and "3" to their constants in that order. Any
        // other string gets the base adapter's default view type.
        return list.get(position).getType().equals("2") ? COLLECT : list.get(position).getType().equals("6") ? PRODUCT : list.get(position).getType().equals("1") ? LABEL:list.get(position).getType().equals("7")?USERPIC:list.get(position).getType().equals("3")?ARTICLE: super.getItemViewType(position);
    }
    /**
     * Clears the shared list and refreshes the view, so it reads no index that no longer exists.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
    /**
     * Appends the given items to the shared list and then rebinds all rows.
     */
    public void addList(List<Square> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Returns the same list the adapter reads, not a copy. Changes made through it show up at the
     * next notify.
     */
    public List<Square> getList() {
        return list;
    }
}
