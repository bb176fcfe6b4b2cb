/*
 * Shows the quotes of one category in a paged grid, with a header image, a toolbar and an ad.
 * Companion.start packs the category into intent extras, and onCreate reads them back and builds
 * the RecyclerView. It then wires three observers and a scroll listener, which reach back into the
 * activity through the static getAdapter, getLayoutManager and getViewModel accessors. Tapping a
 * quote opens the image pager for a result. When the pager returns RESULT_OK, onActivityResult
 * restores the list from QuoteListCache, then the page number and the scroll position.
 */
package com.velriren.quotepic.ui.categoryquotes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.velriren.quotepic.R;
import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.base.AdActivity;
import com.velriren.quotepic.components.QuoteListCache;
import com.velriren.quotepic.quotelist.QuoteViewModel;
import com.velriren.quotepic.adapter.QuotesAdapter;
import com.velriren.quotepic.storage.ToolbarHelper;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import d.a.b.f_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class CategoryQuoteActivity extends AdActivity {
    /**
     * Holds one property reference, for mViewModel, built in the static block; getViewModel reads
     * it, but the value itself comes only from the Lazy.
     */
    static final KProperty[] $$delegatedProperties;
    public static final Companion Companion;
    /**
     * The same request code is used by the pager launch in QuoteItemListener and by the check in
     * onActivityResult.
     */
    private static int requestCode = 4521;
    /**
     * Created on the first lookup; it maps view ids to views so repeated lookups skip
     * findViewById.
     */
    private HashMap _$_findViewCache;
    private QuotesAdapter adapter;
    private String catId = "";
    private String catName = "";
    private String catPath = "";
    private int catPos;
    private GridLayoutManager layoutManager;
    /**
     * Built on the first getViewModel call by CategoryViewModelInit, which reads catId, so no
     * access may happen before readIntentExtras.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(new CategoryViewModelInit(this));

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CategoryQuoteActivity.class), "mViewModel",
                "getMViewModel()Lcom/velriren/quotepic/ui/quotelist/QuoteViewModel;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(d.a.b.d_2 marker) {
            this();
        }

        public final int getRequestCodeValue() {
            return CategoryQuoteActivity.getRequestCode();
        }

        /**
         * Only the four string arguments are checked. The position travels as EXTRA_CAT_POS, and
         * readIntentExtras reads it back with a default of 0.
         */
        public final void start(Context mContext, String pCatId, String pCatName, String pCatImgPath, int pCatPos) {
            f_2.b(mContext, "mContext");
            f_2.b(pCatId, "pCatId");
            f_2.b(pCatName, "pCatName");
            f_2.b(pCatImgPath, "pCatImgPath");
            Intent intent = new Intent(mContext, CategoryQuoteActivity.class);
            intent.putExtra("EXTRA_CAT_ID", pCatId);
            intent.putExtra("EXTRA_CAT_NAME", pCatName);
            intent.putExtra("EXTRA_CAT_PATH", pCatImgPath);
            intent.putExtra("EXTRA_CAT_POS", pCatPos);
            mContext.startActivity(intent);
        }
    }

    /**
     * Static accessor for the package's observers and listeners; before setupRecycler assigns the
     * adapter, it ends in throw null.
     */
    public static final QuotesAdapter getAdapter(CategoryQuoteActivity categoryQuoteActivity) {
        QuotesAdapter quotesAdapter = categoryQuoteActivity.adapter;
        if (quotesAdapter != null) {
            return quotesAdapter;
        }
        f_2.b("mAdapter");
        throw null;
    }

    /**
     * Follows the same pattern for the grid manager, which LoadMoreScrollListener uses.
     */
    public static final GridLayoutManager getLayoutManager(CategoryQuoteActivity categoryQuoteActivity) {
        GridLayoutManager gridLayoutManager = categoryQuoteActivity.layoutManager;
        if (gridLayoutManager != null) {
            return gridLayoutManager;
        }
        f_2.b("mManager");
        throw null;
    }

    public static final QuoteViewModel getViewModel(CategoryQuoteActivity categoryQuoteActivity) {
        return categoryQuoteActivity.getViewModel();
    }

    public static final int getRequestCode() {
        return requestCode;
    }

    /**
     * The first call creates and configures the view model; later calls return that same instance.
     */
    private final QuoteViewModel getViewModel() {
        Lazy delegate = this.viewModel$delegate;
        KProperty property = $$delegatedProperties[0];
        return (QuoteViewModel) delegate.getValue();
    }

    /**
     * These keys match the ones Companion.start writes; catPos falls back to 0 when the extra is
     * absent.
     */
    private final void readIntentExtras() {
        String stringExtra = getIntent().getStringExtra("EXTRA_CAT_ID");
        f_2.a((Object) stringExtra, "intent.getStringExtra(EXTRA_STR_CAT_ID)");
        this.catId = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("EXTRA_CAT_NAME");
        f_2.a((Object) stringExtra2, "intent.getStringExtra(EXTRA_STR_CAT_NAME)");
        this.catName = stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("EXTRA_CAT_PATH");
        f_2.a((Object) stringExtra3, "intent.getStringExtra(EXTRA_STR_CAT_PATH)");
        this.catPath = stringExtra3;
        this.catPos = getIntent().getIntExtra("EXTRA_CAT_POS", 0);
    }

    private final void loadCategoryImage() {
        String path = this.catPath;
        // An empty path, for example a category with no image, uses the def_category_header_img
        // string resource as the URL instead.
        if (path.length() == 0) {
            path = getString(R.string.def_category_header_img);
        }
        Picasso.get().load(path).into((ImageView) _$_findCachedViewById(ViewIds.ivCatImage));
    }

    private final void observeViewModel() {
        // The observers bind to this activity's lifecycle. setupRecycler must already have run,
        // because each observer calls getAdapter.
        getViewModel().getQuotesLiveData().observe(this, new AdapterListObserver(this));
        getViewModel().getLoading().observe(this, new LoadingObserver(this));
        getViewModel().getError().observe(this, new ErrorStateObserver(this));
    }

    private final void setupRecycler() {
        this.adapter = new QuotesAdapter(this);
        int spanCount = isAdsEnabled() ? 3 : 2;
        this.layoutManager = new GridLayoutManager((Context) this, spanCount);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rcvQuoteList);
        QuotesAdapter quotesAdapter = this.adapter;
        if (quotesAdapter != null) {
            recyclerView.setAdapter(quotesAdapter);
            GridLayoutManager gridLayoutManager = this.layoutManager;
            if (gridLayoutManager != null) {
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // Fixed size tells RecyclerView that adapter changes do not resize the
                // RecyclerView itself, so it can skip relayouts of the list view on updates.
                recyclerView.setHasFixedSize(true);
                ((RecyclerView) _$_findCachedViewById(ViewIds.rcvQuoteList)).addOnScrollListener(new LoadMoreScrollListener(this));
                QuotesAdapter quotesAdapter2 = this.adapter;
                if (quotesAdapter2 != null) {
                    // The click listener is attached only after the adapter exists;
                    // QuoteItemListener handles both row taps and favourite toggles.
                    quotesAdapter2.setOnClickListener(new QuoteItemListener(this));
                } else {
                    f_2.b("mAdapter");
                    throw null;
                }
            } else {
                f_2.b("mManager");
                throw null;
            }
        } else {
            f_2.b("mAdapter");
            throw null;
        }
    }

    /**
     * A view id that findViewById cannot resolve is cached as null, so that id is looked up again
     * on every call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    public final String getCatId() {
        return this.catId;
    }

    public final String getCatName() {
        return this.catName;
    }

    /**
     * Restores state only for this screen's request code with RESULT_OK. The quote list comes from
     * QuoteListCache first. If the intent has EXTRA_RESULT_POS, the page number is then read from
     * EXTRA_RESULT_PAGENO, defaulting to the current page, followed by the position, where -1
     * means there is nothing to scroll to.
     */
    public void onActivityResult(int requestCodeResult, int resultCode, Intent intent) {
        super.onActivityResult(requestCodeResult, resultCode, intent);
        if (requestCodeResult == requestCode && resultCode == RESULT_OK) {
            // The list is replaced before any scrolling, so the returned position indexes into the
            // list that QuoteItemListener cached.
            getViewModel().setQuotes(QuoteListCache.instance.getQuotes());
            if (intent != null) {
                int visible = 0;
                // Without this extra, neither the page number nor the scroll position is restored.
                if (intent.hasExtra("EXTRA_RESULT_POS")) {
                    getViewModel().setPageNo(intent.getIntExtra("EXTRA_RESULT_PAGENO", getViewModel().getPageNo()));
                    int intExtra = intent.getIntExtra("EXTRA_RESULT_POS", -1);
                    if (intExtra != -1) {
                        GridLayoutManager gridLayoutManager = this.layoutManager;
                        if (gridLayoutManager != null) {
                            // Scroll only when the returned position is not already on screen
                            if (intExtra >= gridLayoutManager.findFirstVisibleItemPosition()) {
                                GridLayoutManager gridLayoutManager2 = this.layoutManager;
                                if (gridLayoutManager2 != null) {
                                    // For example, with findFirstVisibleItemPosition() 10 and findLastVisibleItemPosition() 20, position 15 returns
                                    // without scrolling, while 5 or 25 scrolls.
                                    if (gridLayoutManager2.findLastVisibleItemPosition() >= intExtra) {
                                        visible = 1;
                                    }
                                    if (visible != 0) {
                                        return;
                                    }
                                } else {
                                    f_2.b("mManager");
                                    throw null;
                                }
                            }
                            ((RecyclerView) _$_findCachedViewById(ViewIds.rcvQuoteList)).scrollToPosition(intExtra);
                            return;
                        }
                        f_2.b("mManager");
                        throw null;
                    }
                    return;
                }
                return;
            }
            // A RESULT_OK reply with a null intent ends in throw null, after the list has already
            // been replaced.
            f_2.a();
            throw null;
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_category_quotes);
        // Extras are read first because the toolbar needs catName and the lazy view model needs
        // catId.
        readIntentExtras();
        ToolbarHelper.setupToolbar(this, (Toolbar) _$_findCachedViewById(ViewIds.toolbar), true, this.catName);
        // Recycler setup comes before observeViewModel because the observers call getAdapter.
        setupRecycler();
        observeViewModel();
        // reset runs after the observers are attached, so anything it publishes reaches them.
        getViewModel().reset();
        loadCategoryImage();
        AdView adView = (AdView) _$_findCachedViewById(ViewIds.adView);
        f_2.a((Object) adView, "adView");
        loadAd(adView);
    }
}
