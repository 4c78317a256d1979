/*
 * Exercises the shared OkHttp client against the stub server. The first test posts and reads
 * addresses with the session taken from the stored Cookie preference, then gets a 401 once that
 * preference is blank. The second sends requests that cannot connect, return HTML to a Gson-typed
 * callback, or succeed into a handler that throws, and checks which callback each outcome reaches.
 * Every call is asynchronous, so a Got holder collects what its callback delivered and
 * Screens.waitFor polls it until something has arrived.
 */
package com.velnorel.blueberry.net;

import android.content.Context;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.velnorel.blueberry.Screens;
import com.velnorel.blueberry.entity.AddressEntity;
import com.velnorel.blueberry.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.CookieManager;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The shared client: the stored session cookie, String and Gson callbacks, and what reaches onError. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpClientManagerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** What one call delivered: the body (String or parsed) or the error. */
    static final class Got {
        /**
         * Volatile, so a write made on the callback's thread is seen by the thread polling
         * arrived().
         */
        volatile Object body;
        volatile Exception error;

        /**
         * A null response passed to onResponse leaves the holder empty, so it counts as not
         * arrived and the wait would time out.
         */
        boolean arrived() {
            return body != null || error != null;
        }
    }

    @Before
    public void server() {
        Screens.startServer();
    }

    @Test
    public void storedCookieIsSentOnGetAndPostAndWithoutItTheServerRefusesToOnError() {
        Screens.login("13977700001");
        // Only the stored "Cookie" may carry the session: forget what the client's own store kept.
        ((CookieManager) OkHttpClientManager.mOkHttpClient.getCookieHandler()).getCookieStore().removeAll();

        Got added = new Got();
        FormEncodingBuilder form = new FormEncodingBuilder().add("receiver", "Wang").add("mobile", "13977700002")
                .add("identity", "320102199001011234").add("areaid", "320102").add("street", "1 Road");
        OkHttpClientManager.doPost(ctx, HttpManager.Post_Add_Addr, form, text(added));
        assertTrue(Screens.waitFor(added::arrived, 5000));
        assertNull(added.error);
        // The body is also the assertion message, so a failing run shows what the server answered;
        // a created address must carry an id field.
        assertTrue((String) added.body, ((String) added.body).contains("\"id\""));

        Got listed = new Got();
        // With AddressEntity as the type, the client parses the JSON before onResponse runs.
        OkHttpClientManager.doGetCookie(ctx, HttpManager.Get_My_Addr, "", new OkHttpClientManager.ResultCallback<AddressEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                listed.error = e;
            }

            @Override
            public void onResponse(AddressEntity response) {
                listed.body = response;
            }
        });
        assertTrue(Screens.waitFor(listed::arrived, 5000));
        AddressEntity entity = (AddressEntity) listed.body;
        // Exactly one address is expected: the one posted above, read back under the same session.
        assertEquals(1, entity.getData().size());
        assertEquals("Wang", entity.getData().get(0).getReceiver());
        assertEquals("320102", entity.getData().get(0).getAreaid());

        // With the client's own store emptied at the start, blanking the stored Cookie leaves no
        // session; the refusal must come back through onError with 401 in its message and no body.
        PreferencesUtils.putString(ctx, "Cookie", "");
        Got refused = new Got();
        OkHttpClientManager.doGetCookie(ctx, HttpManager.Get_My_Addr, "", text(refused));
        assertTrue(Screens.waitFor(refused::arrived, 5000));
        assertNull(refused.body);
        assertTrue(refused.error.getMessage(), refused.error.getMessage().contains("401"));
    }

    @Test
    public void failedConnectionAndUnparsableBodyReachOnErrorAndAThrowingOnResponseIsContained() throws Exception {
        int closedPort;
        // Port 0 lets the system pick a free port; closing the socket at the end of try leaves
        // that port with no listener, so the request fails to connect.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        Got unreachable = new Got();
        OkHttpClientManager.doGet("http://127.0.0.1:" + closedPort + "/dp/listhotproduct", "", text(unreachable));
        assertTrue(Screens.waitFor(unreachable::arrived, 5000));
        assertNotNull(unreachable.error);

        // An html page where the caller expects JSON: Gson's failure goes to onError, not to the app.
        Got notJson = new Got();
        OkHttpClientManager.doGet("http://dp.shop.example/help.html", "", new OkHttpClientManager.ResultCallback<AddressEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                notJson.error = e;
            }

            @Override
            public void onResponse(AddressEntity response) {
                notJson.body = response;
            }
        });
        assertTrue(Screens.waitFor(notJson::arrived, 5000));
        assertNull(notJson.body);

        Got thrown = new Got();
        OkHttpClientManager.doGet(HttpManager.Get_Addr, "", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                thrown.error = e;
            }

            @Override
            public void onResponse(String response) {
                thrown.body = response;
                // A throw from inside onResponse must neither be rerouted to onError nor end the
                // run.
                throw new IllegalStateException("a screen's handler failed");
            }
        });
        assertTrue(Screens.waitFor(thrown::arrived, 5000));
        // settle(100) leaves time for any rerouted error to land before error is checked for null.
        Screens.settle(100);
        assertNull(thrown.error);
        // The plain-text body is the stub's area list, which holds this province name.
        assertTrue(((String) thrown.body).contains("江苏省"));
    }

    /**
     * Wraps a Got in a String callback, so onResponse receives the raw body text with no Gson
     * parse.
     */
    private static OkHttpClientManager.ResultCallback<String> text(Got got) {
        return new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                got.error = e;
            }

            @Override
            public void onResponse(String response) {
                got.body = response;
            }
        };
    }
}
