/*
 * Fetches dashboard items from QuoteRepository for the dashboard list screen. loadQuotes
 * subscribes a ResultConsumer to getDashboard's observable. On success the consumer refills quotes
 * and publishes a copy through quotesLiveData; it routes loading and error states to the base
 * class's LiveData.
 */
package com.velriren.quotepic.ui.dashboard;

import androidx.lifecycle.MutableLiveData;

import com.velriren.quotepic.base.BaseViewModel;
import com.velriren.quotepic.model.AdItem;
import com.velriren.quotepic.repository.QuoteRepository;

import d.a.b.f_2;
import io.reactivex.Observable;

import java.util.ArrayList;

public final class DashBoardListViewModel extends BaseViewModel {
    private final QuoteRepository repository = new QuoteRepository();
    private final ArrayList<AdItem> quotes = new ArrayList<>();
    private final MutableLiveData<ArrayList<AdItem>> quotesLiveData = new MutableLiveData<>();

    public final void loadQuotes() {
        if(!f_2.a(this.getLoading().getValue(), Boolean.valueOf(true))) {
            Observable observable = this.repository.getDashboard();
            // A null observable from getDashboard is not subscribed, and null is passed to
            // addDisposable instead.
            this.addDisposable(observable != null
                    ? observable.subscribe(new ResultConsumer(this)) : null);
        }
    }

    public final ArrayList<AdItem> getQuotes() {
        return this.quotes;
    }

    public final MutableLiveData<ArrayList<AdItem>> getQuotesLiveData() {
        return this.quotesLiveData;
    }
}
