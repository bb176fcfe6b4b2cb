/*
 * Mirrors WebView load progress onto the activity's progress bar. The bar is shown while progress
 * is below 100, its value tracks each update, and it is hidden at 100.
 */
package com.velriren.quotepic.ui.more;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.velriren.quotepic.ViewIds;

public final class AboutUsWebChromeClient
  extends WebChromeClient
{
  final AboutUsActivity activity;
  
  AboutUsWebChromeClient(AboutUsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onProgressChanged(WebView view, int progress)
  {
    // At 40 the bar is made visible if it was GONE and is set to 40. At 100 it is set to 100 and
    // then hidden.
    if (progress < 100)
    {
      ProgressBar progressBar = (ProgressBar)activity.findCachedViewById(ViewIds.progressBar);
      if (progressBar.getVisibility() == 8)
      {
        progressBar = (ProgressBar)activity.findCachedViewById(ViewIds.progressBar);
        progressBar.setVisibility(0);
      }
    }
    ProgressBar progressBar = (ProgressBar)activity.findCachedViewById(ViewIds.progressBar);
    progressBar.setProgress(progress);
    if (progress == 100)
    {
      progressBar = (ProgressBar)activity.findCachedViewById(ViewIds.progressBar);
      progressBar.setVisibility(8);
    }
  }
}
