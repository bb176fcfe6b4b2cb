/*
 * Runs one page request for each subscriber and pushes loading and result values onto that
 * subscriber's emitter.
 */
package com.velriren.quotepic.base.api;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class PageOnSubscribe<T> implements ObservableOnSubscribe<Resource<T>> {

    final Observable source;
    final int page;

    PageOnSubscribe(Observable source, int page) {
        this.source = source;
        this.page = page;
    }

    /**
     * The request runs on the io scheduler and its results arrive on the Android main thread;
     * doOnSubscribe comes after observeOn, so Loading(true) is sent when the chain is subscribed,
     * before either consumer sends anything.
     */
    public final void subscribe(ObservableEmitter<Resource<T>> emitter) {
        // The request is tied to the emitter, so disposing the page also stops the request.
        emitter.setDisposable(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ProgressStartConsumer(emitter)).subscribe(new ResponseConsumer(this, emitter), new ErrorConsumer(emitter)));
    }
}
