/*
 * Shows the list of quote categories. onViewCreated sets up a RecyclerView with a CategoryAdapter,
 * and onActivityCreated attaches three observers (categories, loading, error) to the lazily
 * created CategoryViewModel, loading categories only while the model holds none. A row click
 * reaches openCategory through CategoryClickListener and starts CategoryQuoteActivity. The static
 * accessors let the package's observers, listener and retry action reach the adapter, view model,
 * log tag and click handling.
 */
package com.velriren.quotepic.ui.bottomnav.category;

import androidx.fragment.app.Fragment;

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
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;

public final class CategoryListFragment extends Fragment {
    /**
     * LazyKt.lazy puts off creating the view model until the first getMViewModel call and returns
     * that same instance afterwards.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new CategoryViewModelInitializer(this));
    /**
     * Holds the KProperty for mViewModel at index 0; getMViewModel reads that entry, but the value
     * itself comes only from the Lazy.
     */
    static final KProperty[] $$delegatedProperties;
    public static final CategoryListFragment.CategoryListFragmentCompanion Companion;
    private static String TAG;
    private CategoryAdapter mAdapter;
    private HashMap viewCache;

    /**
     * mAdapter is assigned only in setupRecyclerView, so an observer that calls this before
     * onViewCreated reaches the null branch.
     */
    public static final CategoryAdapter getAdapter(CategoryListFragment fragment) {
        CategoryAdapter adapter = fragment.mAdapter;
        if(adapter == null) {
            f_2.b("mAdapter");
        }

        return adapter;
    }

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
        Lazy lazy = this.viewModelLazy;
        KProperty property = $$delegatedProperties[0];
        return (CategoryViewModel)lazy.getValue();
    }

    /**
     * Observers are bound to getViewLifecycleOwner, so they are removed when the view is
     * destroyed. When onActivityCreated runs again for a new view, they are added again without
     * piling up on top of the old ones.
     */
    private final void observeViewModel() {
        this.getMViewModel().getCategoriesLiveData().observe(getViewLifecycleOwner(), new CategoryListObserver(this));
        this.getMViewModel().getLoading().observe(getViewLifecycleOwner(), new LoadingStateObserver(this));
        this.getMViewModel().getError().observe(getViewLifecycleOwner(), new ErrorStateObserver(this));
    }

    /**
     * Must run after the layout is inflated, because findCachedView needs getView(). It also
     * creates mAdapter, which every observer expects to exist.
     */
    private final void setupRecyclerView() {
        Context context = getContext();
        if(context == null) {
            f_2.a();
        }

        f_2.a(context, "context!!");
        this.mAdapter = new CategoryAdapter(context);
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this.getContext());
        RecyclerView listView = (RecyclerView)this.findCachedView(ViewIds.rcvQuoteList);
        CategoryAdapter adapter = this.mAdapter;
        if(adapter == null) {
            f_2.b("mAdapter");
        }

        listView.setAdapter(adapter);
        listView.setLayoutManager(categoryLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        // Attaching the listener after the adapter is placed still covers every row, because each
        // holder reads the adapter's listener at click time.
        CategoryClickListener categoryClickListener = new CategoryClickListener(this);
        adapter = this.mAdapter;
        if(adapter == null) {
            f_2.b("mAdapter");
        }

        adapter.setClickListener(categoryClickListener);
    }

    /**
     * Null category fields are replaced with empty strings, so the launcher never receives null
     * for the id, the name or the image URL.
     */
    private final void openCategory(int position, Category category) {
        CategoryQuoteActivity.Companion launcher = CategoryQuoteActivity.Companion;
        Context context = this.getContext();
        if(context == null) {
            f_2.a();
        }

        f_2.a(context, "context!!");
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f_2.b(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the view to container.
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        f_2.b(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setupRecyclerView();
    }

    /**
     * Runs after onViewCreated, so the adapter and the view lifecycle owner exist when the
     * observers attach. Categories load only when the view model's list is empty, so a view model
     * kept across a configuration change reuses its data.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.observeViewModel();
        if(this.getMViewModel().getCategories().size() == 0) {
            this.getMViewModel().loadCategories();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super stops later lookups from returning views from the destroyed layout.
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
        if((result = (View)this.viewCache.get(Integer.valueOf(id))) == null) {
            View view = this.getView();
            // With no view from getView(), null is returned and nothing is cached.
            if(view == null) {
                return null;
            }

            result = view.findViewById(id);
            // A null result is stored too, but it is treated as a miss on the next call, so absent
            // ids are searched again.
            this.viewCache.put(Integer.valueOf(id), result);
        }

        return result;
    }

    static {
        // Both assignments in this block set the same string, and CategoryListObserver uses it as
        // its log tag.
        TAG = "QuoteBottomNavFragment";
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CategoryListFragment.class), "mViewModel", "getMViewModel()Lcom/velriren/quotepic/ui/bottomnav/category/CategoryListViewModel;");
        Reflection.property1(viewModelProperty);
        KProperty[] properties = new KProperty[]{viewModelProperty};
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
