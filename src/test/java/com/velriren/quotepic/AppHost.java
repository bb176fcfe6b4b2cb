/*
 * Shared support for the Robolectric tests: it starts one QuoteApiServer for the run and publishes
 * its base URL as a system property, steps the paused main looper until a condition holds, finds
 * the on-screen list or pager page, reads items straight from the server for comparison, and can
 * draw a view to a PNG. api must run before setApiUp, which reuses the server's port.
 */
package com.velriren.quotepic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.velriren.quotepic.adapter.QuotesAdapter;
import com.velriren.quotepic.stubserver.QuoteApiServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Hosts the app as it runs here: the quote API stand-in on 127.0.0.1, and the main looper idled while it answers. */
public final class AppHost {
    /**
     * Static, so one server serves every test class in the same JVM.
     */
    private static QuoteApiServer server;

    private AppHost() {
    }

    /** Starts the stand-in once, before the app's API client is first built, and points the app at it. */
    public static QuoteApiServer api() throws IOException {
        if (server == null) {
            server = QuoteApiServer.start(0);
            System.setProperty("quotepic.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** Stops the stand-in, or starts it again on the address the app was given. */
    public static void setApiUp(boolean up) throws IOException {
        if (up) {
            // replaceAll(".*:", "") drops everything up to the last colon, so a base URL ending
            // ":41235" restarts on port 41235 and the URL the app holds stays valid.
            server = QuoteApiServer.start(Integer.parseInt(server.baseUrl().replaceAll(".*:", "")));
        } else {
            // Stopping keeps the field, so a later setApiUp(true) can read the old port from it.
            server.stop();
        }
    }

    /** Runs the main looper, frames included, until the condition holds (10 s at most). */
    public static boolean idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Advances the paused main looper by 20 ms of simulated time, running posted tasks and
            // frames due in that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            // The deadline is wall-clock time, so real waiting on the server, not the simulated
            // clock, decides when to give up.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // The real sleep gives the server and background threads time to answer before the
                // next step.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so the caller can still see it.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The list with the given id that is on screen, if any. */
    public static RecyclerView shownList(View view, int id) {
        // isShown and a visible rectangle skip lists on pager pages that are attached but off
        // screen; matches are searched depth first in child order.
        if (view instanceof RecyclerView && view.getId() == id && view.isShown()
                && view.getGlobalVisibleRect(new Rect())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = shownList(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Idles until the on-screen list with that id shows more rows than given, and gives it (null if it never does). */
    public static RecyclerView waitForList(View screen, int id, int moreThan) {
        idleUntil(() -> {
            RecyclerView list = shownList(screen, id);
            return list != null && list.getChildCount() > moreThan;
        });
        // Checked again after waiting because idleUntil's result is ignored; a list with exactly
        // moreThan laid-out rows still yields null.
        RecyclerView list = shownList(screen, id);
        return list != null && list.getChildCount() > moreThan ? list : null;
    }

    /** The page a pager of these fragments shows: the one whose user-visible hint its adapter set. */
    public static Fragment shownPage(FragmentManager pages) {
        for (Fragment page : pages.getFragments()) {
            // The first fragment whose hint is true wins; null when no page has it.
            if (page.getUserVisibleHint()) {
                return page;
            }
        }
        return null;
    }

    /** The given field of each item that the stand-in answers to a GET of this path. */
    public static List<String> served(String path, String field) throws IOException {
        List<String> values = new ArrayList<>();
        try (Reader in = new InputStreamReader(new URL(server.baseUrl() + path).openStream(), StandardCharsets.UTF_8)) {
            // The body must be a JSON array; an item lacking the field makes get return null and
            // getAsString throw NullPointerException.
            for (JsonElement item : new Gson().fromJson(in, JsonArray.class)) {
                values.add(item.getAsJsonObject().get(field).getAsString());
            }
        }
        return values;
    }

    /** The qids of the quotes a grid holds, in order. */
    public static List<String> qids(RecyclerView grid) {
        // Throws ClassCastException when the grid's adapter is not a QuotesAdapter.
        QuotesAdapter adapter = (QuotesAdapter) grid.getAdapter();
        List<String> qids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            qids.add(adapter.getQuoteItem(i).getQid());
        }
        return qids;
    }

    public static void writePng(View view, String path) throws IOException {
        // The view must be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
