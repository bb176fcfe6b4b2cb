/*
 * Shows the About Us screen. With a network connection, the web container is made visible and a
 * WebView loads the about URL, while AboutUsWebChromeClient drives a progress bar. Without one,
 * the offline layout is shown with HTML text from resources. The reload image runs the same check
 * again through ReloadClickListener. All view lookups go through findCachedViewById, so onCreate
 * must call setContentView before any lookup.
 */
package com.velriren.quotepic.ui.more;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.velriren.quotepic.R;
import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.base.AdActivity;
import com.velriren.quotepic.storage.ConnectivityUtils;

import java.util.HashMap;

public final class AboutUsActivity
  extends AdActivity
{
  /**
   * Maps Integer view ids to View objects. It is created lazily on the first lookup.
   */
  private HashMap viewCache;
  
  // Lets the reload listener run loadContent().
  public static final void reloadContent(AboutUsActivity activity)
  {
    activity.loadContent();
  }
  
  private final void loadContent()
  {
    // The network check is repeated on every load, so a reload can switch between the online and
    // offline layouts in either direction.
    if (!ConnectivityUtils.isNetworkAvailable(getApplicationContext()))
    {
      RelativeLayout webContainer = (RelativeLayout)findCachedViewById(ViewIds.rlWebContainer);
      // 8 is View.GONE and 0 is View.VISIBLE. The two containers are always set to opposite
      // states.
      webContainer.setVisibility(8);
      Object view = (LinearLayout)findCachedViewById(ViewIds.llOfflineView);
      ((LinearLayout)view).setVisibility(0);
      view = (TextView)findCachedViewById(ViewIds.tvAboutUs);
      ((TextView)view).setText(Html.fromHtml(getResources().getString(R.string.aboutHtml)));
      return;
    }
    RelativeLayout webContainer = (RelativeLayout)findCachedViewById(ViewIds.rlWebContainer);
    webContainer.setVisibility(0);
    LinearLayout offlineView = (LinearLayout)findCachedViewById(ViewIds.llOfflineView);
    offlineView.setVisibility(8);
    WebView webView = (WebView)findCachedViewById(ViewIds.webview);
    // A plain WebViewClient keeps pages that are opened by links inside this WebView instead of
    // passing them to a browser.
    webView.setWebViewClient(new WebViewClient());
    ((WebView)findCachedViewById(ViewIds.webview)).loadUrl(getString(R.string.about_url));
    webView = (WebView)findCachedViewById(ViewIds.webview);
    // Progress callbacks from this page load go to the chrome client, which shows and hides the
    // progress bar.
    webView.setWebChromeClient(new AboutUsWebChromeClient(this));
  }
  
  public final void setupToolbar(Toolbar toolbar, String title, boolean showHomeAsUp)
  {
    if (toolbar != null) {
      toolbar.setTitle(title);
    }
    // setSupportActionBar is called even when the toolbar is null. Only the title step is skipped
    // in that case.
    setSupportActionBar(toolbar);
    if (showHomeAsUp)
    {
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
      }
      // The action bar is fetched again and null-checked separately for each flag.
      actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayShowHomeEnabled(true);
      }
    }
  }
  
  public View findCachedViewById(int id)
  {
    // On a first lookup, findViewById runs and its result is stored. Later calls for the same id
    // return the stored view. A null result is stored too, but it fails the check below, so it is
    // looked up again on the next call.
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View cachedView = (View)viewCache.get(Integer.valueOf(id));
    View view = cachedView;
    if (cachedView == null)
    {
      view = findViewById(id);
      viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_aboutus);
    // The toolbar shows an up arrow, which onOptionsItemSelected treats as a close.
    setupToolbar((Toolbar)findCachedViewById(ViewIds.toolbar), "About Us", true);
    ((ImageView)findCachedViewById(ViewIds.imgv_nn_reload)).setOnClickListener(new ReloadClickListener(this));
    loadContent();
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // The up arrow finishes the activity, but the item is still passed on to super.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
