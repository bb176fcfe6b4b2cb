/*
 * Applies each Resource emitted by the category stream to CategoryViewModel. A success replaces
 * the stored categories and publishes them, a loading state updates the loading flag, and an API
 * error is forwarded to the error LiveData.
 */
package com.velriren.quotepic.ui.bottomnav.category;

import com.velriren.quotepic.base.api.Resource;
import com.velriren.quotepic.model.Category;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

final class CategoryResultObserver<T> implements Consumer<Resource<Category>> {
    final CategoryViewModel viewModel;

    CategoryResultObserver(CategoryViewModel categoryViewModel) {
        this.viewModel = categoryViewModel;
    }

    @Override
    public final void accept(Resource<Category> result) {
        if (result instanceof Resource.Success) {
            this.viewModel.getCategories().clear();
            CategoryViewModel categoryViewModel = this.viewModel;
            ArrayList data = ((Resource.Success) result).getData();
            categoryViewModel.getCategories().addAll(data);
            // A copy is published, so a later clear and addAll on the backing list never change
            // the value observers already hold; setValue must be called on the main thread.
            this.viewModel.getCategoriesLiveData().setValue(new ArrayList(this.viewModel.getCategories()));
        }
        if (result instanceof Resource.Loading) {
            this.viewModel.getLoading().setValue(Boolean.valueOf(((Resource.Loading) result).isLoading()));
        }
        if (result instanceof Resource.ApiError) {
            this.viewModel.getError().setValue(((Resource.ApiError) result).getErrorData());
        }
    }
}
