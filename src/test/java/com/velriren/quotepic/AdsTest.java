/*
 * Robolectric tests for ad wiring: the banner screens must issue an ad request on setup, video
 * lifecycle callbacks set early must reach a later controller, and native ad holders must forward
 * ads and keep the first holder per view.
 */
package com.velriren.quotepic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.nativead.NativeAdViewHolder;
import com.google.android.gms.ads.nativead.c_2;
import com.google.android.gms.ads.nativead.k;
import com.google.android.gms.internal.ads.qb;
import com.google.android.gms.internal.ads.s;
import com.velriren.quotepic.ui.categoryquotes.CategoryQuoteActivity;
import com.velriren.quotepic.ui.imagepager.ImagePagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void api() throws Exception {
        // The category intent uses the server's base URL, so the server is started before each
        // test.
        AppHost.api();
    }

    /** The category quotes and pager screens each hand their banner a request. */
    @Test
    public void bannerScreensRequestAnAd() throws Exception {
        // The extra keys and values mirror what a category tap sends, as CategoriesTest checks;
        // the image path points at the running server.
        Intent category = new Intent(RuntimeEnvironment.getApplication(), CategoryQuoteActivity.class)
                .putExtra("EXTRA_CAT_ID", "1").putExtra("EXTRA_CAT_NAME", "Life")
                .putExtra("EXTRA_CAT_PATH", AppHost.api().baseUrl() + "/quotepic/img/c1.png");
        // setup drives create, start and resume, so any request made during that sequence is
        // visible afterwards.
        assertRequested(Robolectric.buildActivity(CategoryQuoteActivity.class, category).setup().get());
        Intent pager = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra("EXTRA_QUOTE_TYPE", "Category").putExtra("EXTRA_CATEGORY_ID", "1")
                .putExtra("EXTRA_CATEGORY_NAME", "Life");
        assertRequested(Robolectric.buildActivity(ImagePagerActivity.class, pager).setup().get());
    }

    private static void assertRequested(Activity activity) {
        // A non-null last request is the only thing checked; the ad's load result is not awaited.
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).getLastRequest());
    }

    /** Callbacks kept before the video controller arrives reach it when it does. */
    @Test
    public void keptCallbacksReachLaterController() {
        l video = new l();
        l.VideoLifecycleCallbacks callbacks = new l.VideoLifecycleCallbacks();
        // The callbacks are handed over before the controller exists, which is the order under
        // test.
        video.a(callbacks);
        s controller = new s();
        video.a(controller);
        // assertSame demands the very object passed in, not an equal copy.
        assertSame(callbacks, controller.getCallbacks().getCallbacks());
    }

    /** A holder hands each ad to its delegate; the first holder registered for a view stays its holder. */
    @Test
    public void holderForwardsAdAndFirstIsKept() {
        View view = new View(RuntimeEnvironment.getApplication());
        qb delegate = new qb();
        NativeAdViewHolder first = new NativeAdViewHolder(view, delegate);
        NativeAdViewHolder second = new NativeAdViewHolder(view, new qb());
        c_2 ad = new c_2();
        first.setNativeAd(ad);
        // The second holder gets a different ad on the same view, which must leave the first
        // holder's delegate and registration untouched.
        second.setNativeAd(new k());
        assertSame(ad.a(), delegate.getNativeAd());
        assertSame(first, NativeAdViewHolder.a.get(view));
    }
}
