/*
 * Checks the load-more scroll listener on a real RecyclerView that Robolectric lays out: twenty
 * rows, each 100 pixels high, in a view 400 by 500 pixels, so five rows show at a time. The
 * listener gets the layout manager, a callback that counts loads, and a threshold of 3. The scroll
 * steps first leave the last visible row short of position 17, then land it on 17, then move back
 * up.
 */
package com.velnorel.blueberry.listener;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

/** Load more (tariff orders): fires while scrolling down once the last shown row is within the threshold of the end. */
@RunWith(RobolectricTestRunner.class)
public class RecylerviewLoadmoreListenerTest {

    @Test
    public void firesNearTheEndOnlyWhenScrollingDown() {
        Context ctx = RuntimeEnvironment.getApplication();
        RecyclerView rv = new RecyclerView(ctx);
        LinearLayoutManager lm = new LinearLayoutManager(ctx);
        rv.setLayoutManager(lm);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // A fixed 100 px row height makes visible positions exact: at scroll offset y the
                // first visible row is y / 100, so 1000 gives row 10.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        // Counts how many times the listener's callback runs.
        AtomicInteger loads = new AtomicInteger();
        rv.addOnScrollListener(new RecylerviewLoadmoreListener(lm, loads::incrementAndGet, 3));
        // Measuring and laying out by hand gives the view its 500 px height; without that the
        // layout manager has no visible rows to report and scrollBy has nothing to move.
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 500);

        rv.scrollBy(0, 1000);   // rows 10..14 shown: not near the end yet
        assertEquals(14, lm.findLastVisibleItemPosition());
        assertEquals(0, loads.get());
        rv.scrollBy(0, 300);    // last shown row 17 = 20 - 3
        assertEquals(17, lm.findLastVisibleItemPosition());
        // The extra 300 px moves the first row from 10 to 13, so rows 13 to 17 show and exactly
        // one load has fired.
        assertEquals(1, loads.get());
        rv.scrollBy(0, -100);   // scrolling back up near the end does not load
        assertEquals(1, loads.get());
    }
}
