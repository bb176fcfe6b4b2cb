package com.velriren.quotepic.ui.dashboard;

import androidx.lifecycle.r;

import com.velriren.quotepic.base.BaseViewModel;
import com.velriren.quotepic.model.Quote;
import com.velriren.quotepic.repository.QuoteRepository;

import java.util.ArrayList;

public final class DashBoardListViewModel extends BaseViewModel {
    private final QuoteRepository repository = new QuoteRepository();
    /**
     * quotes is the working list; quotesLiveData only ever receives copies of it.
     */
    private final ArrayList<Quote> quotes = new ArrayList<>();
    private final r<ArrayList<Quote>> quotesLiveData = new r<>();

    public final void loadQuotes() {
        // No new request while the loading stream holds true, so repeated calls during a load do
        // not stack requests.
        if(!d.a.b.f_2.a(this.getLoading().a(), Boolean.valueOf(true))) {
            c.a.i observable = this.repository.getDashboard();
            // A null stream registers null with the base class.
            this.addDisposable(observable != null
                    ? observable.b(new ResultConsumer(this)) : null);
        }
    }

    public final ArrayList<Quote> getQuotes() {
        return this.quotes;
    }

    public final r<ArrayList<Quote>> getQuotesLiveData() {
        return this.quotesLiveData;
    }
}
