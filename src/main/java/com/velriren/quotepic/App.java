/*
 * Runs once per process start as the Application: it records itself for static access, initialises
 * the favourites database helper with its context, and installs a default Picasso singleton
 * guarded by a static flag.
 */
package com.velriren.quotepic;

import android.app.Application;

import com.squareup.picasso.Picasso;
import com.velriren.quotepic.database.FavoritesDbHelper;

public class App extends Application {

    /**
     * Null until onCreate runs; ConnectivityUtils.getDeviceId() without arguments reads it.
     */
    private static App instance;

    /**
     * Picasso takes its singleton only once per process, while a new Application may be created
     * more than once in the same process.
     */
    private static boolean picassoReady;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FavoritesDbHelper.init(this);
        if (!picassoReady) {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
            picassoReady = true;
        }
    }
}
