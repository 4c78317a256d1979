/*
 * Runs the settings screen: two entries open DocumentActivity, one opens the app's store listing,
 * and logout clears the stored login and goes back to MainActivity. The five views are bound in
 * onCreateView and unbound in onDestroyView, and all clicks arrive at settingClick, which switches
 * on the view id. Whether a user is logged in is judged only by the "Cookie" preference being
 * non-empty: when it is empty the logout button is hidden, and logging out empties it.
 */
package com.velnorel.blueberry.fragment;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.DocumentActivity;
import com.velnorel.blueberry.activity.MainActivity;
import com.velnorel.blueberry.base.BaseApplication;
import com.velnorel.blueberry.base.BaseFragment;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.utils.T;

public class SettingFragment extends BaseFragment {


    /**
     * The arguments bundle is left empty, since nothing in this fragment reads arguments.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Bind(R.id.rel_setting_doucment)
    RelativeLayout relSettingDoucment;
    @Bind(R.id.rel_setting_aboutus)
    RelativeLayout relSettingAboutus;
    @Bind(R.id.rel_setting_rate)
    RelativeLayout relSettingRate;


    @Bind(R.id.rel_setting_clear_cache)
    RelativeLayout relSettingClearCache;
    @Bind(R.id.btn_setting_logout)
    Button btnSettingLogout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding must come before btnSettingLogout is used below, or that field is still null.
        ButterKnife.bind(this, view);
        // The default "" makes a missing key count as logged out, and GONE also removes the
        // button's space from the layout.
        if (PreferencesUtils.getString(getActivity(), "Cookie", "").equals(""))
            btnSettingLogout.setVisibility(View.GONE);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rel_setting_doucment, R.id.rel_setting_aboutus, R.id.rel_setting_rate,
            R.id.btn_setting_logout, R.id.rel_setting_clear_cache})
    protected void settingClick(View view) {
        // The intent is built for every click, but only the two document entries use it.
        Intent intent = new Intent(getActivity(), DocumentActivity.class);
        switch (view.getId()) {
            case R.id.rel_setting_doucment:
                // The two document entries send the same position and differ only in the tag,
                // which holds the help-and-policy or about-us title.
                intent.putExtra("position", 293);
                intent.putExtra("tag", "帮助与政策说明");
                startActivity(intent);
                break;
            case R.id.rel_setting_aboutus:
                intent.putExtra("position", 293);
                intent.putExtra("tag", "关于我们");
                startActivity(intent);
                break;
            case R.id.rel_setting_rate:
                // Connectivity is checked first, and with no network a toast asks the user to
                // check the phone's network settings.
                if (BaseApplication.isHaveInternet(getActivity())) {
                    String marketUrl = "market://details?id=" + getActivity().getPackageName();
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse(marketUrl));
                    try {
                        startActivity(marketIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        T.showShort("请先安装应用市场");
                    }
                } else {
                    T.showShort("请检查手机的网络设置");
                }
                break;

            case R.id.btn_setting_logout:
                // The dialog asks whether to exit Blueberry, with confirm and cancel buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.MyAlertDialogStyle);
                builder.setTitle("确定要退出蓝莓？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logging out blanks the stored cookie, the same value onCreateView
                        // checks, and the cached user that other screens read as logged in.
                        PreferencesUtils.putString(getActivity(), "Cookie", "");
                        PreferencesUtils.putString(getActivity(), "userInfo", "");
                        Intent logoutIntent = new Intent(getActivity(), MainActivity.class);
                        // CLEAR_TOP closes any activities above an existing MainActivity in the
                        // task, and finishing the current activity removes the settings screen as
                        // well.
                        logoutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(logoutIntent);
                        getActivity().finish();
                    }
                });
                // The empty handler still adds the cancel button, and the dialog closes on its own
                // when it is tapped.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
                break;
        }
    }
}
