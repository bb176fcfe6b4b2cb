/*
 * Keeps the list for the category screen and fetches it from QuoteRepository.
 * CategoryResultObserver writes each result into that list, its LiveData and the inherited loading
 * and error state.
 */
package com.velriren.quotepic.ui.bottomnav.category;

import androidx.lifecycle.MutableLiveData;

import com.velriren.quotepic.base.BaseViewModel;
import com.velriren.quotepic.model.Category;
import com.velriren.quotepic.repository.QuoteRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Objects;

public final class CategoryViewModel extends BaseViewModel {
    private final ArrayList<Category> categories = new ArrayList<>();
    private final MutableLiveData<ArrayList<Category>> categoriesLiveData = new MutableLiveData<>();
    private final QuoteRepository repository = new QuoteRepository();

    public final void loadCategories() {
        // A null loading value counts as not loading; only an explicit TRUE skips the request, so
        // calls made while one is running add no second subscription.
        if (!Objects.equals(getLoading().getValue(), Boolean.TRUE)) {
            QuoteRepository quoteRepository = this.repository;
            Observable categories = quoteRepository.getCategories();
            addDisposable(categories != null ? categories.subscribe(new CategoryResultObserver(this)) : null);
        }
    }

    public final ArrayList<Category> getCategories() {
        return this.categories;
    }

    public final MutableLiveData<ArrayList<Category>> getCategoriesLiveData() {
        return this.categoriesLiveData;
    }
}
