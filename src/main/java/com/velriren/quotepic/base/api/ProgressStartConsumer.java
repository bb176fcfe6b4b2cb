/*
 * Subscription hook that pushes Loading(true) onto the page stream; it ignores the Disposable it
 * receives, so it cannot cancel anything.
 */
package com.velriren.quotepic.base.api;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class ProgressStartConsumer<T> implements Consumer<Disposable> {

    final ObservableEmitter emitter;

    ProgressStartConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    public final void accept(Disposable disposable) {
        emitter.onNext(new Resource.Loading(true));
    }
}
