package com.velriren.quotepic.ui.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.s;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r;

import com.velriren.quotepic.R;
import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.ui.dashboard.adapter.QuoteListAdapter;

import d.a.b.k;

import java.util.HashMap;

/**
 * Dashboard quote list page. Its data sits in DashBoardListViewModel, and the list, loading and
 * error streams drive the adapter, progress bar and state view.
 */
public final class CategoryListFragment extends a.l.a.h_2 {

    private static final String TAG = "CategoryListFragment";

    private static final int REQUEST_CODE = 0x1c3;

    public static final Companion Companion = new Companion(null);
    // Property metadata for the lazily created view model
    static final d.b.g_2[] propertyDelegates;
    static {
        d.b.g_2[] res = new d.b.g_2[1];
        d.a.b.i viewModel = new d.a.b.i(k.a(CategoryListFragment.class),
                "mViewModel",
                "getMViewModel()Lcom/velriren/quotepic/ui/dashboard/DashBoardListViewModel;");
        k.a(viewModel);

        res[0] = viewModel;
        propertyDelegates = res;

    }

    /**
     * DashboardViewModelFactory supplies the view model read through getViewModel.
     */
    private final d.c_2 viewModelLazy = d.d_2.a(DashboardViewModelFactory.INSTANCE);

    private QuoteListAdapter adapter;

    private HashMap viewCache;

    /**
     * Needs an attached context and an existing root view, since findCachedView returns null
     * without one. The adapter is built before it is attached so the observer classes can reach
     * it.
     */
    private final void setupRecyclerView() {
        Context context = this.k();
        if(context == null) {
            d.a.b.f_2.a();
        }

        d.a.b.f_2.a(context, "context!!");
        this.adapter = new QuoteListAdapter(context);
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.rcvQuoteList);
        QuoteListAdapter currentAdapter = this.adapter;
        if(currentAdapter == null) {
            d.a.b.f_2.b("mAdapter");
        }

        recyclerView.setAdapter(currentAdapter);
        Context recyclerContext = recyclerView.getContext();
        // Orientation 1 is vertical, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerContext, 1, false));
        recyclerView.setItemAnimator(new r());
    }

    private final DashBoardListViewModel getViewModel() {
        d.c_2 lazy = this.viewModelLazy;
        d.b.g_2 property = propertyDelegates[0];
        return (DashBoardListViewModel) lazy.getValue();
    }

    @Override
    public void M() {
        super.M();
        // Cached views belong to the current root view; clearing them keeps a later root from
        // being served views of the old one.
        this.clearViewCache();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        d.a.b.f_2.b(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        d.a.b.f_2.b(view, "view");
        super.a(view, savedInstanceState);
        this.setupRecyclerView();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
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
        s observer = new ListObserver(this);
        viewModel.getQuotesLiveData().a(this.A(), observer);
        viewModel = this.getViewModel();
        observer = new LoadingObserver(this);
        viewModel.getLoading().a(this.A(), observer);
        viewModel = this.getViewModel();
        observer = new ErrorObserver(this);
        viewModel.getError().a(this.A(), observer);
    }

    // Looks up a view inside the fragment's root view once and caches it.
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.z();
            // Returns null without caching, so a call made once the view exists still finds it.
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    /**
     * Used by the observer classes; setupRecyclerView must already have run.
     */
    public static final QuoteListAdapter getAdapterOf(
            CategoryListFragment fragment) {
        QuoteListAdapter currentAdapter = fragment.adapter;
        if(currentAdapter == null) {
            d.a.b.f_2.b("mAdapter");
        }

        return currentAdapter;
    }

    public static final DashBoardListViewModel getViewModelOf(CategoryListFragment fragment) {
        return fragment.getViewModel();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(d.a.b.d_2 marker) {
            this();
        }

        public final CategoryListFragment newInstance() {
            return new CategoryListFragment();
        }
    }
}
