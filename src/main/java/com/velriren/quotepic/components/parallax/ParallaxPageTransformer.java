/*
 * Gives ViewPager pages a parallax look: for each page strictly between positions -1 and 1, the
 * inner view found by viewId is shifted against the swipe by a fraction of its width. The page
 * itself is scaled by (width - pageGap) / width, except the exactly centered page, which stays at
 * scale 1.
 */
package com.velriren.quotepic.components.parallax;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ParallaxPageTransformer implements ViewPager.PageTransformer {

    private int viewId;
    private int pageGap = 0;
    private float parallaxFactor = 0.2f;

    public ParallaxPageTransformer(int viewId){
        this.viewId = viewId;
    }

    /**
     * Takes effect on the next transformPage call; a factor of 0 leaves the inner view unshifted.
     */
    public void setParallaxFactor(float factor){
        this.parallaxFactor = factor;
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void transformPage(View view, float position) {
        View page = view.findViewById(viewId);
        if(view==null){
            Log.w("ParallaxPager", "There is no view");
        }

        // Pages at or beyond ±1 are fully off-screen and are left as they are. For example, at
        // position 0.5 with an inner width of 1000 and factor 0.2, the translation is -100 pixels.
        if (page != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
                && 1.0f > position && position > -1.0f) {
            // Shift the inner view against the swipe direction for the parallax effect
            page.setTranslationX(-(page.getWidth() * position * parallaxFactor));
            // With a page width of 1000 and pageGap 0 this is 1000 / 1000 = 1; a gap of 100 would
            // give 0.9.
            float scaleFactor = ((float) view.getWidth() - pageGap) / view.getWidth();
            if (position == 0) {
                view.setScaleX(1);
                view.setScaleY(1);
            }else {
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            }
        }
    }

}
