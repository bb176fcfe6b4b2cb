/*
 * Opens the dashboard, switches the bottom bar to the profile item and draws the window into an
 * off-screen bitmap until the shown list holds three cards. Each card's text and image views must
 * then be visible or gone according to its type, with the expected texts. Of the three cards, only
 * a tap on the second may start an activity: an ACTION_VIEW intent for the about page on the API
 * host.
 */
package com.velriren.quotepic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velriren.quotepic.ui.dashboard.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardCardsTest {

    @Before
    public void api() throws Exception {
        // Run before the test so the API server is up when the dashboard starts loading; the
        // result is not kept.
        AppHost.api();
    }

    /** The dashboard page binds card types "0", "1" and others as coded; only a long link opens on tap. */
    @Test
    public void cardsBindByTypeAndOpenLinks() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.action_profile);
        View screen = activity.getWindow().getDecorView();
        // The pager scrolls to a page as frames are drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Each poll draws one frame before looking for the list, and exactly three children are
        // required because the checks below index cards 0, 1 and 2.
        assertTrue(AppHost.idleUntil(() -> {
            screen.draw(canvas);
            RecyclerView list = AppHost.shownList(screen, R.id.rcvQuoteList);
            return list != null && list.getChildCount() == 3;
        }));
        RecyclerView list = AppHost.shownList(screen, R.id.rcvQuoteList);
        View[] cards = {list.getChildAt(0), list.getChildAt(1), list.getChildAt(2)};
        // Row i gives the expected visibility of txtAdText and rvAdImg for card i: card 0 shows
        // text only, card 1 shows the image only, and card 2 shows both.
        int[][] shown = {{View.VISIBLE, View.GONE}, {View.GONE, View.VISIBLE}, {View.VISIBLE, View.VISIBLE}};
        for (int i = 0; i < 3; i++) {
            assertEquals(shown[i][0], cards[i].findViewById(R.id.txtAdText).getVisibility());
            assertEquals(shown[i][1], cards[i].findViewById(R.id.rvAdImg).getVisibility());
        }
        assertEquals("Welcome! A new quote picture every day.", text(cards[0], R.id.txtAdText));
        assertEquals("Quote of the week", text(cards[1], R.id.txtAdName));
        assertEquals("Share your favourite quotes with friends.", text(cards[2], R.id.txtAdText));
        assertEquals("Share the joy", text(cards[2], R.id.txtAdName));

        // Cards 0 and 2 are tapped first and must start nothing, so the intent read after the tap
        // on card 1 can only come from that card.
        cards[0].performClick();
        cards[2].performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        cards[1].performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(AppHost.api().baseUrl() + "/quotepic/about.html", opened.getDataString());
    }

    /**
     * Reads the text of the view with the given id inside one card; the id must name a TextView in
     * that card.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
