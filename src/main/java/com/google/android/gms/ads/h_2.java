/*
 * Forwards every call to an F delegate created from the context in the constructor; the class
 * keeps no state of its own besides that delegate. Setters and actions go straight through. The
 * listener setter also routes some listeners to a second overload.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.q;
import com.google.android.gms.internal.ads.F;
import com.google.android.gms.internal.ads.hea;

public final class h_2 {
   private final F a;

   public h_2(Context context) {
      this.a = new F(context);
      q.a(context, "Context cannot be null");
   }

   public final Bundle a() {
      return this.a.a();
   }

   public final void a(b_2 listener) {
      this.a.a(listener);
      // A listener that is also a hea is given to the hea overload as well. Null clears both. A
      // non-null listener of another type leaves the hea slot as it was.
      if(listener != null && listener instanceof hea) {
         this.a.a((hea)listener);
      } else if(listener == null) {
         this.a.a((hea)null);
      }

   }

   public final void a(d_2 request) {
      // Only the value returned by request.a() reaches the delegate, not the request object.
      this.a.a(request.a());
   }

   public final void a(com.google.android.gms.ads.e.a_2 listener) {
      this.a.a(listener);
   }

   public final void a(com.google.android.gms.ads.e.d_2 listener) {
      this.a.a(listener);
   }

   public final void a(String value) {
      this.a.a(value);
   }

   public final void a(boolean enabled) {
      this.a.a(enabled);
   }

   public final void b() {
      this.a.b();
   }

   public final void b(boolean enabled) {
      this.a.b(enabled);
   }
}
