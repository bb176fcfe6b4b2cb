/*
 * Inserts a downloaded quote Bitmap into the gallery in the same way as SaveAndShareAction, then
 * shares the resulting URI to one fixed app package. It records no download.
 */
package com.velriren.quotepic.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.jvm.functions.Function1;
import d.a.b.f_2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ShareToWhatsAppAction extends Lambda implements Function1 {
    final Context context;

    ShareToWhatsAppAction(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object obj) {
        shareImage((Bitmap) obj);
        return Unit.INSTANCE;
    }

    public final void shareImage(Bitmap bitmap) {
        f_2.b(bitmap, "bitmap");
        String path = MediaStore.Images.Media.insertImage(this.context.getContentResolver(), bitmap, "title", null);
        // A failed gallery insert gives null: nothing is shared.
        if (path == null) {
            return;
        }
        Uri uri = Uri.parse(path);
        // This package string matches the one AppUtil passes for local images, so both paths
        // target the same app.
        ConnectivityUtils.shareImage(this.context, uri, "com.whatsapp");
    }
}
