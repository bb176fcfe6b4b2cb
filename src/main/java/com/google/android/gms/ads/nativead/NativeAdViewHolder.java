/*
 * Links a container view to a qb delegate and hands it the wrapper taken from a native ad. The
 * view is held weakly. The static WeakHashMap records one holder per live view, and its entries
 * drop out once the view is garbage-collected.
 */
package com.google.android.gms.ads.nativead;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.Ml;
import com.google.android.gms.internal.ads.qb;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class NativeAdViewHolder {
   public static WeakHashMap<View, NativeAdViewHolder> a = new WeakHashMap<>();
   private WeakReference<View> c;
   private qb b;

   public NativeAdViewHolder(View containerView, qb delegate) {
      this.c = new WeakReference<>(containerView);
      this.b = delegate;
   }

   private final void setNativeAd(b.a.b.a.c.a_2 wrapper) {
      View containerView;
      if(this.c != null) {
         containerView = this.c.get();
      } else {
         containerView = null;
      }

      // If the view was collected, the call returns after logging. The holder is not registered
      // and the delegate is not called.
      if(containerView == null) {
         Ml.d("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
      } else {
         // The first holder registered for a view keeps its entry. A later holder for the same
         // view does not replace it.
         if(!a.containsKey(containerView)) {
            a.put(containerView, this);
         }

         if(this.b != null) {
            try {
               // Registration has already happened when this runs, so a RemoteException here is
               // logged but leaves the map entry in place.
               this.b.c(wrapper);
            } catch (RemoteException e) {
               Ml.b("Unable to call setNativeAd on delegate", e);
            }

         }
      }
   }

   public final void setNativeAd(c_2 ad) {
      this.setNativeAd((b.a.b.a.c.a_2)ad.a());
   }

   public final void setNativeAd(k ad) {
      this.setNativeAd((b.a.b.a.c.a_2)ad.k());
   }
}
