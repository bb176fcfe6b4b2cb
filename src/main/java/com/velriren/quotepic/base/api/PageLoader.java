package com.velriren.quotepic.base.api;

import c.a.i;

import h.v;

import java.util.ArrayList;

public class PageLoader {

    /**
     * Callers get Loading, Success or ApiError values instead of raw responses, with the page
     * number attached.
     */
    public final <T> i<Resource<T>> loadPage(int page, i<v<ArrayList<T>>> observable) {
        i<Resource<T>> result = i.a(new PageOnSubscribe(observable, page));
        return result;
    }

}
