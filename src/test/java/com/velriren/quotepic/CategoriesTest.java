/*
 * Robolectric tests of the dashboard's category page: its list must match the server's category
 * feed and a tap must start CategoryQuoteActivity with that category's extras, and both the
 * category and dashboard pages must keep their view model objects across an activity recreate.
 */
package com.velriren.quotepic;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velriren.quotepic.ui.bottomnav.category.CategoryAdapter;
import com.velriren.quotepic.ui.bottomnav.category.CategoryListFragment;
import com.velriren.quotepic.ui.bottomnav.category.CategoryViewModel;
import com.velriren.quotepic.ui.categoryquotes.CategoryQuoteActivity;
import com.velriren.quotepic.ui.dashboard.DashBoardListViewModel;
import com.velriren.quotepic.ui.dashboard.DashboardActivity;
import com.velriren.quotepic.ui.dashboard.DashboardListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Before
    public void setUp() throws Exception {
        // Starts the shared server before the screen loads categories from it.
        AppHost.api();
    }

    /** The category page lists the stand-in's categories, and a tap opens that category's quotes. */
    @Test
    public void listsCategoriesAndOpensOne() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.action_cat);
        Fragment page = AppHost.shownPage(activity.getSupportFragmentManager());
        RecyclerView list = page.getView().findViewById(R.id.rcvQuoteList);
        // Waits until at least one row is laid out; the assertion fails if the 10 s limit passes
        // first.
        assertTrue(AppHost.idleUntil(() -> list.getChildCount() > 0));
        CategoryAdapter adapter = (CategoryAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(CategoryAdapter.categoryAt(adapter, i).getName());
        }
        // Names are compared in order against a fresh GET of the same feed, so the adapter must
        // keep the server's order.
        assertEquals(AppHost.served("/quotepic/v1/catlist", "name"), names);

        // getChildAt(1) is the second laid-out row, which is adapter position 1 while the list is
        // unscrolled; the expected id, name and image path below must be the second category the
        // server sends.
        list.getChildAt(1).findViewById(R.id.rlImage).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryQuoteActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("EXTRA_CAT_ID"));
        assertEquals("Life", started.getStringExtra("EXTRA_CAT_NAME"));
        assertEquals(AppHost.api().baseUrl() + "/quotepic/img/cat2.png", started.getStringExtra("EXTRA_CAT_PATH"));
    }

    /** The category and dashboard pages keep their view models when the screen is recreated. */
    @Test
    public void pagesKeepViewModelsOnRecreate() {
        ActivityController<DashboardActivity> screen = Robolectric.buildActivity(DashboardActivity.class).setup();
        CategoryViewModel categories = CategoryListFragment.getViewModelOf(page(screen, CategoryListFragment.class));
        DashBoardListViewModel cards = DashboardListFragment.getViewModelOf(page(screen, DashboardListFragment.class));
        // recreate destroys the activity and builds a new one, restoring its fragments, so the
        // pages are looked up again afterwards.
        screen.recreate();
        assertSame(categories, CategoryListFragment.getViewModelOf(page(screen, CategoryListFragment.class)));
        assertSame(cards, DashboardListFragment.getViewModelOf(page(screen, DashboardListFragment.class)));
    }

    private static <T> T page(ActivityController<DashboardActivity> screen, Class<T> type) {
        // Returns the first fragment of the given type among the manager's current fragments, or
        // null when none is attached.
        for (Fragment page : screen.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        return null;
    }
}
