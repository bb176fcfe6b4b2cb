/*
 * Declares the quote backend's HTTP endpoints as a Retrofit interface. RetrofitClient builds the
 * implementation, which resolves each path against its base URL and converts the JSON bodies into
 * model lists.
 */
package com.velriren.quotepic.network;

import io.reactivex.Observable;

import com.velriren.quotepic.model.Category;
import com.velriren.quotepic.model.AdItem;
import com.velriren.quotepic.model.QuoteImage;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Endpoint paths for the quote API. Each call returns its body wrapped as Observable<Response<...>>, the shape
 * QuoteRepository passes to loadPage.
 */
public interface QuotePicApiService {

    /**
     * The leading slash makes each path resolve from the host root of the base URL, dropping any
     * path the base URL carries.
     */
    @GET("/quotepic/v1/dashboard")
    Observable<Response<ArrayList<AdItem>>> fetchDashboard();

    /**
     * pageNo is an int path segment while pageSize is a String; QuoteRepository passes the
     * requested page as pageNo and "30" as pageSize.
     */
    @GET("/quotepic/v1/popular/p/{pageNo}/s/{pageSize}")
    Observable<Response<ArrayList<QuoteImage>>> fetchPopularQuotes(@Path("pageNo") int pageNo, @Path("pageSize") String pageSize);

    @GET("/quotepic/v1/random/p/{pageNo}/s/{pageSize}")
    Observable<Response<ArrayList<QuoteImage>>> fetchRandomQuotes(@Path("pageNo") int pageNo, @Path("pageSize") String pageSize);

    /**
     * catId is placed directly as a path segment. For example, catId "7" with page 2 requests
     * /quotepic/v1/img/id/7/p/2/s/30.
     */
    @GET("/quotepic/v1/img/id/{catId}/p/{pageNo}/s/{pageSize}")
    Observable<Response<ArrayList<QuoteImage>>> fetchCategoryQuotes(@Path("catId") String catId, @Path("pageNo") int pageNo, @Path("pageSize") String pageSize);

    /**
     * The form-encoded POSTs send qid and uid as body fields, and the body of the response is
     * returned as a raw ResponseBody, unparsed.
     */
    @POST("/quotepic/v1/quotes/download")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> downloadQuote(@Field("qid") String qid, @Field("uid") String uid);

    /**
     * action is sent in the form field named "do", next to qid and uid.
     */
    @POST("/quotepic/v1/quotes/like")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> likeQuote(@Field("qid") String qid, @Field("uid") String uid, @Field("do") String action);

    @POST("/quotepic/v1/quotes/share")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> shareQuote(@Field("qid") String qid, @Field("uid") String uid);

    @GET("/quotepic/v1/catlist")
    Observable<Response<ArrayList<Category>>> fetchCategories();
}
