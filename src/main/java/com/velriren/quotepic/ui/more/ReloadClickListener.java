/*
 * Handles taps on the offline reload image. It animates the image, then runs the activity's
 * content load again.
 */
package com.velriren.quotepic.ui.more;

import android.view.View;
import android.widget.ImageView;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.storage.ConnectivityUtils;

final class ReloadClickListener
  implements View.OnClickListener
{
  final AboutUsActivity activity;
  
  ReloadClickListener(AboutUsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The animation starts before the reload. The reload goes through the static reloadContent
    // because loadContent is private.
    ConnectivityUtils.animateReload((ImageView)activity.findCachedViewById(ViewIds.imgv_nn_reload));
    AboutUsActivity.reloadContent(activity);
  }
}
