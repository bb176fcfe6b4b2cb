/*
 * Taps the fourth dashboard quote and checks that the pager intent carries position 3, while
 * QuoteListCache holds the grid's 30 quotes in the same order. The pager built from that intent
 * must open at item 3 with 30 pages and load more pages after a jump to item 25. Back must return
 * RESULT_OK with a page number and position. Handing that result to the dashboard must grow its
 * grid and bring item 25 into view.
 */
package com.velriren.quotepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velriren.quotepic.adapter.QuotesAdapter;
import com.velriren.quotepic.components.QuoteListCache;
import com.velriren.quotepic.ui.dashboard.DashboardActivity;
import com.velriren.quotepic.ui.imagepager.ImagePagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerTest {

    @Before
    public void setUp() throws Exception {
        AppHost.api();
    }

    /** A grid tap opens the pager there with the grid's list; paging near the end loads more; back restores the grid. */
    @Test
    public void pagerOpensAtQuoteLoadsMoreAndReturnsPosition() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View screen = dashboard.getWindow().getDecorView();
        RecyclerView grid = AppHost.waitForList(screen, ViewIds.rcvQuoteList, 3);
        assertNotNull(grid);
        QuotesAdapter gridAdapter = (QuotesAdapter) grid.getAdapter();
        // The grid child at index 3 is tapped, which is why at least four rows must be laid out
        // before this point.
        grid.getChildAt(3).findViewById(R.id.srlImageContainer).performClick();

        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("EXTRA_POSITION", -1));
        // The pager's list comes through this shared cache: its 30 entries are the first grid
        // page, with the tapped quote at the same index as in the grid.
        assertEquals(30, QuoteListCache.instance.getQuotes().size());
        assertEquals(gridAdapter.getQuoteItem(3).getQid(), QuoteListCache.instance.getQuotes().get(3).getQid());

        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, started).setup().get();
        ViewPager viewPager = pager.findViewById(ViewIds.viewPager);
        assertEquals(3, viewPager.getCurrentItem());
        assertEquals(30, viewPager.getAdapter().getCount());
        // The test waits until some pager child is actually on screen, so the page for item 3 has
        // been laid out before the jump to item 25.
        assertTrue(AppHost.idleUntil(() -> IntStream.range(0, viewPager.getChildCount())
                .anyMatch(i -> viewPager.getChildAt(i).getGlobalVisibleRect(new Rect()))));
        // Item 25 is within five of the end of the 30 loaded quotes, and an adapter count above 30
        // shows that more quotes were appended.
        viewPager.setCurrentItem(25);
        assertTrue(AppHost.idleUntil(() -> viewPager.getAdapter().getCount() > 30));

        pager.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(pager).getResultCode());
        Intent result = shadowOf(pager).getResultIntent();
        // After the extra load, the pager reports page number 2 together with the position it was
        // left at, 25.
        assertEquals(2, result.getIntExtra("EXTRA_RESULT_PAGENO", -1));
        assertEquals(25, result.getIntExtra("EXTRA_RESULT_POS", -1));

        // The two activities were built separately, so the pager's result is handed to the
        // dashboard through its shadow, along with the intent that started the pager.
        shadowOf(dashboard).receiveResult(started, Activity.RESULT_OK, result);
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        // The grid must hold more than its first 30 quotes, and position 25 must lie between the
        // first and last visible positions.
        assertTrue(AppHost.idleUntil(() -> gridAdapter.getItemCount() > 30
                && layout.findFirstVisibleItemPosition() <= 25 && layout.findLastVisibleItemPosition() >= 25));
    }
}
