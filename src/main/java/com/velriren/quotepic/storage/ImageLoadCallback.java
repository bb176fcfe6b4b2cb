/*
 * Adapts a Picasso Target to a Kotlin one-argument function. A loaded Bitmap is passed to the
 * callback, while a failed load shows a short toast and skips the callback.
 */
package com.velriren.quotepic.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import d.a.b.f_2;
import kotlin.jvm.functions.Function1;

public final class ImageLoadCallback implements Target {
    final Function1 callback;
    final Context context;

    ImageLoadCallback(Function1 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        f_2.b(bitmap, "bitmap");
        f_2.b(from, "from");
        // The callback's return value is ignored; the save and share actions return Unit.
        this.callback.invoke(bitmap);
    }

    /**
     * Duration 0 is Toast.LENGTH_SHORT, and no retry is made.
     */
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        f_2.b(e, "e");
        // errorDrawable is null when no error image is configured
        Toast.makeText(this.context, "error downloading image", 0).show();
    }

    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // placeHolderDrawable is null when no placeholder is configured
    }
}
