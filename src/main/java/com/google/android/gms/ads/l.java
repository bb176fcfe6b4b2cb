/*
 * Pairs a video controller s with a VideoLifecycleCallbacks object under one lock. The callbacks
 * are attached to the controller as soon as both are present, whichever setter runs first. Setting
 * either one again re-attaches the stored callbacks.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.q;
import com.google.android.gms.internal.ads.Ml;
import com.google.android.gms.internal.ads.ba;
import com.google.android.gms.internal.ads.rh;
import com.google.android.gms.internal.ads.s;

@rh
public final class l {
   private com.google.android.gms.ads.l.VideoLifecycleCallbacks c;
   private s b;
   private final Object a = new Object();

   public final s a() {
      synchronized(this.a) {
         return this.b;
      }
   }

   public final void a(com.google.android.gms.ads.l.VideoLifecycleCallbacks callbacks) {
      q.a(callbacks, "VideoLifecycleCallbacks may not be null.");
      synchronized(this.a) {
         this.c = callbacks;
         // With no controller yet, the callbacks are only stored. a(s) applies them later.
         if(this.b == null) {
            return;
         }

         try {
            // The callbacks reach the controller wrapped in a ba. A RemoteException is logged and
            // swallowed, and the callbacks stay stored for the next controller.
            this.b.a(new ba(callbacks));
         } catch (RemoteException e) {
            Ml.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
         }
      }
   }

   public final void a(s controller) {
      synchronized(this.a) {
         this.b = controller;
         if(this.c != null) {
            // This call takes the same lock again, which is allowed because Java monitors are
            // reentrant.
            this.a(this.c);
         }

      }
   }

   /**
    * Every method is an empty hook, so a subclass overrides only the events it needs.
    */
   public static class VideoLifecycleCallbacks {
      public void a() {
      }

      public void a(boolean muted) {
      }

      public void b() {
      }

      public void c() {
      }

      public void d() {
      }
   }
}
