/*
 * Sends fire-and-forget usage events to the API service from RetrofitClient: views, favourite
 * changes and downloads, each tagged with a device id from ConnectivityUtils. Every call runs on
 * the io scheduler, delivers on the main thread and subscribes with no handlers, so results are
 * never observed. A null quote id is sent as "-1".
 */
package com.velriren.quotepic.storage;

import android.content.Context;

import com.velriren.quotepic.network.RetrofitClient;

import d.a.b.f_2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class QuoteStatsReporter {
    /**
     * This is the single shared instance; the private constructor leaves this field as the only
     * one.
     */
    public static final QuoteStatsReporter instance = new QuoteStatsReporter();

    private QuoteStatsReporter() {
    }

    /**
     * Goes through the service's shareQuote call, using the device id obtained from the Context.
     */
    public final void recordView(Context context, String quoteId) {
        f_2.b(context, "context");
        try {
            if (quoteId == null) {
                quoteId = "-1";
            }
            RetrofitClient.instance.getApiService().shareQuote(quoteId, ConnectivityUtils.getDeviceId(context))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        } catch (Exception unused) {
            // Reporting is best-effort; failures are ignored.
        }
    }

    public final void recordFavourite(String quoteId, boolean isFavourite) {
        try {
            if (quoteId == null) {
                quoteId = "-1";
            }
            // The favourite flag travels as the string "1" or "0", and here the device id is read
            // without a Context.
            RetrofitClient.instance.getApiService().likeQuote(quoteId, ConnectivityUtils.getDeviceId(), isFavourite ? "1" : "0")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        } catch (Exception unused) {
            // Reporting is best-effort; failures are ignored.
        }
    }

    /**
     * Reached from SaveAndShareAction once a downloaded image has been inserted into the gallery.
     */
    public final void recordDownload(Context context, String quoteId) {
        f_2.b(context, "context");
        try {
            if (quoteId == null) {
                quoteId = "-1";
            }
            RetrofitClient.instance.getApiService().downloadQuote(quoteId, ConnectivityUtils.getDeviceId(context))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        } catch (Exception unused) {
            // Reporting is best-effort; failures are ignored.
        }
    }
}
