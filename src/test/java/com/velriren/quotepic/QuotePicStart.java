/*
 * Boots the dashboard at a fixed 360 by 640 dp xhdpi screen with native graphics, so the saved
 * frame contains real pixels. The run fails hard only when the first screen has no grid. The wait
 * for thumbnails and a half-second looper idle both come before the screenshot, so pictures are
 * loaded and faded in when the frame is captured.
 */
package com.velriren.quotepic;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velriren.quotepic.adapter.QuotesAdapter;
import com.velriren.quotepic.ui.dashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app in its host: the quote API stand-in on 127.0.0.1, then the launcher activity with its
 * Application. Prints the quotes of the first screen's grid and writes target/quotepic-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuotePicStart {

    @Test
    public void start() throws Exception {
        // Printed first, so the log shows which base URL served this run.
        System.out.println("Quote API stand-in at " + AppHost.api().baseUrl());
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // A null result means that no list appeared, and it is turned into an AssertionError with
        // a readable message.
        RecyclerView grid = AppHost.waitForList(screen, ViewIds.rcvQuoteList, 0);
        if (grid == null) {
            throw new AssertionError("the first screen shows no quotes");
        }
        QuotesAdapter adapter = (QuotesAdapter) grid.getAdapter();
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        System.out.println("First screen: " + activity.getTitle());
        // The bounds are adapter positions of the rows on screen, so only the visible quotes are
        // printed, numbered from 1 by i + 1.
        for (int i = layout.findFirstVisibleItemPosition(); i <= layout.findLastVisibleItemPosition(); i++) {
            System.out.println("  quote " + (i + 1) + ": " + adapter.getQuoteItem(i).getText());
        }
        // The pictures arrive from the stand-in after the list itself.
        AppHost.idleUntil(() -> {
            // Every attached child must have a drawable in ivImageThumb, and a single null keeps
            // the wait going.
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.ivImageThumb)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        // Picasso fades each picture in.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        AppHost.writePng(screen, "target/quotepic-start.png");
        System.out.println("Screen written to target/quotepic-start.png");
    }
}
