/*
 * Robolectric tests that walk the app's social screens against the test server from
 * Screens.startServer, building activities, clicking views and reading bound rows. Each test first
 * logs in one or more phones with session() to capture their cookies. It switches identity with
 * as(), which rewrites the stored cookie the HTTP client and screens read. Through get(),
 * postPic() and collect() it sets up server data as that user, and only then builds MainActivity
 * or a target activity. Pictures and folders carry System.nanoTime() in their text so waitRow
 * matches only the rows this run created. Server state is checked afterwards through the same
 * client.
 */
package com.velnorel.blueberry.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.Screens;
import com.velnorel.blueberry.activity.ChangeInfoActivity;
import com.velnorel.blueberry.activity.CollectDetailsActivity;
import com.velnorel.blueberry.activity.DetailsTextActivity;
import com.velnorel.blueberry.activity.GuestActivity;
import com.velnorel.blueberry.activity.LabelActivity;
import com.velnorel.blueberry.activity.LoginActivity;
import com.velnorel.blueberry.activity.MainActivity;
import com.velnorel.blueberry.activity.NormalActivity;
import com.velnorel.blueberry.activity.PicDetailsActivity;
import com.velnorel.blueberry.activity.ShowActivity;
import com.velnorel.blueberry.activity.UserInfoActivity;
import com.velnorel.blueberry.adapter.MessageAdapter;
import com.velnorel.blueberry.adapter.PhotoCardAdapter;
import com.velnorel.blueberry.entity.CollectEntity;
import com.velnorel.blueberry.entity.MessageEntity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.entity.UserInfo;
import com.velnorel.blueberry.fragment.DiscoveryFragment;
import com.velnorel.blueberry.fragment.EditFragment;
import com.velnorel.blueberry.fragment.MessageFragment;
import com.velnorel.blueberry.fragment.MoreShowFragment;
import com.velnorel.blueberry.fragment.SquareFragment;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.utils.PreferencesUtils;
import com.velnorel.blueberry.view.CheckableImageView;
import com.velnorel.blueberry.view.MyDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J16 collect a picture, J17 collect folders, J18 labels, J19 other users, J20 messages, J21 street shots, and
 * rules they rest on. Other users' pictures, follows and folders are set up through the app's HTTP client.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    /**
     * Image bytes decoded once when the class loads; postPic writes them into a fresh temp file
     * for every upload.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT);
    /**
     * Application context, reset before each test; the preferences helpers and the HTTP client
     * calls all take it.
     */
    private Context app;

    @Before
    public void server() {
        // The server is started before each test, so every test logs in its own phones and creates
        // its own pictures.
        Screens.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void j19FollowAndUnfollowAnotherUserAndListFollowsAndFans() throws Exception {
        // Logins happen in the order a, c, b; session() returns each cookie so later as() calls
        // can switch between users without logging in again.
        String a = session("13944400191"), c = session("13944400193"), b = session("13944400192");
        as(a);
        String desc = "j19pic" + System.nanoTime();
        postPic(desc, "");
        // c follows a through the client, so a already has exactly one fan when b opens a's page.
        as(c);
        get(HttpManager.Get_Addconcern + "?cuid=" + uid(a));

        // b finds a's new picture in the discovery feed and opens a's page from the avatar
        as(b);
        // setup() runs the activity through create, start and resume; rb_2 is the tab holding
        // DiscoveryFragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.rb_2));
        DiscoveryFragment discovery = fragment(main, DiscoveryFragment.class);
        // waitRow polls until a bound row of the feed contains desc, so the assertion does not
        // depend on how fast the feed loads.
        View row = waitRow(list(discovery.getView()), desc);
        Screens.click(row.findViewById(R.id.sdv_avatar));
        GuestActivity guest = Screens.next(main, GuestActivity.class);
        TextView fans = guest.findViewById(R.id.text_userinfo_fans_num);
        // The fans view shows its label and count on two lines; the count is 1 here, from c's
        // follow.
        assertTrue(Screens.waitFor(() -> fans.getText().toString().equals("粉丝\n1"), 5000));
        assertEquals("user" + uid(a), ((TextView) guest.findViewById(R.id.text_user_info_name)).getText().toString());
        View follow = guest.findViewById(R.id.text_attention), unfollow = guest.findViewById(R.id.text_unattention);
        // b does not follow a yet, so only the follow button is shown.
        assertTrue(Screens.waitFor(() -> follow.getVisibility() == View.VISIBLE && unfollow.getVisibility() == View.GONE, 5000));

        Screens.click(follow);
        assertTrue(Screens.waitFor(() -> unfollow.getVisibility() == View.VISIBLE, 5000));
        // A successful follow swaps the buttons and shows this toast.
        assertEquals("关注成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, follow.getVisibility());

        // a's fans: b and c, newest first; b may follow c from there, but not himself
        Screens.click(fans);
        NormalActivity fansPage = Screens.next(guest, NormalActivity.class);
        RecyclerView fansList = list(fansPage.findViewById(R.id.fragment_container));
        // a has two fans at this point: c from setup and b from the click above.
        assertTrue(Screens.waitFor(() -> fansList.getAdapter() != null && fansList.getAdapter().getItemCount() == 2, 5000));
        // Newest first: b followed after c, so b is row 0 and c is row 1.
        View bRow = row(fansList, 0), cRow = row(fansList, 1);
        assertEquals("user" + uid(b), text(bRow, R.id.text_fans_name));
        assertEquals("user" + uid(c), text(cRow, R.id.text_fans_name));
        // b does not follow c yet, so c's row offers "关注".
        assertEquals("关注", text(cRow, R.id.btn_fans));
        Screens.click(cRow.findViewById(R.id.btn_fans));
        // row() binds a fresh holder, so cRow keeps its old text; the row is bound again to see
        // the button change to "取消关注".
        assertTrue(Screens.waitFor(() -> "取消关注".equals(text(row(fansList, 1), R.id.btn_fans)), 5000));
        Screens.click(bRow.findViewById(R.id.btn_fans));
        // b's own row produces no state to wait for, so the test settles briefly and checks the
        // text stayed "关注".
        Screens.settle(300);
        assertEquals("关注", text(row(fansList, 0), R.id.btn_fans));

        // unfollow a again: a keeps one fan; b now follows only c
        Screens.click(unfollow);
        assertTrue(Screens.waitFor(() -> follow.getVisibility() == View.VISIBLE, 5000));
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
        // Server check through the client: after b's unfollow a has one fan, c, and a follows
        // nobody.
        JSONObject aInfo = new JSONObject(get(HttpManager.Get_Userinfo + "?uids=" + uid(a))).getJSONArray("data").getJSONObject(0);
        assertEquals("1", aInfo.getString("funs"));
        assertEquals("0", aInfo.getString("concerned"));
        // b's follow list now holds a single entry, c, followed from the fans page.
        JSONObject follows = new JSONObject(get(HttpManager.Get_Listconcern + "?owner=" + uid(b)));
        assertEquals(1, follows.getJSONArray("data").length());
        assertEquals(uid(c), follows.getJSONArray("data").getJSONObject(0).getString("cuid"));
    }

    @Test
    public void j20MessagesListWhoFollowedPraisedAndReviewed() throws Exception {
        // Three users: a owns the picture, b follows and praises, c reviews; their actions arrive
        // in that order.
        String a = session("13944400201"), b = session("13944400202"), c = session("13944400203");
        as(a);
        String desc = "j20pic" + System.nanoTime();
        String grp = postPic(desc, "");
        as(b);
        get(HttpManager.Get_Addconcern + "?cuid=" + uid(a));
        get(HttpManager.Get_Praisepic + "?grp_id=" + grp);
        as(c);
        // One-slot holder the callback fills with the body or the exception; answer() waits on it.
        Object[] out = new Object[1];
        // The review is sent as a form POST rather than a GET, with the picture's grp_id and the
        // text.
        OkHttpClientManager.doPost(app, HttpManager.Get_Reviewpic,
                new com.squareup.okhttp.FormEncodingBuilder().add("grp_id", grp).add("review", "nice"), callback(out));
        answer(out, "reviewpic");

        // a: me -> messages, newest first
        as(a);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb_4 is the "me" tab; rel_user_message on it opens the message list in a NormalActivity.
        Screens.click(main.findViewById(R.id.rb_4));
        Screens.click(main.findViewById(R.id.rel_user_message));
        NormalActivity messages = Screens.next(main, NormalActivity.class);
        assertEquals("消息", messages.getSupportActionBar().getTitle().toString());
        RecyclerView rv = list(messages.findViewById(R.id.fragment_container));
        assertTrue(Screens.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3, 5000));
        // Expected rows, newest first: c's review, b's praise, then b's follow.
        String[][] expected = {{"user" + uid(c), "评论了"}, {"user" + uid(b), "赞了"}, {"user" + uid(b), "关注了你"}};
        for (int i = 0; i < 3; i++) {
            View r = row(rv, i);
            assertEquals(expected[i][0], text(r, R.id.text_message_name));
            assertEquals(expected[i][1], text(r, R.id.text_message_type));
            // The time is two-digit month and day, for example "03月08日".
            assertTrue(text(r, R.id.text_message_time).matches("\\d\\d月\\d\\d日"));
            // The picture thumbnail shows for the review and praise rows (i = 0, 1) and is hidden
            // on the follow row (i = 2), which has no picture.
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, r.findViewById(R.id.img_message_goods_avart).getVisibility());
        }

        // the reviewed picture opens its detail; the follower's avatar opens his page
        Screens.click(row(rv, 0).findViewById(R.id.img_message_goods_avart));
        PicDetailsActivity pic = Screens.next(messages, PicDetailsActivity.class);
        // Row 0 of the details list is the picture itself, showing the description a posted.
        assertEquals(desc, text(row(pic.findViewById(R.id.recyclerview), 0), R.id.tv_userpic_descp));
        Screens.click(row(rv, 2).findViewById(R.id.img_message_user_avart));
        GuestActivity guest = Screens.next(messages, GuestActivity.class);
        TextView name = guest.findViewById(R.id.text_user_info_name);
        // The guest page loads the user's name asynchronously, so the test waits for b's name.
        assertTrue(Screens.waitFor(() -> name.getText().toString().equals("user" + uid(b)), 5000));

        // with no network a refresh stops its spinner and says so, and a failed next page is asked for again
        MessageFragment list = fragment(messages, MessageFragment.class);
        UltimateRecyclerView urv = messages.findViewById(R.id.recyclerview);
        // asked records Get_Message requests from this point on: the refresh becomes entry 0 and
        // the two next-page calls entries 1 and 2.
        List<String> asked = Screens.asked(HttpManager.Get_Message);
        Screens.failNext(HttpManager.Get_Message);
        // Setting the spinner on first lets the test see that the failed refresh turns it off
        // again.
        urv.setRefreshing(true);
        list.dorefresh();
        assertTrue(Screens.waitFor(() -> "网络不给力".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(urv.mSwipeRefreshLayout.isRefreshing());
        Screens.failNext(HttpManager.Get_Message);
        // This next-page request fails; the retry below must ask for the same page.
        list.domore(3, 2);
        assertTrue(Screens.waitFor(() -> asked.size() == 2, 5000));
        // Gives the failure time to be handled before the second identical request.
        Screens.settle(200);
        list.domore(3, 2);
        assertTrue(Screens.waitFor(() -> asked.size() == 3, 5000));
        // Both next-page requests end in page=1, so a failed page is not counted as loaded.
        assertTrue(asked.get(1).endsWith("&page=1") && asked.get(2).endsWith("&page=1"));
    }

    @Test
    public void j20AReboundMessageRowShowsOnlyItsOwnActionAndPicture() throws Exception {
        // Picture object with one detail entry keyed "9", attached only to the first message
        // below.
        String pic = "{\"url\":\"http://img.shop.example/p/\",\"pdetail\":{\"9\":{\"pic_id\":\"9\",\"pext\":\"jpg\"}}}";
        // Three messages are parsed with types "1", "4" and "2"; only the first carries a picture.
        List<MessageEntity.DataEntity> msgs = MessageEntity.toEntityMessage("{\"errno\":0,\"data\":["
                + "{\"type\":\"1\",\"ctime\":\"2016-03-08\",\"name\":\"a\",\"pic\":" + pic + "},"
                + "{\"type\":\"4\",\"ctime\":\"2016-03-09\",\"name\":\"b\"},{\"type\":\"2\",\"ctime\":\"2016-03-10\",\"name\":\"c\"}]}").getData();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageAdapter adapter = new MessageAdapter(activity, msgs);
        // A single holder of view type 0 is bound to different rows in turn, as recycling does, so
        // anything an earlier bind leaves behind would show.
        RecyclerView.ViewHolder h = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        View goods = h.itemView.findViewById(R.id.img_message_goods_avart);
        // a praise with its picture, then a red packet; then a comment whose picture is gone
        adapter.onBindViewHolder(h, 0);
        adapter.onBindViewHolder(h, 1);
        // After row 0 showed a picture, binding row 1, which has no picture, must hide it again.
        assertEquals(View.GONE, goods.getVisibility());
        adapter.onBindViewHolder(h, 0);
        adapter.onBindViewHolder(h, 2);
        // Type "2" with no picture leaves the action text empty and the thumbnail hidden, even
        // right after row 0 was bound to the same holder.
        assertEquals("", text(h.itemView, R.id.text_message_type));
        assertEquals(View.GONE, goods.getVisibility());
    }

    @Test
    public void j18LabelPageListsThePicturesCarryingTheLabel() throws Exception {
        // Label values use postPic's "n:x:y" form; b posts one picture with the same leading
        // number as a's and one with a different one.
        String a = session("13944400181"), b = session("13944400182"), c = session("13944400183");
        String mine = "j18a" + System.nanoTime(), theirs = "j18b" + System.nanoTime(), other = "j18c" + System.nanoTime();
        as(b);
        postPic(theirs, "3:40:60");
        postPic(other, "2:0:0");
        as(a);
        // a posts last, so a's picture is the newest carrying the label.
        postPic(mine, "3:10:20");

        // c taps the label under a's picture in the discovery feed
        as(c);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.rb_2));
        View row = waitRow(list(fragment(main, DiscoveryFragment.class).getView()), mine);
        // First label chip under a's row in the feed; its text names the label and tapping it
        // opens LabelActivity.
        View tag = row(row.findViewById(R.id.rv_tabel), 0);
        assertEquals("复古", text(tag, R.id.tv_tabel));
        Screens.click(tag.findViewById(R.id.tv_tabel));
        LabelActivity label = Screens.next(main, LabelActivity.class);
        assertEquals("复古", label.getSupportActionBar().getTitle().toString());

        PhotoCardAdapter cards = (PhotoCardAdapter) list(label.findViewById(R.id.recyclerview)).getAdapter();
        // At least the two matching pictures posted here must arrive; other pictures carrying the
        // label may also be listed.
        assertTrue(Screens.waitFor(() -> cards.getItemCount() >= 2, 5000));
        List<String> descs = new ArrayList<>();
        java.util.Set<String> owners = new java.util.HashSet<>();
        // Collects descriptions in list order, and the distinct owners in a set, for the counts
        // checked below.
        for (PicEntity p : cards.getList()) {
            descs.add(p.getDescp());
            owners.add(p.getUid());
        }
        // a's picture comes before b's because the list is newest first; the list's text is the
        // failure message.
        assertTrue(descs.toString(), descs.indexOf(mine) >= 0 && descs.indexOf(mine) < descs.indexOf(theirs));
        // b's picture with the other leading number is not listed.
        assertTrue(descs.toString(), !descs.contains(other));
        // The header counts equal the number of cards and the number of distinct owners; for
        // example, three cards from two users give "3" and "2".
        assertEquals(String.valueOf(cards.getItemCount()), text(label.getWindow().getDecorView(), R.id.tv_pic_num));
        assertEquals(String.valueOf(owners.size()), text(label.getWindow().getDecorView(), R.id.tv_user_num));

        // a card opens the picture
        Screens.click(row(list(label.findViewById(R.id.recyclerview)), descs.indexOf(theirs)).findViewById(R.id.sdv_show_image));
        // The card at the index of b's picture opens its details, and row 0 shows that picture.
        PicDetailsActivity pic = Screens.next(label, PicDetailsActivity.class);
        assertEquals(theirs, text(row(pic.findViewById(R.id.recyclerview), 0), R.id.tv_userpic_descp));
    }

    @Test
    public void j21StreetShotsOfAProductOpenFromItsFourthThumbnail() throws Exception {
        String a = session("13944400211"), b = session("13944400212");
        String good = "50005";
        List<String> posted = new ArrayList<>();
        as(a);
        // Five pictures are posted and each is tied to product 50005 through Get_Addsinglegood
        // with its grp_id.
        for (int i = 0; i < 5; i++) {
            String desc = "j21pic" + i + "x" + System.nanoTime();
            get(HttpManager.Get_Addsinglegood + "?good_id=" + good + "&pic_gid=" + postPic(desc, ""));
            // Inserting at 0 keeps posted newest first, matching the street-shot list order.
            posted.add(0, desc);
        }

        // b opens the product from the home grid; its head shows four street shots, the fourth opens them all
        as(b);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen's first list is the hot product grid; the test waits until it has items.
        RecyclerView hot = list(main.findViewById(R.id.fragment_container));
        assertTrue(Screens.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0, 5000));
        // The same first page of twenty is fetched directly to find the product's position; the
        // last match in the loop wins.
        org.json.JSONArray hotList = new JSONObject(get(HttpManager.Get_HotProduct + "?onlyproduct=1&pagesize=20&page=0")).getJSONArray("data");
        int at = -1;
        for (int i = 0; i < hotList.length(); i++) {
            if (hotList.getJSONObject(i).getString("grp_id").equals(good)) {
                at = i;
            }
        }
        Screens.click(row(hot, at).findViewById(R.id.img_hot_product));
        DetailsTextActivity details = Screens.next(main, DetailsTextActivity.class);
        RecyclerView head = row(details.findViewById(R.id.recyclerview), 0).findViewById(R.id.rv_product_image);
        assertTrue(Screens.waitFor(() -> head.getAdapter() != null, 5000));
        // The product head shows four thumbnails even though five pictures are tied to it.
        assertEquals(4, head.getAdapter().getItemCount());
        View fourth = row(head, 3);
        // Only the fourth thumbnail carries the overlay background, and tapping it opens every
        // street shot.
        assertEquals(View.VISIBLE, fourth.findViewById(R.id.rl_product_image_bg).getVisibility());
        Screens.click(fourth.findViewById(R.id.sdv_product_image));
        ShowActivity show = Screens.next(details, ShowActivity.class);
        assertEquals("街拍", show.getSupportActionBar().getTitle().toString());

        // MoreShowFragment exposes its adapter statically; the test waits for at least the five
        // pictures.
        assertTrue(Screens.waitFor(() -> MoreShowFragment.getAdapter() != null && MoreShowFragment.getAdapter().getItemCount() >= 5, 5000));
        List<String> descs = new ArrayList<>();
        for (PicEntity p : MoreShowFragment.getAdapter().getList()) {
            descs.add(p.getDescp());
        }
        // The first five entries are exactly the five posted pictures, newest first.
        assertEquals(posted, descs.subList(0, 5));
    }

    @Test
    public void j16CollectAPictureIntoANewFolder() throws Exception {
        String a = session("13944400161"), b = session("13944400162");
        as(a);
        String desc = "j16pic" + System.nanoTime();
        String grp = postPic(desc, "");

        // b visits "me" (the dialog lists the folders of the stored user), then opens a's picture from the feed
        as(b);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.rb_4));
        // Visiting "me" stores userInfo in preferences; the collect dialog lists the folders of
        // that stored user, so the test waits for it.
        assertTrue(Screens.waitFor(() -> PreferencesUtils.getObject(app, "userInfo", UserInfo.class) != null, 5000));
        Screens.click(main.findViewById(R.id.rb_2));
        View feedRow = waitRow(list(fragment(main, DiscoveryFragment.class).getView()), desc);
        Screens.click(feedRow.findViewById(R.id.sdv_userpic_image));
        PicDetailsActivity pic = Screens.next(main, PicDetailsActivity.class);
        // hold() keeps folder-list answers back until the latch is counted down, so a confirm can
        // be tried before the list arrives.
        java.util.concurrent.CountDownLatch folderList = Screens.hold(HttpManager.Get_Mycollectfolder);
        Screens.click(row(pic.findViewById(R.id.recyclerview), 0).findViewById(R.id.iv_userpic_add_collect));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MyDialog && dialog.isShowing());
        // a note confirmed before the folder list has arrived, or with no folder yet, does nothing
        ((EditText) dialog.findViewById(R.id.et_your_opntion)).setText("early");
        Screens.click(dialog.findViewById(R.id.tv_sure));
        // Confirming with a note but no folder list leaves the dialog open.
        assertTrue(dialog.isShowing());
        folderList.countDown();
        RecyclerView folders = dialog.findViewById(R.id.rv_collect_folder);
        assertTrue(Screens.waitFor(() -> folders.getAdapter() != null, 5000));
        // The list arrives empty: b has no folders yet, and confirming still does nothing.
        assertEquals(0, folders.getAdapter().getItemCount());
        Screens.click(dialog.findViewById(R.id.tv_sure));
        assertTrue(dialog.isShowing());

        // two new folders; an empty name is refused on the spot
        Screens.click(dialog.findViewById(R.id.tv_create_collect));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_create_collect).getVisibility());
        // Confirming the new-folder pane with an empty name shows "不能为空" and keeps the pane open.
        Screens.click(dialog.findViewById(R.id.tv_makesure));
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_create_collect).getVisibility());
        createFolder(dialog, "Coats", "Warm ones", 1);
        createFolder(dialog, "Boots", "", 2);
        // After each creation the dialog returns to the add pane, which createFolder leaves
        // showing.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_add_collect).getVisibility());
        // Newest folder first: Boots at 0, Coats at 1, and the newest is checked by default.
        assertEquals("Boots", text(row(folders, 0), R.id.tv_folder_name));
        assertEquals("Coats", text(row(folders, 1), R.id.tv_folder_name));
        assertTrue(((RadioButton) row(folders, 0).findViewById(R.id.rb_folder)).isChecked());

        // choose "Coats"; an empty note is refused, then the picture goes into it
        tap(folders, 1);
        assertTrue(((RadioButton) row(folders, 1).findViewById(R.id.rb_folder)).isChecked());
        assertFalse(((RadioButton) row(folders, 0).findViewById(R.id.rb_folder)).isChecked());
        ((EditText) dialog.findViewById(R.id.et_your_opntion)).setText("  ");
        Screens.click(dialog.findViewById(R.id.tv_sure));
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_your_opntion)).setText("for winter");
        Screens.click(dialog.findViewById(R.id.tv_sure));
        // A valid note saves the picture and closes the dialog.
        assertTrue(Screens.waitFor(() -> !dialog.isShowing(), 5000));

        // The server lists b's folders in the same order, Boots at 0 and Coats at 1.
        org.json.JSONArray mine = new JSONObject(get(HttpManager.Get_Mycollectfolder + "?owner=" + uid(b))).getJSONArray("data");
        assertEquals(2, mine.length());
        JSONObject coats = mine.getJSONObject(1);
        assertEquals("Warm ones", coats.getString("descp"));
        org.json.JSONArray coatsPics = new JSONObject(get(HttpManager.Get_ListcollectList + "?cfid=" + coats.getString("cfid")))
                .getJSONObject("data").getJSONArray("pics");
        assertEquals(1, coatsPics.length());
        assertEquals(grp, coatsPics.getJSONObject(0).getString("grp_id"));
        // The picture went into Coats with its memo; the check after this shows Boots still holds
        // none.
        assertEquals("for winter", coatsPics.getJSONObject(0).getString("collect_memo"));
        assertEquals(0, new JSONObject(get(HttpManager.Get_ListcollectList + "?cfid=" + mine.getJSONObject(0).getString("cfid")))
                .getJSONObject("data").getJSONArray("pics").length());
    }

    @Test
    public void j17FolderPicturesRenameDescribeAndPraise() throws Exception {
        String a = session("13944400171"), b = session("13944400172"), c = session("13944400173");
        as(a);
        String first = postPic("j17first" + System.nanoTime(), ""), second = postPic("j17second" + System.nanoTime(), "");
        as(b);
        // The folder id comes back as data.cfid; Looks is created before Later, so Later is the
        // newer folder.
        String looks = new JSONObject(get(HttpManager.Get_Addcollectfolder + "?name=Looks&descp=")).getJSONObject("data").getString("cfid");
        collect(looks, first, "first memo");
        collect(looks, second, "second memo");
        get(HttpManager.Get_Addcollectfolder + "?name=Later&descp=");

        // b: me -> collections -> the folders tab of UserInfoActivity
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.rb_4));
        Screens.click(main.findViewById(R.id.rel_user_collect));
        UserInfoActivity info = Screens.next(main, UserInfoActivity.class);
        RecyclerView tab = list(fragment(info, EditFragment.class).getView());
        // Folders tab of UserInfoActivity, Later listed before Looks.
        assertTrue(Screens.waitFor(() -> tab.getAdapter() != null && tab.getAdapter().getItemCount() == 2, 5000));
        assertEquals("Later", text(row(tab, 0), R.id.item_edit_name));
        assertEquals("Looks", text(row(tab, 1), R.id.item_edit_name));
        Screens.click(row(tab, 1).findViewById(R.id.rel_my_collect));
        CollectDetailsActivity details = Screens.next(info, CollectDetailsActivity.class);
        RecyclerView pics = list(details.findViewById(R.id.fragment_container));
        // Three items: a header row and the two collected pictures.
        assertTrue(Screens.waitFor(() -> pics.getAdapter() != null && pics.getAdapter().getItemCount() == 3, 5000));
        View head = row(pics, 0);
        assertEquals("Looks", text(head, R.id.collect_name));
        assertEquals("选辑详情", text(head, R.id.collect_detail));
        // Creation date as four digits, dot, two digits, dot, two digits, for example
        // "2016.03.08".
        assertTrue(text(head, R.id.collect_time).matches("\\d{4}\\.\\d\\d\\.\\d\\d"));
        assertTrue(Screens.waitFor(() -> text(head, R.id.collect_username).equals("user" + uid(b)), 5000));
        // Picture rows show the collect memo, most recently collected first.
        assertEquals("second memo", text(row(pics, 1), R.id.tv_userpic_descp));
        assertEquals("first memo", text(row(pics, 2), R.id.tv_userpic_descp));

        // rename through the edit choice; an empty name is refused
        Screens.click(head.findViewById(R.id.img_edit_collect));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button of the edit choice is the one that opens the rename screen.
        Screens.click(choice.getButton(DialogInterface.BUTTON_NEGATIVE));
        ChangeInfoActivity rename = Screens.next(details, ChangeInfoActivity.class);
        EditText name = rename.findViewById(R.id.change_edittext_name);
        assertEquals("Looks", name.getText().toString());
        // A name of one space is refused with "请先输入".
        name.setText(" ");
        Screens.click(rename.findViewById(R.id.btn_changeinfo_confirm));
        assertEquals("请先输入", ShadowToast.getTextOfLatestToast());
        name.setText("Autumn looks");
        Screens.click(rename.findViewById(R.id.btn_changeinfo_confirm));
        assertTrue(Screens.waitFor(rename::isFinishing, 5000));
        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
        // After a successful rename ChangeInfoActivity starts a new details screen and finishes,
        // so the new name is read from that screen.
        CollectDetailsActivity renamed = Screens.next(rename, CollectDetailsActivity.class);
        RecyclerView renamedPics = list(renamed.findViewById(R.id.fragment_container));
        assertTrue(Screens.waitFor(() -> renamedPics.getAdapter() != null && renamedPics.getAdapter().getItemCount() == 3, 5000));
        assertEquals("Autumn looks", text(row(renamedPics, 0), R.id.collect_name));

        // describe through the shortcut
        Screens.click(row(renamedPics, 0).findViewById(R.id.img_edit_collectdetail));
        ChangeInfoActivity describe = Screens.next(renamed, ChangeInfoActivity.class);
        ((EditText) describe.findViewById(R.id.change_edittext_introduction)).setText("Warm layers");
        Screens.click(describe.findViewById(R.id.btn_changeinfo_confirm));
        assertTrue(Screens.waitFor(describe::isFinishing, 5000));
        CollectDetailsActivity described = Screens.next(describe, CollectDetailsActivity.class);
        RecyclerView describedPics = list(described.findViewById(R.id.fragment_container));
        assertTrue(Screens.waitFor(() -> describedPics.getAdapter() != null, 5000));
        assertEquals("Warm layers", text(row(describedPics, 0), R.id.collect_detail));

        // c opens the folder from the square and praises it; the discovery feed then shows the praise
        as(c);
        MainActivity cMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(cMain.findViewById(R.id.rb_3));
        // rb_3 is the square tab; the folder is found by its new name and shows the new
        // description.
        View square = waitRow(list(fragment(cMain, SquareFragment.class).getView()), "Autumn looks");
        assertEquals("Warm layers", text(square, R.id.tv_collect_descp));
        Screens.click(square.findViewById(R.id.ll_collect));
        CollectDetailsActivity open = Screens.next(cMain, CollectDetailsActivity.class);
        RecyclerView openPics = list(open.findViewById(R.id.fragment_container));
        assertTrue(Screens.waitFor(() -> openPics.getAdapter() != null && openPics.getAdapter().getItemCount() == 3, 5000));
        View openHead = row(openPics, 0);
        assertEquals("Autumn looks", text(openHead, R.id.tv_collect_name));
        // For a viewer who is not the owner, the edit icon is hidden and the praise toggle is
        // shown instead.
        assertEquals(View.GONE, openHead.findViewById(R.id.iv_collect_edit).getVisibility());
        CheckableImageView praise = openHead.findViewById(R.id.civ_collect_prised);
        assertFalse(praise.isChecked());
        Screens.click(praise);
        // The toggle becomes checked once the praise request succeeds.
        assertTrue(Screens.waitFor(praise::isChecked, 5000));

        // A new MainActivity loads the discovery feed fresh, which now includes c's praise of the
        // folder.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(again.findViewById(R.id.rb_2));
        View praised = waitRow(list(fragment(again, DiscoveryFragment.class).getView()), "Autumn looks");
        assertEquals("赞了选辑", text(praised, R.id.tv_action));
        assertEquals("user" + uid(c), text(praised, R.id.tv_uname));
    }

    // ------------------------------------------------------------------ rules these jobs rest on

    @Test
    public void folderNameAndDetailsEditsAreCheckedForLengthBeforeSending() throws Exception {
        String b = session("13944400301");
        // data here is a JSON object; getString returns its text, which is parsed again for the
        // cfid and mapped by Gson into the entity passed as an extra.
        String folder = new JSONObject(get(HttpManager.Get_Addcollectfolder + "?name=Plain&descp=")).getString("data");
        String cfid = new JSONObject(folder).getString("cfid");
        CollectEntity entity = new com.google.gson.Gson().fromJson(folder, CollectEntity.class);

        ChangeInfoActivity rename = editFolder(cfid, entity, "选辑名称", "Plain");
        EditText name = rename.findViewById(R.id.change_edittext_name);
        // Seventeen characters exceed the 16-character limit and the screen stays open.
        name.setText("abcdefghijklmnopq");
        Screens.click(rename.findViewById(R.id.btn_changeinfo_confirm));
        assertEquals("不能超过16个字", ShadowToast.getTextOfLatestToast());
        // Sixteen letters with surrounding spaces are accepted: the name is trimmed before the
        // length check and stored trimmed, as the last check shows.
        name.setText("  abcdefghijklmnop  ");
        Screens.click(rename.findViewById(R.id.btn_changeinfo_confirm));
        assertTrue(Screens.waitFor(rename::isFinishing, 5000));

        // The tag "选辑详情" selects the description field, which starts filled with that same default
        // text.
        ChangeInfoActivity describe = editFolder(cfid, entity, "选辑详情", "选辑详情");
        EditText details = describe.findViewById(R.id.change_edittext_introduction);
        assertEquals("选辑详情", details.getText().toString());
        // Fifty-one characters exceed the 50-character limit.
        details.setText(new String(new char[51]).replace('\0', 'x'));
        Screens.click(describe.findViewById(R.id.btn_changeinfo_confirm));
        assertEquals("不能超过50个字", ShadowToast.getTextOfLatestToast());
        details.setText("   ");
        Screens.click(describe.findViewById(R.id.btn_changeinfo_confirm));
        assertEquals("请先输入", ShadowToast.getTextOfLatestToast());
        Screens.settle(200);
        // After the refusals the screen is still open, so no description was sent.
        assertFalse(describe.isFinishing());

        JSONObject stored = new JSONObject(get(HttpManager.Get_Mycollectfolder + "?owner=" + uid(b))).getJSONArray("data").getJSONObject(0);
        assertEquals("abcdefghijklmnop", stored.getString("name"));
        // descp is still empty on the server, so neither the default text nor the refused edits
        // reached it.
        assertEquals("", stored.getString("descp"));
    }

    @Test
    public void guestPageShowsTheFollowStateAndARefusedFollowChangesNothing() {
        // b logged in last, so the stored cookie is b's and the follow below is made by b.
        String a = session("13944400311"), b = session("13944400312");
        get(HttpManager.Get_Addconcern + "?cuid=" + uid(a));

        // guest() starts the page with only a uid extra, as the fans and message lists do.
        GuestActivity followed = guest(uid(a));
        View follow = followed.findViewById(R.id.text_attention), unfollow = followed.findViewById(R.id.text_unattention);
        assertTrue(Screens.waitFor(() -> unfollow.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, follow.getVisibility());

        // one's own page offers "follow", which the server refuses: the buttons stay, no toast
        GuestActivity own = guest(uid(b));
        View ownFollow = own.findViewById(R.id.text_attention), ownUnfollow = own.findViewById(R.id.text_unattention);
        assertTrue(Screens.waitFor(() -> ownFollow.getVisibility() == View.VISIBLE && ownUnfollow.getVisibility() == View.GONE, 5000));
        // Counting toasts before and after shows that none was added, whatever toast was shown
        // before.
        int toasts = ShadowToast.shownToastCount();
        Screens.click(ownFollow);
        Screens.settle(500);
        assertEquals(View.VISIBLE, ownFollow.getVisibility());
        assertEquals(View.GONE, ownUnfollow.getVisibility());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void twoPictureGridsLoadingTogetherEachShowTheirOwnPictures() throws Exception {
        String a = session("13944400341"), b = session("13944400342");
        as(a);
        String aDesc = "gridA" + System.nanoTime(), aPic = postPic(aDesc, "");
        get(HttpManager.Get_Addsinglegood + "?good_id=50004&pic_gid=" + aPic);
        as(b);
        String bDesc = "gridB" + System.nanoTime(), bPic = postPic(bDesc, "");
        get(HttpManager.Get_Addsinglegood + "?good_id=50003&pic_gid=" + bPic);

        // two users' pages, then two products' street shots, each pair asking before either answer arrives
        java.util.concurrent.CountDownLatch held = Screens.hold(HttpManager.Get_UserPic, HttpManager.Get_Listihave);
        GuestActivity aPage = guest(uid(a)), bPage = guest(uid(b));
        ShowActivity aShots = shots("50004"), bShots = shots("50003");
        held.countDown();
        assertTrue(Screens.waitFor(() -> descs(aPage).equals(java.util.Arrays.asList(aDesc))
                && descs(bPage).equals(java.util.Arrays.asList(bDesc)), 5000));
        assertTrue(Screens.waitFor(() -> descs(aShots).equals(java.util.Arrays.asList(aDesc))
                && descs(bShots).equals(java.util.Arrays.asList(bDesc)), 5000));
    }

    @Test
    public void collectingWhileLoggedOutOpensLogin() throws Exception {
        String desc = "outpic" + System.nanoTime();
        as(session("13944400321"));
        postPic(desc, "");
        // An empty cookie is stored; the assertions that follow expect the login screen instead of
        // the collect dialog.
        as("");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.rb_2));
        View row = waitRow(list(fragment(main, DiscoveryFragment.class).getView()), desc);
        // rl_image4 on a feed row asks for login first.
        Screens.click(row.findViewById(R.id.rl_image4));
        assertLoginRequested(main);
        Screens.click(row.findViewById(R.id.sdv_userpic_image));
        PicDetailsActivity pic = Screens.next(main, PicDetailsActivity.class);
        Screens.click(row(pic.findViewById(R.id.recyclerview), 0).findViewById(R.id.iv_userpic_add_collect));
        assertLoginRequested(pic);
        // No collect dialog was opened while logged out.
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs phone in and returns the session cookie LoginActivity stored. */
    private String session(String phone) {
        // Logs in through the app, which stores the session cookie in preferences.
        Screens.login(phone);
        return PreferencesUtils.getString(app, "Cookie");
    }

    /**
     * Characters 4 to 8 of the cookie, which the tests use as the user id in URLs and in "user" +
     * uid names; the cookie must be at least nine characters long.
     */
    private static String uid(String cookie) {
        return cookie.substring(4, 9);
    }

    /** Makes the app send this session's cookie. */
    private void as(String cookie) {
        // Every later request, and every activity built afterwards, acts as this cookie's user.
        PreferencesUtils.putString(app, "Cookie", cookie);
    }

    /** A GET through the app's client with the stored cookie (set-up and server checks); the answer's body. */
    private String get(String url) {
        // Blocks on the client's callback through the one-slot holder, so setup runs in order
        // before screens are built.
        Object[] out = new Object[1];
        OkHttpClientManager.doGetCookie(app, url, "", callback(out));
        return answer(out, url);
    }

    /**
     * Writes either the exception or the body into slot 0; answer() tells the two apart with
     * instanceof.
     */
    private static OkHttpClientManager.ResultCallback<String> callback(Object[] out) {
        return new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                out[0] = e;
            }

            @Override
            public void onResponse(String response) {
                out[0] = response;
            }
        };
    }

    /**
     * Polls up to 5 s for the slot; a null body looks like no answer and fails with "no answer
     * to". A failure is rethrown with its cause and the request named.
     */
    private static String answer(Object[] out, String what) {
        assertTrue("no answer to " + what, Screens.waitFor(() -> out[0] != null, 5000));
        if (out[0] instanceof Exception) {
            throw new AssertionError(what + " failed", (Exception) out[0]);
        }
        return (String) out[0];
    }

    /** Posts a one-image picture as the stored session, as AddDescActivity does; labs like "3:0:0". Returns grp_id. */
    private String postPic(String desc, String labs) throws Exception {
        // Get_Commitpic creates the picture group and returns its numeric id in data; that id is
        // then used for the image upload.
        String grp = String.valueOf(new JSONObject(get(HttpManager.Get_Commitpic + "?desc=" + desc + "&good_id=")).getInt("data"));
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(PNG);
        }
        Object[] out = new Object[1];
        // The upload uses ptype=share, the new group id and the label string, which may be empty.
        String url = HttpManager.Post_Up + "ptype=share&grp_id=" + grp + "&labs=" + labs;
        OkHttpClientManager.doPostUp(app, url, "upfile", f, null, callback(out));
        // The upload's body is not needed, but waiting keeps the picture in place before the
        // caller continues.
        answer(out, url);
        return grp;
    }

    /** ChangeInfoActivity as the folder header's edit buttons start it. */
    private static ChangeInfoActivity editFolder(String cfid, CollectEntity entity, String tags, String name) {
        // Extras match the ones the folder header's buttons pass: folder id, entity, which field
        // to edit, and the starting text.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChangeInfoActivity.class);
        i.putExtra("cfid", cfid);
        i.putExtra("editentity", entity);
        i.putExtra("tags", tags);
        i.putExtra("name", name);
        return Robolectric.buildActivity(ChangeInfoActivity.class, i).setup().get();
    }

    /** GuestActivity as the fans and message lists start it. */
    private static GuestActivity guest(String uid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GuestActivity.class);
        i.putExtra("uid", uid);
        return Robolectric.buildActivity(GuestActivity.class, i).setup().get();
    }

    /** ShowActivity as a product's fourth thumbnail starts it. */
    private static ShowActivity shots(String grpId) {
        // grp_id is the product id whose street shots are listed.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowActivity.class);
        i.putExtra("grp_id", grpId);
        return Robolectric.buildActivity(ShowActivity.class, i).setup().get();
    }

    /** The descriptions of the pictures in the grid of a's picture fragment. */
    private static List<String> descs(android.support.v4.app.FragmentActivity a) {
        // A guest page holds its pictures in ShowFragment; any other activity passed here is read
        // through MoreShowFragment.
        android.support.v4.app.Fragment f = a instanceof GuestActivity ? fragment(a, com.velnorel.blueberry.fragment.ShowFragment.class)
                : fragment(a, MoreShowFragment.class);
        List<String> out = new ArrayList<>();
        // Before the fragment has a view or the grid has an adapter the result is empty, so
        // waitFor can keep polling.
        RecyclerView grid = f.getView() == null ? null : list(f.getView());
        for (PicEntity p : grid == null || grid.getAdapter() == null ? new ArrayList<PicEntity>() : ((PhotoCardAdapter) grid.getAdapter()).getList()) {
            out.add(p.getDescp());
        }
        return out;
    }

    private static void assertLoginRequested(Activity from) {
        // The next activity started for a result must be LoginActivity with request code 1024.
        ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(req);
        assertEquals(LoginActivity.class.getName(), req.intent.getComponent().getClassName());
        assertEquals(1024, req.requestCode);
    }

    /** Fills the dialog's new-folder pane, confirms, and waits for the folder list to reach count. */
    private static void createFolder(Dialog dialog, String name, String descp, int count) {
        // The new-folder pane is reopened each time because a successful creation returns the
        // dialog to the add pane.
        Screens.click(dialog.findViewById(R.id.tv_create_collect));
        ((EditText) dialog.findViewById(R.id.et_title)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_content)).setText(descp);
        Screens.click(dialog.findViewById(R.id.tv_makesure));
        RecyclerView folders = dialog.findViewById(R.id.rv_collect_folder);
        // Waiting for the exact count confirms the folder was created and the list reloaded; for
        // example, the second call waits for 2.
        assertTrue(Screens.waitFor(() -> folders.getAdapter().getItemCount() == count, 5000));
    }

    /** Puts a picture into a folder of the stored session, as the collect dialog does. */
    private void collect(String cfid, String grp, String memo) {
        Object[] out = new Object[1];
        // Sent as the same form fields the collect dialog uses: picture, folder and memo.
        OkHttpClientManager.doPost(app, HttpManager.Get_Collectpic,
                new com.squareup.okhttp.FormEncodingBuilder().add("grp_id", grp).add("cfid", cfid).add("memo", memo), callback(out));
        answer(out, "collectpic");
    }

    /** A finger tap on the shown row i of rv. */
    private static void tap(RecyclerView rv, int i) {
        // Only rows the layout manager has laid out can be tapped; an off-screen row fails the
        // assertion.
        View child = rv.getLayoutManager().findViewByPosition(i);
        assertNotNull("row " + i + " is not laid out", child);
        // Centre of the row in the list's coordinates, for example a row at left 0 and width 1080
        // gives x = 540.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        Screens.tap(rv, x, y);
        // A short settle lets the click handling finish before the caller checks the radio
        // buttons.
        Screens.settle(50);
    }

    /** The fragment of class cls in a's fragments or their children. */
    @SuppressWarnings("unchecked")
    private static <F> F fragment(android.support.v4.app.FragmentActivity a, Class<F> cls) {
        // Fails the test at once with the class name instead of returning null.
        F f = find(a.getSupportFragmentManager(), cls);
        if (f == null) {
            throw new AssertionError("no " + cls.getSimpleName());
        }
        return f;
    }

    @SuppressWarnings("unchecked")
    private static <F> F find(android.support.v4.app.FragmentManager fm, Class<F> cls) {
        // Depth-first: each fragment is checked itself before its children, and the first match
        // wins.
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return (F) f;
            }
            // Null entries are skipped, and child managers are searched only for fragments that
            // have a host.
            F inner = f == null || f.getHost() == null ? null : find(f.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The first RecyclerView under root (inside an UltimateRecyclerView when there is one). */
    private static RecyclerView list(View root) {
        // An UltimateRecyclerView is answered with its inner list rather than searched as a plain
        // ViewGroup.
        if (root instanceof UltimateRecyclerView) {
            return ((UltimateRecyclerView) root).mRecyclerView;
        }
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            // Children are searched depth-first in order; the first RecyclerView found wins, and
            // null means none.
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = list(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Row i of the adapter of the list at (or under) v, bound by the adapter as on screen. */
    @SuppressWarnings("unchecked")
    private static View row(View v, int i) {
        RecyclerView rv = list(v);
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        // Each call creates and binds a new holder for position i instead of taking the on-screen
        // view, so after a change the row must be fetched again to see new text.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** The rows of rv that show text. */
    private static List<View> rows(RecyclerView rv, String text) {
        List<View> out = new ArrayList<>();
        // The adapter is checked on every pass, so a list without an adapter gives an empty
        // result.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            View v = row(rv, i);
            if (Screens.findByText(v, text) != null) {
                out.add(v);
            }
        }
        return out;
    }

    /** Waits for a row of rv that shows text and returns it. */
    private static View waitRow(RecyclerView rv, String text) {
        assertNotNull(rv);
        // rows() is run again after the wait and its first match returned; the message names the
        // missing text.
        assertTrue("no row shows " + text, Screens.waitFor(() -> !rows(rv, text).isEmpty(), 5000));
        return rows(rv, text).get(0);
    }

    private static String text(View root, int id) {
        // The view with id must exist under root and be a TextView, or the call throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
