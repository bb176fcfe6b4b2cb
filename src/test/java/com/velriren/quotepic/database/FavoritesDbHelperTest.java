/*
 * Checks the favourites store through its static methods, using only the qids 901 and 902. Saves,
 * listings, lookups and removals run in order against the same rows. tearDown deletes both qids
 * after every test, even a failed one, so no rows leak into other tests.
 */
package com.velriren.quotepic.database;

import android.os.SystemClock;

import com.velriren.quotepic.model.QuoteImage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavoritesDbHelperTest {

    @After
    public void tearDown() {
        // The test has already removed 901 by this point, so this relies on removing a qid that is
        // not saved not throwing.
        FavoritesDbHelper.removeFavorite("901");
        FavoritesDbHelper.removeFavorite("902");
    }

    private static void save(String qid, String text) {
        QuoteImage quote = new QuoteImage();
        quote.setQid(qid);
        quote.setText(text);
        FavoritesDbHelper.addFavorite(quote);
        // Spaces consecutive saves 10 ms apart in time; the listings asserted in the test are
        // newest first.
        SystemClock.sleep(10);
    }

    private static List<String> saved() {
        // Keeps only qids starting with "90", so favourites saved elsewhere don't upset the
        // asserted lists. Each row becomes one string such as "901 old".
        return FavoritesDbHelper.getFavorites().stream().filter(q -> q.getQid().startsWith("90"))
                .map(q -> q.getQid() + " " + q.getText()).collect(Collectors.toList());
    }

    /** Saving a saved quote replaces it and moves it first; isFavorite and removeFavorite follow the rows. */
    @Test
    public void saveAgainAndRemove() {
        save("901", "old");
        save("902", "other");
        assertEquals(List.of("902 other", "901 old"), saved());
        save("901", "new");
        assertEquals(List.of("901 new", "902 other"), saved());
        assertTrue(FavoritesDbHelper.isFavorite("901"));
        FavoritesDbHelper.removeFavorite("901");
        assertFalse(FavoritesDbHelper.isFavorite("901"));
        assertEquals(List.of("902 other"), saved());
    }
}
