/*
 * Drives product and picture detail screens in a Robolectric runtime against the local server,
 * then checks the rows of the detail lists through their views and toasts. Most tests open screens
 * through the shared DetailsTest helpers and wait up to five seconds for each server answer. Two
 * tests instead create adapters directly and bind one holder twice, so that any text left from the
 * earlier item would show. The private answer helper fetches a raw response body through the app's
 * own HTTP client with whatever cookie is stored, so a test can set up server data or parse a list
 * itself.
 */
package com.velnorel.blueberry.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.Screens;
import com.velnorel.blueberry.activity.DetailsTextActivity;
import com.velnorel.blueberry.activity.LoginActivity;
import com.velnorel.blueberry.activity.MorePriceActivity;
import com.velnorel.blueberry.activity.PicDetailsActivity;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;
import com.velnorel.blueberry.view.CommentDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.velnorel.blueberry.jobs.DetailsTest.find;
import static com.velnorel.blueberry.jobs.DetailsTest.in;
import static com.velnorel.blueberry.jobs.DetailsTest.layoutAll;
import static com.velnorel.blueberry.jobs.DetailsTest.list;
import static com.velnorel.blueberry.jobs.DetailsTest.listed;
import static com.velnorel.blueberry.jobs.DetailsTest.openProductFromHome;
import static com.velnorel.blueberry.jobs.DetailsTest.postPicture;
import static com.velnorel.blueberry.jobs.DetailsTest.rowOf;
import static com.velnorel.blueberry.jobs.DetailsTest.shows;
import static com.velnorel.blueberry.jobs.DetailsTest.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rows of the detail lists that the job tests do not reach: the buy rules, a picture's rows when it
 * has related goods, a goods row rebound to another good (ProduectDetailsAdapter, ProductPriceAdapter,
 * PicAdapter, SingleGoodAdapter), product cards bound again in a recycled holder (HotProductAdapter,
 * DiscountAdapter).
 */
@RunWith(RobolectricTestRunner.class)
public class DetailRowsTest {
    @Before
    public void server() {
        // Every test needs the server running before any screen sends a request.
        Screens.startServer();
    }

    @Test
    public void aSoldOutProductHasNoBuyButtonAndBuyingLoggedOutAsksForLogin() {
        // The limited clutch's only offer has no price.
        DetailsTextActivity clutch = openProductFromHome("最高暂无报价");
        RecyclerView rv = list(clutch);
        // Waiting for the product name makes sure the detail answer is bound before the buy
        // button's visibility is read.
        assertTrue(Screens.waitFor(() -> shows(rv, "Limited clutch"), 5000));
        assertEquals(View.GONE, clutch.findViewById(R.id.tv_product_buy).getVisibility());
        Screens.click(in(rv, R.id.tv_product_moreprice));
        MorePriceActivity prices = Screens.next(clutch, MorePriceActivity.class);
        RecyclerView priceList = prices.findViewById(R.id.recycler_more_price);
        // A RecyclerView creates its rows only during layout; without this call, find would see no
        // child views and the sold-out marker could not be found.
        layoutAll(priceList);
        assertNotNull(find(priceList, v -> v.getId() == R.id.tv_soleout));

        // no stored session: buying a product that can be bought goes to login first
        DetailsTextActivity coat = openProductFromHome("最高¥1350");
        assertEquals(View.VISIBLE, coat.findViewById(R.id.tv_product_buy).getVisibility());
        Screens.click(coat.findViewById(R.id.tv_product_buy));
        // Robolectric records started intents instead of launching them, so the shadow's next
        // started activity shows where the buy tap led.
        assertEquals(LoginActivity.class.getName(), shadowOf(coat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGoodsRowReboundToAnOfferWithoutALowestPriceShowsNone() {
        DetailsTextActivity coat = openProductFromHome("最高¥1350");
        DetailsTextActivity clutch = openProductFromHome("最高暂无报价");
        // The adapter gets two entries in order: the coat's picture, which has a lowest price,
        // then the clutch's, which has none. Both come from the intents that opened the two detail
        // screens.
        SingleGoodAdapter goods = new SingleGoodAdapter(clutch, Arrays.asList(
                (PicEntity) coat.getIntent().getSerializableExtra("pic"), (PicEntity) clutch.getIntent().getSerializableExtra("pic")));
        // One holder is created and then bound to positions 0 and 1 in turn, as a recycled row
        // would be.
        RecyclerView.ViewHolder row = goods.onCreateViewHolder(list(clutch), 0);
        TextView lowest = row.itemView.findViewById(R.id.tv_singlegood_lowest);
        goods.onBindViewHolder(row, 0);
        assertEquals("最低价：¥1299", lowest.getText().toString());
        goods.onBindViewHolder(row, 1);
        // An empty text after the second bind shows that the adapter clears the field rather than
        // leaving the coat's price in place.
        assertEquals("", lowest.getText().toString());
    }

    @Test
    public void aProductTakesAReviewAndAReplyOnItsOwnDetail() {
        Screens.login("13933300006");
        String me = uid();
        DetailsTextActivity d = openProductFromHome("最高¥215");
        RecyclerView rv = list(d);
        // Waiting for this label means the review part of the list has been bound, so the review
        // field and button exist.
        assertTrue(Screens.waitFor(() -> shows(rv, "查看更多"), 5000));

        EditText edit = in(rv, R.id.et_edit_review);
        // A text of only a space is refused with the empty-text toast.
        edit.setText(" ");
        Screens.click(in(rv, R.id.iv_push_review));
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        // The field is looked up again because it sits inside a list row that may have been
        // rebound after the refused post.
        edit = in(rv, R.id.et_edit_review);
        edit.setText("r3 fits well");
        Screens.click(in(rv, R.id.iv_push_review));
        assertTrue(Screens.waitFor(() -> listed(rv, "r3 fits well"), 5000));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // Tapping the review's row opens a CommentDialog whose hint names the review's author,
        // here the logged-in user.
        Screens.click(rowOf(Screens.findByText(rv, "r3 fits well")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommentDialog && dialog.isShowing());
        assertEquals("回复 user" + me + "：", String.valueOf(((EditText) dialog.findViewById(R.id.et_comment)).getHint()));
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("r3 thank you");
        Screens.click(dialog.findViewById(R.id.tv_send));
        // The dialog must close and the reply must appear. The reply row names the same user on
        // both sides because the user is answering their own review.
        assertTrue(Screens.waitFor(() -> !dialog.isShowing() && shows(rv, "r3 thank you"), 5000));
        View reply = rowOf(Screens.findByText(rv, "r3 thank you"));
        assertEquals("user" + me + " 回复 user" + me, ((TextView) reply.findViewById(R.id.tv_review_uname)).getText().toString());
        // The original review is still listed after the reply is added.
        assertNotNull(Screens.findByText(rv, "r3 fits well"));
    }

    @Test
    public void aPictureWithRelatedGoodsListsThemAndRepliesThroughTheHint() throws Exception {
        Screens.login("13933300005");
        String me = uid();
        // postPicture returns the new picture's group id, and answer then links good 50001 to that
        // group, so the picture has exactly one related good.
        String grp = postPicture("r2 goods look", "50005");
        answer(HttpManager.Get_Addsinglegood, "?good_id=50001&pic_gid=" + grp);

        DetailsTextActivity tote = openProductFromHome("最高¥320");
        RecyclerView shows = list(tote);
        assertTrue(Screens.waitFor(() -> shows(shows, "r2 goods look"), 5000));
        // Tapping the picture's image in the product's list opens that picture's detail screen.
        Screens.click(rowOf(Screens.findByText(shows, "r2 goods look")).findViewById(R.id.sdv_show_image));
        PicDetailsActivity p = Screens.next(tote, PicDetailsActivity.class);
        RecyclerView rv = p.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitFor(() -> shows(rv, "Northwind"), 5000));
        // The heading with a count of one, together with the missing no-goods label, shows that
        // the related-goods part was built from the linked good.
        assertNotNull(Screens.findByText(rv, "相关单品（1）"));
        assertNull(Screens.findByText(rv, "暂无单品"));

        EditText edit = p.findViewById(R.id.et_edit_review);
        edit.setText("r2 first");
        Screens.click(p.findViewById(R.id.iv_push_review));
        assertTrue(Screens.waitFor(() -> shows(rv, "r2 first"), 5000));
        // with goods listed, a tapped review names its author in the hint and leaves the text alone
        Screens.click(rowOf(Screens.findByText(rv, "r2 first")));
        // The hint carries @ and the author's name while the text stays empty, so the reply is
        // typed from scratch.
        assertEquals("@user" + me, String.valueOf(edit.getHint()));
        assertEquals("", edit.getText().toString());
        edit.setText("r2 reply");
        Screens.click(p.findViewById(R.id.iv_push_review));
        assertTrue(Screens.waitFor(() -> shows(rv, "r2 reply"), 5000));
        View reply = rowOf(Screens.findByText(rv, "r2 reply"));
        // The posted reply names both the author and the replied-to user, and here both are the
        // logged-in user.
        assertEquals("user" + me + " 回复 user" + me, ((TextView) reply.findViewById(R.id.tv_review_uname)).getText().toString());

        // the listed good opens its product detail
        Screens.click(rowOf(Screens.findByText(rv, "Northwind")).findViewById(R.id.ll_singlegood));
        Intent product = shadowOf(p).getNextStartedActivity();
        assertEquals(DetailsTextActivity.class.getName(), product.getComponent().getClassName());
        // The product detail opens with a PicEntity whose group id is the linked good's 50001.
        assertEquals("50001", ((PicEntity) product.getSerializableExtra("pic")).getGrp_id());
    }

    @Test
    public void aReboundProductCardShowsOnlyItsOwnProductAndOpensIt() throws Exception {
        // The hot product list is fetched raw and its data array is parsed twice: once for the
        // products used as they are, and once for a separate copy whose good detail is removed.
        String data = new JSONObject(answer(HttpManager.Get_HotProduct, "?onlyproduct=1&pagesize=20&page=0")).getString("data");
        List<PicEntity> goods = PicEntity.toEntityPic(data);
        // other is the first product whose brand differs from first's, so a brand left over from
        // first would be caught. get() fails the test if no such product exists.
        PicEntity first = goods.get(0), other = goods.stream()
                .filter(p -> !p.getGood_detail().getInfo().getBrand().equals(first.getGood_detail().getInfo().getBrand())).findFirst().get();
        // A plain activity serves as the context, and a FrameLayout in it is the parent for
        // inflating cards.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);

        // the home grid: a product without good detail after one with it
        PicEntity bare = PicEntity.toEntityPic(data).get(0);
        bare.setGood_detail(null);
        HotProductAdapter hot = new HotProductAdapter(activity, Arrays.asList(first, bare));
        RecyclerView.ViewHolder card = hot.onCreateViewHolder(parent, 0);
        hot.onBindViewHolder(card, 0);
        hot.onBindViewHolder(card, 1);
        // After rebinding to the bare product, the card's only text is the fixed label, so every
        // product field shown for first was cleared.
        assertEquals(Arrays.asList("差价"), Screens.texts(card.itemView));

        // a discount card after a spread card, in a grid built with a header
        other.setRecommeType("2");
        DiscountAdapter discount = new DiscountAdapter(Arrays.asList(first, other), R.layout.item_recyler_message);
        card = discount.onCreateViewHolder(parent, 0);
        // Binding positions 1 and then 2 puts first and then other into the same card.
        discount.onBindViewHolder(card, 1);
        discount.onBindViewHolder(card, 2);
        // The name shown is other's brand, not first's.
        assertEquals(other.getGood_detail().getInfo().getBrand(), ((TextView) card.itemView.findViewById(R.id.text_product_name)).getText().toString());
        Screens.click(card.itemView.findViewById(R.id.img_hot_product));
        // The click starts a detail screen carrying other's picture, so the click handler also
        // follows the rebind.
        assertEquals(other.getGrp_id(), ((PicEntity) shadowOf(activity).getNextStartedActivity().getSerializableExtra("pic")).getGrp_id());
    }

    /** The body of a GET through the app's client with the stored cookie (set-up), once it has answered. */
    private static String answer(String url, String query) {
        String[] body = new String[1];
        OkHttpClientManager.doGetCookie(RuntimeEnvironment.getApplication(), url, query, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                body[0] = response;
            }
        });
        assertTrue(Screens.waitFor(() -> body[0] != null, 5000));
        return body[0];
    }
}
