/*
 * Checks Discovery.toDiscovery, HotProductEntity.toEntityHotProduct and
 * SearchSinglegood.toSearchSinglegoodEntity on both server and hand-written JSON. The first test
 * reads the local server's discovery feed through the app's HTTP client and checks every item by
 * type. The others parse fixed strings, including PIC, a picture with two images that is shared by
 * two of the feed items.
 */
package com.velnorel.blueberry.entity;

import com.squareup.okhttp.Request;
import com.velnorel.blueberry.Screens;
import com.velnorel.blueberry.net.HttpManager;
import com.velnorel.blueberry.net.OkHttpClientManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Discovery.toDiscovery as DiscoveryFragment uses it: which item types carry their picture, and feed items the
 * seed does not hold (several images, a removed picture); also hot products' and search answers' parsing.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryParsingTest {

    @Test
    public void pictureItemsGetTheirPictureWithImagesOtherTypesNoneAndAnItemWithoutTypeFailsTheWhole() {
        Screens.startServer();
        // An error is stored as text too, so the wait ends on a failure instead of running out its
        // time.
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
            // Types 7, 8 and 9 are the picture types. Each must carry a picture whose group id
            // equals the item's content and which has at least one image.
            if (item.getType().matches("[789]")) {
                assertEquals(item.getContent(), item.getmPic().getGrp_id());
                assertFalse(item.getmPic().getPdetail().isEmpty());
            } else {
                // Passing the type as the message names the item type that wrongly got a picture.
                assertNull(item.getType(), item.getmPic());
            }
        }
        // The seed feed holds a label (1), an article (3) and posted pictures (9).
        assertTrue(types.toString(), types.containsAll(Arrays.asList("1", "3", "9")));
        assertFalse(discovery.getOpusers().isEmpty());

        // This item has no type field, and the whole feed then parses to null rather than just
        // that item being dropped.
        assertNull(Discovery.toDiscovery("{\"errno\":0,\"data\":[{\"opuid\":\"20001\",\"content\":\"1\"}],\"opusers\":[]}"));
    }

    /**
     * The pdetail object lists image 302 before 301, and only 302 has labels, so both image order
     * and per-image labels can be checked.
     */
    private static final String PIC = "{\"grp_id\":\"100\",\"uid\":\"1\",\"url\":\"http://img.shop.example/p/\",\"descp\":\"two pictures\","
            + "\"review\":\"0\",\"collect\":\"0\",\"relation_goods\":\"0\",\"pdetail\":{"
            + "\"302\":{\"pic_id\":\"302\",\"pext\":\"jpg\",\"grp_id\":\"100\",\"px\":\"600\",\"py\":\"800\","
            + "\"lbdetail\":[{\"lid\":\"1\",\"lname\":\"街拍\",\"x\":\"10\",\"y\":\"20\"}]},"
            + "\"301\":{\"pic_id\":\"301\",\"pext\":\"png\",\"grp_id\":\"100\",\"px\":\"800\",\"py\":\"600\"}}}";

    @Test
    public void imagesKeepTheServerOrderWithTheirLabelsAndOnlyPictureItemsWithAPicGetOne() {
        Discovery feed = Discovery.toDiscovery("{\"errno\":0,\"data\":["
                + "{\"type\":\"7\",\"opuid\":\"1\",\"ctime\":\"2016-03-07 10:00:00\",\"content\":\"100\",\"pic\":" + PIC + "},"
                // a praised picture that was since removed
                + "{\"type\":\"8\",\"opuid\":\"2\",\"ctime\":\"2016-03-06 10:00:00\",\"content\":\"101\"},"
                + "{\"type\":\"3\",\"opuid\":\"2\",\"ctime\":\"2016-03-05 10:00:00\",\"content\":\"2\","
                + "\"article\":{\"aid\":\"2\",\"title\":\"Walking shoes guide\",\"readnum\":\"150\"},\"pic\":" + PIC + "}],"
                + "\"opusers\":[{\"uid\":\"1\",\"name\":\"Ann\"},{\"uid\":\"2\",\"name\":\"Bo\"}]}");

        PicEntity pic = feed.getData().get(0).getmPic();
        List<String> ids = new ArrayList<>();
        for (PicEntity.PdetailEntity d : pic.getPdetail()) ids.add(d.getPic_id());
        // Images come out in the order the JSON gives them, 302 and then 301, not sorted by id.
        assertEquals(Arrays.asList("302", "301"), ids);
        assertEquals("街拍", pic.getPdetail().get(0).getLbdetail().get(0).getLname());
        // An image without lbdetail keeps a null label list rather than an empty one.
        assertNull(pic.getPdetail().get(1).getLbdetail());
        assertNull(feed.getData().get(1).getmPic());
        // The article item has a pic field but is not a picture type, so no picture is attached,
        // while its article still parses.
        assertNull(feed.getData().get(2).getmPic());
        assertEquals("Walking shoes guide", feed.getData().get(2).getArticle().getTitle());
    }

    @Test
    public void hotProductsParseFromTheirListAndASearchAnswerThatIsNotJsonGivesNull() throws Exception {
        HotProductEntity hot = HotProductEntity.toEntityHotProduct(
                "{\"errno\":0,\"data\":[{\"grp_id\":\"50001\",\"descp\":\"Wool coat\",\"praised\":0}]}");
        assertEquals("50001", hot.getData().get(0).getGrp_id());
        // A body that is not JSON gives null rather than an exception.
        assertNull(SearchSinglegood.toSearchSinglegoodEntity("<html>502 Bad Gateway</html>"));
    }
}
