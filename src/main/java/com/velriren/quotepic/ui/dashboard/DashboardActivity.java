/*
 * Hosts a four-page pager of dashboard fragments that a bottom navigation bar switches between.
 * onCreate attaches a NavigationListener to the bar and a DashboardPagerAdapter to the pager. Each
 * selected menu item flows through the listener to selectTab and then showSelectedTab, which sets
 * the pager's current page. Views are looked up through findCachedView, which keeps one id-to-view
 * map for the activity's lifetime.
 */
package com.velriren.quotepic.ui.dashboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velriren.quotepic.R;
import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.components.NonSwipeViewPager;
import com.velriren.quotepic.ui.bottomnav.category.CategoryListFragment;
import com.velriren.quotepic.ui.favourite.FavouriteFragment;
import com.velriren.quotepic.ui.bottomnav.QuoteBottomNavFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashMap;

public final class DashboardActivity extends AppCompatActivity {

    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call; otherwise findViewById finds
        // nothing and the lookups below return null.
        setContentView(R.layout.activity_dashboard1);
        ((BottomNavigationView) findCachedView(ViewIds.bottomBar))
                .setOnNavigationItemSelectedListener(new NavigationListener(this));
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        d.a.b.f_2.a(fragmentManager, "supportFragmentManager");
        DashboardPagerAdapter adapter = new DashboardPagerAdapter(fragmentManager);
        ViewPager pager = (NonSwipeViewPager) findCachedView(ViewIds.viewPager);
        pager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not
        // recreate fragments.
        pager.setOffscreenPageLimit(4);
    }

    /**
     * Maps a menu id to a pager position: profile goes to 3, categories to 1, favourites to 2, and
     * any other id to 0. For example, action_fav selects position 2, which getItem fills with
     * FavouriteFragment.
     */
    private final void showSelectedTab(int itemId) {
        log("=== showSelectedTab - " + itemId);
        ViewPager pager;
        switch (itemId) {
            case R.id.action_profile:
                pager = (NonSwipeViewPager) findCachedView(ViewIds.viewPager);
                d.a.b.f_2.a(pager, "viewPager");
                pager.setCurrentItem(3);
                return;
            case R.id.action_cat:
                pager = (NonSwipeViewPager) findCachedView(ViewIds.viewPager);
                d.a.b.f_2.a(pager, "viewPager");
                pager.setCurrentItem(1);
                return;
            case R.id.action_fav:
                pager = (NonSwipeViewPager) findCachedView(ViewIds.viewPager);
                d.a.b.f_2.a(pager, "viewPager");
                pager.setCurrentItem(2);
                return;
            default:
                pager = (NonSwipeViewPager) findCachedView(ViewIds.viewPager);
                d.a.b.f_2.a(pager, "viewPager");
                pager.setCurrentItem(0);
        }
    }

    public final void log(String msg) {
        d.a.b.f_2.b(msg, "msg");
        Log.d("DashBoard", msg);
    }

    // Looks up a view by id once and caches it.
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        // A null lookup is stored too, but get then returns null again, so a missing view is
        // looked up on every call rather than pinned.
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }


    public final class DashboardPagerAdapter extends FragmentPagerAdapter {

        private final String titles[] =
                new String[]{"Random", "Popular", "Favourite", "Dashboard"};

        public DashboardPagerAdapter(FragmentManager fm) {
            super(fm);
            d.a.b.f_2.b(fm, "fm");
        }

        /**
         * Position 1 is the categories, 2 favourite, 3 the dashboard list; 0 and any position outside
         * these get the quote fragment.
         */
        @Override
        public Fragment getItem(int position) {
            if(position == 1) {
                return CategoryListFragment.Companion.newInstance();
            } else if(position == 3) {
                return DashboardListFragment.Companion.newInstance();
            } else if(position == 2){
                return FavouriteFragment.Companion.newInstance();
            } else {
                return QuoteBottomNavFragment.Companion.newInstance();
            }
        }

        @Override
        public int getCount() {
            // Here the titles array only sets the page count: 4 pages, positions 0 to 3. A longer
            // array would add positions that getItem fills with the quote fragment.
            return titles.length;
        }

    }

    /**
     * Static bridge that lets NavigationListener reach the private showSelectedTab.
     */
    public static final void selectTab(DashboardActivity activity, int itemId) {
        activity.showSelectedTab(itemId);
    }
}
