/*
 * Gathers app-wide helpers on a static Companion: a device-size check, pager parallax setup, color
 * parsing with a black fallback, and quote actions. Save, share and share-to-app each download the
 * quote image through Picasso into an ImageLoadCallback. On success it hands the Bitmap to an
 * action object that writes it to the gallery and shares it; a failed download shows a toast
 * instead. Favourite changes go to FavoritesDbHelper and are then reported through
 * QuoteStatsReporter.
 */
package com.velriren.quotepic.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.velriren.quotepic.App;
import com.velriren.quotepic.R;
import com.velriren.quotepic.components.parallax.ParallaxPageTransformer;
import com.velriren.quotepic.database.FavoritesDbHelper;
import com.velriren.quotepic.model.QuoteImage;
import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function1;
import d.a.b.f_2;
import kotlin.Unit;

public final class AppUtil {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(d.a.b.d_2 marker) {
            this();
        }

        /**
         * Reads a boolean resource from the application's resources, so the value follows whatever
         * resource qualifiers select for the current device configuration.
         */
        public final boolean isTablet() {
            return App.getInstance().getResources().getBoolean(R.bool.isTablet);
        }

        /**
         * The callback runs only after a successful download; on failure ImageLoadCallback shows a
         * toast and never calls it.
         */
        private final void loadBitmap(Context context, String url, Function1<? super Bitmap, Unit> callback) {
            Picasso.get().load(url).into(new ImageLoadCallback(callback, context));
        }

        public final void configurePageTransformer(ViewPager viewPager) {
            f_2.b(viewPager, "viewPager");
            ParallaxPageTransformer parallaxPageTransformer = new ParallaxPageTransformer(R.id.imgDisplay);
            parallaxPageTransformer.setParallaxFactor(0.8f);
            // Passing false keeps the pager's normal child drawing order rather than reversing it.
            viewPager.setPageTransformer(false, parallaxPageTransformer);
        }

        /**
         * Any string that Color.parseColor rejects, for example "blue-ish", falls back to opaque
         * black from "#000000", while "#FF0000" returns opaque red 0xFFFF0000.
         */
        public final int parseColorOrDefault(String color) {
            int parsedColor;
            try {
                parsedColor = Color.parseColor(color);
            } catch (Exception unused) {
                parsedColor = Color.parseColor("#000000");
            }
            return parsedColor;
        }

        public final void saveQuote(Context context, QuoteImage quoteImage) {
            f_2.b(context, "context");
            f_2.b(quoteImage, "quoteImage");
            String imageUrl = quoteImage.getPath();
            if (imageUrl == null) {
                imageUrl = "";
            }
            loadBitmap(context, imageUrl, new SaveImageAction(context, quoteImage));
        }

        public final void shareQuoteToWhatsApp(Context context, QuoteImage quoteImage) {
            f_2.b(context, "context");
            f_2.b(quoteImage, "quoteImage");
            // Local images go to ConnectivityUtils.shareImage by path with no download; remote
            // ones are fetched first and then shared by ShareToWhatsAppAction.
            if (quoteImage.isLocal()) {
                ConnectivityUtils.shareImage(context, quoteImage.getPath(), "com.whatsapp");
                return;
            }
            String imageUrl = quoteImage.getPath();
            if (imageUrl == null) {
                imageUrl = "";
            }
            loadBitmap(context, imageUrl, new ShareToWhatsAppAction(context));
        }

        public final void shareQuote(Context context, QuoteImage quoteImage) {
            f_2.b(context, "context");
            f_2.b(quoteImage, "quoteImage");
            String imageUrl = quoteImage.getPath();
            if (imageUrl == null) {
                imageUrl = "";
            }
            loadBitmap(context, imageUrl, new SaveAndShareAction(context, quoteImage));
        }

        /**
         * When isSave is true the whole QuoteImage is stored; when false the favourite is removed
         * by qid. The change is reported to the server in both cases.
         */
        public final void updateFavourite(QuoteImage quoteImage, boolean isSave) {
            f_2.b(quoteImage, "quoteImage");
            Log.d("APpUtil", "=== favouriteImage - isSave: " + isSave + " -- quote: " + quoteImage.getQid());
            if (isSave) {
                FavoritesDbHelper.addFavorite(quoteImage);
            } else {
                FavoritesDbHelper.removeFavorite(quoteImage.getQid());
            }
            QuoteStatsReporter.instance.recordFavourite(quoteImage.getQid(), isSave);
        }
    }
}
