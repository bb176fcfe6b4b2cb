/*
 * Handles a completed HTTP response for a page: it always ends the loading state first, then sends
 * either the body with its page number or an error value.
 */
package com.velriren.quotepic.base.api;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import retrofit2.Response;

import java.util.ArrayList;

final class ResponseConsumer<T> implements Consumer<Response<ArrayList<T>>> {

    final PageOnSubscribe request;
    final ObservableEmitter emitter;

    ResponseConsumer(PageOnSubscribe request, ObservableEmitter emitter) {
        this.request = request;
        this.emitter = emitter;
    }

    public final void accept(Response<ArrayList<T>> response) {
        emitter.onNext(new Resource.Loading(false));
        if (response.isSuccessful()) {
            // The page number comes from the PageOnSubscribe that created this consumer, so
            // Success carries the page that was asked for.
            int page = request.page;
            ArrayList body = response.body();
            emitter.onNext(new Resource.Success(page, body));
            return;
        }
        // When response.isSuccessful() is false, the status code and message become an ApiError value, not a
        // stream error.
        emitter.onNext(new Resource.ApiError(new ErrorModel(response.code(), response.message())));
    }
}
