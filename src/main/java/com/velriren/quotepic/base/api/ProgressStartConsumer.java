package com.velriren.quotepic.base.api;

import c.a.j;

final class ProgressStartConsumer<T> implements c.a.d.d_2<c.a.b.b_2> {

    final j emitter;

    ProgressStartConsumer(j emitter) {
        this.emitter = emitter;
    }

    /**
     * The disposable argument is ignored; each call only sends Loading(true) to the emitter.
     */
    public final void accept(c.a.b.b_2 disposable) {
        emitter.a(new Resource.Loading(true));
    }
}
