/*
 * Exercises QuoteViewModel's paging, its loading guard and when it republishes its list. Each test
 * first calls AppHost.api(). Loads are awaited by polling with AppHost.idleUntil until loading is
 * false and the list has an exact size.
 */
package com.velriren.quotepic.quotelist;

import com.velriren.quotepic.AppHost;
import com.velriren.quotepic.model.QuoteImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuoteViewModelTest {

    @Before
    public void setUp() throws IOException {
        AppHost.api();
    }

    private static List<String> qids(List<QuoteImage> quotes) {
        return quotes.stream().map(QuoteImage::getQid).collect(Collectors.toList());
    }

    private static void await(QuoteViewModel model, int size) {
        // Boolean.FALSE.equals treats a null loading value as still loading. The exact size makes
        // 30 wait for one page and 60 for two, so a half-appended list never passes.
        assertTrue(AppHost.idleUntil(() -> Boolean.FALSE.equals(model.getLoading().getValue()) && model.getQuotes().size() == size));
    }

    /** Page 0 replaces, later pages append and advance the page number; nothing is asked while loading. */
    @Test
    public void pages() throws InterruptedException {
        QuoteViewModel model = new QuoteViewModel();
        model.reset();
        await(model, 30);
        List<String> first = qids(model.getQuotes());
        model.loadNextPage();
        await(model, 60);
        // The first 30 qids are unchanged at the front, so the second page was appended rather
        // than replacing the first.
        assertEquals(first, qids(model.getQuotes()).subList(0, 30));
        // One reset plus one next page leaves the page number at 2. A reset alone leaves it at 1,
        // as checked at the end.
        assertEquals(2, model.getPageNo());
        // Forces the flag by hand so loadNextPage sees a load in progress. The loop then pumps the
        // main looper for about 20 × 20 ms = 400 ms, giving any request time to land; the size
        // staying 60 shows none was made.
        model.getLoading().setValue(true);
        model.loadNextPage();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(60, model.getQuotes().size());
        model.getLoading().setValue(false);
        model.reset();
        await(model, 30);
        // After two pages, reset leaves exactly the same 30 qids as the first load, replacing the
        // 60 held rather than adding to them.
        assertEquals(first, qids(model.getQuotes()));
        assertEquals(1, model.getPageNo());
    }

    /**
     * Builds quotes that carry only a qid, which is all setQuotes is checked on here.
     */
    private static ArrayList<QuoteImage> quotes(String... ids) {
        ArrayList<QuoteImage> list = new ArrayList<>();
        for (String id : ids) {
            QuoteImage quote = new QuoteImage();
            quote.setQid(id);
            list.add(quote);
        }
        return list;
    }

    /** setQuotes ignores a list of the items held, and otherwise replaces the quotes and publishes them. */
    @Test
    public void setQuotes() {
        QuoteViewModel model = new QuoteViewModel();
        model.setQuotes(quotes("1", "2"));
        ArrayList<QuoteImage> published = model.getQuotesLiveData().getValue();
        // The argument is a new list object with the same items. assertSame then shows no new
        // value was published, so the check compares contents, not list identity.
        model.setQuotes(new ArrayList<>(model.getQuotes()));
        assertSame(published, model.getQuotesLiveData().getValue());
        model.setQuotes(quotes("3", "4"));
        assertEquals(List.of("3", "4"), qids(model.getQuotes()));
        assertEquals(List.of("3", "4"), qids(model.getQuotesLiveData().getValue()));
    }
}
