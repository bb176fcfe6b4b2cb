/*
 * Shows the stored favourite quotes in a grid and keeps it in step with FavouriteViewModel.
 * onViewCreated builds the adapter and layout manager, then onActivityCreated binds the LiveData
 * observers and loads favourites if the grid is empty. The observers and the click listener are
 * separate classes that reach the fragment through the static accessors. Opening a quote starts a
 * pager screen with request code 45; its result reloads the list and may scroll to a returned
 * position. Views are looked up through findCachedView, whose cache is emptied when the view is
 * destroyed.
 */
package com.velriren.quotepic.ui.favourite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velriren.quotepic.R;
import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.adapter.QuotesAdapter;
import com.velriren.quotepic.base.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;

public final class FavouriteFragment extends BaseFragment {

    public static final FavouriteFragment.FavouriteFragmentCompanion Companion = new FavouriteFragment.FavouriteFragmentCompanion();
    /**
     * Passed to the pager screen by FavouriteQuoteListener and checked in onActivityResult, so
     * both sides use this same value.
     */
    private static int requestCode = 45;
    private QuotesAdapter adapter;
    private GridLayoutManager layoutManager;
    private HashMap viewCache;
    /**
     * The view model is created on first access and is scoped to this fragment by
     * FavouriteViewModelInitializer.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new FavouriteViewModelInitializer(this));

    public static final class FavouriteFragmentCompanion {
        private FavouriteFragmentCompanion() {
        }

        public final FavouriteFragment newInstance() {
            return new FavouriteFragment();
        }
    }

    public static final QuotesAdapter getAdapter(FavouriteFragment fragment) {
        return fragment.adapter;
    }

    public static final FavouriteViewModel getFavouriteViewModel(FavouriteFragment fragment) {
        return fragment.getViewModel();
    }

    public static final int getRequestCode() {
        return FavouriteFragment.requestCode;
    }

    private final FavouriteViewModel getViewModel() {
        return (FavouriteViewModel) viewModelLazy.getValue();
    }

    private void bindObservers() {
        ProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) findCachedView(ViewIds.progressBar);
        // 8 is View.GONE.
        contentLoadingProgressBar.setVisibility(8);
        // Observers use the view lifecycle owner, so they are removed when the view is destroyed
        // and added again for a new view.
        getViewModel().getQuotes().observe(getViewLifecycleOwner(), new FavouriteListObserver(this));
        getViewModel().getError().observe(getViewLifecycleOwner(), new FavouriteStateObserver(this));
    }

    private void setupRecyclerView() {
        Context context = getContext();
        this.adapter = new QuotesAdapter(context);
        this.layoutManager = new GridLayoutManager(getContext(), isDebugEnabled() ? 3 : 2);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rcvQuoteList);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        FavouriteQuoteListener favouriteQuoteListener = new FavouriteQuoteListener(this);
        this.adapter.setOnClickListener(favouriteQuoteListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache so lookups after the view is recreated do not return views of the
        // destroyed one.
        onReady();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_base, viewGroup, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FavouriteFragment.requestCode && resultCode == Activity.RESULT_OK) {
            getViewModel().loadFavourites();
            // Page and position extras are read only when EXTRA_RESULT_POS is present; the page
            // falls back to the current page number.
            if (data.hasExtra("EXTRA_RESULT_POS")) {
                getViewModel().setPageNo(data.getIntExtra("EXTRA_RESULT_PAGENO", getViewModel().getPageNo()));
                int position = data.getIntExtra("EXTRA_RESULT_POS", -1);
                // -1 is the default when the extra is missing. Example: with rows 4 to 9 visible,
                // position 7 returns early and position 12 scrolls.
                if (position != -1) {
                    // no scrolling when the position lies within the manager's findFirstVisibleItemPosition()..findLastVisibleItemPosition() range
                    if (position >= this.layoutManager.findFirstVisibleItemPosition()) {
                        if (this.layoutManager.findLastVisibleItemPosition() >= position) {
                            return;
                        }
                    }
                    ((RecyclerView) findCachedView(ViewIds.rcvQuoteList)).scrollToPosition(position);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The adapter is created here; onActivityCreated() below dereferences it and the observers submit lists to
        // it.
        setupRecyclerView();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        bindObservers();
        if (this.adapter.getItemCount() == 0) {
            getViewModel().loadFavourites();
        }
    }

    /**
     * Returns the view with this id from the fragment's view and caches each lookup. It returns
     * null while the fragment has no view, and a lookup that found nothing is stored but reads
     * back as null, so it is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        view = getView();
        if (view == null) {
            return null;
        }
        view = view.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), view);
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onReady() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Each time the fragment becomes visible the favourites are read again, so changes made
        // elsewhere show up in the grid.
        if (visible) {
            logDebug("=== setUserVisibleHint - TRUE");
            getViewModel().loadFavourites();
        }
    }
}
