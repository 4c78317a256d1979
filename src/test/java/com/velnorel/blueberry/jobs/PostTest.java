/*
 * Robolectric tests of posting: picking images, labelling each picture in ImageActivity through
 * HotLabActivity, adding a post label and description in AddDescActivity, then checking the post
 * in the square feed and the user's page, and attaching a product to a picture. Activities started
 * for result are not run here, so each test takes the captured intent, builds the next activity
 * from it, and hands its result code and intent back with receiveResult. Pictures are blank PNGs
 * written to the public pictures directory, where the picker lists them. Asynchronous work is
 * waited on either with Screens.waitFor or by idling the main looper for a fixed time.
 */
package com.velnorel.blueberry.jobs;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.Screens;
import com.velnorel.blueberry.activity.AddDescActivity;
import com.velnorel.blueberry.activity.HotLabActivity;
import com.velnorel.blueberry.activity.ImageActivity;
import com.velnorel.blueberry.activity.MainActivity;
import com.velnorel.blueberry.activity.PicDetailsActivity;
import com.velnorel.blueberry.activity.SearchSinglegoodActivity;
import com.velnorel.blueberry.adapter.ImageSelectPagerAdapter;
import com.velnorel.blueberry.entity.PicEntity;
import com.velnorel.blueberry.fragment.SquareFragment;
import com.velnorel.blueberry.fragment.UserFragment;
import com.velnorel.blueberry.table.LabelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22 post pictures and J23 attach a product to a picture. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {
    @Before
    public void server() {
        Screens.startServer();
    }

    @Test
    public void j22PostTwoPicturesWithLabelsAndDescription() throws Exception {
        // The two pictures differ in orientation, 400×300 and 300×400.
        writePng("first.png", 400, 300);
        writePng("second.png", 300, 400);
        Screens.login("13955500001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.rb_3));
        // The square fragment is a child of one of MainActivity's fragments, which find searches.
        SquareFragment square = find(main, SquareFragment.class);
        Screens.click(square.getView().findViewById(R.id.defaultFloatingActionButton));
        // The floating button starts the image picker for a result; the intent is captured here
        // instead of being run.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick.intent).setup().get();
        ListView list = picker.findViewById(R.id.mis_list);
        // Each picture is chosen by its file name, with its list position passed as both position
        // and id.
        for (String name : List.of("first.png", "second.png")) {
            View item = Screens.findByText(list, name);
            int at = list.getPositionForView(item);
            list.performItemClick(item, at, at);
        }
        Screens.click(picker.findViewById(R.id.mis_commit));
        // Delivering the picker's result to main is what starts ImageActivity.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // ImageActivity: a label on each picture, placed by tapping the picture and choosing it in HotLabActivity.
        ImageActivity image = Screens.next(main, ImageActivity.class);
        // Idling the main looper for a second lets the pager and thumbnails settle before they are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        RecyclerView thumbs = image.findViewById(R.id.recyclerview);
        assertEquals(2, thumbs.getAdapter().getItemCount());
        View page0 = currentPage(image);
        labelPicture(image, page0, "通勤");
        tapChild(thumbs, 1);
        View page1 = currentPage(image);
        // An identity check: selecting thumbnail 1 must switch the pager to another page view.
        assertTrue(page1 != page0);
        labelPicture(image, page1, "复古");
        assertEquals("通勤", labelsOn(page0).get(0).getTagInfo().getName());
        assertEquals("复古", labelsOn(page1).get(0).getTagInfo().getName());
        View overlay = page0.findViewById(R.id.drawable_overlay);
        // The expected stored position is the overlay's center, less 10, scaled by 1242 over the
        // page width; y uses the page width too. For an overlay and page 480 px wide: (240 − 10) ×
        // 1242 / 480 = 595.
        int x = (int) ((overlay.getWidth() / 2 - 10) * 1242.0 / page0.getWidth());
        int y = (int) ((overlay.getHeight() / 2 - 10) * 1242.0 / page0.getWidth());

        // AddDescActivity: the two pictures, a label for the post, the description.
        shadowOf(image).clickMenuItem(R.id.action_next);
        AddDescActivity desc = Screens.next(image, AddDescActivity.class);
        RecyclerView grid = desc.findViewById(R.id.recyclerview);
        assertEquals(2, grid.getAdapter().getItemCount());
        Screens.click(desc.findViewById(R.id.tv_add_label));
        ShadowActivity.IntentForResult lab = shadowOf(desc).getNextStartedActivityForResult();
        HotLabActivity hot = chooseLabel(lab, "街拍");
        shadowOf(desc).receiveResult(lab.intent, shadowOf(hot).getResultCode(), shadowOf(hot).getResultIntent());
        // The chosen post label shows up in the tag group.
        assertNotNull(Screens.findByText(desc.findViewById(R.id.tag_group), "街拍"));

        shadowOf(desc).clickMenuItem(R.id.action_push);
        // Pushing without a description is refused with a toast, and the activity stays open.
        assertEquals("请添加描述", ShadowToast.getTextOfLatestToast());
        assertFalse(desc.isFinishing());
        // The text includes the login number, so rowWithText matches only this test's post.
        String text = "two pictures 13955500001";
        ((EditText) desc.findViewById(R.id.ed_desc)).setText(text);
        shadowOf(desc).clickMenuItem(R.id.action_push);
        assertTrue(Screens.waitFor(desc::isFinishing, 5000));
        // A successful push finishes ImageActivity as well as AddDescActivity.
        assertTrue(image.isFinishing());

        // The square lists the post; its pictures carry their labels and places.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        PicEntity pic = postedPicture(again, text);
        assertEquals(2, pic.getPdetail().size());
        List<String> labs0 = new ArrayList<>();
        for (PicEntity.PdetailEntity.LbdetailEntity l : pic.getPdetail().get(0).getLbdetail()) {
            labs0.add(l.getLname() + ":" + l.getX() + ":" + l.getY());
        }
        List<String> labs1 = new ArrayList<>();
        for (PicEntity.PdetailEntity.LbdetailEntity l : pic.getPdetail().get(1).getLbdetail()) {
            labs1.add(l.getLname() + ":" + l.getX() + ":" + l.getY());
        }
        // The post label comes first on the first picture, at 0:0, followed by that picture's own
        // label; the second picture has only its own label.
        assertEquals(List.of("街拍:0:0", "通勤:" + x + ":" + y), labs0);
        assertEquals(List.of("复古:" + x + ":" + y), labs1);

        // The user's own pictures list it too.
        Screens.click(again.findViewById(R.id.rb_4));
        // UserFragment is looked up among the activity's top-level fragments, which find does not
        // search.
        UserFragment me = (UserFragment) again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserFragment).findFirst().get();
        RecyclerView mine = me.getView().findViewById(R.id.recyler_user_imgs);
        // The account is new, so its pictures number exactly one.
        assertTrue(Screens.waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1, 5000));
    }

    @Test
    public void j23AttachAProductToAPicture() throws Exception {
        Screens.login("13955500002");
        String text = "one picture 13955500002";
        post(text, "one.png");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.rb_3));
        RecyclerView feed = find(main, SquareFragment.class).getView().findViewById(R.id.ultimate_list);
        // tall always returns true; it is in the condition only to lay the feed out again before
        // every search.
        assertTrue(Screens.waitFor(() -> tall(feed) && rowWithText(feed, text) != null, 5000));
        // The product section of the row is hidden while no product is attached.
        assertEquals(View.GONE, rowWithText(feed, text).findViewById(R.id.ll_singlegood).getVisibility());
        Screens.click(rowWithText(feed, text).findViewById(R.id.image1));
        SearchSinglegoodActivity search = Screens.next(main, SearchSinglegoodActivity.class);

        shadowOf(search).clickMenuItem(R.id.action_finish);
        // Finishing with no product chosen is refused with a toast, and the search stays open.
        assertEquals("请先选择单品", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());

        RecyclerView goods = search.findViewById(R.id.ultimate_list);
        // Child 1 is the product used below, so more than one child must be bound before it is
        // read.
        assertTrue(Screens.waitFor(() -> goods.getChildCount() > 1, 5000));
        // Brand and price are read from the screen, so the later checks hold whatever product the
        // server lists there.
        String brand = ((TextView) goods.getChildAt(1).findViewById(R.id.tv_singlegood_brand)).getText().toString();
        String price = ((TextView) goods.getChildAt(1).findViewById(R.id.tv_singlegood_price)).getText().toString();
        tapChild(goods, 1);
        // The tapped row shows its check mark.
        assertEquals(View.VISIBLE, goods.getChildAt(1).findViewById(R.id.iv_check).getVisibility());
        shadowOf(search).clickMenuItem(R.id.action_finish);
        assertTrue(Screens.waitFor(search::isFinishing, 5000));

        // The square's row now shows the product, and the picture's details list exactly it.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(again.findViewById(R.id.rb_3));
        RecyclerView feed2 = find(again, SquareFragment.class).getView().findViewById(R.id.ultimate_list);
        assertTrue(Screens.waitFor(() -> tall(feed2) && rowWithText(feed2, text) != null
                && Screens.findByText(rowWithText(feed2, text), brand) != null, 5000));
        // The price may be shown with text before it, so any text ending with it is accepted; on
        // failure the row's texts are the message.
        assertTrue(Screens.texts(rowWithText(feed2, text)).toString(), Screens.texts(rowWithText(feed2, text)).stream().anyMatch(t -> t.endsWith(price)));
        Screens.click(rowWithText(feed2, text).findViewById(R.id.sdv_userpic_image));
        PicDetailsActivity details = Screens.next(again, PicDetailsActivity.class);
        RecyclerView rows = details.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitFor(() -> tall(rows) && rowWithText(rows, brand) != null, 5000));
        // The heading counts exactly one related product.
        assertNotNull(Screens.findByText(rows, "相关单品（1）"));
    }

    @Test
    public void aPictureTakesAtMostFiveLabels() throws Exception {
        Screens.login("13955500003");
        ArrayList<String> paths = new ArrayList<>(List.of(writePng("five.png", 200, 200).getPath()));
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class,
                new Intent().putStringArrayListExtra("select_result", paths)).setup().get();
        View page = currentPage(image);
        View overlay = page.findViewById(R.id.drawable_overlay);
        // The tap near the overlay's corner opens the label chooser.
        Screens.tap(overlay, 10, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ShadowActivity.IntentForResult lab = shadowOf(image).getNextStartedActivityForResult();
        HotLabActivity hot = chooseLabel(lab, "街拍");
        // The same label result is delivered six times; only five are placed, and the sixth is
        // refused with a toast.
        for (int i = 0; i < 6; i++) {
            shadowOf(image).receiveResult(lab.intent, shadowOf(hot).getResultCode(), shadowOf(hot).getResultIntent());
        }
        assertEquals(5, labelsOn(page).size());
        assertEquals("最多打5个标签", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLabelSearchWithoutMatchesListsOnlyTheNewLabel() {
        HotLabActivity hot = Robolectric.buildActivity(HotLabActivity.class).setup().get();
        RecyclerView rows = hot.findViewById(R.id.ultimate_list);
        assertTrue(Screens.waitFor(() -> rowWithText(rows, "街拍") != null, 5000));
        EditText search = hot.findViewById(R.id.edit_search_waybill);
        // The search field is given focus before the Enter key is sent to it.
        shadowOf(hot).setCurrentFocus(search);
        search.setText("zzq");
        // Enter starts the search for a text no listed label matches.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // the rows of the earlier list go; tapping one of them would read a label no longer listed
        assertTrue(Screens.waitFor(() -> rows.getChildCount() == 1 && rowWithText(rows, "添加“zzq”标签") != null, 5000));
    }

    @Test
    public void aPictureRemovedBeforePostingIsNotUploaded() throws Exception {
        Screens.login("13955500004");
        ArrayList<String> paths = new ArrayList<>(List.of(writePng("keep.png", 200, 200).getPath(),
                writePng("drop.png", 200, 200).getPath()));
        AddDescActivity desc = Robolectric.buildActivity(AddDescActivity.class,
                new Intent().putStringArrayListExtra("select_result", paths)).setup().get();
        RecyclerView grid = desc.findViewById(R.id.recyclerview);
        // The delete button on the second thumbnail removes that picture from the post.
        Screens.click(grid.getChildAt(1).findViewById(R.id.iv_delete));
        assertEquals(1, grid.getAdapter().getItemCount());
        String text = "kept one of two 13955500004";
        ((EditText) desc.findViewById(R.id.ed_desc)).setText(text);
        shadowOf(desc).clickMenuItem(R.id.action_push);
        assertTrue(Screens.waitFor(desc::isFinishing, 5000));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The post holds one picture, so the removed file was not uploaded.
        assertEquals(1, postedPicture(main, text).getPdetail().size());
    }

    @Test
    public void aDescriptionWithAmpersandAndHashIsStoredWhole() throws Exception {
        Screens.login("13955500005");
        // & and # have meaning in URLs; the whole text must reach the server.
        String text = "black & white #5 13955500005";
        post(text, "amp.png");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // postedPicture looks for the whole text, so a cut-off description would fail its wait.
        assertEquals(1, postedPicture(main, text).getPdetail().size());
    }

    @Test
    public void aSwipeBeforeTheThumbnailsAreBuiltFramesThatThumbnail() throws Exception {
        ArrayList<String> paths = new ArrayList<>(List.of(writePng("swipe0.png", 200, 200).getPath(),
                writePng("swipe1.png", 200, 200).getPath()));
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class,
                new Intent().putStringArrayListExtra("select_result", paths)).setup().get();
        ((android.support.v4.view.ViewPager) image.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The second picture is selected before the thumbnails are built; the idle lets them be
        // built afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        RecyclerView thumbs = image.findViewById(R.id.recyclerview);
        int framed = image.getResources().getColor(R.color.color_primary);
        // The cast needs a ColorDrawable background; the framed thumbnail uses the primary color.
        assertEquals(framed, ((android.graphics.drawable.ColorDrawable) thumbs.getChildAt(1).getBackground()).getColor());
    }

    /** Opens the square of main and taps the picture of the post with text; returns what its details get. */
    private static PicEntity postedPicture(MainActivity main, String text) {
        Screens.click(main.findViewById(R.id.rb_3));
        RecyclerView feed = find(main, SquareFragment.class).getView().findViewById(R.id.ultimate_list);
        assertTrue(Screens.waitFor(() -> tall(feed) && rowWithText(feed, text) != null, 5000));
        Screens.click(rowWithText(feed, text).findViewById(R.id.sdv_userpic_image));
        // getNextStartedActivity takes the intent off the queue; the details activity is not
        // built, and only its extra is read.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(PicDetailsActivity.class.getName(), details.getComponent().getClassName());
        return (PicEntity) details.getSerializableExtra("userpic");
    }

    /** Taps the picture on page, chooses name in HotLabActivity and hands the result back. */
    private static void labelPicture(ImageActivity image, View page, String name) {
        View overlay = page.findViewById(R.id.drawable_overlay);
        Screens.tap(overlay, overlay.getWidth() / 2f, overlay.getHeight() / 2f);
        // Idling lets the tap be handled so the label chooser has been started before its intent
        // is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ShadowActivity.IntentForResult lab = shadowOf(image).getNextStartedActivityForResult();
        HotLabActivity hot = chooseLabel(lab, name);
        shadowOf(image).receiveResult(lab.intent, shadowOf(hot).getResultCode(), shadowOf(hot).getResultIntent());
        // Idled once more so the label from the result is added to the page before it is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HotLabActivity chooseLabel(ShadowActivity.IntentForResult request, String name) {
        assertEquals(HotLabActivity.class.getName(), request.intent.getComponent().getClassName());
        HotLabActivity hot = Robolectric.buildActivity(HotLabActivity.class, request.intent).setup().get();
        RecyclerView rows = hot.findViewById(R.id.ultimate_list);
        assertTrue(Screens.waitFor(() -> rowWithText(rows, name) != null, 5000));
        View row = rowWithText(rows, name);
        // The row is tapped at its center, by its index among the list's children.
        tapChild(rows, rows.indexOfChild(row));
        // Choosing a label finishes HotLabActivity, which means its result is set and can be
        // handed back.
        assertTrue(hot.isFinishing());
        return hot;
    }

    /** The page the pager shows, once a page change has run its course. */
    private static View currentPage(ImageActivity image) {
        // A second of idling lets a page change finish before the primary item is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        android.support.v4.view.ViewPager pager = image.findViewById(R.id.viewpager);
        return ((ImageSelectPagerAdapter) pager.getAdapter()).getPrimaryItem();
    }

    private static List<LabelView> labelsOn(View page) {
        List<LabelView> out = new ArrayList<>();
        // Only direct children of rl_image that are LabelViews count; other views there are
        // skipped.
        android.view.ViewGroup rl = page.findViewById(R.id.rl_image);
        for (int i = 0; i < rl.getChildCount(); i++) {
            if (rl.getChildAt(i) instanceof LabelView) {
                out.add((LabelView) rl.getChildAt(i));
            }
        }
        return out;
    }

    /** Lays rv out 4000 px tall so that all its rows are bound; true. */
    private static boolean tall(RecyclerView rv) {
        // Unlike layoutAll, the list's current width is used with no fallback, so the list must
        // already have been laid out once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Left and top are kept; only the bottom is moved to 4000 px below the top.
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getTop() + 4000);
        return true;
    }

    /** The laid-out row of rv showing text, or null. */
    private static View rowWithText(RecyclerView rv, String text) {
        // Only bound child views are searched, so the list must be laid out first.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Screens.findByText(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private static void tapChild(RecyclerView rv, int index) {
        View child = rv.getChildAt(index);
        // The tap lands on the child's center, in the list's own coordinates.
        Screens.tap(rv, (child.getLeft() + child.getRight()) / 2f, (child.getTop() + child.getBottom()) / 2f);
    }

    /** Posts a new picture file called name with text from AddDescActivity, without labels. */
    private static void post(String text, String name) throws Exception {
        ArrayList<String> paths = new ArrayList<>(List.of(writePng(name, 200, 200).getPath()));
        Intent intent = new Intent().putStringArrayListExtra("select_result", paths);
        AddDescActivity desc = Robolectric.buildActivity(AddDescActivity.class, intent).setup().get();
        ((EditText) desc.findViewById(R.id.ed_desc)).setText(text);
        shadowOf(desc).clickMenuItem(R.id.action_push);
        // The push is done once AddDescActivity finishes, which happens only after a successful
        // push in the tests above.
        assertTrue(Screens.waitFor(desc::isFinishing, 5000));
    }

    private static File writePng(String name, int w, int h) throws Exception {
        // The public pictures directory is created if missing; a file of the same name is written
        // again.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static <F extends Fragment> F find(MainActivity main, Class<F> cls) {
        // Only fragments nested one level down are searched; a match found directly in the
        // activity's manager is not returned, and null means no match.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(c)) {
                    return cls.cast(c);
                }
            }
        }
        return null;
    }
}
