/*
 * Sends a view, a download and a favourite for qid 70 through QuoteStatsReporter and waits for the
 * API's counts to change. The share, download and like counts must each rise by one, and turning
 * the favourite off must bring likes back to its start.
 */
package com.velriren.quotepic;

import android.content.Context;

import com.velriren.quotepic.storage.QuoteStatsReporter;
import com.velriren.quotepic.stubserver.QuoteApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    @Before
    public void api() throws Exception {
        AppHost.api();
    }

    /** Views, downloads and favourite on/off reach the API's share, download and like counts. */
    @Test
    public void reportsReachCounts() throws Exception {
        QuoteApiServer api = AppHost.api();
        Context context = RuntimeEnvironment.getApplication();
        String qid = "70";
        // Baselines are read first, so the checks hold whatever counts earlier tests left for qid
        // 70.
        int shares = api.shares(qid), downloads = api.downloads(qid), likes = api.likes(qid);
        QuoteStatsReporter.instance.recordView(context, qid);
        QuoteStatsReporter.instance.recordDownload(context, qid);
        QuoteStatsReporter.instance.recordFavourite(qid, true);
        // The three reports are awaited together, and a view is counted on the API as a share.
        assertTrue(AppHost.idleUntil(() -> api.shares(qid) == shares + 1
                && api.downloads(qid) == downloads + 1 && api.likes(qid) == likes + 1));
        QuoteStatsReporter.instance.recordFavourite(qid, false);
        // Turning the favourite off must return likes exactly to the baseline.
        assertTrue(AppHost.idleUntil(() -> api.likes(qid) == likes));
    }
}
