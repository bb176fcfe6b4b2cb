/*
 * Error handler for a page request that ends the loading state and turns the failure into an
 * ApiError value pushed onto the same page stream.
 */
package com.velriren.quotepic.base.api;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.io.IOException;
import java.net.UnknownHostException;

final class ErrorConsumer<T> implements Consumer<Throwable> {
    final ObservableEmitter emitter;

    ErrorConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    public final void accept(final Throwable it) {
        this.emitter.onNext(new Resource.Loading(false));
        // UnknownHostException is tested before IOException because it is a subclass of it; in the
        // other order, an offline device would get 503 instead of 404.
        this.emitter.onNext(it instanceof UnknownHostException ? new Resource.ApiError(new ErrorModel(404, "No Internet Available")) : it instanceof HttpException ? new Resource.ApiError(new ErrorModel(45, "")) : it instanceof IOException ? new Resource.ApiError(new ErrorModel(503, "Unable to connect to server. Please try again later.")) : new Resource.ApiError(new ErrorModel(45, "Some error occurred.")));
    }
}
