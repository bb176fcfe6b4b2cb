/*
 * Drives the pager's download, share and WhatsApp buttons on a single quote with qid 5. It checks
 * the saved file in the public Pictures folder, the send intents that were started and the
 * download count on the API server. The third test puts RefusingGallery under the MediaStore
 * authority. Its insert always returns null, so that test expects no started intent and no new
 * download.
 */
package com.velriren.quotepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.velriren.quotepic.components.QuoteListCache;
import com.velriren.quotepic.model.QuoteImage;
import com.velriren.quotepic.stubserver.QuoteApiServer;
import com.velriren.quotepic.ui.imagepager.ImagePagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
    /**
     * Used to read the download count of qid 5 before and after each action.
     */
    private QuoteApiServer api;
    /**
     * Rebuilt in setUp before every test, so each test starts with a fresh pager activity.
     */
    private ImagePagerActivity pager;

    @Before
    public void setUp() throws Exception {
        api = AppHost.api();
        QuoteImage quote = new QuoteImage();
        quote.setQid("5");
        // The image path points at the API server, so the picture is fetched from the same host
        // that counts downloads.
        quote.setPath(api.baseUrl() + "/quotepic/img/q5.png");
        ArrayList<QuoteImage> list = new ArrayList<>();
        list.add(quote);
        // Seeding the shared cache with one quote gives the pager a single page, qid 5, which
        // every test here acts on.
        QuoteListCache.instance.setQuotes(list);
        // The quote type is "Random", and the category extras are present but set to empty
        // strings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra("EXTRA_QUOTE_TYPE", "Random").putExtra("EXTRA_CATEGORY_ID", "")
                .putExtra("EXTRA_CATEGORY_NAME", "");
        pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
    }

    /**
     * The application's shadow is used to grant permissions and to read activities started
     * anywhere in the app.
     */
    private ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Save asks for the storage permission without it; with it the image is written and a download posted. */
    @Test
    public void saveNeedsPermissionThenWritesImage() {
        // The file name is built from qid 5, and the file is deleted first so that a file left by
        // an earlier run cannot satisfy the checks.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "quotepic_5.jpg");
        file.delete();
        int downloads = api.downloads("5");
        pager.findViewById(ViewIds.tvDownload).performClick();
        // Without the permission, the click only shows a toast and requests
        // WRITE_EXTERNAL_STORAGE, and no file is written.
        assertEquals("Please grant storage permission", ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(pager).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(file.exists());

        app().grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pager.findViewById(ViewIds.tvDownload).performClick();
        // The toast and the rise in downloads are awaited together, because both have to arrive
        // before the file and the count are checked.
        assertTrue(AppHost.idleUntil(() -> "Image saved".equals(ShadowToast.getTextOfLatestToast())
                && api.downloads("5") > downloads));
        assertTrue(file.length() > 0);
        // One save must post exactly one download, not more.
        assertEquals(downloads + 1, api.downloads("5"));
    }

    /** Share sends the image and posts a download; WhatsApp sends it to com.whatsapp only. */
    @Test
    public void shareAndWhatsAppSendTheImage() {
        // The permission is granted before either button is tapped.
        app().grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int downloads = api.downloads("5");
        pager.findViewById(ViewIds.tvShare).performClick();
        // Peeking leaves the intent in the queue, so the getNextStartedActivity call below reads
        // that same intent.
        assertTrue(AppHost.idleUntil(() -> app().peekNextStartedActivity() != null && api.downloads("5") > downloads));
        Intent share = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // With no package set, any app that handles ACTION_SEND may receive the share, whereas the
        // WhatsApp intent below is pinned to com.whatsapp.
        assertNull(share.getPackage());

        pager.findViewById(ViewIds.tvWhatsapp).performClick();
        assertTrue(AppHost.idleUntil(() -> app().peekNextStartedActivity() != null));
        Intent whatsapp = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertNotNull(whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** When the gallery refuses the image, share and WhatsApp send nothing and post no download. */
    @Test
    public void refusedGalleryInsertSharesNothing() {
        app().grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RefusingGallery gallery = new RefusingGallery();
        // Registering the provider under the MediaStore authority sends this test's gallery
        // inserts to RefusingGallery.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);
        int downloads = api.downloads("5");
        pager.findViewById(ViewIds.tvShare).performClick();
        pager.findViewById(ViewIds.tvWhatsapp).performClick();
        // Two inserts, one per tap, show that both paths reached the gallery before the checks
        // that nothing was sent.
        assertTrue(AppHost.idleUntil(() -> gallery.inserts == 2));
        assertNull(app().getNextStartedActivity());
        // The download count must stay at its baseline, because no download is posted when the
        // insert returns no URI.
        assertEquals(downloads, api.downloads("5"));
    }

    /** A gallery that takes no image: each insert gives no address. */
    public static final class RefusingGallery extends ContentProvider {
        /**
         * Counts insert calls, and the test waits for this count to reach 2.
         */
        int inserts;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Each call is counted before the method returns null, the result that carries no URI.
            inserts++;
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
