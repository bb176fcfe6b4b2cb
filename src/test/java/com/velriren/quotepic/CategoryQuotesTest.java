/*
 * Robolectric check that the category screen, opened with an intent for category 3, fills its grid
 * and its toolbar from that intent. The extras give the id, name, image path on the API host and
 * list position. The grid's quote ids must equal those the API serves for that category's first
 * page, and the toolbar title must be the name passed in.
 */
package com.velriren.quotepic;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.velriren.quotepic.ui.categoryquotes.CategoryQuoteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CategoryQuotesTest {

    @Before
    public void setUp() throws Exception {
        // The returned server is not kept here; the test calls AppHost.api() again where it needs
        // the base URL.
        AppHost.api();
    }

    /** A category's screen lists only that category's quotes, under its name. */
    @Test
    public void showsOnlyThatCategory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryQuoteActivity.class)
                .putExtra("EXTRA_CAT_ID", "3").putExtra("EXTRA_CAT_NAME", "Friendship")
                .putExtra("EXTRA_CAT_PATH", AppHost.api().baseUrl() + "/quotepic/img/cat3.png")
                .putExtra("EXTRA_CAT_POS", 2);
        CategoryQuoteActivity activity = Robolectric.buildActivity(CategoryQuoteActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rcvQuoteList);
        // Waiting for child rows as well as adapter items means the grid has laid out its cards
        // before its ids are compared below.
        assertTrue(AppHost.idleUntil(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0));
        // The path holds category 3, page 0 and size 30, matching the EXTRA_CAT_ID of "3" in the
        // intent.
        assertEquals(AppHost.served("/quotepic/v1/img/id/3/p/0/s/30", "qid"), AppHost.qids(grid));
        assertEquals("Friendship", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
