/*
 * Feeds PageLoader.loadPage hand-made Retrofit responses and failures for page 2 and checks the
 * Resource sequence it emits: Loading true, then Loading false, then one result. The failure cases
 * pin the code and message that each kind of exception maps to. The last test checks that
 * disposing the subscription disposes the pending source.
 */
package com.velriren.quotepic.base.api;

import com.velriren.quotepic.AppHost;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PageLoaderTest {
    /**
     * A 500 response with an empty body, used both as a plain error response and inside the
     * HttpException case.
     */
    private static final Response<ArrayList<Object>> ERROR = Response.error(500, ResponseBody.create(null, ""));

    private static void assertLoads(Observable<Response<ArrayList<Object>>> source, Resource<Object> result) {
        List<Resource<Object>> got = new ArrayList<>();
        new PageLoader().loadPage(2, source).subscribe(got::add);
        // The result is ignored, so a short sequence fails in the assertEquals below, which shows
        // what actually arrived.
        AppHost.idleUntil(() -> got.size() == 3);
        assertEquals(List.of(new Resource.Loading<>(true), new Resource.Loading<>(false), result), got);
    }

    private static void assertFails(Throwable error, int code, String message) {
        assertLoads(Observable.error(error), new Resource.ApiError<>(new ErrorModel(code, message)));
    }

    /** A response ends loading, then gives Success with the page, or ApiError with its code and message. */
    @Test
    public void responses() {
        ArrayList<Object> body = new ArrayList<>(List.of("a", "b"));
        // Success carries the page number 2 passed to loadPage together with the body list.
        assertLoads(Observable.just(Response.success(body)), new Resource.Success<>(2, body));
        // The message "Response.error()" is the one Retrofit's Response.error gives its raw
        // response.
        assertLoads(Observable.just(ERROR), new Resource.ApiError<>(new ErrorModel(500, "Response.error()")));
    }

    /** A failure ends loading, then maps: no host 404, HTTP error 45, other I/O 503, anything else 45. */
    @Test
    public void failures() {
        // UnknownHostException is a kind of IOException, so mapping it to 404 while a plain
        // IOException maps to 503 shows that the no-host case is checked first.
        assertFails(new UnknownHostException(), 404, "No Internet Available");
        assertFails(new HttpException(ERROR), 45, "");
        assertFails(new IOException(), 503, "Unable to connect to server. Please try again later.");
        assertFails(new IllegalStateException(), 45, "Some error occurred.");
    }

    /** Disposing a page that is still loading stops its request. */
    @Test
    public void disposeStopsRequest() {
        AtomicBoolean started = new AtomicBoolean();
        AtomicBoolean stopped = new AtomicBoolean();
        // never() emits nothing, so the request stays pending, while the two hooks record its
        // subscription and disposal.
        Observable<Response<ArrayList<Object>>> pending = Observable.<Response<ArrayList<Object>>>never()
                .doOnSubscribe(d -> started.set(true)).doOnDispose(() -> stopped.set(true));
        Disposable page = new PageLoader().loadPage(2, pending).subscribe();
        // Subscription is awaited before disposing, so the dispose reaches a live upstream.
        assertTrue(AppHost.idleUntil(started::get));
        page.dispose();
        assertTrue(stopped.get());
    }
}
