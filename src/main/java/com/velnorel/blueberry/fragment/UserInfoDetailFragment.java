/*
 * Shows the signed-in user's details and lets the user change them. On view creation it reads a
 * stored cookie and a stored UserInfo object from preferences and fills the id, name, avatar and
 * memo views from the first entry of the user data. Tapping the name or memo row opens
 * ChangeInfoActivity for a result, and the returned text is written back into the matching view;
 * the address row opens AddressListActivity. Tapping the avatar row offers the gallery or the
 * camera. The chosen picture is then scaled, rotated, compressed, saved under a fixed file name
 * and posted to the server while a progress dialog shows.
 */
package com.velnorel.blueberry.fragment;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.AddressListActivity;
import com.velnorel.blueberry.activity.ChangeInfoActivity;
import com.velnorel.blueberry.base.BaseFragment;
import com.velnorel.blueberry.entity.UserInfo;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.ImageCompressUtil;
import com.velnorel.blueberry.utils.ImageTools;
import com.velnorel.blueberry.utils.ImageUriUtil;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.utils.T;

import java.io.File;

public class UserInfoDetailFragment extends BaseFragment {
    @Bind(R.id.text_user_info_detail_id)
    TextView textUserInfoDetailId;
    @Bind(R.id.rel_user_info_detail_id)
    RelativeLayout relUserInfoDetailId;
    @Bind(R.id.ic_user_info_detail_head)
    SimpleDraweeView icUserInfoDetailHead;
    @Bind(R.id.img_user_info_detail_avart_right)
    ImageView imgUserInfoDetailAvartRight;
    @Bind(R.id.rel_user_info_detail_avart)
    RelativeLayout relUserInfoDetailAvart;
    @Bind(R.id.text_user_info_detail_name)
    TextView textUserInfoDetailName;
    @Bind(R.id.img_user_info_detail_name_right)
    ImageView imgUserInfoDetailNameRight;
    @Bind(R.id.rel_user_info_detail_name)
    RelativeLayout relUserInfoDetailName;
    @Bind(R.id.text_user_info_detail_introduction)
    TextView textUserInfoDetailIntroduction;
    @Bind(R.id.img_user_info_detail_introduction_right)
    ImageView imgUserInfoDetailIntroductionRight;
    @Bind(R.id.rel_user_info_detail_introduction)
    RelativeLayout relUserInfoDetailIntroduction;
    @Bind(R.id.text_user_info_detail_account)
    TextView textUserInfoDetailAccount;
    @Bind(R.id.img_user_info_detail_account_right)
    ImageView imgUserInfoDetailAccountRight;
    @Bind(R.id.rel_user_info_detail_account)
    RelativeLayout relUserInfoDetailAccount;

    @Bind(R.id.rel_user_info_detail_address)
    RelativeLayout relUserInfoDetailAddress;
    //昵称
    private static int NAME = 0x1001;
    //简介
    private static int INTRODUCTION = 0x1001;

    private static int ADDRESS = 0x1001;

    /**
     * Shown when a picture result arrives, and dismissed only in the upload's success callback.
     */
    private ProgressDialog progressDialog;

    /**
     * Five-character id cut from the stored cookie in onCreateView and shown by setData.
     */
    String uid;

    /**
     * Request codes for the avatar flow; onActivityResult matches them by name.
     */
    private static final int CAMERA = 1776;
    private static final int ALBUM = 1578;
    private static final int CROP = 2394;

    /**
     * Ends in a slash so file names can be appended directly. The camera target, onActivityResult
     * and upLoad all use this directory with the ic_blueberry_head name, so each new picture
     * overwrites the last one.
     */
    public String MyAvatarDir = Environment.getExternalStorageDirectory()
            + "/BlueBerry/images/";

    /**
     * The arguments Bundle stays empty; everything shown is read from preferences instead.
     */
    public static UserInfoDetailFragment newInstance() {
        Bundle args = new Bundle();
        UserInfoDetailFragment fragment = new UserInfoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info_detail,
                container, false);
        // Binding must happen before setData below, which writes into the bound views.
        ButterKnife.bind(this, view);
        progressDialog = new ProgressDialog(getActivity(), 0);
        progressDialog.setCancelable(true);
        // Takes the characters at indices 4 through 8 of the Cookie preference. A stored value
        // shorter than nine characters throws StringIndexOutOfBoundsException here, and the view
        // is not created.
        uid = PreferencesUtils.getString(getActivity(), "Cookie").substring(4,
                9);
        UserInfo userInfo = PreferencesUtils.getObject(getActivity(),
                "userInfo", UserInfo.class);

        setData(userInfo);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Expects userInfo and its data list to hold at least one entry, since only index 0 is read. A
     * null avatar leaves the avatar view untouched.
     */
    private void setData(UserInfo userInfo) {
        textUserInfoDetailId.setText(uid);
        textUserInfoDetailName.setText(userInfo.getData().get(0).getName());
        if (userInfo.getData().get(0).getAvatar() != null) {
            icUserInfoDetailHead
                    .setImageURI(Uri.parse(userInfo.getData().get(0).getAvatar()));
        }
        // A null memo shows the "未填写" placeholder; otherwise the memo text is shown.
        if (userInfo.getData().get(0).getMemo()==null) {
            textUserInfoDetailIntroduction.setText("未填写");
        }else {
            textUserInfoDetailIntroduction.setText("" + userInfo.getData().get(0).getMemo());
        }

    }

    @OnClick({R.id.rel_user_info_detail_account, R.id.rel_user_info_detail_avart, R.id.rel_user_info_detail_name, R.id.rel_user_info_detail_introduction, R.id.rel_user_info_detail_address})
    protected void detailClick(final View view) {
        // The intent and a fresh copy of the stored UserInfo are prepared on every click, though
        // only the name and memo cases use them.
        Intent intent = new Intent(getActivity(), ChangeInfoActivity.class);
        UserInfo userinfo = PreferencesUtils.getObject(getActivity(),
                "userInfo", UserInfo.class);
        switch (view.getId()) {
            case R.id.rel_user_info_detail_avart:
                // The avatar row never uses intent. It asks for a picture source, and each button
                // starts its own activity whose result comes back under ALBUM or CAMERA.
                AlertDialog.Builder builder=new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
                builder.setTitle("上传头像");
                builder.setPositiveButton("相册", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 打开相册选择头像
                        Intent openAlbumIntent = new Intent(
                                Intent.ACTION_GET_CONTENT);
                        openAlbumIntent.setType("image/*");
                        // If no app on the device handles ACTION_GET_CONTENT for images, the start
                        // call throws and a short toast is shown instead.
                        try {
                            startActivityForResult(openAlbumIntent, ALBUM);
                        } catch (ActivityNotFoundException ex) {
                            T.showShort("无效的");
                        }
                    }
                });
                builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 打开相机拍摄头像
                        Intent openCameraIntent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        // 拍摄的头像的临时存放地址
                        File file = new File(MyAvatarDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        File photoFile = new File(file, "ic_blueberry_head.jpg");
                        // EXTRA_OUTPUT makes the camera write the full-size photo to this file.
                        // onActivityResult later reads it by the same path rather than from the
                        // returned intent.
                        Uri imageUri = Uri.fromFile(photoFile);
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                imageUri);
                        startActivityForResult(openCameraIntent, CAMERA);
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.rel_user_info_detail_name:
                intent.putExtra("tags", "昵称");
                // Concatenating with "" turns a null name into the text "null", so a null name is
                // sent as an empty string. A name that is literally "null" is sent as empty too.
                if (!("" + userinfo.getData().get(0).getName())
                        .equals("null")) {
                    intent.putExtra("name",
                            "" + userinfo.getData().get(0).getName());

                } else {
                    intent.putExtra("name", "");

                }
                // ChangeInfoActivity gets the tags extra naming the field being edited, and the
                // name extra as its starting text.
                startActivityForResult(intent, NAME);
                break;
            case R.id.rel_user_info_detail_introduction:
                intent.putExtra("tags", "简介");
                // Same null handling as the name case, applied to the memo.
                if (!("" + userinfo.getData().get(0).getMemo())
                        .equals("null")) {
                    intent.putExtra("name",
                            "" + userinfo.getData().get(0).getMemo());

                } else {
                    intent.putExtra("name", "");

                }
                startActivityForResult(intent, INTRODUCTION);
                break;
            case R.id.rel_user_info_detail_address:
                startActivity(new Intent(getActivity(),AddressListActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name and memo edits are told apart by the result code ChangeInfoActivity returns,
        // not by the request code. Each edit passes its new text in the name extra.
        switch (resultCode) {
            case ChangeInfoActivity.RESULT_NAME:
                // 昵称
                String name = data.getStringExtra("name");
                textUserInfoDetailName.setText(name);
                break;
            case ChangeInfoActivity.RESULT_MEMO:
                // 简介
                String memo = data.getStringExtra("name");
                textUserInfoDetailIntroduction.setText(memo);
                break;
            default:
                break;
        }
        // 结果码为确定时
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case CAMERA:
                    progressDialog.show();
                    // This path must match the file the camera was told to write in detailClick.
                    String imgPath = MyAvatarDir + "ic_blueberry_head.jpg";
                    // The photo is read with 400 by 400 as size bounds, turned upright using the
                    // file's EXIF orientation, then passed through compressByQuality with 100
                    // before upload.
                    Bitmap photoScaled = ImageCompressUtil.compressBySize(imgPath,
                            400, 400);
                    Bitmap photoCompressed = ImageCompressUtil.compressByQuality(
                            ImageCompressUtil.rotateBitmapByExif(imgPath, photoScaled),
                            100);
                    upLoad(photoCompressed);
                    break;
                case ALBUM:
                    progressDialog.show();
                    Uri originalUri = data.getData(); // 获得图片的uri
                    //获得图片的路径
                    String pic = ImageUriUtil.getImageAbsolutePath(getActivity(), originalUri);
                    //按照缩放,获得小图
                    Bitmap picScaled = ImageCompressUtil.compressBySize(pic, 400, 400);
                    Bitmap picCompressed = ImageCompressUtil.compressByQuality(ImageCompressUtil.rotateBitmapByExif(pic, picScaled), 100);
                    upLoad(picCompressed);
                    break;
            }
        }
    }

    /**
     * 保存图片到sd卡中并上传
     */
    private void upLoad(Bitmap bm) {
        // The directory is created again because upLoad is also reached from the gallery path,
        // which never ran the camera branch that makes it.
        File file = new File(MyAvatarDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // 保存图片到sd卡中
        ImageTools.savePhotoToSDCard(bm, MyAvatarDir, "ic_blueberry_head");
        // The name passed to savePhotoToSDCard has no extension while this path adds .jpg. The two
        // must keep naming the same file for the saved bitmap to be the one uploaded.
        uploadPic(MyAvatarDir + "ic_blueberry_head.jpg", bm);

    }

    private void uploadPic(String avatarPath, final Bitmap bm) {
        // The file goes in the upfile form field to the avatar address, with ptype=avatar appended
        // to it.
        OkHttpClientManager.doPostUp(getActivity(), HttpManager.Post_ID_Avart+"ptype=avatar","upfile", new File(avatarPath), null,
                new OkHttpClientManager.ResultCallback<String>() {

                    @Override
                    public void onError(Request request, Exception e) {
                    }
                    @Override
                    public void onResponse(String response) {
                        // Any response body counts as success; it is not inspected before the
                        // toast.
                        T.showShort("上传成功！");
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind so the fields stop holding the destroyed views. They stay null
        // until onCreateView binds again.
        ButterKnife.unbind(this);
    }
}
