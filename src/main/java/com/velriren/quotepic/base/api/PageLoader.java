/*
 * Wraps a paged list request in a lazy Resource stream; nothing is requested until something
 * subscribes.
 */
package com.velriren.quotepic.base.api;

import io.reactivex.Observable;

import retrofit2.Response;

import java.util.ArrayList;

public class PageLoader {

    public final <T> Observable<Resource<T>> loadPage(int page, Observable<Response<ArrayList<T>>> observable) {
        return Observable.create(new PageOnSubscribe(observable, page));
    }

}
