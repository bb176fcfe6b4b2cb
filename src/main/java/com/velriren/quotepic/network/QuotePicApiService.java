package com.velriren.quotepic.network;

import c.a.i;

import com.velriren.quotepic.model.Category;
import com.velriren.quotepic.model.Dashboard;
import com.velriren.quotepic.model.QuoteImage;

import e.S;

import h.c.b_2;
import h.c.d_2;
import h.c.e_2;
import h.c.l;
import h.c.p;
import h.v;

import java.util.ArrayList;

/**
 * Endpoint paths for the quote API. Each call returns its body wrapped as i<v<...>>, the shape
 * QuoteRepository passes to loadPage.
 */
public interface QuotePicApiService {

    @e_2("/quotepic/v1/dashboard")
    i<v<ArrayList<Dashboard>>> fetchDashboard();

    /**
     * pageSize is a String. QuoteRepository always passes "30".
     */
    @e_2("/quotepic/v1/popular/p/{pageNo}/s/{pageSize}")
    i<v<ArrayList<QuoteImage>>> fetchPopularQuotes(@p("pageNo") int i, @p("pageSize") String str);

    @e_2("/quotepic/v1/random/p/{pageNo}/s/{pageSize}")
    i<v<ArrayList<QuoteImage>>> fetchRandomQuotes(@p("pageNo") int i, @p("pageSize") String str);

    /**
     * catId comes first in the path, before the page number and the size.
     */
    @e_2("/quotepic/v1/img/id/{catId}/p/{pageNo}/s/{pageSize}")
    i<v<ArrayList<QuoteImage>>> fetchCategoryQuotes(@p("catId") String str, @p("pageNo") int i, @p("pageSize") String str2);

    @l("/quotepic/v1/quotes/download")
    @d_2
    i<v<S>> downloadQuote(@b_2("qid") String qid, @b_2("uid") String uid);

    /**
     * Sends the same qid and uid fields as download and share, plus do for the like action.
     */
    @l("/quotepic/v1/quotes/like")
    @d_2
    i<v<S>> likeQuote(@b_2("qid") String qid, @b_2("uid") String uid, @b_2("do") String action);

    @l("/quotepic/v1/quotes/share")
    @d_2
    i<v<S>> shareQuote(@b_2("qid") String qid, @b_2("uid") String uid);

    @e_2("/quotepic/v1/catlist")
    i<v<ArrayList<Category>>> fetchCategories();
}
