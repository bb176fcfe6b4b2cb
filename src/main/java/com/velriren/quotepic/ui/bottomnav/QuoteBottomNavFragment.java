/*
 * Hosts a tab strip over a ViewPager of quote lists. onCreateView inflates the layout, and
 * onViewCreated attaches a QuoteBottomNavPagerAdapter built on the child fragment manager, then
 * links the TabLayout to the pager. Views are fetched through findCachedView, whose id-keyed cache
 * fills lazily during one view lifecycle and is emptied in onDestroyView, so a recreated layout is
 * looked up afresh. New instances come from Companion.newInstance().
 */
package com.velriren.quotepic.ui.bottomnav;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.velriren.quotepic.R;
import com.velriren.quotepic.ViewIds;
import com.google.android.material.tabs.TabLayout;

import d.a.b.d_2;
import d.a.b.f_2;

import java.util.HashMap;

public final class QuoteBottomNavFragment extends Fragment {
    /**
     * Created on first use by findCachedView and emptied in onDestroyView, so views from a discarded layout
     * are not handed out again.
     */
    private HashMap viewCache;
    private static final String TAG = "QuoteBottomNavFragment";
    public static final QuoteBottomNavFragment.QuoteBottomNavFragmentCompanion Companion = new QuoteBottomNavFragment.QuoteBottomNavFragmentCompanion((d_2)null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f_2.b(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_bottomnav_quotes, container, false);
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        f_2.b(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager ties the page fragments to this fragment's lifecycle, so they
        // go away with it instead of staying in the activity's manager.
        FragmentManager fragmentManager = this.getChildFragmentManager();
        f_2.a(fragmentManager, "childFragmentManager");
        QuoteBottomNavPagerAdapter adapter = new QuoteBottomNavPagerAdapter(fragmentManager);
        ViewPager viewPager = (ViewPager)this.findCachedView(ViewIds.viewPager);
        f_2.a(viewPager, "viewPager");
        viewPager.setAdapter(adapter);
        // This second lookup is answered from viewCache, because the first call stored the pager
        // under the same id.
        ViewPager viewPager1 = (ViewPager)this.findCachedView(ViewIds.viewPager);
        f_2.a(viewPager1, "viewPager");
        // Keeps one page on each side of the current one alive; 1 is also the smallest limit
        // ViewPager accepts.
        viewPager1.setOffscreenPageLimit(1);
        ((TabLayout)this.findCachedView(ViewIds.tabLayout)).setupWithViewPager((ViewPager)this.findCachedView(ViewIds.viewPager));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts this fragment into the host's options menu callbacks.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so the next onViewCreated searches the new layout.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    // Looks views up once per view lifecycle and caches them by id
    public View findCachedView(int id) {
        // The map is created on the first lookup, so a fragment that never looks up a view
        // allocates none.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result;
        if((result = (View)this.viewCache.get(Integer.valueOf(id))) == null) {
            View view = this.getView();
            // When getView() gives no view, null is returned and nothing is cached.
            if(view == null) {
                return null;
            }

            result = view.findViewById(id);
            // An id that is not in the layout stores null. Because a null entry counts as a miss,
            // the search repeats on every later call for that id.
            this.viewCache.put(Integer.valueOf(id), result);
        }

        return result;
    }


    public static final class QuoteBottomNavFragmentCompanion {
        public final QuoteBottomNavFragment newInstance() {
            return new QuoteBottomNavFragment();
        }

        private QuoteBottomNavFragmentCompanion() {
        }

        public QuoteBottomNavFragmentCompanion(d_2 marker) {
            this();
        }
    }
}
