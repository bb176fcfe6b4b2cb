/*
 * Process-wide holder for one quote list, reached through the static instance.
 */
package com.velriren.quotepic.components;

import com.velriren.quotepic.model.QuoteImage;

import java.util.ArrayList;

/**
 * Holds the list of quotes handed from a grid to the image pager and back.
 */
public final class QuoteListCache {

    public static final QuoteListCache instance = new QuoteListCache();

    private ArrayList<QuoteImage> quotes = new ArrayList<>();

    private QuoteListCache() {
    }

    public ArrayList<QuoteImage> getQuotes() {
        return quotes;
    }

    public void setQuotes(ArrayList<QuoteImage> quotes) {
        // The reference is stored, not copied, so changes made through either side are seen by the
        // other.
        this.quotes = quotes;
    }
}
