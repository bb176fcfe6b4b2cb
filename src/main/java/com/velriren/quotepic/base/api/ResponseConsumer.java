package com.velriren.quotepic.base.api;

import c.a.j;

import h.v;

import java.util.ArrayList;

final class ResponseConsumer<T> implements c.a.d.d_2<v<ArrayList<T>>> {

    final PageOnSubscribe request;
    final j emitter;

    ResponseConsumer(PageOnSubscribe request, j emitter) {
        this.request = request;
        this.emitter = emitter;
    }

    public final void accept(v<ArrayList<T>> response) {
        // Loading(false) goes out first on both branches, so observers see progress end before the
        // data or the error.
        emitter.a(new Resource.Loading(false));
        if (response.c()) {
            c.a.d_2 resultEmitter = emitter;
            int page = request.page;
            ArrayList body = response.a();
            // The page number comes from the request, not the response, so a consumer can tell
            // which page this body belongs to.
            resultEmitter.a(new Resource.Success(page, body));
            return;
        }
        // When response.c() is false, the status code and message become an ApiError value, not a
        // stream error.
        c.a.d_2 errorEmitter = emitter;
        int code = response.b();
        String message = response.d();
        errorEmitter.a(new Resource.ApiError(new ErrorModel(code, message)));
    }
}
