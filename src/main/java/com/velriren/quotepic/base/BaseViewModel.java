package com.velriren.quotepic.base;

import android.util.Log;

import androidx.lifecycle.r;
import androidx.lifecycle.z;

import com.velriren.quotepic.base.api.ErrorModel;

public class BaseViewModel extends z {

    private final r<Boolean> loading = new r<>();
    private final r<ErrorModel> error = new r<>();
    /**
     * Holds every disposable given to addDisposable; the whole set is handed to k() in a(), before
     * the parent a() runs.
     */
    private final c.a.b.a_2 disposables = new c.a.b.a_2();

    @Override
    protected void a() {
        disposables.k();
        super.a();
    }

    public final r<Boolean> getLoading() {
        return loading;
    }

    public final r<ErrorModel> getError() {
        return error;
    }

    /**
     * A null disposable is skipped rather than passed to the container.
     */
    public final void addDisposable(c.a.b.b_2 disposable) {
        if (disposable != null) {
            disposables.b(disposable);
        }
    }

    public final void logDebug(String msg) {
        Log.d(getClass().toString(), msg);
    }

}
