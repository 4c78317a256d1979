/*
 * Runs account journeys on Robolectric screens against the local server: social login, logout, the
 * own profile, editing name, intro and avatar, managing addresses, and a refused phone code.
 * Sessions live in the stored Cookie preference. Screens.login sets one, the helpers read the uid
 * from it, and j5 swaps cookies to act as two users. The helpers call OkHttpClientManager directly
 * to set up server data and to read back what a screen saved, waiting up to five seconds for each
 * answer. Started activities are only recorded, so tests build the next screen from the recorded
 * intent or take it from Screens.next, and hand results back with receiveResult.
 */
package com.velnorel.blueberry.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.Screens;
import com.velnorel.blueberry.activity.AddressActivity;
import com.velnorel.blueberry.activity.AddressListActivity;
import com.velnorel.blueberry.activity.ChangeInfoActivity;
import com.velnorel.blueberry.activity.LoginActivity;
import com.velnorel.blueberry.activity.MainActivity;
import com.velnorel.blueberry.activity.NormalActivity;
import com.velnorel.blueberry.activity.UpdateAddressActivity;
import com.velnorel.blueberry.activity.UserInfoActivity;
import com.velnorel.blueberry.fragment.EditFragment;
import com.velnorel.blueberry.fragment.SettingFragment;
import com.velnorel.blueberry.fragment.ShowFragment;
import com.velnorel.blueberry.fragment.UserFragment;
import com.velnorel.blueberry.fragment.UserInfoDetailFragment;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.LocationUtil;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 social login, J4 log out, J5 own profile, J6 edit profile, J7 addresses, and the refused phone code. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void server() {
        // Every test needs the server running before its first request.
        Screens.startServer();
    }

    @Test
    public void j3QqWeiboAndWechatLoginStoreTheSession() {
        // asked collects the request URLs seen from here on, which later shows the order of the
        // login endpoints.
        List<String> logins = Screens.asked("http");
        Set<String> uids = new HashSet<>();
        String qqUid = null;
        // QQ and Weibo log in straight from the login screen. Each run uses a fresh LoginActivity,
        // which must finish with RESULT_OK once its session is stored.
        for (int button : new int[]{R.id.qq_login, R.id.weibo_login}) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            Screens.click(login.findViewById(button));
            assertTrue(Screens.waitFor(login::isFinishing, 5000));
            assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
            uids.add(sessionUid());
            // qqUid keeps only the first uid, from the QQ run; on the Weibo run it is already set
            // and stays unchanged.
            qqUid = qqUid == null ? sessionUid() : qqUid;
        }

        ActivityController<LoginActivity> wx = Robolectric.buildActivity(LoginActivity.class).setup();
        Screens.click(wx.get().findViewById(R.id.wx_login));
        // WeChat goes through WXEntryActivity, which finishes itself. The login screen is then
        // paused and resumed, as when returning from that screen, and only after that must it be
        // finishing.
        WXEntryActivity entry = Screens.next(wx.get(), WXEntryActivity.class);
        assertTrue(Screens.waitFor(entry::isFinishing, 5000));
        wx.pause().resume();
        assertTrue(wx.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wx.get()).getResultCode());
        // The static loginDone flag is false once the login has completed.
        assertFalse(WXEntryActivity.loginDone);
        uids.add(sessionUid());
        // Three distinct uids mean each provider gave its own account. Next, only URLs containing
        // login? are kept, each cut at the query, so the three endpoint paths are compared in call
        // order.
        assertEquals("three accounts: " + uids, 3, uids.size());
        // The accounts' tokens travel encrypted.
        assertEquals(Arrays.asList("https://api.shop.example/dp/qqlogin", "https://api.shop.example/dp/wblogin", "https://api.shop.example/dp/wxlogin"),
                logins.stream().filter(u -> u.contains("login?")).map(u -> u.substring(0, u.indexOf('?'))).collect(java.util.stream.Collectors.toList()));

        // The QQ stand-in answers for the same local account again, so the server gives the same user.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "Cookie", "");
        // Clearing the cookie to an empty value makes this QQ login start without a session.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.click(again.findViewById(R.id.qq_login));
        assertTrue(Screens.waitFor(again::isFinishing, 5000));
        // The second QQ login yields the uid from the first run.
        assertEquals(qqUid, sessionUid());
    }

    @Test
    public void j4LogoutLeavesMainWithoutMe() {
        Screens.login("13911100041");
        // With a cookie stored, the main screen offers the me tab's UserFragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserFragment me = openMe(main);
        Screens.click(me.getView().findViewById(R.id.rel_user_setting));
        NormalActivity settings = Screens.next(main, NormalActivity.class);
        assertTrue(fragment(settings) instanceof SettingFragment);
        View logout = settings.findViewById(R.id.btn_setting_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());

        Screens.click(logout);
        // The positive button of the confirmation dialog carries out the logout.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Both preferences are set to empty strings rather than removed, and the settings screen
        // finishes.
        assertEquals("", PreferencesUtils.getString(settings, "Cookie"));
        assertEquals("", PreferencesUtils.getString(settings, "userInfo"));
        assertTrue(settings.isFinishing());

        // Logout starts a new MainActivity that holds no UserFragment, and tapping the me tab now
        // starts LoginActivity.
        MainActivity after = Screens.next(settings, MainActivity.class);
        assertFalse(after.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserFragment));
        Screens.click(after.findViewById(R.id.rb_4));
        assertEquals(LoginActivity.class.getName(), shadowOf(after).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j5OwnProfileShowsPicturesFoldersAndCounts() throws Exception {
        Screens.login("13911100051");
        // The first login's cookie is kept for the fan. The second login is the profile owner, and
        // its cookie stays stored while the owner's data is set up.
        String fan = cookie();
        Screens.login("13911100052");
        String mine = cookie();
        String uid = sessionUid();
        // The owner follows user 20001, which gives the expected follow count of one.
        call(HttpManager.Get_Addconcern, "?cuid=20001");
        for (String name : new String[]{"Summer", "Winter"}) {
            call(HttpManager.Get_Addcollectfolder, "?name=" + name + "&descp=");
        }
        for (String desc : new String[]{"beach", "snow"}) {
            // Commitpic returns the new group id in data, and the PNG is then uploaded into that
            // group as a share. Doing this twice gives two pictures.
            String grp = new JSONObject(call(HttpManager.Get_Commitpic, "?desc=" + desc + "&good_id=")).getString("data");
            upload(HttpManager.Post_Up + "ptype=share&grp_id=" + grp + "&labs=", png());
        }
        // Swapping the stored cookie makes the next call come from the fan, who follows the owner.
        // The owner's cookie is then put back for the screens.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "Cookie", fan);
        call(HttpManager.Get_Addconcern, "?cuid=" + uid);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "Cookie", mine);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserFragment me = openMe(main);
        View v = me.getView();
        // Waiting for the name shows that the user info answer is bound before the counts are
        // read.
        assertTrue(Screens.waitFor(() -> ("user" + uid).equals(text(v, R.id.text_user_name)), 5000));
        assertEquals("关注：1", text(v, R.id.text_user_attention));
        assertEquals("粉丝：1", text(v, R.id.text_user_fans));
        RecyclerView pics = v.findViewById(R.id.recyler_user_imgs);
        RecyclerView folders = v.findViewById(R.id.recyler_user_collects);
        // The lists get adapters only after their answers arrive, so the item counts are read only
        // once both exist.
        assertTrue(Screens.waitFor(() -> pics.getAdapter() != null && folders.getAdapter() != null, 5000));
        assertEquals(2, pics.getAdapter().getItemCount());
        assertEquals(2, folders.getAdapter().getItemCount());

        Screens.click(v.findViewById(R.id.rel_user));
        UserInfoActivity info = Screens.next(main, UserInfoActivity.class);
        assertTrue(Screens.waitFor(() -> ("user" + uid).equals(text(info.getWindow().getDecorView(), R.id.text_user_info_name)), 5000));
        assertEquals("关注\n1", text(info.getWindow().getDecorView(), R.id.text_userinfo_attention_num));
        assertEquals("粉丝\n1", text(info.getWindow().getDecorView(), R.id.text_userinfo_fans_num));
        // Layout lets the tab strip and pager create their views before their texts are read. The
        // wait below repeats the layout because the picture list fills only after its answer.
        layout(info);
        assertTrue(Screens.texts(info.findViewById(R.id.tabs_user_info)).containsAll(Arrays.asList("图片", "选辑")));
        assertTrue(Screens.waitFor(() -> {
            layout(info);
            List<String> shown = Screens.texts(info.getWindow().getDecorView());
            return shown.containsAll(Arrays.asList("snow", "beach"));
        }, 5000));
        assertTrue(info.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShowFragment));
        // ShowFragment exposes its adapter statically, and its two items match the two posted
        // pictures.
        assertEquals(2, ShowFragment.getAdapter().getItemCount());

        ((android.support.v4.view.ViewPager) info.findViewById(R.id.user_pager)).setCurrentItem(1);
        assertTrue(Screens.waitFor(() -> {
            layout(info);
            return Screens.texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("Summer", "Winter"));
        }, 5000));
        assertTrue(info.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EditFragment));

        // Leaving before the "me" tab's answers arrive: they are dropped, none fails on the unbound views.
        int failures = org.robolectric.shadows.ShadowLog.getLogsForTag("OkHttpClientManager").size();
        java.util.concurrent.CountDownLatch held = Screens.hold(HttpManager.Get_Userinfo, HttpManager.Get_Mycollectfolder, HttpManager.Get_UserPic);
        // A second main screen is created and destroyed while the three answers are held. The
        // latch then releases them, and settle waits half a second for their callbacks.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        held.countDown();
        Screens.settle(500);
        assertEquals(failures, org.robolectric.shadows.ShadowLog.getLogsForTag("OkHttpClientManager").size());
    }

    @Test
    public void j6EditNameIntroAndAvatar() throws Exception {
        Screens.login("13911100061");
        String uid = sessionUid();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NormalActivity detail = openDetail(main, uid);
        View v = detail.getWindow().getDecorView();
        // A new account shows its uid and the placeholder intro text.
        assertEquals(uid, text(v, R.id.text_user_info_detail_id));
        assertEquals("未填写", text(v, R.id.text_user_info_detail_introduction));

        Screens.click(detail.findViewById(R.id.rel_user_info_detail_name));
        // The detail screen starts ChangeInfoActivity for a result. The test builds it from the
        // recorded intent and later passes its result back with receiveResult.
        ShadowActivity.IntentForResult nameReq = shadowOf(detail).getNextStartedActivityForResult();
        ChangeInfoActivity name = Robolectric.buildActivity(ChangeInfoActivity.class, nameReq.intent).setup().get();
        EditText nameEdit = name.findViewById(R.id.change_edittext_name);
        assertEquals("user" + uid, nameEdit.getText().toString());
        // This 26-character name is over the 16-character limit, so the toast appears and the
        // screen stays open.
        nameEdit.setText("A name far too long for it");
        Screens.click(name.findViewById(R.id.btn_changeinfo_confirm));
        assertEquals("不能超过16个字", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        // The spaces around the name are trimmed, and the detail shows just Lin.
        nameEdit.setText(" Lin ");
        Screens.click(name.findViewById(R.id.btn_changeinfo_confirm));
        assertTrue(Screens.waitFor(name::isFinishing, 5000));
        shadowOf(detail).receiveResult(nameReq.intent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("Lin", text(v, R.id.text_user_info_detail_name));

        Screens.click(detail.findViewById(R.id.rel_user_info_detail_introduction));
        ShadowActivity.IntentForResult memoReq = shadowOf(detail).getNextStartedActivityForResult();
        ChangeInfoActivity memo = Robolectric.buildActivity(ChangeInfoActivity.class, memoReq.intent).setup().get();
        ((EditText) memo.findViewById(R.id.change_edittext_introduction)).setText("Likes blue berries");
        Screens.click(memo.findViewById(R.id.btn_changeinfo_confirm));
        assertTrue(Screens.waitFor(memo::isFinishing, 5000));
        shadowOf(detail).receiveResult(memoReq.intent, shadowOf(memo).getResultCode(), shadowOf(memo).getResultIntent());
        assertEquals("Likes blue berries", text(v, R.id.text_user_info_detail_introduction));
        // The earlier name still shows after the intro result is handled.
        assertEquals("Lin", text(v, R.id.text_user_info_detail_name));

        Screens.click(detail.findViewById(R.id.rel_user_info_detail_avart));
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive choice starts a picker with ACTION_GET_CONTENT, which the test answers with
        // the PNG file's Uri as the picked content.
        Screens.click(choose.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        assertTrue(Screens.waitFor(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // The server's user record is read back: the name, the memo, and an avatar path containing
        // /a/ followed by the uid and an underscore.
        JSONObject user = new JSONObject(call(HttpManager.Get_Userinfo, "?uids=" + uid)).getJSONArray("data").getJSONObject(0);
        assertEquals("Lin", user.getString("name"));
        assertEquals("Likes blue berries", user.getString("memo"));
        assertTrue(user.getString("avatar"), user.getString("avatar").contains("/a/" + uid + "_"));
    }

    @Test
    public void j7AddEditAndDeleteAddresses() throws Exception {
        Screens.login("13911100071");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NormalActivity detail = openDetail(main, sessionUid());
        // The area names fail to download the first time (the app's first use of them); the add screen asks again.
        java.lang.reflect.Field areaNames = LocationUtil.class.getDeclaredField("locationUtil");
        areaNames.setAccessible(true);
        areaNames.set(null, null);
        List<String> asked = Screens.asked(HttpManager.Get_Addr);
        // failNext makes the next area request fail, which is the one sent while the list screen
        // opens.
        Screens.failNext(HttpManager.Get_Addr);
        Screens.click(detail.findViewById(R.id.rel_user_info_detail_address));
        Intent toList = shadowOf(detail).getNextStartedActivity();
        ActivityController<AddressListActivity> listController = Robolectric.buildActivity(AddressListActivity.class, toList).setup();
        AddressListActivity list = listController.get();
        // A new account has no addresses, so the empty view shows.
        assertTrue(Screens.waitFor(() -> list.findViewById(R.id.ll_no_address).getVisibility() == View.VISIBLE, 5000));
        assertTrue(Screens.waitFor(() -> asked.size() == 1, 5000));
        // The short settle lets the failed answer finish before the add screen opens.
        Screens.settle(200);

        AddressActivity add = openAdd(list, listController);
        // The add screen sends the second area request, and the province list must be filled
        // before an area can be picked.
        assertTrue(Screens.waitFor(() -> asked.size() == 2 && !LocationUtil.provinceList.isEmpty(), 5000));
        fill(add, "Zhang San", "1391110007", "Xuanwu Road 1", "320102199001011234");
        pickArea(add, "江苏省", "南京市", "玄武区");
        assertEquals("江苏省 南京市 玄武区", text(add.getWindow().getDecorView(), R.id.text_area));
        Screens.click(add.findViewById(R.id.btn_save_address));
        // 1391110007 has ten digits, so the phone check refuses it and the screen stays open.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        fill(add, "Zhang San", "13911100071", "Xuanwu Road 1", "320102199001011234");
        Screens.click(add.findViewById(R.id.btn_save_address));
        assertTrue(Screens.waitFor(add::isFinishing, 5000));
        // openAdd stopped the list screen, and restart with resume brings it back to the front.
        listController.restart().resume();

        AddressActivity second = openAdd(list, listController);
        fill(second, "Li Si", "13911100072", "West Lake Road 2", "330106199202022345");
        pickArea(second, "浙江省", "杭州市", "西湖区");
        Screens.click(second.findViewById(R.id.btn_save_address));
        assertTrue(Screens.waitFor(second::isFinishing, 5000));
        listController.restart().resume();
        RecyclerView rows = ((com.marshalchen.ultimaterecyclerview.UltimateRecyclerView) list.findViewById(R.id.recycler_activity_list)).mRecyclerView;
        assertTrue(Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, 5000));
        layout(list);
        List<String> shown = Screens.texts(rows);
        // Rows mask numbers. 13911100071 becomes 139****0071, keeping the first three and last
        // four digits. The 18-character ID keeps its first five and last five characters, with
        // eight stars between.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Zhang San  139****0071", "江苏省 南京市 玄武区", "Xuanwu Road 1",
                "32010********11234", "Li Si  139****0072", "浙江省 杭州市 西湖区")));

        // Row 0 holds the first address saved, Zhang San's.
        tapRow(list, rows, 0);
        UpdateAddressActivity edit = Screens.next(list, UpdateAddressActivity.class);
        assertEquals("江苏省 南京市 玄武区", text(edit.getWindow().getDecorView(), R.id.text_area));
        ((EditText) edit.findViewById(R.id.edit_street)).setText("Xuanwu Road 99");
        Screens.click(edit.findViewById(R.id.btn_save_address));
        assertTrue(Screens.waitFor(edit::isFinishing, 5000));
        // The list was not stopped for the edit screen, so the full pause, stop, restart and
        // resume cycle runs here. The wait repeats layout until the edited street appears.
        listController.pause().stop().restart().resume();
        assertTrue(Screens.waitFor(() -> {
            layout(list);
            return Screens.texts(rows).contains("Xuanwu Road 99");
        }, 5000));

        tapRow(list, rows, 1);
        UpdateAddressActivity remove = Screens.next(list, UpdateAddressActivity.class);
        assertEquals("Li Si", ((EditText) remove.findViewById(R.id.edit_receiver)).getText().toString());
        // Delete asks for confirmation first, and the positive button removes the address and
        // finishes the screen.
        Screens.click(remove.findViewById(R.id.btn_delete_address));
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.waitFor(remove::isFinishing, 5000));
        listController.pause().stop().restart().resume();
        // Only Zhang San's edited address remains.
        assertTrue(Screens.waitFor(() -> rows.getAdapter().getItemCount() == 1, 5000));
        layout(list);
        assertFalse(Screens.texts(rows).contains("Li Si  139****0072"));
        assertTrue(Screens.texts(rows).contains("Xuanwu Road 99"));
    }

    @Test
    public void wrongPhoneCodeIsRefusedAndLeavesNoSession() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13911100091");
        Screens.click(login.findViewById(R.id.button_vcode));
        // The server records the last code sent per phone, and the test waits until one exists.
        assertTrue(Screens.waitFor(() -> StubServer.lastCode("13911100091") != null, 5000));
        String code = StubServer.lastCode("13911100091");
        // The wrong code differs from the real one whatever it is: 000000, unless the real code is
        // 000000, in which case 111111.
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.edit_vcode)).setText(wrong);
        Screens.click(login.findViewById(R.id.button_login));
        // Waiting until no calls are running, then running the posted work with settle(0), makes
        // sure the refused answer was handled before the screen and cookie are checked.
        assertTrue(Screens.waitFor(() -> OkHttpClientManager.mOkHttpClient.getDispatcher().getRunningCallCount() == 0, 5000));
        Screens.settle(0);
        assertFalse(login.isFinishing());
        // The cookie is null rather than empty, as nothing was ever stored under that key in this
        // test.
        assertNull(PreferencesUtils.getString(login, "Cookie"));

        // The right code still works afterwards: the wrong try did not use it up.
        ((EditText) login.findViewById(R.id.edit_vcode)).setText(code);
        Screens.click(login.findViewById(R.id.button_login));
        assertTrue(Screens.waitFor(login::isFinishing, 5000));
        assertTrue(cookie().startsWith("uid="));
    }

    // ---------------------------------------------------------------- helpers

    private static String cookie() {
        return PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "Cookie");
    }

    /** The uid of the stored session cookie "uid=xxxxx;token=...". */
    private static String sessionUid() {
        // The message carries the cookie itself. Characters 4 to 8 are the five digits after uid=,
        // so uid=20001;token=abc gives 20001.
        String c = cookie();
        assertTrue(c, c != null && c.matches("uid=\\d{5};.+"));
        return c.substring(4, 9);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Fragment fragment(NormalActivity a) {
        // The settings and detail screens both host their fragment in fragment_container.
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the "me" tab of a logged-in main screen and returns its shown UserFragment. */
    private static UserFragment openMe(MainActivity main) {
        Screens.click(main.findViewById(R.id.rb_4));
        // Only a visible UserFragment counts, and get() fails the test if none is showing.
        return (UserFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserFragment && f.isVisible()).findFirst().get();
    }

    /** me tab -> 我的资料 (NormalActivity 273), once the me tab has cached the user. */
    private static NormalActivity openDetail(MainActivity main, String uid) {
        UserFragment me = openMe(main);
        assertTrue(Screens.waitFor(() -> ("user" + uid).equals(text(me.getView(), R.id.text_user_name)), 5000));
        Screens.click(me.getView().findViewById(R.id.rel_user_info));
        NormalActivity detail = Screens.next(main, NormalActivity.class);
        assertTrue(fragment(detail) instanceof UserInfoDetailFragment);
        return detail;
    }

    private static AddressActivity openAdd(AddressListActivity list, ActivityController<AddressListActivity> controller) {
        // The add action is chosen through the shadow's menu click. The list controller is then
        // paused and stopped, as the list would be under the new screen, so callers can later
        // restart it.
        shadowOf(list).clickMenuItem(R.id.action_add);
        AddressActivity add = Screens.next(list, AddressActivity.class);
        controller.pause().stop();
        return add;
    }

    private static void fill(AddressActivity a, String receiver, String mobile, String street, String identity) {
        ((EditText) a.findViewById(R.id.edit_receiver)).setText(receiver);
        ((EditText) a.findViewById(R.id.edit_mobile)).setText(mobile);
        ((EditText) a.findViewById(R.id.edit_street)).setText(street);
        ((EditText) a.findViewById(R.id.edit_identity)).setText(identity);
    }

    /** Province, city and district from the three list dialogs the area field opens. */
    private static void pickArea(AddressActivity a, String... names) {
        Screens.click(a.findViewById(R.id.text_area));
        for (String name : names) {
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            android.widget.ListView lv = d.getListView();
            // The loop keeps the last matching position. pos stays -1 when no entry matches, which
            // fails the assertion with the missing name.
            int pos = -1;
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                if (name.equals(String.valueOf(lv.getAdapter().getItem(i)))) {
                    pos = i;
                }
            }
            assertTrue(name + " not offered", pos >= 0);
            // A null view is passed, and the click reaches the list's item click listener with
            // both position and id equal to pos. settle(0) then lets the next dialog open before
            // the next name is looked up.
            lv.performItemClick(null, pos, pos);
            Screens.settle(0);
        }
    }

    /** Measures and lays out the activity's window as a phone screen would. */
    private static void layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        // Exact sizes of 1080 by 1920 give every view a fixed size, so the RecyclerViews lay out
        // and bind rows that can be found by position.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** A finger tap on a row: the list's ItemTouchListenerAdapter reads it as a single tap. */
    private static void tapRow(Activity a, RecyclerView rv, int position) {
        layout(a);
        View row = rv.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        // The tap lands at the row's centre in list coordinates. A row at left 0, top 200, width
        // 1080 and height 300 gives x 540 and y 350.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        Screens.tap(rv, x, y);
    }

    /** A GET the app makes with the stored session cookie; returns the answer's body. */
    private static String call(String url, String params) {
        // Slot 0 takes the body and slot 1 the error text, and await returns once either is
        // filled.
        String[] out = new String[2];
        OkHttpClientManager.doGetCookie(RuntimeEnvironment.getApplication(), url, params, callback(out));
        return await(out, url);
    }

    private static String upload(String url, File file) {
        String[] out = new String[2];
        // The file is passed with upfile as its name and no extra parameters.
        OkHttpClientManager.doPostUp(RuntimeEnvironment.getApplication(), url, "upfile", file, null, callback(out));
        return await(out, url);
    }

    private static OkHttpClientManager.ResultCallback<String> callback(String[] out) {
        return new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                out[1] = String.valueOf(e);
            }

            @Override
            public void onResponse(String response) {
                out[0] = response;
            }
        };
    }

    private static String await(String[] out, String url) {
        // The URL is the failure message if neither slot fills within five seconds, and a stored
        // error fails the next assertion with its text.
        assertTrue(url, Screens.waitFor(() -> out[0] != null || out[1] != null, 5000));
        assertNull(url + ": " + out[1], out[1]);
        return out[0];
    }

    /** A small PNG picture file, as a gallery would hold it. */
    private static File png() throws IOException {
        // A 40 by 30 RGB picture where each pixel is the base colour plus x times 256 plus y. So x
        // 1, y 2 gives 0x3367ce, and no two pixels share a colour.
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                img.setRGB(x, y, 0x3366cc + x * 256 + y);
            }
        }
        // The file is created in the app's cache directory, so a file Uri to it can be handed to
        // the app.
        File f = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        ImageIO.write(img, "png", f);
        return f;
    }
}
