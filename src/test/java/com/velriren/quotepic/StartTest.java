/*
 * Opens the dashboard and checks that its grid matches the API's first random page. It then
 * selects each of the four bottom bar items in turn and waits until that item's page fragment is
 * shown.
 */
package com.velriren.quotepic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velriren.quotepic.ui.bottomnav.QuoteBottomNavFragment;
import com.velriren.quotepic.ui.bottomnav.category.CategoryListFragment;
import com.velriren.quotepic.ui.dashboard.DashboardActivity;
import com.velriren.quotepic.ui.dashboard.DashboardListFragment;
import com.velriren.quotepic.ui.favourite.FavouriteFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.api();
    }

    /** The launcher shows the first random page, and each of its four bar items shows its page. */
    @Test
    public void opensWithRandomQuotesAndFourPages() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        RecyclerView grid = AppHost.waitForList(screen, R.id.rcvQuoteList, 0);
        assertNotNull(grid);
        // The path is page 0 of random quotes with a page size of 30.
        assertEquals(AppHost.served("/quotepic/v1/random/p/0/s/30", "qid"), AppHost.qids(grid));

        BottomNavigationView bar = activity.findViewById(R.id.bottomBar);
        assertEquals(4, bar.getMenu().size());
        // The classes are in menu order: item 0 shows QuoteBottomNavFragment, item 1
        // CategoryListFragment, item 2 FavouriteFragment and item 3 DashboardListFragment.
        Class<?>[] pages = {QuoteBottomNavFragment.class, CategoryListFragment.class,
                FavouriteFragment.class, DashboardListFragment.class};
        // Taking i % 4 for i from 1 to 4 visits items 1, 2, 3 and then 0. For example, i = 4
        // selects item 0 and expects QuoteBottomNavFragment, so the first item is selected last.
        for (int i = 1; i <= 4; i++) {
            Class<?> page = pages[i % 4];
            bar.setSelectedItemId(bar.getMenu().getItem(i % 4).getItemId());
            // The simple class name is used as the failure message, so a failed wait names the
            // page that never appeared.
            assertTrue(page.getSimpleName(), AppHost.idleUntil(() -> page.isInstance(AppHost.shownPage(activity.getSupportFragmentManager()))));
        }
    }
}
