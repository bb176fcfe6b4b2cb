/*
 * Static helpers around device services: network state, runtime permission checks, the device id,
 * writing a bitmap into the public Pictures folder, sharing an image through a send intent, and a
 * spin animation for reload icons.
 */
package com.velriren.quotepic.storage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.velriren.quotepic.App;

import java.io.File;
import java.io.FileOutputStream;

public final class ConnectivityUtils {

    private ConnectivityUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives a null NetworkInfo, which reads as offline rather than failing.
        return info != null && info.isConnected();
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId() {
        // Depends on App.onCreate having stored the instance, so it is meant for code running
        // after the Application starts.
        return getDeviceId(App.getInstance());
    }

    /**
     * Writes the bitmap as a JPEG named name + ".jpg" into the public Pictures folder. Returns
     * false when it could not be written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // FileOutputStream replaces an existing file of the same name, and any exception,
        // including one from opening the file, turns into false; try-with-resources closes the
        // stream either way.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".jpg"))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sends the image to the app with the given package, or to any app that takes images when
     * the package is null.
     */
    public static void shareImage(Context context, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        // NEW_TASK lets a non-activity context start the receiving activity; when a package is set
        // but no matching app exists, startActivity throws ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A path without a scheme is taken as a file on the device.
     */
    public static void shareImage(Context context, String path, String packageName) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        shareImage(context, uri, packageName);
    }

    public static void animateReload(ImageView view) {
        // rotationBy adds to the current rotation, so each call turns the icon one further full
        // turn over 500 ms.
        view.animate().rotationBy(360f).setDuration(500);
    }
}
