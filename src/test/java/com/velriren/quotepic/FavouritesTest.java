/*
 * Hearts the first dashboard quote from its grid card and favourites the second from the image
 * pager. After each action the quote must be stored in FavoritesDbHelper and its like count on the
 * API server must rise by one. The favourites tab must then list the second quote before the
 * first. Unhearting both quotes from that tab must empty the list and the database, and the empty
 * state view must show its title.
 */
package com.velriren.quotepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velriren.quotepic.adapter.QuotesAdapter;
import com.velriren.quotepic.components.QuoteListCache;
import com.velriren.quotepic.database.FavoritesDbHelper;
import com.velriren.quotepic.model.QuoteImage;
import com.velriren.quotepic.stubserver.QuoteApiServer;
import com.velriren.quotepic.ui.dashboard.DashboardActivity;
import com.velriren.quotepic.ui.imagepager.ImagePagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Kept from setUp so that like counts can be read before and after each favourite.
     */
    private QuoteApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppHost.api();
        // Every stored favourite is removed before the test, so the favourites tab later holds
        // exactly the two added here, and the counts of two and then one are exact.
        for (QuoteImage q : FavoritesDbHelper.getFavorites()) {
            FavoritesDbHelper.removeFavorite(q.getQid());
        }
    }

    /** The grid heart and pager favourite store and like; favourites tab lists newest first, unhearting empties it. */
    @Test
    public void heartAndPagerFavouriteStoreListAndRemove() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View screen = dashboard.getWindow().getDecorView();
        RecyclerView grid = AppHost.waitForList(screen, ViewIds.rcvQuoteList, 1);
        assertNotNull(grid);
        // Items 0 and 1 are read, so the first grid page must hold at least two quotes.
        QuoteImage first = ((QuotesAdapter) grid.getAdapter()).getQuoteItem(0);
        QuoteImage second = ((QuotesAdapter) grid.getAdapter()).getQuoteItem(1);
        // These baselines are read before any tap, and each one is later expected to grow by
        // exactly one.
        int likes1 = api.likes(first.getQid());
        int likes2 = api.likes(second.getQid());

        grid.getChildAt(0).findViewById(R.id.abtnFav).performClick();
        assertTrue(FavoritesDbHelper.isFavorite(first.getQid()));
        // The database is checked right after the click, but the like count is polled, because it
        // only reaches the API server after the looper has run.
        assertTrue(AppHost.idleUntil(() -> api.likes(first.getQid()) == likes1 + 1));

        // Tapping the second card's image container starts the pager, and the intent it started is
        // then used to build the pager activity.
        grid.getChildAt(1).findViewById(R.id.srlImageContainer).performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, started).setup().get();
        TextView fav = pager.findViewById(ViewIds.tvFavourite);
        fav.performClick();
        // The favourite control shows its on state through the activated flag.
        assertTrue(fav.isActivated());
        assertTrue(FavoritesDbHelper.isFavorite(second.getQid()));
        assertTrue(AppHost.idleUntil(() -> api.likes(second.getQid()) == likes2 + 1));

        ((BottomNavigationView) dashboard.findViewById(ViewIds.bottomBar)).setSelectedItemId(R.id.action_fav);
        // The favourites page is whichever fragment the dashboard's fragment manager shows after
        // the bar has switched.
        View page = AppHost.shownPage(dashboard.getSupportFragmentManager()).getView();
        RecyclerView favGrid = page.findViewById(ViewIds.rcvQuoteList);
        assertTrue(AppHost.idleUntil(() -> favGrid.getChildCount() == 2));
        QuotesAdapter favAdapter = (QuotesAdapter) favGrid.getAdapter();
        // The second quote was favourited after the first, so newest-first order places it at
        // index 0.
        assertEquals(second.getQid(), favAdapter.getQuoteItem(0).getQid());
        assertEquals(first.getQid(), favAdapter.getQuoteItem(1).getQid());

        // Unhearting the top card removes the second quote, which leaves the first quote alone at
        // index 0.
        favGrid.getChildAt(0).findViewById(R.id.abtnFav).performClick();
        assertTrue(AppHost.idleUntil(() -> favGrid.getChildCount() == 1));
        assertEquals(first.getQid(), favAdapter.getQuoteItem(0).getQid());
        favGrid.getChildAt(0).findViewById(R.id.abtnFav).performClick();
        assertTrue(AppHost.idleUntil(() -> favAdapter.getItemCount() == 0));
        // Once both are removed, the database must be empty as well, and the state view must
        // appear in place of the grid.
        assertTrue(FavoritesDbHelper.getFavorites().isEmpty());
        View state = page.findViewById(ViewIds.etvStateView);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals("No favourites yet", ((TextView) state.findViewById(ViewIds.tvTitle)).getText().toString());
    }
}
