package com.velriren.quotepic.base.api;

import c.a.i;
import c.a.j;
import c.a.k;

final class PageOnSubscribe<T> implements k<T> {

    final i source;
    final int page;

    PageOnSubscribe(i source, int page) {
        this.source = source;
        this.page = page;
    }

    /**
     * Each subscriber starts a new chain on source; page is kept here so ResponseConsumer can tag
     * its Success.
     */
    public final void a(j<Resource<T>> emitter) {
        source.b(c.a.h.b_2.a()).a(c.a.a.b.b_2.a()).a(new ProgressStartConsumer(emitter)).a(new ResponseConsumer(this, emitter), new ErrorConsumer(emitter));
    }
}
