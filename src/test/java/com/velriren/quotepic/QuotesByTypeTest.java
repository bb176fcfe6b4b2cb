/*
 * Selects the Popular tab inside the dashboard's first fragment and checks its grid against the
 * API's popular pages. The grid must show the first page alone, then both pages in order after a
 * drag at the bottom of the list. The second test takes the API down before opening the page and
 * waits for the state view. It then brings the API back, taps the retry button and expects the
 * first page with the state view gone.
 */
package com.velriren.quotepic;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velriren.quotepic.ui.dashboard.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuotesByTypeTest {
    /**
     * The page number goes into %d and the page size is 30, matching the counts of 30 and 60
     * awaited below.
     */
    private static final String POPULAR = "/quotepic/v1/popular/p/%d/s/30";

    @Before
    public void setUp() throws Exception {
        AppHost.api();
    }

    /** The Popular tab lists the most-liked quotes first, and a drag near the end loads the next page. */
    @Test
    public void popularTabPagesOnDrag() throws Exception {
        RecyclerView grid = popularPage().findViewById(R.id.rcvQuoteList);
        assertTrue(AppHost.idleUntil(() -> grid.getAdapter().getItemCount() == 30));
        List<String> expected = AppHost.served(String.format(POPULAR, 0), "qid");
        assertEquals(expected, AppHost.qids(grid));

        // The idle condition is always true, so this call only runs pending main-looper work after
        // the jump to the last of the 30 items.
        grid.scrollToPosition(29);
        AppHost.idleUntil(() -> true);
        // One timestamp serves as both the down time and the event time, and the 100-pixel upward
        // move at x 100, from 300 to 200, is the drag that pulls in the next page.
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 200, 0));
        assertTrue(AppHost.idleUntil(() -> grid.getAdapter().getItemCount() == 60));
        // The ids of page 1 must follow those of page 0 in order, with none dropped or repeated.
        expected.addAll(AppHost.served(String.format(POPULAR, 1), "qid"));
        assertEquals(expected, AppHost.qids(grid));
    }

    /** With the API unreachable the list shows its state view, and retry loads the page once it is back. */
    @Test
    public void retryLoadsOnceApiIsBack() throws Exception {
        View page;
        // The restore sits in finally, so a failed wait still leaves the API up for later tests in
        // the same run.
        AppHost.setApiUp(false);
        try {
            page = popularPage();
            View state = page.findViewById(R.id.etvStateView);
            assertTrue(AppHost.idleUntil(() -> state.getVisibility() == View.VISIBLE));
        } finally {
            AppHost.setApiUp(true);
        }
        // The retry tap comes only after the API is back up, so it must load the page.
        page.findViewById(R.id.btnAction).performClick();
        RecyclerView grid = page.findViewById(R.id.rcvQuoteList);
        assertTrue(AppHost.idleUntil(() -> grid.getAdapter().getItemCount() == 30));
        assertEquals(AppHost.served(String.format(POPULAR, 0), "qid"), AppHost.qids(grid));
        assertEquals(View.GONE, page.findViewById(R.id.etvStateView).getVisibility());
    }

    /** Opens the dashboard, selects the Popular tab and gives the page it shows. */
    private static View popularPage() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The tabs live inside the activity's first fragment, so the shown page is looked up in
        // that fragment's child manager, not in the activity's manager.
        return AppHost.shownPage(activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager()).getView();
    }
}
