/*
 * Robolectric tests that drive the product detail, picture detail, reviews page and praise
 * controls against the test server that Screens.startServer brings up before each test, plus
 * static helpers that other tests reuse. A test logs in, often posts a picture through the app's
 * own HTTP client with postPicture, then starts MainActivity and taps a hot product by its
 * top-price text with openProductFromHome. Server answers arrive asynchronously, so conditions are
 * polled with Screens.waitFor rather than asserted at once. Every lookup in a list goes through
 * layoutAll, which lays the RecyclerView out 20000 px tall so rows further down are bound before
 * find, shows or in search the view tree.
 */
package com.velnorel.blueberry.jobs;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.Screens;
import com.velnorel.blueberry.activity.DetailsTextActivity;
import com.velnorel.blueberry.activity.MainActivity;
import com.velnorel.blueberry.activity.MorePriceActivity;
import com.velnorel.blueberry.activity.PicDetailsActivity;
import com.velnorel.blueberry.activity.ReviewActivity;
import com.velnorel.blueberry.activity.SelectProductActivity;
import com.velnorel.blueberry.activity.ShowImageActivty;
import com.velnorel.blueberry.adapter.HotProductAdapter;
import com.velnorel.blueberry.adapter.ReviewAdapter;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.view.CheckableImageView;
import com.velnorel.blueberry.view.CommentDialog;
import com.velnorel.blueberry.view.FeedContextMenu;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12 product detail, J13 picture detail, J14 reviews page, J15 praise. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    @Before
    public void server() {
        Screens.startServer();
    }

    @Test
    public void j12ProductDetailShowsImagesPricesShowsInfoAndBuy() throws Exception {
        // Each test logs in under a different number, so the pictures, reviews and praise it adds
        // on the server belong to an account no other test in this class uses.
        Screens.login("13933300001");
        // The picture is tied to product 50001, the coat whose detail is opened next and whose
        // group id is asserted at the end, so it must be listed among that detail's shown
        // pictures.
        postPicture("j12 coat look", "50001");
        DetailsTextActivity d = openProductFromHome("最高¥1350");
        RecyclerView rv = list(d);
        // The detail fills its list only after the server answers; waiting for the posted
        // picture's text makes sure the data is in before the title and rows are read.
        assertTrue(Screens.waitFor(() -> shows(rv, "j12 coat look"), 5000));
        assertEquals("Northwind", String.valueOf(d.getSupportActionBar().getTitle()));
        assertTrue(Screens.texts(rv).containsAll(Arrays.asList(
                "Wool coat", "¥1299", "Shop A", "同款报价（2）", "¥1350", "Shop B")));
        View showTab = rowOf(Screens.findByText(rv, "我要晒货"));
        // The regex needs a count of at least 1 inside the full-width brackets, with no leading
        // zero, because the picture just posted is counted there.
        assertTrue(((TextView) showTab.findViewById(R.id.tv_holder_num)).getText().toString().matches("晒货（[1-9]\\d*）"));

        // image pager: both pictures of the product
        ViewPager pager = in(rv, R.id.viewpager);
        // Two pages in the adapter means both product images were loaded; a child count above zero
        // means the pager actually built at least one page view.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(pager.getChildCount() > 0);

        // every price on its own screen
        Screens.click(in(rv, R.id.tv_product_moreprice));
        MorePriceActivity prices = Screens.next(d, MorePriceActivity.class);
        RecyclerView priceList = prices.findViewById(R.id.recycler_more_price);
        layoutAll(priceList);
        assertEquals(2, priceList.getAdapter().getItemCount());
        assertTrue(Screens.texts(priceList).containsAll(Arrays.asList("Shop A", "¥1299", "Shop B", "¥1350")));
        // find returns null when no visible view has the sold-out id, so this holds only while
        // neither offer is marked sold out.
        assertNull(find(priceList, v -> v.getId() == R.id.tv_soleout));

        // the detail menu opens over the screen and closes on a second tap
        Screens.click(in(rv, R.id.tv_product_openinfo));
        // The search starts at the content root, so the menu is found wherever it is attached over
        // the screen, not only inside the list.
        FeedContextMenu menu = find(d.findViewById(android.R.id.content), v -> v instanceof FeedContextMenu);
        assertNotNull(menu);
        assertTrue(Screens.texts(menu).containsAll(Arrays.asList("服装", "Wool coat", "Northwind", "NW-101", "2016-03", "Long wool coat, camel")));
        Screens.click(in(rv, R.id.tv_product_openinfo));
        // find skips views that are not VISIBLE, so this passes whether the second tap removes the
        // menu or only hides it.
        assertNull(find(d.findViewById(android.R.id.content), v -> v instanceof FeedContextMenu));

        // a shown picture opens its picture detail
        layoutAll(rv);
        // rowOf climbs from the matched text to the list row, and the image is then looked up
        // inside that row, so the tap lands on this picture and not on another shown one.
        Screens.click(rowOf(Screens.findByText(rv, "j12 coat look")).findViewById(R.id.sdv_show_image));
        // Only the started intent is checked; the picture detail activity is not built here.
        assertEquals(PicDetailsActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        // buy
        View buy = d.findViewById(R.id.tv_product_buy);
        // The buy button is looked up in the activity, not in the list, so it sits outside the
        // scrolling rows.
        assertEquals(View.VISIBLE, buy.getVisibility());
        Screens.click(buy);
        SelectProductActivity select = Screens.next(d, SelectProductActivity.class);
        assertTrue(Screens.texts(select.getWindow().getDecorView()).containsAll(Arrays.asList("Wool coat", "¥1299")));

        // an offer listed under another group opens that group's detail
        DetailsTextActivity shirt = openProductFromHome("最高¥215");
        RecyclerView rows = list(shirt);
        assertTrue(Screens.waitFor(() -> shows(rows, "Shop E"), 5000));
        Screens.click(rowOf(Screens.findByText(rows, "Shop E")).findViewById(R.id.ll_price));
        // peekNextStartedActivity leaves the intent queued, so the poll does not consume it and
        // Screens.next can still take it on the next line.
        assertTrue(Screens.waitFor(() -> shadowOf(shirt).peekNextStartedActivity() != null, 5000));
        DetailsTextActivity coat = Screens.next(shirt, DetailsTextActivity.class);
        // The new detail is for the coat's group 50001, which shows that the Shop E offer under
        // this second product belongs to the coat's group.
        assertEquals("50001", ((PicEntity) coat.getIntent().getSerializableExtra("pic")).getGrp_id());
    }

    @Test
    public void j13PictureDetailShowsFullImageAndTakesReviewsAndAReply() throws Exception {
        Screens.login("13933300002");
        // Read right after login, from the session cookie that login stored.
        String me = uid();
        postPicture("j13 street look", "50003");
        DetailsTextActivity d = openProductFromHome("最高¥699");
        RecyclerView shows = list(d);
        assertTrue(Screens.waitFor(() -> shows(shows, "j13 street look"), 5000));
        Screens.click(rowOf(Screens.findByText(shows, "j13 street look")).findViewById(R.id.sdv_show_image));
        PicDetailsActivity p = Screens.next(d, PicDetailsActivity.class);
        RecyclerView rv = p.findViewById(R.id.recyclerview);
        // The uploader is shown as "user" followed by the uid, so the expected name is built from
        // the logged-in account.
        assertEquals("user" + me, ((TextView) p.findViewById(R.id.tv_userpic_uname)).getText().toString());
        // No products are attached to this picture, so the detail shows its empty-products text
        // and both counts read zero.
        assertTrue(Screens.waitFor(() -> shows(rv, "暂无单品"), 5000));
        assertTrue(Screens.texts(rv).containsAll(Arrays.asList("j13 street look", "相关单品（0）", "评论（0）")));

        // full-screen image, closed by a tap
        Screens.click(rv.findViewById(R.id.sdv_userpic_image));
        ShowImageActivty full = Screens.next(p, ShowImageActivty.class);
        Screens.click(full.findViewById(R.id.sdv_show_image));
        // A tap on the full-screen image finishes that activity; isFinishing is checked because it
        // is not torn down here.
        assertTrue(full.isFinishing());

        // an empty review is refused; two reviews are listed newest first
        EditText edit = p.findViewById(R.id.et_edit_review);
        // Text of spaces only is refused with the same toast as empty text.
        edit.setText("   ");
        Screens.click(p.findViewById(R.id.iv_push_review));
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        review(p, rv, "j13 first review");
        review(p, rv, "j13 second review");
        // After two successful posts, the latest toast is the success message.
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // texts lists strings in view order, so a smaller index means the second review is shown
        // above the first.
        assertTrue(Screens.texts(rv).indexOf("j13 second review") < Screens.texts(rv).indexOf("j13 first review"));

        // a reply to a review names its author
        Screens.click(rowOf(Screens.findByText(rv, "j13 first review")));
        // Tapping a review fills the box with "@" and its author's name; here the author is the
        // logged-in user.
        assertEquals("@user" + me, edit.getText().toString());
        // The "@" prefix makes review keep the box as it stands, so the text passed to it on the
        // next line must equal the box content.
        edit.append(" thanks");
        review(p, rv, "@user" + me + " thanks");
        View reply = rowOf(Screens.findByText(rv, "@user" + me + " thanks"));
        // A reply's name field reads replier, the reply word, then the author of the review; both
        // are the same user in this test.
        assertEquals("user" + me + " 回复 user" + me, ((TextView) reply.findViewById(R.id.tv_review_uname)).getText().toString());
    }

    @Test
    public void j14ReviewsPageListsPostsAndRepliesThroughTheDialog() {
        Screens.login("13933300003");
        String me = uid();
        DetailsTextActivity d = openProductFromHome("最高¥320");
        RecyclerView detail = list(d);
        assertTrue(Screens.waitFor(() -> shows(detail, "查看更多"), 5000));
        View reviewTab = rowOf(Screens.findByText(detail, "查看更多"));
        String tab = ((TextView) reviewTab.findViewById(R.id.tv_holder_num)).getText().toString();
        // Non-digits are stripped from the tab text to get the review count, and one is added for
        // the footer row that holds the posting box; for example, a tab showing 3 expects 4 items.
        // A tab with no digits would make parseInt throw.
        int before = Integer.parseInt(tab.replaceAll("\\D", "")) + 1;
        Screens.click(reviewTab);
        ReviewActivity reviews = Screens.next(d, ReviewActivity.class);
        assertEquals("评论", String.valueOf(reviews.getSupportActionBar().getTitle()));
        // The reviews list is found by its adapter type rather than by id.
        RecyclerView rv = find(reviews.getWindow().getDecorView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ReviewAdapter);
        assertTrue(Screens.waitFor(() -> rv.getAdapter().getItemCount() == before, 5000));

        // posting from the footer: empty is refused, two reviews are listed
        footerPost(rv, " ");
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        footerPost(rv, "j14 first");
        // listed is used because the footer box itself shows the typed text until the post is
        // answered.
        assertTrue(Screens.waitFor(() -> listed(rv, "j14 first"), 5000));
        footerPost(rv, "j14 second");
        assertTrue(Screens.waitFor(() -> listed(rv, "j14 second"), 5000));
        // Two more items than before: one for each review posted from the footer.
        assertEquals(before + 2, rv.getAdapter().getItemCount());

        // replying through the comment dialog
        Screens.click(rowOf(Screens.findByText(rv, "j14 first")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommentDialog && dialog.isShowing());
        EditText comment = dialog.findViewById(R.id.et_comment);
        // The dialog's hint names the author of the review being answered.
        assertEquals("回复 user" + me + "：", String.valueOf(comment.getHint()));
        Screens.click(dialog.findViewById(R.id.tv_send));
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        // An empty send keeps the dialog open, so the same dialog can be used again on the next
        // lines.
        assertTrue(dialog.isShowing());
        comment.setText("j14 reply");
        Screens.click(dialog.findViewById(R.id.tv_send));
        // Both conditions are polled together, since the dialog closes and the list reloads only
        // after the server answers.
        assertTrue(Screens.waitFor(() -> !dialog.isShowing() && shows(rv, "j14 reply"), 5000));
        assertEquals(before + 3, rv.getAdapter().getItemCount());
        View reply = rowOf(Screens.findByText(rv, "j14 reply"));
        assertEquals("user" + me + " 回复 user" + me, ((TextView) reply.findViewById(R.id.tv_review_uname)).getText().toString());

        // logged out (no stored or kept session, as after a restart): the post fails, the text stays and a notice shows
        com.velnorel.blueberry.utils.PreferencesUtils.putString(reviews, "Cookie", "");
        ((java.net.CookieManager) OkHttpClientManager.mOkHttpClient.getCookieHandler()).getCookieStore().removeAll();
        // With both the stored Cookie preference and the client's in-memory cookie store cleared
        // just above, the request carries no session.
        footerPost(rv, "j14 kept");
        assertTrue(Screens.waitFor(() -> "网络不给力".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The failed post leaves the typed text in the footer box instead of clearing it.
        assertEquals("j14 kept", ((EditText) in(rv, R.id.et_edit_review)).getText().toString());
    }

    @Test
    public void j15PraiseAndUnpraiseAProductAndAPicture() throws Exception {
        Screens.login("13933300004");
        postPicture("j15 praise me", "50004");
        DetailsTextActivity d = openProductFromHome("最高¥259");
        RecyclerView rv = list(d);
        assertTrue(Screens.waitFor(() -> shows(rv, "j15 praise me"), 5000));
        // The starting count is read from the screen, so the test holds whatever count the server
        // begins with.
        int n = Integer.parseInt(((TextView) in(rv, R.id.tv_product_prised_num)).getText().toString());
        assertFalse(((CheckableImageView) in(rv, R.id.civ_product_prised)).isChecked());
        assertFalse(showPraised(rv, "j15 praise me"));

        // praise the product and the picture shown under it: hearts fill, the product's count goes up
        Screens.click(in(rv, R.id.rl_product_prised));
        // Count and heart are polled together, as both change only after the server answers.
        assertTrue(Screens.waitFor(() -> praiseShown(rv, n + 1, true), 5000));
        // A praised count is drawn in the praised color; after un-praising it turns back to the
        // gray one.
        assertEquals(d.getResources().getColor(R.color.text_prised), ((TextView) in(rv, R.id.tv_product_prised_num)).getCurrentTextColor());
        Screens.click(rowOf(Screens.findByText(rv, "j15 praise me")).findViewById(R.id.civ_show_prised));
        assertTrue(Screens.waitFor(() -> showPraised(rv, "j15 praise me"), 5000));

        // the server kept both: a fresh detail shows them
        DetailsTextActivity again = openProductFromHome("最高¥259");
        RecyclerView rv2 = list(again);
        assertTrue(Screens.waitFor(() -> shows(rv2, "j15 praise me"), 5000));
        // No wait is needed here: the wait just above made sure the list is loaded, and the praise
        // state arrives with it.
        assertTrue(praiseShown(rv2, n + 1, true));
        assertTrue(showPraised(rv2, "j15 praise me"));

        // the picture's own page un-praises it; the product is un-praised from its detail
        Screens.click(rowOf(Screens.findByText(rv2, "j15 praise me")).findViewById(R.id.sdv_show_image));
        PicDetailsActivity p = Screens.next(again, PicDetailsActivity.class);
        // The picture page has its own heart, bound to the same server praise as the heart under
        // the product.
        CheckableImageView heart = in(p.findViewById(R.id.recyclerview), R.id.civ_userpic_prised);
        assertTrue(heart.isChecked());
        Screens.click(heart);
        assertTrue(Screens.waitFor(() -> !heart.isChecked(), 5000));
        // rv2 belongs to the earlier detail activity, which is still alive, so the product is
        // un-praised from there.
        Screens.click(in(rv2, R.id.rl_product_prised));
        assertTrue(Screens.waitFor(() -> praiseShown(rv2, n, false), 5000));
        assertEquals(again.getResources().getColor(R.color.text_prised_gray), ((TextView) in(rv2, R.id.tv_product_prised_num)).getCurrentTextColor());

        // A third fresh detail shows only what the server kept, so both un-praises must have been
        // stored.
        DetailsTextActivity last = openProductFromHome("最高¥259");
        RecyclerView rv3 = list(last);
        assertTrue(Screens.waitFor(() -> shows(rv3, "j15 praise me"), 5000));
        assertTrue(praiseShown(rv3, n, false));
        assertFalse(showPraised(rv3, "j15 praise me"));
    }

    /** Whether the product header shows this praise count and heart state. */
    private static boolean praiseShown(RecyclerView rv, int count, boolean checked) {
        // Both the count text and the heart state must match; a count of n+1 with an empty heart
        // returns false.
        return ((TextView) in(rv, R.id.tv_product_prised_num)).getText().toString().equals(String.valueOf(count))
                && ((CheckableImageView) in(rv, R.id.civ_product_prised)).isChecked() == checked;
    }

    /** Whether the heart of the shown picture with this description is filled. */
    private static boolean showPraised(RecyclerView rv, String descp) {
        // Laid out first so the row holding the description is bound before it is searched.
        layoutAll(rv);
        return ((CheckableImageView) rowOf(Screens.findByText(rv, descp)).findViewById(R.id.civ_show_prised)).isChecked();
    }

    // ------------------------------------------------------------------ helpers (the public ones serve adapter/DetailRowsTest too)

    /** The logged-in user's uid, from the stored session cookie "uid=…;…". */
    public static String uid() {
        String cookie = com.velnorel.blueberry.utils.PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "Cookie");
        // Skips the four characters of "uid=" and stops at the first ';'; for "uid=42;path=/" this
        // gives "42". A cookie with no ';' makes substring throw.
        return cookie.substring(4, cookie.indexOf(';'));
    }

    /**
     * Posts a one-image picture for the logged-in user, tied to a product, through the app's own HTTP
     * calls as AddDescActivity makes them (Get_Commitpic, then Post_Up); returns its grp_id.
     */
    public static String postPicture(String desc, String goodId) throws Exception {
        // A one-element array lets the anonymous callback hand the group id back to this method.
        String[] grp = new String[1];
        OkHttpClientManager.doGetCookie(RuntimeEnvironment.getApplication(), HttpManager.Get_Commitpic,
                "?desc=" + URLEncoder.encode(desc, "UTF-8") + "&good_id=" + goodId, new OkHttpClientManager.ResultCallback<String>() {
                    // An error leaves grp[0] null, so the wait below fails its assertion once the
                    // 5000 limit passes.
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // The response's integer "data" field is the new picture group's id,
                            // kept as a string.
                            grp[0] = String.valueOf(new JSONObject(response).getInt("data"));
                        } catch (Exception e) {
                            // A response without that field is rethrown as an unchecked exception
                            // from the callback.
                            throw new IllegalStateException(e);
                        }
                    }
                });
        assertTrue(Screens.waitFor(() -> grp[0] != null, 5000));
        File png = File.createTempFile("look", ".png");
        png.deleteOnExit();
        // A blank 60×80 RGB image is enough for the upload; the temp file is removed when the JVM
        // exits.
        ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "png", png);
        boolean[] done = new boolean[1];
        // The upload URL carries the share type, the group id from the first call and an empty
        // labs parameter.
        OkHttpClientManager.doPostUp(RuntimeEnvironment.getApplication(), HttpManager.Post_Up + "ptype=share&grp_id=" + grp[0] + "&labs=",
                "upfile", png, null, new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        done[0] = true;
                    }
                });
        // done is set only on success, so a failed upload also ends in a failed assertion.
        assertTrue(Screens.waitFor(() -> done[0], 5000));
        return grp[0];
    }

    /** Starts the app, waits for the home grid and taps the hot product whose card shows this top price. */
    public static DetailsTextActivity openProductFromHome(String maxPrice) {
        // A fresh MainActivity is built on every call, so each opened detail comes from a new home
        // screen and freshly loaded data.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView[] grid = new RecyclerView[1];
        assertTrue(Screens.waitFor(() -> {
            // The grid is searched again on every poll, so it is still found if it appears or gets
            // its adapter only after loading.
            grid[0] = find(main.getWindow().getDecorView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof HotProductAdapter);
            return grid[0] != null && shows(grid[0], maxPrice);
        }, 5000));
        // The card's image is tapped rather than the price text, inside the row that shows the
        // price.
        Screens.click(rowOf(Screens.findByText(grid[0], maxPrice)).findViewById(R.id.img_hot_product));
        return Screens.next(main, DetailsTextActivity.class);
    }

    public static RecyclerView list(DetailsTextActivity d) {
        // The helpers need the plain RecyclerView inside the UltimateRecyclerView wrapper.
        return ((UltimateRecyclerView) d.findViewById(R.id.recyclerview)).mRecyclerView;
    }

    /** Types into the picture page's footer, sends, and waits for the reloaded list to show the review. */
    private static void review(PicDetailsActivity p, RecyclerView rv, String text) {
        EditText edit = p.findViewById(R.id.et_edit_review);
        // A box already starting with "@" holds a reply prefix that must be kept, so the caller's
        // text is not written over it.
        if (!edit.getText().toString().startsWith("@")) {
            edit.setText(text);
        }
        Screens.click(p.findViewById(R.id.iv_push_review));
        // The box is cleared as soon as send is tapped, before the server answers.
        assertEquals("", edit.getText().toString());
        assertTrue(Screens.waitFor(() -> shows(rv, text), 5000));
    }

    /** Types into the reviews page's footer row and sends. */
    private static void footerPost(RecyclerView rv, String text) {
        // Laid out first so the footer row, which sits after every review row, is bound.
        layoutAll(rv);
        View footer = find(rv, v -> v.getId() == R.id.et_edit_review);
        ((EditText) footer).setText(text);
        // The send button is looked up from the edit box's parent, which holds both.
        Screens.click(((View) footer.getParent()).findViewById(R.id.iv_push_review));
    }

    /** Lays a list out tall enough that every row is bound, as scrolling through it would. */
    public static void layoutAll(RecyclerView rv) {
        // Before a first layout the width is 0, so 480 is used instead.
        int w = rv.getWidth() > 0 ? rv.getWidth() : 480;
        rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // With a 20000 px height, rows are bound as far down as that height reaches.
        rv.layout(0, 0, w, 20000);
    }

    /** The view with this id in the list, once every row is laid out. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V in(RecyclerView rv, int id) {
        // The list is laid out again before every lookup, since rows bound earlier may have been
        // rebound or replaced since.
        layoutAll(rv);
        return (V) rv.findViewById(id);
    }

    public static boolean shows(RecyclerView rv, String text) {
        layoutAll(rv);
        return Screens.findByText(rv, text) != null;
    }

    /** Whether a row of the list shows this text, not only the footer's box before its post is answered. */
    public static boolean listed(RecyclerView rv, String text) {
        // findByText returns the first match, so if that is an EditText the only text found so far
        // is the footer box.
        return shows(rv, text) && !(Screens.findByText(rv, text) instanceof EditText);
    }

    /** The list row holding v. */
    public static View rowOf(View v) {
        // v must lie inside a RecyclerView; otherwise the climb passes the root and fails on the
        // cast or a null parent.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View root, Predicate<View> p) {
        // Depth-first in child order, returning the first match; a view that is not VISIBLE is
        // skipped together with everything under it.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (p.test(root)) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), p);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
