/*
 * Supplies three tabs titled from TITLES and creates a QuoteListFragment for each position, with
 * the matching quote type. FragmentStatePagerAdapter may destroy off-screen page fragments and
 * keep only their saved state.
 */
package com.velriren.quotepic.ui.bottomnav;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velriren.quotepic.quotelist.QuoteListFragment;

import d.a.b.d_2;
import d.a.b.f_2;

public final class QuoteBottomNavPagerAdapter extends FragmentStatePagerAdapter {
    private static final String[] TITLES;
    public static final QuoteBottomNavPagerAdapter.QuoteBottomNavPagerAdapterCompanion Companion;

    public QuoteBottomNavPagerAdapter(FragmentManager fm) {
        super(fm);
        f_2.b(fm, "fm");
    }

    @Override
    public int getCount() {
        // The page count comes from TITLES, so adding a title adds a page, which then falls back
        // to "Random" in getItem.
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Any position past 2 keeps this "Random" default, because the switch has no case for it.
        String quoteType = "Random";
        switch (position) {
        case 0:
            quoteType = "Random";
            break;
        case 1:
            quoteType = "Popular";
            break;
        case 2:
            quoteType = "Trending";
        }

        return QuoteListFragment.Companion.newInstance(quoteType);
    }

    static {
        // This order must match the positions in getItem, or tab labels and lists disagree.
        TITLES = new String[]{"Random", "Popular", "Trending"};
        Companion = new QuoteBottomNavPagerAdapter.QuoteBottomNavPagerAdapterCompanion((d_2)null);
    }

    public static final class QuoteBottomNavPagerAdapterCompanion {
        private QuoteBottomNavPagerAdapterCompanion() {
        }

        public QuoteBottomNavPagerAdapterCompanion(d_2 marker) {
            this();
        }
    }
}
