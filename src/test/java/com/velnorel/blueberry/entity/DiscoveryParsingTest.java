package com.velnorel.blueberry.entity;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.Screens;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Discovery.toDiscovery as DiscoveryFragment uses it: which item types carry their picture. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryParsingTest {

    @Test
    public void pictureItemsGetTheirPictureWithImagesOtherTypesNoneAndAnItemWithoutTypeFailsTheWhole() {
        Screens.startServer();
        AtomicReference<String> body = new AtomicReference<>();
        OkHttpClientManager.doGet(HttpManager.Get_listdiscovery, "?page=0&pagesize=20", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                body.set("error " + e);
            }

            @Override
            public void onResponse(String response) {
                body.set(response);
            }
        });
        assertTrue(Screens.waitFor(() -> body.get() != null, 5000));

        Discovery discovery = Discovery.toDiscovery(body.get());
        Set<String> types = new HashSet<>();
        for (Discovery.DataEntity item : discovery.getData()) {
            types.add(item.getType());
            if (item.getType().matches("[789]")) {
                assertEquals(item.getContent(), item.getmPic().getGrp_id());
                assertFalse(item.getmPic().getPdetail().isEmpty());
            } else {
                assertNull(item.getType(), item.getmPic());
            }
        }
        // The seed feed holds a label (1), an article (3) and posted pictures (9).
        assertTrue(types.toString(), types.containsAll(java.util.Arrays.asList("1", "3", "9")));
        assertFalse(discovery.getOpusers().isEmpty());

        assertNull(Discovery.toDiscovery("{\"errno\":0,\"data\":[{\"opuid\":\"20001\",\"content\":\"1\"}],\"opusers\":[]}"));
    }
}
