package com.velriren.quotepic.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.squareup.picasso.D;
import com.squareup.picasso.Q;

import d.a.b.f_2;

/**
 * Passes a loaded bitmap to the callback. On failure only a short toast is shown, so the callback
 * never runs.
 */
public final class ImageLoadCallback implements Q {
    final d.a.a.b_2 callback;
    final Context context;

    ImageLoadCallback(d.a.a.b_2 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    public void a(Bitmap bitmap, D.d_2 from) {
        f_2.b(bitmap, "bitmap");
        f_2.b(from, "from");
        this.callback.a(bitmap);
    }

    /**
     * Duration 0 is Toast.LENGTH_SHORT.
     */
    public void a(Exception e, Drawable errorDrawable) {
        f_2.b(e, "e");
        // errorDrawable is null when no error image is configured
        Toast.makeText(this.context, "error downloading image", 0).show();
    }

    public void a(Drawable placeHolderDrawable) {
        // placeHolderDrawable is null when no placeholder is configured
    }
}
