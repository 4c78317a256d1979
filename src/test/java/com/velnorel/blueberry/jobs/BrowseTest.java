/*
 * Robolectric tests that drive the app's browsing screens against a stub server: the home
 * hot-product list, brand and keyword search with filters, the discovery feed, and the community
 * square and following feeds. Each test first seeds the server straight over HTTP with the
 * session, post and http helpers, then builds an activity so its first load sees that data. It
 * waits for an adapter to fill, and walks rows with row(), which scrolls each one into view and
 * idles the main looper. Taps are checked through the intent that starts next or the dialog or
 * toast that is shown. Login state set by Screens.login and an interceptor on the shared OkHttp
 * client carry over between steps, so the interceptor is removed once its step is done.
 */
package com.velnorel.blueberry.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.Screens;
import com.velnorel.blueberry.activity.BrandActivity;
import com.velnorel.blueberry.activity.CollectDetailsActivity;
import com.velnorel.blueberry.activity.DetailsTextActivity;
import com.velnorel.blueberry.activity.GuestActivity;
import com.velnorel.blueberry.activity.LabelActivity;
import com.velnorel.blueberry.activity.LoginActivity;
import com.velnorel.blueberry.activity.MainActivity;
import com.velnorel.blueberry.activity.NormalActivity;
import com.velnorel.blueberry.activity.PicDetailsActivity;
import com.velnorel.blueberry.activity.SearchActivity;
import com.velnorel.blueberry.activity.SearchSinglegoodActivity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.fragment.DiscoveryFragment;
import com.velnorel.blueberry.fragment.FriendTrendFragment;
import com.velnorel.blueberry.fragment.HomeFragment;
import com.velnorel.blueberry.fragment.SquareFragment;
import com.velnorel.blueberry.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8 home, J9 search, J10 discovery feed and J11 community. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    @Before
    public void server() {
        // Runs before each test, so both the seeding requests and the app's own requests have a
        // server to answer them.
        Screens.startServer();
    }

    @Test
    public void j8HotProductsOpenProductDetail() {
        // setup() takes the activity through create, start and resume, so HomeFragment has a view
        // and has already asked for the hot products.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = fragment(main, HomeFragment.class);
        // UltimateRecyclerView is a wrapper, and the adapter sits on its inner mRecyclerView.
        RecyclerView rv = home.getView().<UltimateRecyclerView>findViewById(R.id.recyclerview).mRecyclerView;
        // waitFor polls for up to 5000 ms, and assertTrue fails the test if the six rows never
        // come.
        assertTrue(Screens.waitFor(() -> rv.getAdapter().getItemCount() == 6, 5000));
        List<String> brands = new ArrayList<>();
        View coat = null;
        // The coat is found by its lowest-price label rather than by its position, because the row
        // order is not checked here.
        for (int i = 0; i < 6; i++) {
            View row = row(rv, i).itemView;
            brands.add(text(row, R.id.text_product_name));
            if (text(row, R.id.text_product_min_price).equals("最低¥1299")) coat = row;
        }
        // The names are sorted before the comparison, so this checks two products for each brand
        // whatever order the rows come in.
        assertEquals(Arrays.asList("Carryall", "Carryall", "Northwind", "Northwind", "Stepwell", "Stepwell"),
                brands.stream().sorted().collect(java.util.stream.Collectors.toList()));
        // Wool coat: offers 1299 (lowest) and 1350, a spread of 4 %.
        assertNotNull(coat);
        assertEquals("最高¥1350", text(coat, R.id.text_product_max_price));
        // The spread is 51 on 1299, about 3.9 %, and the label shows it as 4%.
        assertEquals("4%", text(coat, R.id.text_percent));

        Screens.click(coat.findViewById(R.id.img_hot_product));
        // The image tap starts the detail screen, and the "pic" extra carries the PicEntity with
        // the group id and the good detail.
        DetailsTextActivity detail = Screens.next(main, DetailsTextActivity.class);
        PicEntity pic = (PicEntity) detail.getIntent().getSerializableExtra("pic");
        assertEquals("50001", pic.getGrp_id());
        assertEquals("Wool coat", pic.getGood_detail().getInfo().getName());
        // The action bar title is the brand, not the product name.
        assertEquals("Northwind", String.valueOf(detail.getSupportActionBar().getTitle()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_product_buy).getVisibility());
    }

    @Test
    public void j9SearchBrandsKeywordAndFilters() {
        // Building the search screen makes it load the brand grid, which is expected to hold three
        // brands.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView brandGrid = search.findViewById(R.id.search_recylerview);
        assertTrue(Screens.waitFor(() -> brandGrid.getAdapter().getItemCount() == 3, 5000));
        View stepwell = null;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = row(brandGrid, i).itemView;
            names.add(text(row, R.id.tv_brand_name));
            if (names.get(i).equals("Stepwell")) stepwell = row;
        }
        // Unlike the home list, the brand order is checked exactly as served.
        assertEquals(Arrays.asList("Northwind", "Stepwell", "Carryall"), names);
        // stepwell is not null here, because the order check above has just included "Stepwell".
        Screens.click(stepwell);
        BrandActivity brand = Screens.next(search, BrandActivity.class);
        assertEquals("Stepwell", text(brand.getWindow().getDecorView(), R.id.text_user_info_name));
        // The brand page lists only that brand's goods, by grp_id.
        RecyclerView brandGoods = brand.<UltimateRecyclerView>findViewById(R.id.recyclerview).mRecyclerView;
        assertTrue(Screens.waitFor(() -> brandGoods.getAdapter().getItemCount() == 2, 5000));
        assertEquals(Arrays.asList("50003", "50004"), grpIds(brandGoods));

        // A blank keyword is refused; a keyword opens the results.
        EditText keyword = search.findViewById(R.id.edit_search_waybill);
        keyword.requestFocus();
        // The field gets focus both on the view and on the activity's shadow, so getCurrentFocus()
        // returns it.
        shadowOf(search).setCurrentFocus(keyword);
        // The text is only spaces, so it must count as blank, not as a keyword.
        keyword.setText("   ");
        enter(keyword);
        assertEquals("请输入内容后再搜索", ShadowToast.getTextOfLatestToast());
        // A refused search starts no activity.
        assertNull(shadowOf(search).getNextStartedActivity());
        // "canvas" matches the sneakers and the tote bag only. Every request asks for it (an answer
        // for any other keyword could land last and replace the list), and once all are in, only they are listed.
        List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Records the keyword of every product-search request that goes through the shared client.
        // The list is copy-on-write because OkHttp threads add to it while the test reads it.
        com.squareup.okhttp.Interceptor record = chain -> {
            if (chain.request().urlString().startsWith(com.velnorel.blueberry.net.HttpManager.Get_Searchproduct)) {
                asked.add(chain.request().httpUrl().queryParameter("keyword"));
            }
            return chain.proceed(chain.request());
        };
        // mOkHttpClient is reached through its class, so this interceptor stays on the shared
        // client until it is removed further down.
        com.velnorel.blueberry.net.OkHttpClientManager.mOkHttpClient.interceptors().add(record);
        keyword.setText("canvas");
        enter(keyword);
        SearchSinglegoodActivity results = Screens.next(search, SearchSinglegoodActivity.class);
        RecyclerView goods = results.<UltimateRecyclerView>findViewById(R.id.recyclerview).mRecyclerView;
        assertTrue(Screens.waitFor(() -> goods.getAdapter().getItemCount() > 0, 5000));
        // Waits for late answers before the interceptor is removed, so a stray request would still
        // be recorded.
        Screens.settle(500);
        com.velnorel.blueberry.net.OkHttpClientManager.mOkHttpClient.interceptors().remove(record);
        // Comparing as a set allows repeated requests, but each one must have asked for "canvas".
        assertEquals(java.util.Collections.singleton("canvas"), new java.util.HashSet<>(asked));
        assertEquals(Arrays.asList("50004", "50005"), grpIds(goods));

        // Category 鞋子: the sneakers.
        Screens.click(results.findViewById(R.id.ll_cate));
        RecyclerView cates = results.findViewById(R.id.rv_option_cate);
        // tap sends a real touch to the row, because the option list reacts through item-touch
        // listeners and not through a click.
        tap(cates, optionRow(cates, "鞋子"));
        assertEquals("鞋子", text(results.getWindow().getDecorView(), R.id.tv_select_cate));
        // The filter reloads the results, and the wait ends once only the sneakers remain.
        assertTrue(Screens.waitFor(() -> grpIds(goods).equals(Arrays.asList("50004")), 5000));

        // Price up to 500: the sneakers (259) stay.
        Screens.click(results.findViewById(R.id.ll_price));
        org.florescu.android.rangeseekbar.RangeSeekBar<Integer> range = results.findViewById(R.id.rangebar);
        // Only the maximum moves and the minimum stays at 0, which gives the label "0~500".
        range.setSelectedMaxValue(500);
        Screens.click(results.findViewById(R.id.tv_price_commit));
        assertEquals("0~500", text(results.getWindow().getDecorView(), R.id.tv_select_price));
        assertTrue(Screens.waitFor(() -> grpIds(goods).equals(Arrays.asList("50004")), 5000));

        // The end of the list is in view, so the next page is asked for; it is empty: nothing more, nothing doubled.
        goods.scrollBy(0, 500);
        // Gives the empty next-page answer time to arrive before the check that nothing was added
        // or doubled.
        Screens.settle(300);
        assertEquals(Arrays.asList("50004"), grpIds(goods));
        // Pull to refresh reloads the first page with the same filters.
        UltimateRecyclerView list = results.findViewById(R.id.recyclerview);
        // pull checks that the spinner started and then calls the refresh listener itself.
        pull(list);
        assertTrue(Screens.waitFor(() -> !list.mSwipeRefreshLayout.isRefreshing(), 5000));
        assertEquals(Arrays.asList("50004"), grpIds(goods));
        // With no network a refresh stops its spinner and says so; the list stays.
        Screens.failNext(com.velnorel.blueberry.net.HttpManager.Get_Searchproduct);
        pull(list);
        assertTrue(Screens.waitFor(() -> !list.mSwipeRefreshLayout.isRefreshing(), 5000));
        assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("50004"), grpIds(goods));

        // A search whose first answers never came opens no filter panel until a result is read.
        Screens.failNext(com.velnorel.blueberry.net.HttpManager.Get_Searchproduct);
        Screens.failNext(com.velnorel.blueberry.net.HttpManager.Get_Searchproduct);
        // The toast count is taken first, because the earlier failed refresh already showed the
        // same text.
        int toasts = ShadowToast.shownToastCount();
        // The results screen is built directly, with the keyword in the "searchinfo" extra.
        SearchSinglegoodActivity offline = Robolectric.buildActivity(SearchSinglegoodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchSinglegoodActivity.class).putExtra("searchinfo", "coat")).setup().get();
        assertTrue(Screens.waitFor(() -> "网络不给力".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == toasts + 2, 5000));
        Screens.click(offline.findViewById(R.id.ll_brand));
        // With no results read, tapping the brand filter leaves the option panel hidden.
        assertEquals(View.GONE, offline.findViewById(R.id.ll_view_option).getVisibility());
    }

    @Test
    public void j10DiscoveryItemsOpenTheirScreens() throws Exception {
        // post returns {uid, grp_id, session cookie}.
        String[] post = post("13922200010", "J10 street look");
        // The poster keeps it in a folder; another user praises the picture and the folder.
        String folder = new org.json.JSONObject(data(http("GET", API + "addcollectfolder?name=J10+looks", post[2], null, null))).getString("cfid");
        http("GET", API + "collectpic?cfid=" + folder + "&grp_id=" + post[1], post[2], null, null);
        // A second user, who acts as the fan.
        String[] fan = session("13922200012");
        http("GET", API + "praisepic?grp_id=" + post[1], fan[1], null, null);
        http("GET", API + "praisecollect?cfid=" + folder, fan[1], null, null);
        // The activity is built only after seeding, so the feed's first load includes the new
        // items.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.rb_2));
        DiscoveryFragment discovery = fragment(main, DiscoveryFragment.class);
        RecyclerView rv = discovery.getView().<UltimateRecyclerView>findViewById(R.id.recyclerview).mRecyclerView;
        // The adapter can be null until the first answer comes, so it is checked before its count
        // is read.
        assertTrue(Screens.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 5, 5000));
        // Loads the later pages too, so the seeded items are in the adapter wherever they land.
        loadAll(rv);

        List<String> products = new ArrayList<>();
        int labels = 0;
        View article = null;
        boolean picture = false, praised = false, collect = false;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Rows are told apart by view type, and each branch reads only views that its own
            // layout has.
            int type = rv.getAdapter().getItemViewType(i);
            View row = row(rv, i).itemView;
            if (type == 1) {
                labels++;
            } else if (type == 2 && text(row, R.id.tv_collect_name).equals("J10 looks")) {
                collect = true;
                // The folder row names the user who praised it, shown as "user" followed by their
                // uid.
                assertEquals("user" + fan[0], text(row, R.id.tv_uname));
                Screens.click(row.findViewById(R.id.ll_collect));
                // started takes the next started intent, so each click's intent is used up before
                // the next row is tapped.
                Intent folderPage = started(main, CollectDetailsActivity.class);
                assertEquals(folder, folderPage.getStringExtra("cfid"));
                assertEquals("square", folderPage.getStringExtra("type"));
            } else if (type == 7 && text(row, R.id.tv_userpic_descp).equals("J10 street look")) {
                // A praised picture names who praised it and whose picture it is.
                praised = true;
                assertEquals("赞了图片", text(row, R.id.tv_action));
                assertEquals("user" + fan[0], text(row, R.id.tv_uname));
                assertEquals("user" + post[0], text(row, R.id.tv_uname_autor));
                Screens.click(row.findViewById(R.id.sdv_userpic_image));
                // The picture detail screen gets the PicEntity under the "userpic" extra.
                assertEquals(post[1], ((PicEntity) started(main, PicDetailsActivity.class).getSerializableExtra("userpic")).getGrp_id());
            } else if (type == 9) {
                // Every product row is opened, and the brand in the row must match the detail
                // screen's brand.
                Screens.click(row.findViewById(R.id.sdv_product_image));
                Intent detail = started(main, DetailsTextActivity.class);
                PicEntity pic = (PicEntity) detail.getSerializableExtra("pic");
                assertEquals(pic.getGood_detail().getInfo().getBrand(), text(row, R.id.tv_product_content));
                products.add(pic.getGrp_id());
            } else if (type == 3 && text(row, R.id.tv_uname).equals("Stepwell")) {
                article = row;
                Screens.click(row.findViewById(R.id.sdv_article_image));
                Intent web = started(main, NormalActivity.class);
                // The position extra is checked with the value the app sends for an article.
                assertEquals(2184, web.getIntExtra("position", 0));
                String url = web.getStringExtra("content");
                assertTrue(url, url.endsWith("/a/dp/article?aid=2"));
                // Building the web screen from the same intent checks that its WebView loads the
                // content URL.
                NormalActivity page = Robolectric.buildActivity(NormalActivity.class, web).setup().get();
                assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_normal)).getLastLoadedUrl());
                // Fetches the article URL directly to check that the server really serves the
                // article.
                assertTrue(http("GET", url, null, null, null).contains("Walking shoes guide"));
            } else if (type == 8 && text(row, R.id.tv_userpic_descp).equals("J10 street look")) {
                picture = true;
                Screens.click(row.findViewById(R.id.sdv_userpic_image));
                Intent pic = started(main, PicDetailsActivity.class);
                assertEquals(post[1], ((PicEntity) pic.getSerializableExtra("userpic")).getGrp_id());
                // The picture's label tag opens the label's pictures.
                View tag = row(row.findViewById(R.id.rv_tabel), 0).itemView;
                assertEquals("街拍", text(tag, R.id.tv_tabel));
                Screens.click(tag.findViewById(R.id.tv_tabel));
                Intent label = started(main, LabelActivity.class);
                // Label id "1" is the first field of labs=1:10:20 in the upload that post makes.
                assertEquals("1", ((PicEntity.PdetailEntity.LbdetailEntity) label.getSerializableExtra("lbdetail")).getLid());
            }
        }
        // Each seeded kind of row must have been met at least once.
        assertTrue(picture && praised && collect);
        assertTrue(labels >= 1);
        // Other products may show as well, but both of these must be there.
        assertTrue(products.toString(), products.containsAll(Arrays.asList("50001", "50003")));
        assertNotNull(article);

        // The acting user's avatar: login first when logged out, then their page.
        Screens.click(article.findViewById(R.id.sdv_avatar));
        // Logged out, the avatar tap starts the login screen for a result with request code 1024.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1024, login.requestCode);
        // After login, the same tap opens the acting user's page with uid "20002".
        Screens.login("13922200011");
        Screens.click(article.findViewById(R.id.sdv_avatar));
        assertEquals("20002", started(main, GuestActivity.class).getStringExtra("uid"));
    }

    @Test
    public void j11CommunitySquareAndFollowingFeed() throws Exception {
        // followed[0] is the first poster's uid, followed later on.
        String[] followed = post("13922200021", "J11 followed look");
        post("13922200022", "J11 other look");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb_3 switches to the community tab.
        Screens.click(main.findViewById(R.id.rb_3));
        SquareFragment square = fragment(main, SquareFragment.class);
        RecyclerView rv = square.getView().<UltimateRecyclerView>findViewById(R.id.recyclerview).mRecyclerView;
        assertTrue(Screens.waitFor(() -> rv.getAdapter().getItemCount() >= 5, 5000));
        loadAll(rv);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            int type = rv.getAdapter().getItemViewType(i);
            View row = row(rv, i).itemView;
            // Picture rows add their description, product rows their content and article rows a
            // marker. Other types are skipped.
            if (type == 7) shown.add(text(row, R.id.tv_userpic_descp));
            else if (type == 6) shown.add(text(row, R.id.tv_product_content));
            else if (type == 3) shown.add("article");
        }
        // Newest first: the two new posts, then the seed's boots, article and coat.
        assertEquals(Arrays.asList("J11 other look", "J11 followed look"), shown.subList(0, 2));
        // Past the first two, only presence is checked, not order.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Boots for the rain", "article", "Coat of the week")));

        // Logged out, the following feed asks to log in.
        FriendTrendFragment following = fragment(main, FriendTrendFragment.class);
        TextView notice = following.getView().findViewById(R.id.text_notice_loging);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("您未登录，请点击此处登录", notice.getText().toString());
        Screens.click(notice);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Logged in and following the first poster: only that poster's post shows.
        Screens.login("13922200023");
        // Screens.login leaves the session cookie in preferences under "Cookie", and it is reused
        // here for the follow request.
        String cookie = PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "Cookie");
        http("GET", API + "addconcern?cuid=" + followed[0], cookie, null, null);
        // A new activity, so the following feed loads with the logged-in state and the new follow.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(again.findViewById(R.id.rb_3));
        FriendTrendFragment feed = fragment(again, FriendTrendFragment.class);
        RecyclerView posts = feed.getView().<UltimateRecyclerView>findViewById(R.id.recyclerview).mRecyclerView;
        // Only the followed user's post may show, so the count must be exactly one.
        assertTrue(Screens.waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 1, 5000));
        assertEquals("J11 followed look", text(row(posts, 0).itemView, R.id.tv_userpic_descp));
        // The next page is empty: the post stays and no "nothing yet" notice covers it.
        List<String> asked = Screens.asked(com.velnorel.blueberry.net.HttpManager.Get_Listfriendtrend);
        // Asks for the next page directly, without scrolling.
        feed.domore(1, 0);
        assertTrue(Screens.waitFor(() -> !asked.isEmpty(), 5000));
        Screens.settle(300);
        // The empty page must neither clear nor double the post.
        assertEquals(1, posts.getAdapter().getItemCount());
        assertEquals(View.GONE, feed.getView().findViewById(R.id.text_notice_loging).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReviewTappedInARefreshedFeedOpensOneReply() throws Exception {
        // The poster reviews their own picture and product 50001, so both review lines name
        // post[0].
        String[] post = post("13922200031", "J10 reviewed look");
        http("GET", API + "reviewpic?grp_id=" + post[1] + "&review=look+once", post[2], null, null);
        http("GET", API + "reviewpic?grp_id=50001&review=coat+once", post[2], null, null);
        // The second user logs in inside the app and follows the poster, so the following feed
        // shows the picture.
        Screens.login("13922200032");
        http("GET", API + "addconcern?cuid=" + post[0], PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "Cookie"), null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a picture and a product in the discovery feed, the picture in the following feed; each row
        // bound again in its holder, as when a posted review or a further page refreshes the list
        Object[][] cases = {{R.id.rb_2, DiscoveryFragment.class, "look once"}, {R.id.rb_2, DiscoveryFragment.class, "coat once"},
                {R.id.rb_3, FriendTrendFragment.class, "look once"}};
        for (Object[] c : cases) {
            Screens.click(main.findViewById((Integer) c[0]));
            RecyclerView rv = fragment(main, (Class<? extends Fragment>) c[1]).getView().<UltimateRecyclerView>findViewById(R.id.recyclerview).mRecyclerView;
            // A review line reads "user", the uid, a full-width colon, then the text.
            String review = "user" + post[0] + "：" + c[2];
            assertTrue(Screens.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 5000));
            int at = 0;
            while (Screens.findByText(row(rv, at).itemView, review) == null) at++;
            // Rebinding every row makes each holder bind again. The review view is then looked up
            // afresh, because binding may have replaced it.
            rv.getAdapter().notifyDataSetChanged();
            View reviewRow = Screens.findByText(row(rv, at).itemView, review);
            while (!(reviewRow.getParent() instanceof RecyclerView)) reviewRow = (View) reviewRow.getParent();
            int shown = ShadowDialog.getShownDialogs().size();
            tap((RecyclerView) reviewRow.getParent(), reviewRow);
            // Exactly one new dialog per tap, even after the rebind. The review text is the
            // failure message.
            assertEquals(review, shown + 1, ShadowDialog.getShownDialogs().size());
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The fragment of class cls shown by the activity, child fragments included. */
    private static <F extends Fragment> F fragment(android.support.v4.app.FragmentActivity a, Class<F> cls) {
        // A breadth-first queue that starts from the activity's own fragments.
        List<Fragment> todo = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            if (cls.isInstance(f)) return cls.cast(f);
            // Child fragments are read only from fragments that are added.
            if (f.isAdded()) todo.addAll(f.getChildFragmentManager().getFragments());
        }
        // Fails the test when no fragment of that class is found.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The laid-out row at adapter position pos (scrolled into view). */
    private static RecyclerView.ViewHolder row(RecyclerView rv, int pos) {
        // scrollToPosition only asks for a layout. Idling the main looper runs it, so the holder
        // exists afterwards.
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        return h;
    }

    private static String text(View root, int id) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** A finger tap on a row, as RecyclerView item-touch listeners see it. */
    private static void tap(RecyclerView rv, View child) {
        // getLeft and getTop are relative to the parent list, so this is the child's centre in the
        // list's coordinates. For example, left 0 and width 300 give x = 150.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        Screens.tap(rv, x, y);
    }

    /** The grp_ids of the search results shown, in order. */
    private static List<String> grpIds(RecyclerView goods) {
        List<String> ids = new ArrayList<>();
        // The cast means this helper only works on search-result lists.
        for (PicEntity p : ((com.velnorel.blueberry.adapter.SearchSinglegoodAdapter) goods.getAdapter()).getList()) ids.add(p.getGrp_id());
        return ids;
    }

    /** The row of an option panel that shows label. */
    private static View optionRow(RecyclerView options, String label) {
        // Idles first, so the panel that was just opened has laid out its rows.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            View row = row(options, i).itemView;
            if (label.equals(text(row, R.id.tv_option_name))) return row;
        }
        throw new AssertionError("no option " + label);
    }

    /** The Enter key pressed in a field. */
    private static void enter(EditText field) {
        // A down and an up event make one full key press. Idling then runs the work it posted,
        // such as a toast or a started activity.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls a list down to refresh it. */
    private static void pull(UltimateRecyclerView list) {
        View v = list.mSwipeRefreshLayout;
        // The gesture starts at y = 20 and makes ten moves of 60 px, 20 ms apart, then lifts at
        // 240 ms at y = 620, a 600 px pull.
        float x = v.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, 20 + 60 * i, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, 620, 0));
        assertTrue("pulled", list.mSwipeRefreshLayout.isRefreshing());
        // The layout calls its listener when its spinner animation ends, which Robolectric does not draw.
        try {
            // Reads the private listener field of the support SwipeRefreshLayout. If that field is
            // not there, the test fails.
            java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(list.mSwipeRefreshLayout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity from started, which must be of class cls. */
    private static Intent started(Activity from, Class<? extends Activity> cls) {
        // getNextStartedActivity uses up the intent, so a later call sees only later starts.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    private static final String API = "http://api.shop.example/dp/";

    /** Logs a phone in straight at the server; returns {uid, session cookie}. */
    private static String[] session(String phone) throws Exception {
        // Asks for a code first, so the stub has one for lastCode to return.
        http("GET", API + "bindmobvrycode?mobile=" + phone, null, null, null);
        List<String> cookies = new ArrayList<>();
        // cookies collects the name=value part of each Set-Cookie header in the login answer.
        String login = http("GET", API + "moblogin?mobile=" + phone + "&vrycode=" + StubServer.lastCode(phone), null, null, cookies);
        // The cookies are joined with "; " into one Cookie header value.
        return new String[]{new org.json.JSONObject(login).getJSONObject("data").getString("uid"), String.join("; ", cookies)};
    }

    /**
     * A user posts a picture straight at the server (commitpic, then one upload tagged with label 1), as the
     * post screens would. Returns {uid, grp_id, session cookie}.
     */
    private static String[] post(String phone, String desc) throws Exception {
        String[] user = session(phone);
        // commitpic answers with the new grp_id as its data string. The description is
        // URL-encoded.
        String grp = data(http("GET", API + "commitpic?desc=" + java.net.URLEncoder.encode(desc, "UTF-8"), user[1], null, null));
        byte[] gif = {'G', 'I', 'F', '8', '9', 'a', 0x58, 0x02, 0x20, 0x03, 0, 0, 0};
        // Sent with the poster's cookie, so the upload joins that user's group grp.
        http("POST", "http://img.shop.example/up.php?ptype=share&grp_id=" + grp + "&labs=1:10:20", user[1], gif, null);
        return new String[]{user[0], grp, user[1]};
    }

    private static String data(String answer) throws org.json.JSONException {
        // Throws JSONException if the answer is not JSON or has no "data" string.
        return new org.json.JSONObject(answer).getString("data");
    }

    /** One request through the proxy to the stub server; a POST body goes as the multipart file "upfile". */
    private static String http(String method, String url, String cookie, byte[] file, List<String> setCookies) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setRequestMethod(method);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        if (file != null) {
            c.setDoOutput(true);
            // A fixed boundary, XyZ. The whole body is built in memory and written in one go.
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
            java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
            b.write("--XyZ\r\nContent-Disposition: form-data; name=\"upfile\"; filename=\"a.gif\"\r\n\r\n".getBytes("UTF-8"));
            b.write(file);
            b.write("\r\n--XyZ--\r\n".getBytes("UTF-8"));
            c.getOutputStream().write(b.toByteArray());
        }
        // Any status other than 200 fails the test with the URL as its message, before the body is
        // read.
        assertEquals(url, 200, c.getResponseCode());
        if (setCookies != null) {
            c.getHeaderFields().forEach((k, v) -> {
                // Only the part before the first ';' is kept, so "sid=1; Path=/" becomes "sid=1".
                if ("Set-Cookie".equalsIgnoreCase(k)) v.forEach(h -> setCookies.add(h.split(";")[0]));
            });
        }
        // readAllBytes needs Java 9 or later.
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** Scrolls to the end of a feed while its pages (20 items) come full, so later pages load too. */
    private static void loadAll(RecyclerView rv) {
        int n;
        do {
            n = rv.getAdapter().getItemCount();
            int before = n;
            rv.scrollToPosition(n - 1);
            // A count that is a multiple of 20 means the last page was full, so the loop waits up
            // to 5000 ms for more. For example, 40 items wait, but 37 use a 0 ms wait, so the loop
            // checks once and stops unless the count grew.
            Screens.waitFor(() -> rv.getAdapter().getItemCount() > before, n % 20 == 0 ? 5000 : 0);
        } while (rv.getAdapter().getItemCount() > n);
    }
}
