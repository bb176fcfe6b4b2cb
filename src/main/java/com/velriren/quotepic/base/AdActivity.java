/*
 * Activity base that sets a per-instance flag from AppUtil.Companion.isTablet() when it is
 * constructed, and offers a final helper that loads an ad into a given AdView.
 */
package com.velriren.quotepic.base;

import androidx.appcompat.app.AppCompatActivity;

import com.velriren.quotepic.storage.AppUtil;
import com.google.android.gms.ads.AdView;

public class AdActivity extends AppCompatActivity {

    private boolean adsEnabled = AppUtil.Companion.isTablet();
    private final String tag = getClass().getName();

    public final boolean isAdsEnabled() {
        return adsEnabled;
    }

    public final void loadAd(AdView adView) {
        adView.a(new com.google.android.gms.ads.d_2.a_2().a());
    }

}
