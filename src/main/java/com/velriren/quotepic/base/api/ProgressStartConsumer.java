package com.velriren.quotepic.base.api;

import io.reactivex.ObservableEmitter;

final class ProgressStartConsumer<T> implements io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {

    final ObservableEmitter emitter;

    ProgressStartConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    /**
     * The disposable argument is ignored; each call only sends Loading(true) to the emitter.
     */
    public final void accept(io.reactivex.disposables.Disposable disposable) {
        emitter.onNext(new Resource.Loading(true));
    }
}
