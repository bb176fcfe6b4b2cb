/*
 * Binds three dashboard items parsed from JSON into one reused ViewHolder. For each it checks the
 * height of the card image and, for two of them, what a click on the card starts. imageHeight
 * binds a position, then measures imgvAdCover at an exact width of 400 with unbounded height, so
 * the height is decided by the bound item alone.
 */
package com.velriren.quotepic.ui.dashboard.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.velriren.quotepic.R;
import com.velriren.quotepic.model.AdItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardAdapterTest {

    private static int imageHeight(DashboardAdapter adapter, DashboardAdapter.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
        View image = holder.itemView.findViewById(R.id.imgvAdCover);
        image.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        return image.getMeasuredHeight();
    }

    /** A card image is width / ratio high, 0.2 of its width for a missing or bad ratio; a link of 8 characters opens nothing. */
    @Test
    public void ratioFallbackAndShortLinks() {
        // A fully set-up AppCompatActivity gives the adapter a themed context and lets shadowOf
        // record the activities clicks start.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DashboardAdapter adapter = new DashboardAdapter(activity);
        adapter.submitList(Arrays.asList(new Gson().fromJson("[{type:'1',ratio:'2.0',link:'http://ab'},"
                + "{type:'1',link:'12345678'},{type:'2',text:'x',ratio:'wide'}]", AdItem[].class)));
        // One holder is rebound for every position, so each bind must reset the height and click
        // target left by the previous one.
        DashboardAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // 400 / 2.0 = 200.
        assertEquals(200, imageHeight(adapter, holder, 0));
        holder.itemView.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // No ratio, so 400 × 0.2 = 80.
        assertEquals(80, imageHeight(adapter, holder, 1));
        holder.itemView.performClick();
        // Null means the click on the 8-character link started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // "wide" is not a number, so it takes the same 400 × 0.2 = 80 as a missing ratio.
        assertEquals(80, imageHeight(adapter, holder, 2));
    }
}
