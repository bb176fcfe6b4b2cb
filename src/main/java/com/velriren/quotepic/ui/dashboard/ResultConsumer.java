/*
 * Applies each repository result to the view model. Success data replaces the quote list, and
 * loading states and API errors go to their LiveData.
 */
package com.velriren.quotepic.ui.dashboard;

import com.velriren.quotepic.base.api.Resource;
import com.velriren.quotepic.model.AdItem;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

final class ResultConsumer<T> implements Consumer<Resource<AdItem>> {
    final DashBoardListViewModel viewModel;

    ResultConsumer(DashBoardListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Resource<AdItem> result) {
        // The three checks are independent ifs, so a result that matches none of these types
        // changes nothing.
        if(result instanceof Resource.Success) {
            this.viewModel.getQuotes().clear();
            ArrayList quotes = viewModel.getQuotes();
            ArrayList data = ((Resource.Success)result).getData();
            if(data == null) {
                d.a.b.f_2.a();
            }

            quotes.addAll(data);
            // Publishes a new ArrayList copy, so later clears of the working list do not change
            // what observers already hold.
            viewModel.getQuotesLiveData()
                    .setValue(new ArrayList(viewModel.getQuotes()));
        }

        if(result instanceof Resource.Loading) {
            viewModel.getLoading()
                    .setValue(Boolean.valueOf(((Resource.Loading)result).isLoading()));
        }

        if(result instanceof Resource.ApiError) {
            viewModel.getError()
                    .setValue(((Resource.ApiError)result).getErrorData());
        }

    }
}
