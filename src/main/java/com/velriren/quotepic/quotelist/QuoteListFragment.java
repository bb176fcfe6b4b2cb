/*
 * Hosts a grid of quotes for one quote type, taken from the EXTRA_QUOTE_TYPE argument in onCreate
 * and passed to a lazily obtained QuoteViewModel. onViewCreated builds the RecyclerView, adapter,
 * scroll listener and click listener. onActivityCreated then subscribes observers for quotes,
 * loading and errors, and starts the first load when the view model is empty. Views are looked up
 * through a cache that onDestroyView empties. When the pager screen returns, the quote list and
 * page number come back from QuoteListCache and the result intent.
 */
package com.velriren.quotepic.quotelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velriren.quotepic.R;
import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.base.BaseFragment;
import com.velriren.quotepic.components.QuoteListCache;
import com.velriren.quotepic.adapter.QuotesAdapter;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Fragment - Holder of list of quotes
 */
public final class QuoteListFragment extends BaseFragment {

    private static final String TAG = "QuoteImageFragment";

    /**
     * Matched in onActivityResult against the code QuoteItemListener passes, through
     * getRequestCode, when it launches the pager.
     */
    private static int REQUEST_CODE = 4512;

    /**
     * Stays Random when no arguments are set; QuoteViewModelLazy copies it into the view model.
     */
    private String quoteType = "Random";

    private GridLayoutManager layoutManager;
    private QuotesAdapter adapter;

    /**
     * The view model is fetched on the first viewModel() call, not at construction, so onCreate
     * has already read quoteType from the arguments before QuoteViewModelLazy copies it in.
     */
    private final Lazy<QuoteViewModel> viewModelDelegate = LazyKt.lazy(new QuoteViewModelLazy(this));

    //===== HashMap - View cache =======
    private HashMap viewCache;

    private QuoteViewModel viewModel() {
        return (QuoteViewModel) viewModelDelegate.getValue();
    }

    //==== Bind View Model with UI ==========
    private void observeViewModel() {

        // Observers are tied to the view lifecycle, so they stop at onDestroyView and a fresh set
        // is added each time the view is recreated.
        viewModel().getQuotesLiveData().observe(getViewLifecycleOwner(), new QuoteListObserver(this));
        viewModel().getLoading().observe(getViewLifecycleOwner(), new LoadingObserver(this));
        viewModel().getError().observe(getViewLifecycleOwner(), new ErrorObserver(this));
    }

    //==== Set up Recycler view =======
    private void setupRecyclerView() {
        // Fails fast with NullPointerException when getContext() gives null, before any adapter or layout
        // manager is built.
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        adapter = new QuotesAdapter(context);
        // Three columns when debug mode is on, two otherwise.
        layoutManager = new GridLayoutManager(getContext(), isDebugEnabled() ? 3 : 2);

        //==== RecyclerView setup ========
        final RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.rcvQuoteList);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        //=== Scroll listener to call endless scrolling ===
        ((RecyclerView) findCachedViewById(ViewIds.rcvQuoteList)).addOnScrollListener(new QuoteScrollListener(this));

        //====== Set callback when a quote clicks =========
        QuoteItemListener listener = new QuoteItemListener(this);
        adapter.setOnClickListener(listener);
    }

    //============= *** Life Cycle callbacks **** =======================

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cached views belong to the destroyed hierarchy; without clearing, findCachedViewById
        // would return them after the view is recreated.
        onReady();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Reloads the list the pager may have extended; setQuotes ignores a list of the same
            // items.
            viewModel().setQuotes(QuoteListCache.instance.getQuotes());

            //=== set current scroll position of RecyclerView ===
            if (data.hasExtra("EXTRA_RESULT_POS")) {
                // Keeps the current page number when the result carries none, so the next
                // loadNextPage call requests the page the result reports.
                viewModel().setPageNo(data.getIntExtra("EXTRA_RESULT_PAGENO", viewModel().getPageNo()));

                int pos = data.getIntExtra("EXTRA_RESULT_POS", -1);

                // -1 marks a missing position; scrolling happens only when pos lies below findFirstVisibleItemPosition() or
                // above findLastVisibleItemPosition() of the layout manager.
                if (pos != -1 && (pos < layoutManager.findFirstVisibleItemPosition() ||  layoutManager.findLastVisibleItemPosition() < pos)) {
                    ((RecyclerView) findCachedViewById(ViewIds.rcvQuoteList)).scrollToPosition(pos);
                }
            }
        }
    }

    //======= Set up views =======
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
    }

    //=== Initialize view model data and observers =====
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        observeViewModel();

        // The view model outlives the view, so quotes loaded before a recreation are kept, and
        // only an empty list triggers reset, which loads page 0.
        if (viewModel().getQuotes().size() == 0)
            viewModel().reset();
    }

    //====== Get any views from cache =========
    public View findCachedViewById(int i) {
        // Created on first lookup and keyed by view id.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cachedView = (View) viewCache.get(i);

        if (cachedView == null) {
            View rootView = getView();

            // Before the view exists or after it is gone there is no root, so null is returned and
            // nothing is cached.
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(i);

            // A null result is stored too, and since a null entry counts as a miss, the id is
            // looked up again on the next call.
            viewCache.put(i, cachedView);
        }

        return cachedView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            // A bundle without the key also yields Random.
            quoteType = args.getString("EXTRA_QUOTE_TYPE", "Random");
        }
    }

    @Override
    public void onReady() {
        if(viewCache != null){
            viewCache.clear();
        }
    }

    //================================================================================
    // ********************   Inner Members  **********************
    //================================================================================

    /**
     * Factory Class - Create a fragment instance
     */
    public final static class Factory {
        private Factory() {
            //private constructor
        }

        /**
         * The type travels in the arguments so it is restored when the fragment is recreated,
         * where a field set directly would be lost.
         */
        public final QuoteListFragment newInstance(String quoteType) {
            QuoteListFragment quoteListFragment = new QuoteListFragment();

            //=== set arguments =====
            Bundle args = new Bundle();
            args.putString("EXTRA_QUOTE_TYPE", quoteType);
            quoteListFragment.setArguments(args);

            return quoteListFragment;
        }
    }

    public final static Factory Companion = new Factory();

    /**
     * Static accessors expose private state to the helper classes in this package; getAdapter and
     * getLayoutManager return null until setupRecyclerView has run.
     */
    public static final QuotesAdapter getAdapter(QuoteListFragment fragment) {
        return fragment.adapter;
    }

    public static final String getQuoteType(QuoteListFragment fragment) {
        return fragment.quoteType;
    }

    public static final GridLayoutManager getLayoutManager(QuoteListFragment fragment) {
        return fragment.layoutManager;
    }

    public static final QuoteViewModel getViewModel(QuoteListFragment fragment) {
        return fragment.viewModel();
    }

    public static final int getRequestCode() {
        return REQUEST_CODE;
    }

}
