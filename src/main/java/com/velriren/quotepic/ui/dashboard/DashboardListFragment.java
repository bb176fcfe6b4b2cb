/*
 * Shows the dashboard's quote cards in a vertical RecyclerView. onCreateView inflates the shared
 * base layout, onViewCreated builds the DashboardAdapter and attaches it, and onActivityCreated,
 * which runs after it, registers observers on the view model's quote, loading and error streams
 * and starts a load when no quotes are held yet. The view model comes from a lazy delegate so one
 * instance serves the fragment's lifetime, and the static accessors let the observer classes reach
 * the private adapter and view model. View lookups are cached per root view and dropped in
 * onDestroyView.
 */
package com.velriren.quotepic.ui.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.velriren.quotepic.R;
import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.ui.dashboard.adapter.DashboardAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

/**
 * Dashboard quote list page. Its data sits in DashBoardListViewModel, and the list, loading and
 * error streams drive the adapter, progress bar and state view.
 */
public final class DashboardListFragment extends Fragment {

    private static final String TAG = "DashboardListFragment";

    private static final int REQUEST_CODE = 0x1c3;

    /**
     * Other code creates the page through Companion.newInstance.
     */
    public static final Companion Companion = new Companion(null);
    // Property metadata for the lazily created view model
    static final KProperty[] propertyDelegates;
    static {
        KProperty[] res = new KProperty[1];
        PropertyReference1Impl viewModel = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardListFragment.class),
                "mViewModel",
                "getMViewModel()Lcom/velriren/quotepic/ui/dashboard/DashBoardListViewModel;");
        Reflection.property1(viewModel);

        res[0] = viewModel;
        propertyDelegates = res;

    }

    /**
     * DashboardViewModelFactory supplies the view model read through getViewModel.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new DashboardViewModelFactory(this));

    /**
     * Replaced on every setupRecyclerView call, so each new root view gets its own adapter.
     */
    private DashboardAdapter adapter;

    /**
     * Maps a view id to the view found in the current root; created on the first lookup.
     */
    private HashMap viewCache;

    /**
     * Needs an attached context and an existing root view, since findCachedView returns null
     * without one. The adapter is built before it is attached so the observer classes can reach
     * it.
     */
    private final void setupRecyclerView() {
        Context context = this.getContext();
        // getContext is null while the fragment is detached; here it is attached because the
        // method runs from onViewCreated.
        if(context == null) {
            d.a.b.f_2.a();
        }

        d.a.b.f_2.a(context, "context!!");
        this.adapter = new DashboardAdapter(context);
        // The root view already exists in onViewCreated, so the lookup finds the list and caches
        // it for later calls.
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.rcvQuoteList);
        DashboardAdapter currentAdapter = this.adapter;
        if(currentAdapter == null) {
            d.a.b.f_2.b("mAdapter");
        }

        recyclerView.setAdapter(currentAdapter);
        Context recyclerContext = recyclerView.getContext();
        // Orientation 1 is vertical, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerContext, 1, false));
        // DefaultItemAnimator animates rows as the adapter reports inserts, removals and changes.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private final DashBoardListViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = propertyDelegates[0];
        // The lazy delegate runs DashboardViewModelFactory on the first call and hands back the
        // same object afterwards; CategoriesTest expects that object to survive an activity
        // recreate.
        return (DashBoardListViewModel) lazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the current root view; clearing them keeps a later root from
        // being served views of the old one.
        this.clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        d.a.b.f_2.b(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        d.a.b.f_2.b(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs before onActivityCreated, so the adapter exists before any observer can deliver
        // data.
        this.setupRecyclerView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are attached before any load starts.
        this.observeViewModel();
        // Loads only when the shared list is empty, so a recreated page reuses quotes already
        // fetched.
        if(this.getViewModel().getQuotes().size() == 0) {
            this.getViewModel().loadQuotes();
        }

    }

    /**
     * One observer each for the quote list, the loading flag and errors.
     */
    private final void observeViewModel() {
        DashBoardListViewModel viewModel = this.getViewModel();
        Observer observer = new ListObserver(this);
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and a
        // new view registers fresh ones instead of stacking duplicates.
        viewModel.getQuotesLiveData().observe(this.getViewLifecycleOwner(), observer);
        viewModel = this.getViewModel();
        observer = new LoadingObserver(this);
        viewModel.getLoading().observe(this.getViewLifecycleOwner(), observer);
        viewModel = this.getViewModel();
        observer = new ErrorObserver(this);
        viewModel.getError().observe(this.getViewLifecycleOwner(), observer);
    }

    // Looks up a view inside the fragment's root view once and caches it.
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A first call for rcvQuoteList runs findViewById and stores the result; later calls
        // return it from the map without walking the view tree.
        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            // Returns null without caching, so a call made once the view exists still finds it.
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A missing id is stored as null, which the map returns the same as absent, so it is
            // searched again on the next call.
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            // The map is kept and emptied, so the next lookup fills it from the new root.
            cache.clear();
        }

    }

    /**
     * Used by the observer classes; setupRecyclerView must already have run.
     */
    public static final DashboardAdapter getAdapterOf(
            DashboardListFragment fragment) {
        // Static so the observer classes can read the private field, which is assigned only in
        // setupRecyclerView.
        DashboardAdapter currentAdapter = fragment.adapter;
        if(currentAdapter == null) {
            d.a.b.f_2.b("mAdapter");
        }

        return currentAdapter;
    }

    public static final DashBoardListViewModel getViewModelOf(DashboardListFragment fragment) {
        return fragment.getViewModel();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(d.a.b.d_2 marker) {
            this();
        }

        /**
         * Returns a fresh fragment with no arguments bundle; its data comes from the view model.
         */
        public final DashboardListFragment newInstance() {
            return new DashboardListFragment();
        }
    }
}
