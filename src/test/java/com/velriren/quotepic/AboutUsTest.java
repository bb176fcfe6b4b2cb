/*
 * Robolectric test of AboutUsActivity moving from its offline text view to the loaded about page
 * once the network returns.
 */
package com.velriren.quotepic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.velriren.quotepic.ui.more.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Before
    public void api() throws Exception {
        // Starts the QuoteApiServer and sets the base URL property before any activity is built.
        AppHost.api();
    }

    /** Offline the about text shows; a reload tap once online loads the about page instead. */
    @Test
    public void offlineTextThenReloadLoadsPage() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen start in its offline state.
        shadowOf(manager).setActiveNetworkInfo(null);
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        View web = activity.findViewById(R.id.rlWebContainer);
        View offline = activity.findViewById(R.id.llOfflineView);
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, offline.getVisibility());
        // The label holds rendered HTML, so the test compares it with the plain text of the same
        // string rendered the same way.
        assertEquals(Html.fromHtml(activity.getString(R.string.aboutHtml)).toString(),
                ((TextView) activity.findViewById(R.id.tvAboutUs)).getText().toString());
        // No URL has been loaded into the WebView while offline.
        assertNull(shadowOf(webView).getLastLoadedUrl());

        // A connected Wi-Fi network marked available, so the next connectivity check passes.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The views are checked only after the reload tap, which must swap the two containers and
        // load the about URL.
        activity.findViewById(R.id.imgv_nn_reload).performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, offline.getVisibility());
        assertEquals(activity.getString(R.string.about_url), shadowOf(webView).getLastLoadedUrl());
    }
}
