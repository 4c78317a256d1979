/*
 * Fills a RecyclerView that shows one collection: position 0 is a header, and each later position
 * shows the picture at index position minus one in pics, so getItemCount, getItemViewType and
 * onBindViewHolder all rely on that one-row offset. The isNormal flag picks the header: true gives
 * HeadViewHolder filled from collect, false gives NormalViewHolder filled from editEntity. Each
 * constructor sets only one of those two, so the flag must match the data passed in. Both headers
 * open ChangeInfoActivity for editing and make OkHttpClientManager requests whose callbacks write
 * into the bound holder.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.ChangeInfoActivity;
import com.velnorel.blueberry.activity.PicDetailsActivity;
import com.velnorel.blueberry.entity.CollectEntity;
import com.velnorel.blueberry.entity.Discovery;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.entity.UserInfo;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.view.CheckableImageView;

import java.util.List;

public class CollectDetailsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Backing list shared with the caller: addList and clear change it in place, and getList
     * returns this same reference.
     */
    List<PicEntity> pics;
    CollectEntity editEntity;
    /**
     * View-type codes; only their equality with getItemViewType's result matters, not the values
     * themselves.
     */
    private static final int HEAD = 0;
    private static final int ITEM = 1;
    private static final int NORMAL = 3;
    /**
     * Chooses the header for position 0: true means HeadViewHolder over collect, false means
     * NormalViewHolder over editEntity.
     */
    private boolean isNormal = true;
    Discovery.DataEntity collect;

    /**
     * Editable-header form: sets editEntity and leaves collect null, so it pairs with isNormal
     * false.
     */
    public CollectDetailsAdapter(Context context, List<PicEntity> pics, CollectEntity editEntity, boolean isNormal) {
        this.context = context;
        this.pics = pics;
        this.editEntity = editEntity;
        this.isNormal = isNormal;
    }

    /**
     * Collection-header form: sets collect and leaves editEntity null, so it pairs with isNormal
     * true.
     */
    public CollectDetailsAdapter(Context context, List<PicEntity> pics, Discovery.DataEntity collect, boolean isNormal) {
        this.context = context;
        this.pics = pics;
        this.collect = collect;
        this.isNormal = isNormal;
    }


    /**
     * Appends another batch of pictures after the existing ones and redraws every row, header
     * included.
     */
    public void addList(List<PicEntity> pics) {
        this.pics.addAll(pics);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each type inflates its own row layout with attachToRoot false, because RecyclerView
        // attaches the row itself.
        if (viewType == HEAD) {
            holder = new HeadViewHolder(LayoutInflater.from(context).inflate
                    (R.layout.activity_collect_item_recycler_head, parent, false));
        } else if (viewType == NORMAL) {
            holder = new NormalViewHolder(LayoutInflater.from(context).inflate
                    (R.layout.activity_collect_item_normal, parent, false));

        } else if (viewType == ITEM) {
            holder = new ItemViewHolder(LayoutInflater.from(context).inflate
                    (R.layout.activity_collect_item_recycler_userpic, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Position 0 is the header; the cast below must agree with getItemViewType, which picks
        // the holder type from the same isNormal flag.
        if (position == 0) {
            if (isNormal == false) {
                final NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
                normalViewHolder.collectName.setText(editEntity.getName());

                // A null or empty description falls back to the fixed details label, the same text
                // later passed as the 'tags' value for editing details.
                if (editEntity.getDescp() == null || editEntity.getDescp().length() == 0) {
                    normalViewHolder.collectDetail.setText("选辑详情");
                } else {
                    normalViewHolder.collectDetail.setText(editEntity.getDescp());
                }
                // Takes characters 0-3, 5-6 and 8-9 of ctime, so ctime needs at least ten
                // characters laid out as year, month and day with one separator between each; for
                // example abcd-ef-gh is shown as abcd.ef.gh.
                String ctime = editEntity.getCtime();
                String year = ctime.substring(0, 4);
                String month = ctime.substring(5, 7);
                String day = ctime.substring(8, 10);
                normalViewHolder.collectTime.setText(year + "." + month + "." + day);
                // Requests user info for the collection owner's uid; the callback writes the name
                // and avatar into normalViewHolder, and onError does nothing, leaving those views
                // as they were.
                OkHttpClientManager.doGetCookie(context, HttpManager.Get_Userinfo, "?uids=" + editEntity.getUid(), new OkHttpClientManager.ResultCallback<UserInfo>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(UserInfo response) {
                        // Reads the entry at index position, which is 0 in this branch, so it uses
                        // the first user returned.
                        normalViewHolder.collectUsername.setText(response.getData().get(position).getName());
                        String uri = response.getData().get(position).getAvatar();
                        // A null avatar leaves the image view unchanged instead of parsing a null
                        // URI.
                        if (uri != null) {
                            normalViewHolder.imgCollectAvatar.setImageURI(Uri.parse(uri));
                        }
                    }
                });


                // One Intent is shared by the three edit actions below. Each click overwrites both
                // the 'tags' and 'name' extras before starting ChangeInfoActivity, so a previous
                // choice does not carry into the next launch.
                final Intent i = new Intent(context, ChangeInfoActivity.class);
                i.putExtra("cfid", editEntity.getCfid());
                i.putExtra("editentity", editEntity);

                // Lets the user pick which field to edit: the positive button passes the current
                // details text and the negative button the current name, each read from the views
                // at click time.
                normalViewHolder.imgEditCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
                        builder.setTitle("请选择编辑内容");
                        builder.setPositiveButton("选辑详情", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String name = "" + normalViewHolder.collectDetail.getText();
                                i.putExtra("tags", "选辑详情");
                                i.putExtra("name", name);
                                context.startActivity(i);
                            }
                        });
                        builder.setNegativeButton("选辑名称", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String name = "" + normalViewHolder.collectName.getText();
                                i.putExtra("tags", "选辑名称");
                                i.putExtra("name", name);
                                context.startActivity(i);
                            }
                        });
                        builder.show();
                    }
                });

                // Skips the dialog and goes straight to editing the details text.
                normalViewHolder.imgEditCollectDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = "" + normalViewHolder.collectDetail.getText();
                        i.putExtra("tags", "选辑详情");
                        i.putExtra("name", name);
                        context.startActivity(i);
                    }
                });
            } else {
                final HeadViewHolder headViewHolder = (HeadViewHolder) holder;
                // Fills the image, description, name and creation time straight from
                // collect.getCollect(); unlike the editable header, ctime is shown unformatted and
                // the description has no fallback label.
                headViewHolder.sdvCollectImage.setImageURI(Uri.parse(collect.getCollect().getBgurl()));
                headViewHolder.tvCollectDescp.setText(collect.getCollect().getDescp());
                headViewHolder.tvCollectName.setText(collect.getCollect().getName());
                if (collect.getCollect().getAvatar() != null) {
                    headViewHolder.sdvCollectAvatar.setImageURI(Uri.parse(collect.getCollect().getAvatar()));
                }

                headViewHolder.tvCollectCtime.setText(collect.getCollect().getCtime());
                final Intent i = new Intent(context, ChangeInfoActivity.class);
                i.putExtra("cfid", collect.getCollect().getCfid());
                i.putExtra("editentity", collect.getCollect());
                // The signed-in user is read from preferences under 'userInfo'; if no user is
                // stored, the edit icon stays hidden.
                UserInfo userInfo = PreferencesUtils.getObject(context, "userInfo", UserInfo.class);
                if (userInfo != null) {
                    // only the owner of the collection may edit it
                    if (userInfo.getData().get(0).getUid().equals(collect.getCollect().getUid())) {

                        headViewHolder.ivCollectEdit.setVisibility(View.VISIBLE);
                    } else {
                        headViewHolder.ivCollectEdit.setVisibility(View.GONE);
                    }
                } else {
                    headViewHolder.ivCollectEdit.setVisibility(View.GONE);
                }

                // Same two-choice dialog as the editable header, but it reads this holder's
                // description and name views.
                headViewHolder.ivCollectEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
                        builder.setTitle("请选择编辑内容");
                        builder.setPositiveButton("选辑详情", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String name = "" + headViewHolder.tvCollectDescp.getText();
                                i.putExtra("tags", "选辑详情");
                                i.putExtra("name", name);
                                context.startActivity(i);
                            }
                        });
                        builder.setNegativeButton("选辑名称", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String name = "" + headViewHolder.tvCollectName.getText();
                                i.putExtra("tags", "选辑名称");
                                i.putExtra("name", name);
                                context.startActivity(i);
                            }
                        });
                        builder.show();
                    }
                });

                // The praise state is reset to unchecked on every bind, because holders are
                // recycled and no praise status is read from collect.
                headViewHolder.civCollectPrised.setChecked(false);
                headViewHolder.civCollectPrised.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an unchecked icon sends the praise request for this cfid. The icon
                        // becomes checked only after a successful response, and onError leaves it
                        // unchanged.
                        if (headViewHolder.civCollectPrised.isChecked() == false) {
                            OkHttpClientManager.doGetCookie(context, HttpManager.Get_Praisecollect, "?cfid=" + collect.getCollect().getCfid(), new OkHttpClientManager.ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                }

                                @Override
                                public void onResponse(String response) {
                                    headViewHolder.civCollectPrised.setChecked(true);
                                }
                            });
                        }

                    }
                });


            }
        } else {
            // Picture rows: position p shows pics[p - 1], using only the first entry of its
            // pdetail list.
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Width over height, parsed from the px and py strings; px 800 and py 600 give about
            // 1.333, and the SimpleDraweeView takes that ratio for its size before the image
            // loads.
            float aspectRatio = (Float.parseFloat(pics.get(position - 1).getPdetail().get(0).getPx())) / (Float.parseFloat(pics.get(position - 1).getPdetail().get(0).getPy()));
            itemViewHolder.sdvUserpicImage.setAspectRatio(aspectRatio);
            // The image address is url + pic_id + ".b." + pext; for example, url "u/", pic_id "42"
            // and pext "jpg" give "u/42.b.jpg".
            itemViewHolder.sdvUserpicImage.setImageURI(Uri.parse(pics.get(position - 1).getUrl() + pics.get(position - 1).getPdetail().get(0).getPic_id() + ".b." + pics.get(position - 1).getPdetail().get(0).getPext()));
            itemViewHolder.sdvUserpicImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the picture details with the picture itself, its index in pics
                    // (position minus one) and a 'where' value of 2 for the receiving activity to
                    // read.
                    Intent intent = new Intent(context, PicDetailsActivity.class);
                    intent.putExtra("userpic", pics.get(position - 1));
                    intent.putExtra("position", position - 1);
                    intent.putExtra("where", 2);
                    context.startActivity(intent);
                }
            });
            itemViewHolder.tvUserpicDescp.setText(pics.get(position - 1).getCollect_memo());
        }

    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty pics list still shows the header alone.
        return pics.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to HEAD or NORMAL according to isNormal; every other position is a
        // picture row.
        if (position == 0) {
            if (isNormal == true) {
                return HEAD;
            } else {
                return NORMAL;
            }
        } else {
            return ITEM;
        }
    }


    /**
     * Holder for a picture row; ButterKnife.bind fills the annotated fields from the row view.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.sdv_userpic_image)
        SimpleDraweeView sdvUserpicImage;
        @Bind(R.id.tv_userpic_descp)
        TextView tvUserpicDescp;


        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for the collection header used when isNormal is true.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.civ_collect_prised)
        CheckableImageView civCollectPrised;
        @Bind(R.id.sdv_collect_image)
        SimpleDraweeView sdvCollectImage;
        @Bind(R.id.tv_collect_ctime)
        TextView tvCollectCtime;
        @Bind(R.id.sdv_collect_avatar)
        SimpleDraweeView sdvCollectAvatar;
        @Bind(R.id.tv_collect_name)
        TextView tvCollectName;
        @Bind(R.id.tv_collect_descp)
        TextView tvCollectDescp;
        @Bind(R.id.iv_collect_edit)
        ImageView ivCollectEdit;


        HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for the editable header used when isNormal is false; both of its edit controls are
     * TextViews.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_collect_avatar)
        SimpleDraweeView imgCollectAvatar;
        @Bind(R.id.collect_time)
        TextView collectTime;
        @Bind(R.id.collect_username)
        TextView collectUsername;
        @Bind(R.id.img_edit_collect)
        TextView imgEditCollect;
        @Bind(R.id.img_edit_collectdetail)
        TextView imgEditCollectDetail;
        @Bind(R.id.rel_header)
        RelativeLayout relHeader;
        @Bind(R.id.collect_name)
        TextView collectName;
        @Bind(R.id.ll_collect_title)
        LinearLayout llCollectTitle;
        @Bind(R.id.collect_detail)
        TextView collectDetail;

        NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Empties the shared list without a notify call; of the two list methods here, only addList
     * triggers a redraw.
     */
    public void clear() {
        this.pics.clear();
    }

    /**
     * Returns the live list rather than a copy, so the caller's changes reach this adapter.
     */
    public List<PicEntity> getList() {
        return pics;
    }


}
