/*
 * Shows quote images in a swipeable ViewPager and acts on the quote under the current page: save,
 * share, share to WhatsApp and toggle favourite. onCreate reads the launch extras and sets up the
 * toolbar, pager, a LiveData observer and the buttons. It then seeds the QuoteViewModel from
 * QuoteListCache and loads a banner ad. The view model is created lazily from the fields set in
 * readIntentExtras, so those fields must be filled before the first getViewModel call. Pages near
 * the end trigger loadNextPage, and back navigation returns the page number and current position
 * as the activity result.
 */
package com.velriren.quotepic.ui.imagepager;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.velriren.quotepic.R;
import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.base.AdActivity;
import com.velriren.quotepic.components.QuoteListCache;
import com.velriren.quotepic.database.FavoritesDbHelper;
import com.velriren.quotepic.quotelist.QuoteViewModel;
import com.velriren.quotepic.model.QuoteImage;
import com.velriren.quotepic.storage.AppUtil;
import com.velriren.quotepic.storage.ConnectivityUtils;
import com.velriren.quotepic.storage.ToolbarHelper;
import com.google.android.gms.ads.AdView;

import d.a.b.f_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;

public final class ImagePagerActivity extends AdActivity {

    /**
     * Kotlin property reference for the lazy view model property, filled once in the static block
     * below.
     */
    static final KProperty[] propertyDelegates;

    static {
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ImagePagerActivity.class), "mViewModel", "getMViewModel()Lcom/velriren/quotepic/ui/quotelist/QuoteViewModel;");
        Reflection.property1(viewModelProperty);
        propertyDelegates = new KProperty[]{viewModelProperty};
    }

    private static final int REQUEST_CODE = 452;
    public static final ImagePagerActivity.Launcher Companion = new ImagePagerActivity.Launcher((d.a.b.d_2)null);

    private ImagePagerAdapter adapter;
    /**
     * pageNo and position come from the launch intent; position is the page to show when the first
     * list arrives.
     */
    private int pageNo;
    private int position;
    /**
     * Maps view ids to views for findCachedViewById and is created on first use.
     */
    private HashMap _$_findViewCache;
    
    /**
     * Defaults that readIntentExtras replaces; a type of "Favourite" turns off loading of further
     * pages.
     */
    private String quoteType = "Category";
    private String categoryId = "";
    private String categoryName = "";

    /**
     * Cleared after the first delivery so later deliveries, such as appended pages, do not jump
     * back to the start position.
     */
    private boolean firstLoad = true;
    
    /**
     * Not created until getViewModel is first called, which happens in observeQuotes after
     * readIntentExtras has run.
     */
    private final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this));

    /**
     * The click handler passes the button's activated state from before the tap, and
     * updateFavourite gets its negation: activated true sends false, not activated sends true.
     * Nothing happens when the page index is past the list.
     */
    private final void toggleFavourite(boolean shouldAdd) {
        ViewPager pager = (ViewPager)this.findCachedViewById(ViewIds.viewPager);
        f_2.a(pager, "viewPager");
        if (pager.getCurrentItem() >= this.getViewModel().getQuotes().size()) {
        } else {
            AppUtil.Companion.updateFavourite(this.getCurrentQuote(), !shouldAdd);
        }
    }

    private final QuoteImage getCurrentQuote() {
        ArrayList<QuoteImage> quotes = this.getViewModel().getQuotes();
        ViewPager pager = (ViewPager)this.findCachedViewById(ViewIds.viewPager);
        f_2.a(pager, "viewPager");
        // Throws IndexOutOfBoundsException when the page index is past the list, so callers check
        // the size first.
        Object quote = quotes.get(pager.getCurrentItem());
        f_2.a(quote,"mViewModel.mDataSet[viewPager.currentItem]");
        return (QuoteImage)quote;
    }

    private final QuoteViewModel getViewModel() {
        Lazy lazy = this.viewModel;
        KProperty property = propertyDelegates[0];
        return (QuoteViewModel)lazy.getValue();
    }

    private final boolean checkStoragePermission() {
        // Returns the grant as it stands now. When it is missing, a short toast (duration 0) is
        // shown and on API 23 or later the permission is requested with code 125. The method still
        // returns false, so the caller's action does not run on this tap.
        boolean hasPermission = ConnectivityUtils.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (!hasPermission) {
            Toast.makeText(this, "Please grant storage permission", 0).show();
            if (Build.VERSION.SDK_INT >= 23) {
                String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                this.requestPermissions(permissions, 125);
                return hasPermission;
            }
        }

        return hasPermission;
    }

    private final void saveImage() {
        ViewPager pager = (ViewPager)this.findCachedViewById(ViewIds.viewPager);
        f_2.a(pager, "viewPager");
        // Guard shared with shareImage and shareToWhatsapp: for an empty list the pager sits at 0,
        // 0 >= 0 holds and nothing is done. The permission check comes next, so no save starts
        // without storage access.
        if (pager.getCurrentItem() >= this.getViewModel().getQuotes().size()) {
        } else if (!this.checkStoragePermission()) {
        } else {
            AppUtil.Companion.saveQuote(this, this.getCurrentQuote());
        }
    }

    private final void shareImage() {
        ViewPager pager = (ViewPager)this.findCachedViewById(ViewIds.viewPager);
        f_2.a(pager, "viewPager");
        if (pager.getCurrentItem() >= this.getViewModel().getQuotes().size()) {
        } else if (!this.checkStoragePermission()) {
        } else {
            AppUtil.Companion.shareQuote(this, this.getCurrentQuote());
        }
    }

    private final void shareToWhatsapp() {
        ViewPager pager = (ViewPager)this.findCachedViewById(ViewIds.viewPager);
        f_2.a(pager, "viewPager");
        if (pager.getCurrentItem() >= this.getViewModel().getQuotes().size()) {
        } else if (!this.checkStoragePermission()) {
        } else {
            AppUtil.Companion.shareQuoteToWhatsApp(this, this.getCurrentQuote());
        }
    }

    private final void updateFavouriteState() {
        try {
            ArrayList<QuoteImage> quotes = this.getViewModel().getQuotes();
            ViewPager pager = (ViewPager)this.findCachedViewById(ViewIds.viewPager);
            f_2.a(pager, "viewPager");
            Object quote = quotes.get(pager.getCurrentItem());
            f_2.a(quote,"mViewModel.mDataSet[viewPager.currentItem]");
            // Any exception in this lookup, such as an index past an empty list, resets the button
            // to not activated in the catch below.
            Boolean isFavorite = FavoritesDbHelper.isFavorite(((QuoteImage)quote).getQid());
            if (isFavorite != null) {
                boolean favourite = isFavorite;
                TextView favouriteView = (TextView)this.findCachedViewById(ViewIds.tvFavourite);
                favouriteView.setActivated(favourite);
                return;
            }

            f_2.a();
        } catch (Exception e) {
            TextView favouriteView = (TextView)this.findCachedViewById(ViewIds.tvFavourite);
            favouriteView.setActivated(false);
            e.printStackTrace();
        }

    }

    private final void readIntentExtras() {
        // Missing int extras default to 0. This must run before the first getViewModel call, since
        // ViewModelInitializer copies these fields into the view model.
        this.pageNo = this.getIntent().getIntExtra("EXTRA_PAGE_NO", 0);
        this.position = this.getIntent().getIntExtra("EXTRA_POSITION", 0);
        String extra = this.getIntent().getStringExtra("EXTRA_QUOTE_TYPE");
        f_2.a(extra,"intent.getStringExtra(EXTRA_QUOTE_TYPE)");
        this.quoteType = extra;
        extra = this.getIntent().getStringExtra("EXTRA_CATEGORY_ID");
        f_2.a(extra,"intent.getStringExtra(EXTRA_CATEGORY_ID)");
        this.categoryId = extra;
        extra = this.getIntent().getStringExtra("EXTRA_CATEGORY_NAME");
        f_2.a(extra,"intent.getStringExtra(EXTRA_CATEGORY_NAME)");
        this.categoryName = extra;
    }

    private final void setupClickListeners() {
        ((TextView)this.findCachedViewById(ViewIds.tvDownload)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ImagePagerActivity.this.saveImage();
            }
        });
        ((TextView)this.findCachedViewById(ViewIds.tvShare)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ImagePagerActivity.this.shareImage();
            }
        });

        ((TextView)this.findCachedViewById(ViewIds.tvWhatsapp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ImagePagerActivity.this.shareToWhatsapp();
            }
        });

        ((TextView)this.findCachedViewById(ViewIds.tvFavourite)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TextView favouriteView = (TextView)ImagePagerActivity.this.findCachedViewById(ViewIds.tvFavourite);
                f_2.a(favouriteView, "tvFavourite");
                // Calls toggleFavourite with the state from before the tap, then flips the
                // button's activated state.
                ImagePagerActivity.this.toggleFavourite(favouriteView.isActivated());
                favouriteView = (TextView)ImagePagerActivity.this.findCachedViewById(ViewIds.tvFavourite);
                f_2.a(favouriteView, "tvFavourite");
                TextView currentView = (TextView)ImagePagerActivity.this.findCachedViewById(ViewIds.tvFavourite);
                f_2.a(currentView, "tvFavourite");
                favouriteView.setActivated(!currentView.isActivated());
            }
        });
    }

    private final void observeQuotes() {
        LiveData quotesLiveData = this.getViewModel().getQuotesLiveData();
        LifecycleOwner owner = this;
        Observer<ArrayList<QuoteImage>> observer = new Observer<ArrayList<QuoteImage>>() {
            @Override
            public final void onChanged(ArrayList<QuoteImage> it) {
                f_2.a(it,"it");
                // Keeps QuoteListCache holding the latest list, including appended pages; onCreate
                // seeds the view model from this same cache.
                QuoteListCache.instance.setQuotes(it);
                ImagePagerAdapter pagerAdapter = ImagePagerActivity.this.adapter;
                if (pagerAdapter == null) {
                    f_2.b("mAdapter");
                }

                pagerAdapter.setItems(it);
                if (ImagePagerActivity.this.firstLoad) {
                    ImagePagerActivity.this.firstLoad = false;
                    ViewPager pager = (ViewPager)ImagePagerActivity.this.findCachedViewById(ViewIds.viewPager);
                    // Jumps without animation to the start position once, after the adapter
                    // already has the items, then shows that quote's favourite state.
                    pager.setCurrentItem(ImagePagerActivity.this.position, false);
                    ImagePagerActivity.this.updateFavouriteState();
                }
            }
        };
        // Bound to this activity's lifecycle, so updates arrive only while it is started and the
        // observer is removed when it is destroyed.
        quotesLiveData.observe(owner, observer);
    }

    private final void setupPager() {
        this.adapter = new ImagePagerAdapter(this);
        ViewPager pager = (ViewPager)this.findCachedViewById(ViewIds.viewPager);
        ImagePagerAdapter pagerAdapter = this.adapter;
        if (pagerAdapter == null) {
            f_2.b("mAdapter");
        }

        pager.setAdapter(pagerAdapter);
        // Keeps five pages on each side of the current one alive, so nearby images stay loaded
        // while swiping.
        pager.setOffscreenPageLimit(5);
        AppUtil.Companion.configurePageTransformer((ViewPager)this.findCachedViewById(ViewIds.viewPager));
        ((ViewPager)this.findCachedViewById(ViewIds.viewPager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Refreshes the favourite state and loads more quotes when close to the end
            @Override
            public void onPageSelected(int position) {
                ImagePagerActivity.this.updateFavouriteState();
                // Requests the next page once the selection is within the last ten items: with 30
                // quotes, positions 21 and up qualify. Favourite lists are not paged, and each
                // qualifying selection calls loadNextPage again.
                if (position > ImagePagerActivity.this.getViewModel().getQuotes().size() - 10 && !f_2.a((Object) ImagePagerActivity.this.quoteType, (Object) "Favourite")) {
                    ImagePagerActivity.this.getViewModel().loadNextPage();
                }

            }
        });
    }

    public View findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A null lookup result is stored too but reads back as null, so findViewById is tried
        // again on the next call.
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // A page number of -1 leaves EXTRA_RESULT_PAGENO out of the result.
        if (this.getViewModel().getPageNo() != -1) {
            data.putExtra("EXTRA_RESULT_PAGENO", this.getViewModel().getPageNo());
        }

        ViewPager pager = (ViewPager)this.findCachedViewById(ViewIds.viewPager);
        f_2.a(pager, "viewPager");
        data.putExtra("EXTRA_RESULT_POS", pager.getCurrentItem());
        // Finishes directly instead of calling super.onBackPressed, so back navigation reports
        // RESULT_OK with the extras above.
        this.setResult(RESULT_OK, data);
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the extras are read before the toolbar title and the view model, the
        // pager is set up before the observer that fills its adapter, and the observer is
        // registered before the view model is seeded from the cache.
        this.setContentView(R.layout.activity_image_pager);
        this.readIntentExtras();
        ToolbarHelper.setupToolbar(this, (Toolbar)this.findCachedViewById(ViewIds.toolbar), true, this.categoryName);
        this.setupPager();
        this.observeQuotes();
        this.setupClickListeners();
        this.getViewModel().setQuotes(QuoteListCache.instance.getQuotes());
        AdView adView = (AdView)this.findCachedViewById(ViewIds.adView);
        f_2.a(adView, "adView");
        this.loadAd(adView);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        f_2.b(item, "item");
        // The toolbar's up arrow goes through onBackPressed so it returns the same result as the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Static accessors let ViewModelInitializer read these private fields.
     */
    public static final int getPageNo(ImagePagerActivity $this) {
        return $this.pageNo;
    }

    public static final String getQuoteType(ImagePagerActivity $this) {
        return $this.quoteType;
    }

    public static final String getCategoryId(ImagePagerActivity $this) {
        return $this.categoryId;
    }

    /**
     * Builds the launch intent with the extras readIntentExtras expects; the fragment variant
     * starts through the fragment so its onActivityResult gets the reply.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public final void launchFromFragment( Fragment fragment,  int pageNo,  String type,  int position,  int requestCode,  String catName,  String catId) {
            f_2.b(fragment, "fragment");
            f_2.b(type, "type");
            f_2.b(catName, "catName");
            f_2.b(catId, "catId");
            Intent intent = new Intent(fragment.getContext(), ImagePagerActivity.class);
            intent.putExtra("EXTRA_QUOTE_TYPE", type);
            intent.putExtra("EXTRA_POSITION", position);
            intent.putExtra("EXTRA_PAGE_NO", pageNo);
            intent.putExtra("EXTRA_CATEGORY_NAME", catName);
            intent.putExtra("EXTRA_CATEGORY_ID", catId);
            fragment.startActivityForResult(intent, requestCode);
        }

        public final void launchFromActivity( AppCompatActivity activity,  int pageNo,  String type,  int position,  int requestCode,  String catName,  String catId) {
            f_2.b(activity, "activity");
            f_2.b(type, "type");
            f_2.b(catName, "catName");
            f_2.b(catId, "catId");
            Intent intent = new Intent(activity, ImagePagerActivity.class);
            intent.putExtra("EXTRA_QUOTE_TYPE", type);
            intent.putExtra("EXTRA_POSITION", position);
            intent.putExtra("EXTRA_PAGE_NO", pageNo);
            intent.putExtra("EXTRA_CATEGORY_NAME", catName);
            intent.putExtra("EXTRA_CATEGORY_ID", catId);
            activity.startActivityForResult(intent, requestCode);
        }

        /**
         * Delegates to the private constructor; the marker argument is ignored, and Companion is
         * built with null.
         */
        public Launcher( d.a.b.d_2 marker) {
            this();
        }
    }
}
