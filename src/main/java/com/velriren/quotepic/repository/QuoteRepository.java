/*
 * Turns API calls into Observables of Resource by handing each Retrofit observable, together with
 * a page number, to the inherited PageLoader.loadPage. The dashboard and categories are single
 * requests loaded as page 0. Quotes are picked by a type string and always request a page size of
 * "30".
 */
package com.velriren.quotepic.repository;

import io.reactivex.Observable;

import com.velriren.quotepic.base.api.PageLoader;
import com.velriren.quotepic.base.api.Resource;
import com.velriren.quotepic.model.Category;
import com.velriren.quotepic.model.AdItem;
import com.velriren.quotepic.model.QuoteImage;
import com.velriren.quotepic.network.RetrofitClient;

import d.a.b.f_2;

import retrofit2.Response;

import java.util.ArrayList;

public final class QuoteRepository extends PageLoader {
    public final Observable<Resource<AdItem>> getDashboard() {
        Observable<Response<ArrayList<AdItem>>> observable = RetrofitClient.instance.getApiService().fetchDashboard();

        f_2.a(observable, "observable");
        return this.loadPage(0, observable);
    }

    public final Observable<Resource<Category>> getCategories() {
        Observable<Response<ArrayList<Category>>> observable = RetrofitClient.instance.getApiService().fetchCategories();

        f_2.a(observable, "observable");
        return this.loadPage(0, observable);
    }

    public final Observable<Resource<QuoteImage>> getQuotesByType(int requested, String quoteType, String catId) {
        f_2.b(quoteType, "quoteType");
        f_2.b(catId, "catId");
        // A raw Observable, so that each branch below can assign its own request or the locally
        // built empty page.
        Observable observable;
        // The switch on hashCode picks a branch, and equals then confirms it. A string that shares
        // a hash but differs in text takes the else branch, which fetches random quotes.
        switch (quoteType.hashCode()) {
        // There is no break here, so control continues into default, which assigns
        // fetchRandomQuotes. As a result, "Random" and every unmatched type get random quotes.
        case -1854418717:
            if (quoteType.equals("Random")) {
                observable = RetrofitClient.instance.getApiService().fetchRandomQuotes(requested, "30");
            }
        default:
            observable = RetrofitClient.instance.getApiService().fetchRandomQuotes(requested, "30");
            break;
        case 115155230:
            if (quoteType.equals("Category")) {
                observable = RetrofitClient.instance.getApiService().fetchCategoryQuotes(catId, requested, "30");
            } else {
                observable = RetrofitClient.instance.getApiService().fetchRandomQuotes(requested, "30");
            }
            break;
        case 221757577:
            // Favourites are not served by the API; an empty page is emitted instead
            if (quoteType.equals("Favourite")) {
                // Response.success wraps the empty list so that it has the same
                // Observable<Response<ArrayList>> shape as the network calls.
                observable = Observable.just(Response.success(new ArrayList()));
            } else {
                observable = RetrofitClient.instance.getApiService().fetchRandomQuotes(requested, "30");
            }
            break;
        case 1270713017:
            if (quoteType.equals("Popular")) {
                observable = RetrofitClient.instance.getApiService().fetchPopularQuotes(requested, "30");
            } else {
                observable = RetrofitClient.instance.getApiService().fetchRandomQuotes(requested, "30");
            }
            break;
        // "Trending" uses the random endpoint whichever way the equals check goes.
        case 1459599685:
            if (quoteType.equals("Trending")) {
                observable = RetrofitClient.instance.getApiService().fetchRandomQuotes(requested, "30");
            } else {
                observable = RetrofitClient.instance.getApiService().fetchRandomQuotes(requested, "30");
            }
        }

        f_2.a(observable, "when (quoteType) {\n     \u2026E_SIZE)\n                }");
        // requested serves both as the API page number and as the page given to loadPage; for
        // example, 2 requests /p/2/s/30.
        return this.loadPage(requested, observable);
    }
}
