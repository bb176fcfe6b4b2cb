/*
 * Gathers the view ids the screens look up into one constant holder, each copied from the
 * generated R.id value, so a layout id that is renamed or removed breaks compilation here rather
 * than failing at lookup time.
 */
package com.velriren.quotepic;

/**
 * The view ids that the screens look up, as their R values.
 */
public final class ViewIds {

    public static final int adView = R.id.adView;
    public static final int bottomBar = R.id.bottomBar;
    public static final int btnAction = R.id.btnAction;
    public static final int etvStateView = R.id.etvStateView;
    public static final int imgv_nn_reload = R.id.imgv_nn_reload;
    public static final int ivCatImage = R.id.ivCatImage;
    public static final int ivEmptyImage = R.id.ivEmptyImage;
    public static final int llOfflineView = R.id.llOfflineView;
    public static final int progressBar = R.id.progressBar;
    public static final int rcvQuoteList = R.id.rcvQuoteList;
    public static final int rlWebContainer = R.id.rlWebContainer;
    public static final int tabLayout = R.id.tabLayout;
    public static final int toolbar = R.id.toolbar;
    public static final int tvAboutUs = R.id.tvAboutUs;
    public static final int tvDownload = R.id.tvDownload;
    public static final int tvFavourite = R.id.tvFavourite;
    public static final int tvMessage = R.id.tvMessage;
    public static final int tvShare = R.id.tvShare;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvWhatsapp = R.id.tvWhatsapp;
    public static final int viewPager = R.id.viewPager;
    public static final int webview = R.id.webview;

    /**
     * Private so the class stays a holder of constants and is never instantiated.
     */
    private ViewIds() {
    }
}
