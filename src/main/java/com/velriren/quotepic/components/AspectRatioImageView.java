/*
 * ImageView that sizes its height from its measured width and a settable ratio.
 */
package com.velriren.quotepic.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose height is its measured width times the aspect ratio.
 */
public class AspectRatioImageView extends AppCompatImageView {

    private float aspectRatio;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // requestLayout makes the next measure pass use the new ratio.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The ratio starts at 0, so the height is 0 until setAspectRatio runs; with width 300 and
        // ratio 1.5 the height is 450, and any fraction is dropped by the int cast.
        setMeasuredDimension(width, (int) (width * aspectRatio));
    }
}
