/*
 * Runs after ImageLoadCallback delivers a downloaded quote Bitmap. It inserts the Bitmap into the
 * device image store under the title "title", shares the returned content URI with no target
 * package, and reports a download for the quote's qid.
 */
package com.velriren.quotepic.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.velriren.quotepic.model.QuoteImage;

import kotlin.jvm.functions.Function1;
import d.a.b.f_2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SaveAndShareAction extends Lambda implements Function1 {
    final Context context;
    final QuoteImage quoteImage;

    SaveAndShareAction(Context context, QuoteImage quoteImage) {
        super(1);
        this.context = context;
        this.quoteImage = quoteImage;
    }

    @Override
    public Object invoke(Object obj) {
        // ImageLoadCallback invokes this with the loaded Bitmap, so the cast matches its only
        // caller.
        saveImage((Bitmap) obj);
        return Unit.INSTANCE;
    }

    public final void saveImage(Bitmap bitmap) {
        f_2.b(bitmap, "bitmap");
        String path = MediaStore.Images.Media.insertImage(this.context.getContentResolver(), bitmap, "title", null);
        // A failed gallery insert gives null: nothing is shared.
        if (path == null) {
            return;
        }
        Uri uri = Uri.parse(path);
        ConnectivityUtils.shareImage(this.context, uri, null);
        // The download is reported only after the gallery insert succeeded and the share call was
        // made.
        QuoteStatsReporter.instance.recordDownload(this.context, this.quoteImage.getQid());
    }
}
