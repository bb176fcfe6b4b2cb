/*
 * Applies one repository result for a given page to QuoteViewModel. A success grows the shared
 * quote list and advances the page number, while loading flags and API errors go to the view
 * model's LiveData for the fragment's observers. The three type checks are separate ifs, not an
 * else chain.
 */
package com.velriren.quotepic.quotelist;

import com.velriren.quotepic.base.api.Resource;
import com.velriren.quotepic.model.QuoteImage;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

final class QuoteResultConsumer<T> implements Consumer<Resource<QuoteImage>> {
    final QuoteViewModel viewModel;
    final int pageNo;

    QuoteResultConsumer(QuoteViewModel viewModel, int pageNo) {
        this.viewModel = viewModel;
        this.pageNo = pageNo;
    }

    @Override
    public final void accept(Resource<QuoteImage> resource) {
        if (resource instanceof Resource.Success) {
            // A result for page 0 replaces the accumulated list instead of appending to it.
            if (this.pageNo == 0) {
                this.viewModel.getQuotes().clear();
            }

            QuoteViewModel quoteViewModel = this.viewModel;
            Resource.Success<QuoteImage> success = (Resource.Success<QuoteImage>) resource;
            // The next page is the one after the page the result reports: a result for page 2 sets
            // pageNo to 3, which loadNextPage requests next.
            quoteViewModel.setPageNo(success.getPage() + 1);
            ArrayList<QuoteImage> quotes = this.viewModel.getQuotes();
            ArrayList<QuoteImage> data = success.getData();

            quotes.addAll(data);
            quoteViewModel = this.viewModel;
            quoteViewModel.getQuotesLiveData().setValue(new ArrayList(this.viewModel.getQuotes()));
        }

        if (resource instanceof Resource.Loading) {
            // This flag also gates QuoteViewModel.loadPage, which returns early while it is true.
            this.viewModel.getLoading().setValue(Boolean.valueOf(((Resource.Loading) resource).isLoading()));
        }

        if (resource instanceof Resource.ApiError) {
            // ErrorObserver receives this and shows the error state only when the list is empty.
            this.viewModel.getError().setValue(((Resource.ApiError) resource).getErrorData());
        }

    }
}
