package com.velriren.quotepic.ui.dashboard;

import com.velriren.quotepic.base.api.Resource;
import com.velriren.quotepic.model.Quote;

import java.util.ArrayList;

final class ResultConsumer<T> implements c.a.d.d_2<Resource<Quote>> {
    final DashBoardListViewModel viewModel;

    ResultConsumer(DashBoardListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Resource<Quote> result) {
        // Each result type is checked on its own; a result matching none changes nothing.
        if(result instanceof Resource.Success) {
            // Success replaces the list in place rather than appending.
            this.viewModel.getQuotes().clear();
            ArrayList quotes = viewModel.getQuotes();
            ArrayList data = ((Resource.Success)result).getData();
            if(data == null) {
                d.a.b.f_2.a();
            }

            quotes.addAll(data);
            // Observers get a copy, so a later clear or addAll on quotes cannot alter a list they
            // already hold.
            viewModel.getQuotesLiveData()
                    .a(new ArrayList(viewModel.getQuotes()));
        }

        if(result instanceof Resource.Loading) {
            viewModel.getLoading()
                    .a(Boolean.valueOf(((Resource.Loading)result).isLoading()));
        }

        if(result instanceof Resource.ApiError) {
            viewModel.getError()
                    .a(((Resource.ApiError)result).getErrorData());
        }

    }
}
