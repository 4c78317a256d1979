/*
 * Shows a user's profile page. onCreateView inflates and binds the layout, and onActivityCreated
 * runs after it, so the views exist when three asynchronous requests start: profile, collections
 * and pictures. All three requests are keyed by an id cut from the stored cookie. Each reply fills
 * its own part of the page, and the profile reply is also saved to preferences along with the
 * avatar URL. Replies can arrive after onDestroyView has unbound the views, so each callback
 * checks a bound field for null before touching views. Taps on the bound rows go to userOnclick,
 * which opens a different activity per row.
 */
package com.velnorel.blueberry.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.NormalActivity;
import com.velnorel.blueberry.activity.OrderActivity;
import com.velnorel.blueberry.activity.UserInfoActivity;
import com.velnorel.blueberry.adapter.UserInfoHorizontalCollectAdapter;
import com.velnorel.blueberry.adapter.UserInfoHorizontalImageAdapter;
import com.velnorel.blueberry.entity.EditEntity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.entity.UserInfo;
import com.velnorel.blueberry.manager.FullyGridLayoutManager;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PreferencesUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound fields are package-private rather than private so the binder in the same package can
 * assign and clear them.
 */
public class UserFragment extends Fragment {

    @Bind(R.id.ic_user_head)
    SimpleDraweeView icUserHead;
    @Bind(R.id.img_add_conncer)
    ImageView imgAddConncer;
    @Bind(R.id.text_user_name)
    TextView textUserName;
    @Bind(R.id.ic_user_chick)
    ImageView icUserChick;
    @Bind(R.id.text_user_attention)
    TextView textUserAttention;
    @Bind(R.id.text_user_fans)
    TextView textUserFans;
    @Bind(R.id.rel_user)
    RelativeLayout relUser;
    @Bind(R.id.img_message)
    ImageView imgMessage;
    @Bind(R.id.message_num)
    TextView messageNum;
    @Bind(R.id.img_message_right)
    ImageView imgMessageRight;
    @Bind(R.id.rel_user_message)
    RelativeLayout relUserMessage;
    @Bind(R.id.img_order)
    ImageView imgOrder;
    @Bind(R.id.rel_user_order)
    RelativeLayout relUserOrder;
    @Bind(R.id.img_shop)
    ImageView imgShop;
    @Bind(R.id.text_shop_coin)
    TextView textShopCoin;
    @Bind(R.id.img_shop_right)
    ImageView imgShopRight;
    @Bind(R.id.rel_user_shop)
    RelativeLayout relUserShop;
    @Bind(R.id.img_user_info)
    ImageView imgUserInfo;
    @Bind(R.id.rel_user_info)
    RelativeLayout relUserInfo;
    @Bind(R.id.img_user_pic)
    ImageView imgUserPic;
    @Bind(R.id.rel_user_pic)
    RelativeLayout relUserPic;
    @Bind(R.id.recyler_user_imgs)
    RecyclerView recylerUserImgs;
    @Bind(R.id.ll_imgs)
    LinearLayout llImgs;
    @Bind(R.id.img_user_collect)
    ImageView imgUserCollect;
    @Bind(R.id.rel_user_collect)
    RelativeLayout relUserCollect;
    @Bind(R.id.recyler_user_collects)
    RecyclerView recylerUserCollects;
    @Bind(R.id.ll_collects)
    LinearLayout llCollects;
    @Bind(R.id.rel_user_setting)
    RelativeLayout relUserSetting;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserFragment.
     */
    public static UserFragment newInstance(String param1, String param2) {
        // Passing values through setArguments keeps them when the system recreates the fragment
        // with its no-argument constructor.
        UserFragment fragment = new UserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is never invoked, and the
        // menu_userinfo items do not appear.
        setHasOptionsMenu(true);
        // Arguments are null when the fragment was built with its plain constructor; the two
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The uid is the five characters at indexes 4 to 8 of the stored cookie string. For
        // example, a stored "abcdefghijk" gives "efghi". A string shorter than nine characters
        // makes substring throw before any request is sent.
        String uid = PreferencesUtils.getString(getActivity(), "Cookie").substring(4, 9);
        // Only this request goes through doGetCookie, which also takes the activity. The other two
        // use doGet with the uid as an owner query parameter.
        OkHttpClientManager.doGetCookie(getActivity(), HttpManager.Get_Userinfo, "?uids=" + uid, new OkHttpClientManager.ResultCallback<UserInfo>() {
            // Errors on all three requests are ignored, so a failed call leaves its section as the
            // layout inflated it.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(UserInfo userInfo) {
                // After onDestroyView the views are unbound (null) and the reply is dropped.
                if (textUserName == null)
                    return;
                // The whole reply is cached under "userInfo" before setData runs, so it is stored
                // even if filling the views later throws.
                PreferencesUtils.putObject(getActivity(), "userInfo", userInfo);
                setData(userInfo);
            }
        });
        //收藏
        OkHttpClientManager.doGet(HttpManager.Get_Mycollectfolder, "?owner=" + uid, new OkHttpClientManager.ResultCallback<EditEntity>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(EditEntity response) {
                // A null data field hides the whole collections block; an empty but non-null list
                // still installs an adapter with nothing to show. Unbound views are left alone.
                if (llCollects == null)
                    return;
                if (response.getData() == null) {
                    llCollects.setVisibility(View.GONE);
                } else {
                    // A four-column grid; the pictures grid below uses the same layout manager
                    // type and column count.
                    recylerUserCollects.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
                    recylerUserCollects.setAdapter(new UserInfoHorizontalCollectAdapter(getActivity(),response.getData()));
                    recylerUserCollects.setHasFixedSize(true);
                }

            }
        });
        //图画
        OkHttpClientManager.doGet(HttpManager.Get_UserPic, "?owner=" + uid, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    // The body is parsed by hand: the "data" member is read as a string and passed
                    // to PicEntity.toEntityPic. A body that is not JSON or lacks "data" throws
                    // JSONException, which is printed and leaves the grid unchanged.
                    String data = new JSONObject(response).getString("data");
                    List<PicEntity> picEntityList = PicEntity.toEntityPic(data);
                    // Parsing runs before this check, so a reply arriving after onDestroyView is
                    // still parsed and then dropped.
                    if (recylerUserImgs == null)
                        return;
                    recylerUserImgs.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
                    recylerUserImgs.setAdapter(new UserInfoHorizontalImageAdapter(getActivity(), picEntityList));
                    recylerUserImgs.setHasFixedSize(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Reads only the first entry of the reply's data list, so that list must be non-empty. The
     * name and the follow and fan counts, each prefixed with a label, are always updated. The
     * avatar image is set only for a non-null URL, but the "avatar" preference is written either
     * way.
     */
    private void setData(UserInfo userInfo) {
        textUserName.setText(userInfo.getData().get(0).getName());
        textUserAttention.setText("关注：" + userInfo.getData().get(0).getConcern());
        textUserFans.setText("粉丝：" + userInfo.getData().get(0).getFuns());
        if (userInfo.getData().get(0).getAvatar() != null)
            icUserHead.setImageURI(Uri.parse(userInfo.getData().get(0).getAvatar()));
        PreferencesUtils.putString(getActivity(), "avatar", userInfo.getData().get(0).getAvatar());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        // Runs the binder against the inflated view before returning, so the fields are set by the
        // time onActivityCreated starts the requests.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.rel_user, R.id.rel_user_message, R.id.rel_user_order, R.id.rel_user_info, R.id.ic_user_head, R.id.rel_user_pic, R.id.img_add_conncer, R.id.rel_user_collect, R.id.rel_user_setting})
    protected void userOnclick(View view) {
        // An id without a case, such as the add icon, leaves the switch without any action. The
        // three NormalActivity cases differ only in the integer passed as the "position" extra.
        switch (view.getId()) {
            // Four ids share this case, so the profile row, head icon, pictures row and
            // collections row all open UserInfoActivity.
            case R.id.rel_user:
            case R.id.ic_user_head:
            case R.id.rel_user_pic:
            case R.id.rel_user_collect:
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.rel_user_message:
                Intent i_message = new Intent(getActivity(), NormalActivity.class);
                i_message.putExtra("position", 289);
                startActivity(i_message);
                break;
            case R.id.rel_user_order:
                Intent intent_order = new Intent(getActivity(), OrderActivity.class);
                startActivity(intent_order);
                break;
            case R.id.rel_user_info:
                Intent i_info = new Intent(getActivity(), NormalActivity.class);
                i_info.putExtra("position", 273);
                startActivity(i_info);
                break;
            case R.id.rel_user_setting:
                Intent i_setting = new Intent(getActivity(), NormalActivity.class);
                i_setting.putExtra("position", 280);
                startActivity(i_setting);
                break;


        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu_userinfo items are inflated before super runs; onOptionsItemSelected handles
        // none of them itself and returns the superclass result.
        inflater.inflate(R.menu.menu_userinfo, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Sets every bound view field to null; the network callbacks check their views first.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
}
