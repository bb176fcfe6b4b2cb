package com.velriren.quotepic.quotelist;

import androidx.lifecycle.MutableLiveData;

import com.velriren.quotepic.base.BaseViewModel;
import com.velriren.quotepic.model.QuoteImage;
import com.velriren.quotepic.repository.QuoteRepository;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * View Model Class - Get quotes from API and provide data to views
 */
public final class QuoteViewModel extends BaseViewModel {

    private final QuoteRepository repository = new QuoteRepository();
    private final ArrayList<QuoteImage> quotes = new ArrayList<>();
    private final MutableLiveData<ArrayList<QuoteImage>> quotesLiveData = new MutableLiveData<>();

    /**
     * Next page to request; starts at 0 and changes only after a successful load or through
     * setPageNo.
     */
    private int pageNo;
    private String quoteType = "Random";  //***  Type of the quotes by which query to api is executed ***
    private String query = "";  //*** Query to find quotes from api ***

    private void loadPage(int page) {
        // No request starts while the loading value is TRUE; null counts as not loading, so
        // repeated scroll events do not start overlapping fetches.
        if (Boolean.TRUE.equals(this.getLoading().getValue())) {
            return;
        }

        Observable quotesSource = repository.getQuotesByType(page, quoteType, query);
        // The subscription is handed to addDisposable; a null source passes null.
        this.addDisposable(quotesSource != null ? quotesSource.subscribe(new QuoteResultConsumer(this, page)) : null);
    }

    //=== set query =====
    public final void setQuery(String query) {
        this.query = query;
    }

    //==== set quote type ========
    public final void setQuoteType(String quoteType) {
        this.quoteType = quoteType;
    }

    public final String getQuery() {
        return this.query;
    }

    public final ArrayList<QuoteImage> getQuotes() {
        return this.quotes;
    }

    public final MutableLiveData<ArrayList<QuoteImage>> getQuotesLiveData() {
        return this.quotesLiveData;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public final String getQuoteType() {
        return this.quoteType;
    }

    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public final void setQuotes(ArrayList<QuoteImage> list) {
        // A list of the same items in the same order counts as unchanged, so nothing is copied or
        // emitted.
        if (this.quotes.equals(list)) {
            return;
        }

        quotes.clear();
        quotes.addAll(list);
        quotesLiveData.setValue(new ArrayList(quotes));
    }

    public final void reset() {
        this.pageNo = 0;
        // Page 0 makes QuoteResultConsumer clear the list before adding the result.
        this.loadPage(this.pageNo);
    }

    public final void loadNextPage() {
        this.logDebug("==== loadNextPage - mPageNo: " + this.pageNo + " ==");
        // pageNo already points past the last loaded page, so this fetches the following one.
        this.loadPage(this.pageNo);
    }
}
