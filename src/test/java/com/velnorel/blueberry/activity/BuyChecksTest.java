/*
 * A single Robolectric test drives the buying flow against the stub server. It logs in, fetches a
 * product through the same list endpoint the app uses, and opens SelectProductActivity with it. It
 * then changes the quantity, confirms, and builds SubmitOrderActivity from the recorded start
 * intent. Finally it checks the shown totals, the refused submit and the intent that opens
 * AddressActivity. product() and quiet() wait on the main looper, because the app's network
 * callbacks arrive there.
 */
package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.Screens;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checks SelectProductActivity and SubmitOrderActivity make before an order is posted: a category
 * without sizes needs none, the quantity stays within 1 to 4, the total follows shipprice and feerate
 * from the constants, and an order without a saved address is refused and offers adding one.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyChecksTest {

    @Test
    public void bagNeedsNoSizeQuantityStaysOneToFourAndNoAddressIsRefused() throws Exception {
        // The server has to be running before login, because login waits for the stub to record
        // the code it sent.
        Screens.startServer();
        Screens.login("13966600003");                        // a user without addresses
        // The product comes from the server, so the entity passed under "pic" is parsed the same
        // way the app parses it.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectProductActivity.class);
        start.putExtra("pic", product("50005"));             // a bag (category without sizes), 320
        SelectProductActivity select = Robolectric.buildActivity(SelectProductActivity.class, start).setup().get();
        // An empty flow layout shows that no size choices were added for this category.
        assertEquals(0, ((ViewGroup) select.findViewById(R.id.zhy_flowlayout)).getChildCount());
        TextView count = select.findViewById(R.id.text_product_num);
        // Pressing minus at the starting count leaves it at 1, which checks the lower bound.
        Screens.click(select.findViewById(R.id.img_btn_minus));
        assertEquals("1", count.getText().toString());
        // Five presses from 1 would reach 6 without a limit, so the count stopping at "4" shows
        // the upper bound. Screens.click runs the looper after each press, so every press counts.
        for (int i = 0; i < 5; i++) {
            Screens.click(select.findViewById(R.id.img_btn_plus));
        }
        assertEquals("4", count.getText().toString());

        // Screens.next throws unless the confirm button started SubmitOrderActivity, and it then
        // builds that activity from the intent.
        Screens.click(select.findViewById(R.id.btn_select_product_confirm));
        SubmitOrderActivity submit = Screens.next(select, SubmitOrderActivity.class);
        // Waits for the requests the new screen sends on start to be answered, so the values
        // checked next are final.
        quiet();
        // 320 x 4 = 1280; fee (int) (0.03 * 1280) = 38; freight line 10 + 38; total 10 + 1280 + 38.
        assertEquals("￥1328", ((TextView) submit.findViewById(R.id.text_total_price)).getText().toString());
        assertEquals("￥48", ((TextView) submit.findViewById(R.id.text_pro_freight)).getText().toString());
        assertEquals("X4", ((TextView) submit.findViewById(R.id.text_pro_num)).getText().toString());
        assertEquals("", ((TextView) submit.findViewById(R.id.text_product_price)).getText().toString());
        // The address row stays hidden because this user has no saved address.
        assertEquals(View.GONE, submit.findViewById(R.id.select_address).getVisibility());

        Screens.click(submit.findViewById(R.id.btn_submit_order));
        assertEquals("清先选择地址", ShadowToast.getTextOfLatestToast());
        // Lets any request the refused submit might have sent finish first, so the check below is
        // not made too early.
        quiet();
        assertTrue(!submit.isFinishing() && shadowOf(submit).getNextStartedActivity() == null);

        Screens.click(submit.findViewById(R.id.rel_add_address));
        Intent add = shadowOf(submit).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), add.getComponent().getClassName());
        // Joining the three extras gives one assertion for all of them. A null "strSize" would
        // show as "null", so "sb|4|" also proves it is an empty string.
        assertEquals("sb|4|", add.getStringExtra("tag") + "|" + add.getStringExtra("proNum") + "|" + add.getStringExtra("strSize"));
        // getNextStartedActivity removes the intent it returns, so a second null proves that only
        // one activity was started.
        assertNull(shadowOf(submit).getNextStartedActivity());
    }

    private static PicEntity product(String grpId) throws Exception {
        AtomicReference<String> body = new AtomicReference<>();
        // doGet answers on the main looper, which waitFor runs. Storing "{}" on error ends the
        // wait at once instead of letting it time out.
        OkHttpClientManager.doGet(HttpManager.Get_Listonegrplist, "?grpid=" + grpId, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                body.set("{}");
            }

            @Override
            public void onResponse(String response) {
                body.set(response);
            }
        });
        assertTrue(Screens.waitFor(() -> body.get() != null, 5000));
        // Takes the first entity in the answer's "data" list.
        return PicEntity.toEntityPic(new JSONObject(body.get()).optString("data")).get(0);
    }

    /** Runs the main looper until no request is in flight and every answer has been handled. */
    private static void quiet() {
        assertTrue(Screens.waitFor(() -> {
            // Running plus queued calls at zero means no request is still out. The settle(0) after
            // the wait runs the looper once more, so any callbacks posted after the last call
            // ended are handled.
            Dispatcher d = OkHttpClientManager.mOkHttpClient.getDispatcher();
            return d.getRunningCallCount() + d.getQueuedCallCount() == 0;
        }, 5000));
        Screens.settle(0);
    }
}
