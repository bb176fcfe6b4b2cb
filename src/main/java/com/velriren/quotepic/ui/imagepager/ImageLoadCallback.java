/*
 * Picasso completion hook for one pager page. On success it tells the ImagePagerAdapter's listener
 * which image view and page index finished loading; on error no listener is called.
 */
package com.velriren.quotepic.ui.imagepager;

import android.widget.ImageView;

import com.squareup.picasso.Callback;

import d.a.b.f_2;

public final class ImageLoadCallback implements Callback {

    final ImagePagerAdapter outer;
    final ImageView imageView;
    final int index;

    ImageLoadCallback(ImagePagerAdapter outer , ImageView imageView, int index) {
        this.outer = outer;
        this.imageView = imageView;
        this.index = index;
    }

    @Override
    public void onError(Exception e) {
        f_2.b(e,"e");
    }

    @Override
    public void onSuccess() {
        // Read when the load finishes, so the listener set at that moment is the one called.
        ImagePagerAdapter.OnImageBoundListener listener = outer.listener;
        if (listener != null) {
            listener.onImageBound(imageView, index);
        }
    }
}
