package com.velriren.quotepic.ui.bottomnav.category;

import a.l.a.h_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velriren.quotepic.R;
import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.model.Category;
import com.velriren.quotepic.ui.categoryquotes.CategoryQuoteActivity;

import d.a.b.d_2;
import d.a.b.f_2;
import d.a.b.i;
import d.a.b.k;
import d.b.g_2;
import d.c_2;

import java.util.HashMap;

/**
 * Shows the category list, asks CategoryViewModel to load it when empty, and opens a category's
 * quotes on tap.
 */
public final class CategoryListFragment extends h_2 {
    /**
     * The view model comes from CategoryViewModelInitializer and is read through getMViewModel.
     */
    private final c_2 viewModelLazy = d.d_2.a(CategoryViewModelInitializer.INSTANCE);
    static final g_2[] $$delegatedProperties;
    public static final CategoryListFragment.CategoryListFragmentCompanion Companion;
    private static String TAG;
    private CategoryAdapter mAdapter;
    private HashMap viewCache;

    /**
     * These static accessors let the observer, retry and click classes in this package reach
     * private state.
     */
    public static final CategoryAdapter getAdapter(CategoryListFragment fragment) {
        CategoryAdapter adapter = fragment.mAdapter;
        if(adapter == null) {
            f_2.b("mAdapter");
        }

        return adapter;
    }

    /**
     * Entry point for CategoryClickListener, which cannot call the private openCategory.
     */
    public static final void onCategoryClicked(CategoryListFragment fragment, int position, Category category) {
        fragment.openCategory(position, category);
    }

    public static final CategoryViewModel getViewModelOf(CategoryListFragment fragment) {
        return fragment.getMViewModel();
    }

    public static final String getLogTag() {
        return TAG;
    }

    private final CategoryViewModel getMViewModel() {
        c_2 lazy = this.viewModelLazy;
        g_2 property = $$delegatedProperties[0];
        return (CategoryViewModel)lazy.getValue();
    }

    /**
     * All three observers read mAdapter or the cached views. setupRecyclerView must have run
     * before any value arrives.
     */
    private final void observeViewModel() {
        this.getMViewModel().getCategoriesLiveData().a(A(), new CategoryListObserver(this));
        this.getMViewModel().getLoading().a(A(), new LoadingStateObserver(this));
        this.getMViewModel().getError().a(A(), new ErrorStateObserver(this));
    }

    private final void setupRecyclerView() {
        Context context = k();
        if(context == null) {
            f_2.a();
        }

        f_2.a(context, "context!!");
        // mAdapter is created only here, each time the view is set up; getAdapter relies on it
        // being set.
        this.mAdapter = new CategoryAdapter(context);
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this.k());
        RecyclerView listView = (RecyclerView)this.findCachedView(ViewIds.rcvQuoteList);
        CategoryAdapter adapter = this.mAdapter;
        if(adapter == null) {
            f_2.b("mAdapter");
        }

        // The adapter is attached before its click listener is set. A click in between finds no
        // listener and is dropped.
        listView.setAdapter(adapter);
        listView.setLayoutManager(categoryLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        CategoryClickListener categoryClickListener = new CategoryClickListener(this);
        adapter = this.mAdapter;
        if(adapter == null) {
            f_2.b("mAdapter");
        }

        adapter.setClickListener(categoryClickListener);
    }

    private final void openCategory(int position, Category category) {
        CategoryQuoteActivity.Companion launcher = CategoryQuoteActivity.Companion;
        Context context = this.k();
        if(context == null) {
            f_2.a();
        }

        f_2.a(context, "context!!");
        // Null id, name or image URL become empty strings, so start always gets non-null values
        // along with the tapped position.
        String id = category.getId();
        if(id == null) {
            id = "";
        }

        String name = category.getName();
        if(name == null) {
            name = "";
        }

        String imageUrl = category.getImageUrl();
        if(imageUrl == null) {
            imageUrl = "";
        }

        launcher.start(context, id, name, imageUrl, position);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f_2.b(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void a(View view, Bundle savedInstanceState) {
        f_2.b(view, "view");
        super.a(view, savedInstanceState);
        this.setupRecyclerView();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        this.observeViewModel();
        // Fetches only when getCategories() is empty. A view model that already holds categories
        // is reused without a new request.
        if(this.getMViewModel().getCategories().size() == 0) {
            this.getMViewModel().loadCategories();
        }

    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        this.f(true);
    }

    @Override
    public void M() {
        super.M();
        // The cache is cleared with the view, so lookups after the next inflate find the new
        // views.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    // Looks views up once per view lifecycle and caches them by id
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result;
        // Null results are never served from the cache, so a missing id is searched again on each
        // call.
        if((result = (View)this.viewCache.get(Integer.valueOf(id))) == null) {
            View view = this.z();
            // With no view from z(), null is returned and nothing is cached.
            if(view == null) {
                return null;
            }

            result = view.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), result);
        }

        return result;
    }

    static {
        TAG = "QuoteBottomNavFragment";
        i viewModelProperty = new i(k.a(CategoryListFragment.class), "mViewModel", "getMViewModel()Lcom/velriren/quotepic/ui/bottomnav/category/CategoryListViewModel;");
        k.a(viewModelProperty);
        g_2[] properties = new g_2[]{viewModelProperty};
        $$delegatedProperties = properties;
        Companion = new CategoryListFragment.CategoryListFragmentCompanion((d_2)null);
        TAG = "QuoteBottomNavFragment";
    }

    public static final class CategoryListFragmentCompanion {
        public final CategoryListFragment newInstance() {
            return new CategoryListFragment();
        }

        private CategoryListFragmentCompanion() {
        }

        public CategoryListFragmentCompanion(d_2 marker) {
            this();
        }
    }
}
