/*
 * Checks that parseColorOrDefault returns the parsed colour for a valid hex string and black for a
 * malformed string or null.
 */
package com.velriren.quotepic.storage;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

    /** parseColorOrDefault reads a colour, and gives black for one it can't read. */
    @Test
    public void parseColorOrDefault() {
        assertEquals(Color.RED, AppUtil.Companion.parseColorOrDefault("#FF0000"));
        // "#F00Z" has a non-hex digit, so it falls back to black just like null.
        assertEquals(Color.BLACK, AppUtil.Companion.parseColorOrDefault("#F00Z"));
        assertEquals(Color.BLACK, AppUtil.Companion.parseColorOrDefault(null));
    }
}
