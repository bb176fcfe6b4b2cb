/*
 * ViewModel base that offers loading and error LiveData for subclasses to post to, collects Rx
 * subscriptions so they end with the ViewModel, and logs under the runtime class.
 */
package com.velriren.quotepic.base;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velriren.quotepic.base.api.ErrorModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<ErrorModel> error = new MutableLiveData<>();
    /**
     * Holds every disposable given to addDisposable; the whole set is handed to clear() in onCleared(), before
     * the parent onCleared() runs.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final MutableLiveData<ErrorModel> getError() {
        return error;
    }

    /**
     * Null disposables are skipped, so a subclass can pass a subscription that may be absent
     * without checking it first.
     */
    public final void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public final void logDebug(String msg) {
        // The tag is Class.toString(), so it reads "class " followed by the subclass's full name,
        // not the base class name.
        Log.d(getClass().toString(), msg);
    }

}
