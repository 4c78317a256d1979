/*
 * Robolectric journeys through buying, the order lists and the settings document pages, each run
 * against a stub server started before every test. Tests seed addresses and orders by posting the
 * same forms the app's screens post, then drive real activities through Screens clicks and waits.
 * They check server state by fetching the order lists directly. Every helper that talks HTTP
 * stores the callback's answer in an AtomicReference and polls until it is set. quiet() instead
 * waits on OkHttp's dispatcher being idle and then drains the main looper, so a list's adapter is
 * filled before its rows are counted or read.
 */
package com.velnorel.blueberry.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.Screens;
import com.velnorel.blueberry.activity.AddressListActivity;
import com.velnorel.blueberry.activity.DocumentActivity;
import com.velnorel.blueberry.activity.NormalActivity;
import com.velnorel.blueberry.activity.OrderActivity;
import com.velnorel.blueberry.activity.OrderDetailActivity;
import com.velnorel.blueberry.activity.PayActivity;
import com.velnorel.blueberry.activity.SelectProductActivity;
import com.velnorel.blueberry.activity.SubmitOrderActivity;
import com.velnorel.blueberry.activity.TriffyActivity;
import com.velnorel.blueberry.entity.OrderEntity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.fragment.OrderFragment;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.wxapi.WXPayEntryActivity;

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

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24 buy, J25 orders, J26 settings and documents. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Before
    public void server() {
        // Restarting the stub server before each test gives each journey its own data; each test
        // also logs in with its own phone number.
        Screens.startServer();
    }

    @Test
    public void j24BuyChoosesSizeQuantityAndAddressThenPays() throws Exception {
        // Two addresses are added: the first one added is what the submit screen shows at first,
        // and the second is chosen later through the address list.
        Activity login = Screens.login("13966600001");
        addAddress(login, "Zhang San", "13966600011", "320102", "1 Pine Road");
        addAddress(login, "Li Si", "13966600012", "330106", "2 Lake Street");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectProductActivity.class);
        start.putExtra("pic", product("50003"));   // shoes, 699
        SelectProductActivity select = Robolectric.buildActivity(SelectProductActivity.class, start).setup().get();
        View selectRoot = select.getWindow().getDecorView();

        // Confirming before any size is picked must show a toast and start nothing.
        Screens.click(select.findViewById(R.id.btn_select_product_confirm));
        assertEquals("请先选择尺码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());

        // The label's parent is clicked, the cell that takes the click, rather than the text view
        // itself.
        Screens.click((View) Screens.findByText(selectRoot, "37").getParent());
        // Plus, plus, minus leaves the quantity at 2, which the next assertion checks along with
        // the chosen size.
        for (int id : new int[]{R.id.img_btn_plus, R.id.img_btn_plus, R.id.img_btn_minus}) {
            Screens.click(select.findViewById(id));
        }
        assertTrue(Screens.texts(selectRoot).containsAll(List.of("已选尺码：37", "2")));
        Screens.click(select.findViewById(R.id.btn_select_product_confirm));
        SubmitOrderActivity submit = Screens.next(select, SubmitOrderActivity.class);

        // 699 x 2 = 1398; fee (int) (0.03 * 1398) = 41; freight line 10 + 41; total 10 + 1398 + 41.
        TextView total = submit.findViewById(R.id.text_total_price);
        TextView person = submit.findViewById(R.id.text_name_mobile);
        // Price and address arrive asynchronously, so the test waits until both views hold text
        // before reading them.
        assertTrue(Screens.waitFor(() -> total.getText().length() > 0 && person.getText().length() > 0, 5000));
        assertEquals("￥1449", total.getText().toString());
        assertEquals("￥51", ((TextView) submit.findViewById(R.id.text_pro_freight)).getText().toString());
        // The mobile number is shown with its middle four digits masked.
        assertEquals("Zhang San  139****0011", person.getText().toString());

        Screens.click(submit.findViewById(R.id.select_address));
        ShadowActivity.IntentForResult choose = shadowOf(submit).getNextStartedActivityForResult();
        shadowOf(submit).getNextStartedActivity();   // the same start, also kept in the plain list
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, choose.intent).setup().get();
        RecyclerView rows = ((UltimateRecyclerView) list.findViewById(R.id.recycler_activity_list)).mRecyclerView;
        // The list loads from the server; the wait ends only once both addresses are bound.
        assertTrue(Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, 5000));
        // Row 1 is the second address, the one whose name and street are checked after the result
        // returns.
        tapRow(rows, 1);
        list.finish();
        // Robolectric does not deliver results by itself: the list's result code and intent are
        // handed back to the submit screen by hand.
        shadowOf(submit).receiveResult(choose.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("Li Si  139****0012", person.getText().toString());
        assertEquals("2 Lake Street", ((TextView) submit.findViewById(R.id.text_detail_addr)).getText().toString());

        // A tap unticks the policy box: the order is refused and nothing is posted. A second tap ticks it again.
        Checkable policy = submit.findViewById(R.id.materialcheckbox);
        Screens.tap((View) policy, 1, 1);
        assertFalse(policy.isChecked());
        Screens.click(submit.findViewById(R.id.btn_submit_order));
        assertEquals("请先同意平台相关政策！", ShadowToast.getTextOfLatestToast());
        // Letting the looper run for a while gives any stray post time to land before the server
        // is asked whether an order exists.
        Screens.settle(300);
        assertTrue(!submit.isFinishing() && orders(login, "0").isEmpty());
        Screens.tap((View) policy, 1, 1);
        assertTrue(policy.isChecked());
        Screens.click(submit.findViewById(R.id.btn_submit_order));
        assertTrue(Screens.waitFor(submit::isFinishing, 5000));
        assertEquals("订单提交成功！", ShadowToast.getTextOfLatestToast());
        OrderEntity.DataEntity stored = orders(login, "0").get(0);
        // The stored order carries the chosen product, size and quantity, the same 1449 total the
        // screen showed, the chosen receiver and status "0".
        assertEquals(List.of("50003", "37", "2", "1449", "Li Si", "0"), List.of(stored.getGrp_id(), stored.getSize(),
                stored.getQuantity(), stored.getCash(), stored.getReceiver(), stored.getStatus()));

        PayActivity pay = Screens.next(submit, PayActivity.class);
        assertEquals(stored.getSoid(), pay.getIntent().getStringExtra("soid"));
        assertEquals("￥1449", ((TextView) pay.findViewById(R.id.text_toalprice)).getText().toString());
        Screens.click(pay.findViewById(R.id.text_go_pay));                      // WeChat, the default
        // The pay screen starts the next activity only after a server round trip, hence the wait.
        assertTrue(Screens.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null, 5000));
        WXPayEntryActivity wx = Screens.next(pay, WXPayEntryActivity.class);
        assertEquals("支付中断", ShadowToast.getTextOfLatestToast());
        assertTrue(wx.isFinishing());
        assertEquals(OrderActivity.class.getName(), shadowOf(wx).getNextStartedActivity().getComponent().getClassName());

        // Clearing toasts stops the next assertion from matching the toast left by the first
        // payment attempt.
        ShadowToast.reset();
        Screens.click(pay.findViewById(R.id.zfb_checkbox));
        Screens.click(pay.findViewById(R.id.text_go_pay));                      // Alipay
        assertTrue(Screens.waitFor(pay::isFinishing, 5000));
        assertEquals("支付中断", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", orders(login, "1").get(0).getStatus());                // still awaiting payment
    }

    @Test
    public void j25OrdersTabsCancelDetailPayAgainAndTariffOrders() throws Exception {
        // Coat total: 1299 + 10 freight + (int) (0.03 * 1299) = 38, giving 1347; bag: 2 x 320 =
        // 640, fee 19, giving 669.
        Activity login = Screens.login("13966600002");
        String addr = addAddress(login, "Wang Wu", "13966600021", "320505", "3 Hill Lane");
        String coat = order(login, "50001", "170/92A", "1", addr);   // 1299 + 10 + 38
        String bag = order(login, "50005", "", "2", addr);           // 640 + 10 + 19
        OrderActivity screen = Robolectric.buildActivity(OrderActivity.class).setup().get();

        // The all tab lists both orders newest first, so the bag is row 0 and the coat row 1.
        RecyclerView all = tab(screen, 0, 2);
        assertTrue(Screens.texts(row(all, 0)).containsAll(List.of("订单号： " + bag, "总计  ￥669", "X2", "+待支付（展开）")));
        assertTrue(Screens.texts(row(all, 1)).containsAll(List.of("订单号： " + coat, "总计  ￥1347", "尺码： 170/92A")));
        // With no network a refresh stops its spinner and says so; the orders stay.
        OrderFragment allTab = (OrderFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof OrderFragment && "0".equals(x.getArguments().getString("argument"))).findFirst().get();
        UltimateRecyclerView allList = allTab.getView().findViewById(R.id.recyclerview);
        // The next Order request fails; turning on the spinner by hand first lets the test see the
        // refresh turn it off.
        Screens.failNext(HttpManager.Order);
        allList.setRefreshing(true);
        allTab.dorefresh();
        assertTrue(Screens.waitFor(() -> !allList.mSwipeRefreshLayout.isRefreshing(), 5000));
        assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
        // The failed refresh keeps the two orders already shown.
        assertEquals(2, all.getAdapter().getItemCount());
        // Tab 1 still holds both unpaid orders and tab 2 none.
        tab(screen, 1, 2);
        tab(screen, 2, 0);

        // Row 1 is the coat; cancelling goes through a confirm dialog whose positive button posts
        // the cancel.
        Screens.click(row(all, 1).findViewById(R.id.text_cancle_order));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(confirm.getWindow().getDecorView()).contains("确定取消订单吗？"));
        Screens.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.waitFor(() -> "订单取消成功！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(Screens.texts(row(all, 1)).contains("+订单已取消（展开）"));
        // A cancelled order no longer offers its pay button.
        assertEquals(View.GONE, row(all, 1).findViewById(R.id.text_pay).getVisibility());

        Screens.click(row(all, 0).findViewById(R.id.rel_order_water));          // the order's timeline
        assertEquals(View.VISIBLE, row(all, 0).findViewById(R.id.ll_status_order).getVisibility());
        assertTrue(Screens.texts(row(all, 0)).contains("+待支付（收起）"));
        rebindShowsCollapsed(all, R.id.ll_status_order);                     // the expanded view rebound to the other order

        // The bag's detail shows 29, which is the 10 freight plus its 19 fee, beside quantity,
        // total and address.
        Screens.click(row(all, 0).findViewById(R.id.good_info));
        OrderDetailActivity detail = Screens.next(screen, OrderDetailActivity.class);
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).containsAll(
                List.of("X2", "669", "29", "Wang Wu  139****0021", "3 Hill Lane")));

        // Paying again hands the existing soid and total to PayActivity rather than making a new
        // order.
        Screens.click(row(all, 0).findViewById(R.id.text_pay));                  // pay again
        PayActivity pay = Screens.next(screen, PayActivity.class);
        assertEquals(bag, pay.getIntent().getStringExtra("soid"));
        assertEquals("￥669", ((TextView) pay.findViewById(R.id.text_toalprice)).getText().toString());

        for (int i = 0; i < 5; i++) {                                           // the shop ships five more, four with a tariff
            StubServer.ship(order(login, "50005", "", "1", addr), 10 * i);
        }
        // A fresh OrderActivity reloads every tab with the shipped orders in place.
        OrderActivity again = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Tab 1 keeps only the bag: the coat is cancelled and the five new orders are shipped.
        assertEquals(bag, soid(tab(again, 1, 1), 0));
        RecyclerView shipped = tab(again, 2, 5);
        assertTrue(Screens.texts(row(shipped, 0)).contains("+物流追踪中（展开）"));
        // Row 4 is the oldest of the five, shipped with tariff 10 x 0 = 0, so its tariff line
        // stays hidden.
        Screens.click(row(shipped, 4).findViewById(R.id.rel_order_water));      // its timeline; List_Shipflow is asked
        OrderEntity.DataEntity untaxed = orders(login, "2").get(4);
        assertTrue(Screens.texts(row(shipped, 4)).containsAll(List.of("+物流追踪中（收起）", untaxed.getBuytime(),
                String.valueOf(untaxed.getPaytime()), String.valueOf(untaxed.getThirdsotime()))));
        assertEquals(View.GONE, row(shipped, 4).findViewById(R.id.ll_paying_tiffy).getVisibility());
        // Tab 3 holds the cancelled coat, whose timeline shows a cancel time.
        RecyclerView done = tab(again, 3, 1);
        Screens.click(row(done, 0).findViewById(R.id.rel_order_water));
        assertEquals(View.VISIBLE, row(done, 0).findViewById(R.id.ll_status_cancel_order).getVisibility());
        assertFalse(((TextView) row(done, 0).findViewById(R.id.status_cancel_time)).getText().toString().isEmpty());

        // The tariff screen is reached from the order screen's menu.
        shadowOf(again).clickMenuItem(R.id.action_triffy);
        TriffyActivity tariff = Screens.next(again, TriffyActivity.class);
        SwipeRefreshLayout refresh = tariff.findViewById(R.id.refresh);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));             // its first refresh is posted
        // Once its first request ends, the spinner must be off.
        quiet();
        assertFalse(refresh.isRefreshing());
        RecyclerView taxed = tariff.findViewById(R.id.recylerview);
        assertEquals(4, taxed.getAdapter().getItemCount());                              // a page of three and the footer
        Screens.click(row(taxed, 0).findViewById(R.id.rel_order_water));
        // Newest first, row 0 is the last order shipped, with tariff 10 x 4 = 40.
        assertTrue(Screens.texts(row(taxed, 0)).contains("您有关税￥40待缴纳"));
        rebindShowsCollapsed(taxed, R.id.ll_paying_tiffy);
        // An 800-pixel-high layout leaves room below the rows, so scrolling by 300 reaches the
        // footer and asks for the next page.
        taxed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        taxed.layout(0, 0, 1080, 800);
        taxed.scrollBy(0, 300);                                                          // load more
        quiet();
        // Five items are the four taxed orders plus the footer, following the page of three plus
        // footer seen above.
        assertEquals(5, taxed.getAdapter().getItemCount());
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, as a pull gesture would call it.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        quiet();
        // Refreshing reloads only the first page, so the count falls back to three rows and the
        // footer.
        assertEquals(4, taxed.getAdapter().getItemCount());
        // The floating button opens the tariff rules in a web page.
        Screens.click(tariff.findViewById(R.id.fab));
        NormalActivity tariffRules = Screens.next(tariff, NormalActivity.class);
        assertEquals("关税缴纳说明", tariffRules.getSupportActionBar().getTitle());
        assertEquals("http://dp.tariff-shop.example/qike_tariff.html",
                shadowOf((WebView) tariffRules.findViewById(R.id.web_normal)).getLastLoadedUrl());

        // the shop ships the bag meanwhile: the first screen's cancel is refused, with a notice
        StubServer.ship(bag, 0);
        // The first OrderActivity still shows the bag as unpaid; its cancel is now refused by the
        // server, and the row keeps its old status text.
        Screens.click(row(all, 0).findViewById(R.id.text_cancle_order));
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.waitFor(() -> "网络不给力".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(Screens.texts(row(all, 0)).contains("+待支付（展开）"));
    }

    /** Rebinds row 0's expanded view to order 1 through the adapter: it shows collapsed; then binds it back. */
    @SuppressWarnings("unchecked")
    private static void rebindShowsCollapsed(RecyclerView rv, int timelineLine) {
        RecyclerView.ViewHolder open = rv.findViewHolderForAdapterPosition(0);
        rv.getAdapter().onBindViewHolder(open, 1);
        assertEquals(View.GONE, open.itemView.findViewById(timelineLine).getVisibility());
        assertEquals(View.VISIBLE, open.itemView.findViewById(R.id.text_order_status).getVisibility());
        rv.getAdapter().onBindViewHolder(open, 0);
    }

    @Test
    public void j26SettingsOpenTheDocumentPagesAndRateTheApp() {
        // NormalActivity is started with the position extra set to 280; the settings rows clicked
        // below are looked up in this instance.
        Context app = RuntimeEnvironment.getApplication();
        NormalActivity settings = Robolectric.buildActivity(NormalActivity.class,
                new Intent(app, NormalActivity.class).putExtra("position", 280)).setup().get();

        Screens.click(settings.findViewById(R.id.rel_setting_doucment));
        DocumentActivity help = Screens.next(settings, DocumentActivity.class);
        assertEquals("帮助与政策说明", help.getSupportActionBar().getTitle());
        // The help page hides the tariff row that the about page shows further down.
        assertEquals(View.GONE, help.findViewById(R.id.rel_web_url_triffy).getVisibility());
        page(help, R.id.rel_web_url_document, "使用条款", "http://docs.shopapp.example/rule.html");
        page(help, R.id.rel_web_url_privacy, "隐私政策", "http://docs.shopapp.example/policy.html");

        Screens.click(settings.findViewById(R.id.rel_setting_aboutus));
        DocumentActivity about = Screens.next(settings, DocumentActivity.class);
        assertEquals("关于我们", about.getSupportActionBar().getTitle());
        // The about page, for its part, hides the terms row.
        assertEquals(View.GONE, about.findViewById(R.id.rel_web_url_document).getVisibility());
        page(about, R.id.rel_web_url_mian, "免责声明", "http://docs.shopapp.example/policy.html");
        page(about, R.id.rel_web_url_back, "退换货政策", "http://docs.shopapp.example/service.html");
        page(about, R.id.rel_web_url_triffy, "关税缴纳说明", "http://docs.shopapp.example/tariff.html");

        View rate = settings.findViewById(R.id.rel_setting_rate);
        Screens.click(rate);
        Intent market = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.velnorel.blueberry", market.getDataString());
        // With activity checking on, starting an intent that no installed activity resolves fails,
        // and the app answers with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);      // no app market installed
        Screens.click(rate);
        assertEquals("请先安装应用市场", ShadowToast.getTextOfLatestToast());
        // Without an active network the rate row shows a different toast and still starts nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.click(rate);
        assertEquals("请检查手机的网络设置", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers
    /** Taps a document row and checks the web page it opens: title, address, and that the server serves it. */
    private static void page(DocumentActivity doc, int row, String title, String url) {
        // A hidden row would still take a click in Robolectric, so visibility is checked before
        // clicking.
        assertEquals(View.VISIBLE, doc.findViewById(row).getVisibility());
        Screens.click(doc.findViewById(row));
        NormalActivity web = Screens.next(doc, NormalActivity.class);
        assertEquals(title, web.getSupportActionBar().getTitle());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_normal)).getLastLoadedUrl());
        AtomicReference<String> body = new AtomicReference<>();
        // The server is also fetched directly, with an empty query suffix, so the URL must serve
        // an HTML page and not just appear in the WebView.
        OkHttpClientManager.doGet(url, "", callback(body));
        assertTrue(Screens.waitFor(() -> body.get() != null, 5000));
        // The body is the failure message, so an error text from the callback shows what went
        // wrong.
        assertTrue(body.get(), body.get().startsWith("<!DOCTYPE html>"));
    }

    /** Places an order as SubmitOrderActivity posts it; returns its soid. */
    private static String order(Context ctx, String grpId, String size, String quantity, String addrid) throws Exception {
        // The fields match what SubmitOrderActivity posts; an empty size is sent for products
        // without sizes.
        FormEncodingBuilder f = new FormEncodingBuilder();
        f.add("grp_id", grpId);
        f.add("quantity", quantity);
        f.add("addrid", addrid);
        f.add("size", size);
        // The new order's soid is read from the data object of the JSON reply.
        return new JSONObject(post(ctx, HttpManager.Post_Order, f)).getJSONObject("data").getString("soid");
    }

    /** Selects order tab i, lets its list load and checks it holds count orders. */
    private static RecyclerView tab(OrderActivity screen, int i, int count) {
        ((TabLayout) screen.findViewById(R.id.tabs_order)).getTabAt(i).select();
        // Selecting a tab starts the fragment's request; waiting for the network to go idle keeps
        // the count below from being read too early.
        quiet();
        // Tab i's fragment is the one whose argument is String.valueOf(i), which is also the ltype
        // used by orders().
        OrderFragment f = (OrderFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof OrderFragment && String.valueOf(i).equals(x.getArguments().getString("argument")))
                .findFirst().orElseThrow(AssertionError::new);
        RecyclerView rv = ((UltimateRecyclerView) f.getView().findViewById(R.id.recyclerview)).mRecyclerView;
        // The tab index is the failure message, so a wrong count names its tab.
        assertEquals("tab " + i, count, rv.getAdapter().getItemCount());
        return rv;
    }

    /** Runs the main looper until no request is in flight and every answer has been handled. */
    private static void quiet() {
        assertTrue(Screens.waitFor(() -> {
            // Running plus queued calls is zero only when no OkHttp request is pending anywhere in
            // the shared client.
            com.squareup.okhttp.Dispatcher d = OkHttpClientManager.mOkHttpClient.getDispatcher();
            return d.getRunningCallCount() + d.getQueuedCallCount() == 0;
        }, 5000));
        // Answers are delivered by posting to the main thread, so the looper is run once more
        // after the network is idle.
        Screens.settle(0);
    }

    private static View row(RecyclerView rv, int i) {
        // findViewHolderForAdapterPosition returns only bound rows; laying out 6000 pixels tall
        // binds every row these short lists hold.
        layout(rv);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * The order number must be the row's first text; its label prefix is cut to leave the bare
     * soid.
     */
    private static String soid(RecyclerView rv, int i) {
        return Screens.texts(row(rv, i)).get(0).replace("订单号： ", "");
    }


    /** Adds an address as AddressActivity posts it. */
    private static String addAddress(Context ctx, String receiver, String mobile, String areaid, String street) throws Exception {
        FormEncodingBuilder f = new FormEncodingBuilder();
        f.add("receiver", receiver);
        f.add("mobile", mobile);
        // One fixed identity number serves every address in these tests.
        f.add("identity", "320102199001011234");
        f.add("areaid", areaid);
        f.add("street", street);
        // The new address id, read from the JSON data, is what order() posts as addrid.
        return new JSONObject(post(ctx, HttpManager.Post_Add_Addr, f)).getJSONObject("data").getString("id");
    }

    /** The product as the app's lists hand it on (Get_Listonegrplist). */
    private static PicEntity product(String grpId) throws Exception {
        AtomicReference<String> body = new AtomicReference<>();
        // The product is fetched by grp id as the app's own lists fetch it, and the first parsed
        // entry is passed on in the intent.
        OkHttpClientManager.doGet(HttpManager.Get_Listonegrplist, "?grpid=" + grpId, callback(body));
        assertTrue(Screens.waitFor(() -> body.get() != null, 5000));
        return PicEntity.toEntityPic(new JSONObject(body.get()).optString("data")).get(0);
    }

    /** The user's orders of one ltype, newest first, as the order list reads them. */
    private static List<OrderEntity.DataEntity> orders(Context ctx, String ltype) {
        AtomicReference<String> body = new AtomicReference<>();
        // This request carries the login cookie for ctx, so it returns the orders of the user who
        // logged in there.
        OkHttpClientManager.doGetCookie(ctx, HttpManager.Order, "?ltype=" + ltype, callback(body));
        assertTrue(Screens.waitFor(() -> body.get() != null, 5000));
        return OrderEntity.toOrderEntity(body.get()).getData();
    }

    private static String post(Context ctx, String url, FormEncodingBuilder f) {
        AtomicReference<String> body = new AtomicReference<>();
        OkHttpClientManager.doPost(ctx, url, f, callback(body));
        // The URL is the failure message, so a timeout names the request that never answered.
        assertTrue(url, Screens.waitFor(() -> body.get() != null, 5000));
        return body.get();
    }

    /**
     * Both outcomes set the reference, so waits end on a failure too; an error leaves "error: "
     * text, on which a later JSON parse throws.
     */
    private static OkHttpClientManager.ResultCallback<String> callback(AtomicReference<String> body) {
        return new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                body.set("error: " + e);
            }

            @Override
            public void onResponse(String response) {
                body.set(response);
            }
        };
    }

    /** Lays the list out and taps row i with a down and an up, as ItemTouchListenerAdapter listens for. */
    private static void tapRow(RecyclerView rv, int i) {
        // Tapping needs real coordinates, so the list is laid out first.
        layout(rv);
        View row = rv.findViewHolderForAdapterPosition(i).itemView;
        // The tap lands at the row's centre: in a 1080-wide list, x is 540.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        Screens.tap(rv, x, y);
    }

    /**
     * Exact specs of 1080 by 6000 fix the size regardless of the activity window.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
    }
}
