/*
 * Checks which server list QuoteRepository.getQuotesByType reads for each quote type. It compares
 * the qids the repository emits with the qids AppHost.served reports for the matching path. Each
 * load is subscribed to, the looper is run until three emissions arrive, and the third is taken as
 * the Success page.
 */
package com.velriren.quotepic.repository;

import com.velriren.quotepic.AppHost;
import com.velriren.quotepic.base.api.Resource;
import com.velriren.quotepic.model.QuoteImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QuoteRepositoryTest {

    @Before
    public void setUp() throws IOException {
        AppHost.api();
    }

    private static List<String> served(String path) throws IOException {
        // For example "random/p/1" becomes "/quotepic/v1/random/p/1/s/30", so every comparison
        // uses a page size of 30 and the "qid" field of each item.
        return AppHost.served("/quotepic/v1/" + path + "/s/30", "qid");
    }

    private static List<String> loaded(int page, String type) {
        List<Resource<QuoteImage>> got = new ArrayList<>();
        new QuoteRepository().getQuotesByType(page, type, "2").subscribe(got::add);
        // idleUntil's result is not asserted here. If fewer than three emissions arrive,
        // got.get(2) throws; if the third is not a Success, the cast throws.
        AppHost.idleUntil(() -> got.size() == 3);
        Resource.Success<QuoteImage> success = (Resource.Success<QuoteImage>) got.get(2);
        // The page number handed in must come back on the Success unchanged.
        assertEquals(page, success.getPage());
        return success.getData().stream().map(QuoteImage::getQid).collect(Collectors.toList());
    }

    /** Each quote type asks its list; catId counts only for "Category"; "Favourite" gives an empty page. */
    @Test
    public void endpointPerType() throws IOException {
        List<String> random = served("random/p/1");
        assertEquals(random, loaded(1, "Random"));
        // Trending and Latest are expected to give exactly the Random page, so the three types
        // share one list.
        assertEquals(random, loaded(1, "Trending"));
        assertEquals(random, loaded(1, "Latest"));
        assertEquals(served("popular/p/1"), loaded(1, "Popular"));
        // Category with catId "2" and page 0 maps to img/id/2/p/0. The other types pass the same
        // "2" and ignore it.
        assertEquals(served("img/id/2/p/0"), loaded(0, "Category"));
        assertEquals(List.of(), loaded(0, "Favourite"));
    }
}
