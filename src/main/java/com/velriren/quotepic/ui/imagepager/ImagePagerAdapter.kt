/*
 * Feeds a ViewPager with full-screen pages, one for each QuoteImage. Each page is
 * layout_fullscreen_image, with the item's color as its background and its image loaded by Picasso
 * from path. setItems replaces the list and refreshes the pager. Each image load gets an
 * ImageLoadCallback carrying the adapter, the ImageView and the position.
 */
package com.velriren.quotepic.ui.imagepager

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.velriren.quotepic.R
import com.velriren.quotepic.model.QuoteImage
import com.velriren.quotepic.components.SquareRelativeLayout
import com.velriren.quotepic.storage.AppUtil
import com.squareup.picasso.Picasso

class ImagePagerAdapter(activity: Activity) : PagerAdapter() {
    @JvmField var listener: OnImageBoundListener? = null
    private val items: ArrayList<QuoteImage> = arrayListOf()
    private val inflater: LayoutInflater =
        activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int = items.size

    /**
     * The key that instantiateItem returns is the page view itself, so a page matches its key by
     * identity. The cast requires the layout's root to be a SquareRelativeLayout.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object` as SquareRelativeLayout

    private fun getItem(position: Int): QuoteImage = items[position]

    private fun bindImage(itemView: View, position: Int) {
        val imgDisplay = itemView.findViewById<View>(R.id.imgDisplay) as ImageView

        val item = getItem(position)
        // The color shows in the view until Picasso sets the image.
        imgDisplay.setBackgroundColor(AppUtil.Companion!!.parseColorOrDefault(item.color))

        Picasso.get()
            .load(item.path)
            .into(imgDisplay, ImageLoadCallback(this, imgDisplay, position))

    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without attaching, then added to the container by hand so the same view can be
        // returned as the page key.
        val itemView = inflater.inflate(R.layout.layout_fullscreen_image, container, false)

        bindImage(itemView, position)

        (container as ViewPager).addView(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as SquareRelativeLayout)
    }

    fun setItems(quoteList: ArrayList<QuoteImage>) {
        // Copies the given list, so later additions to or removals from the caller's list do not
        // reach the pager until setItems is called again.
        items.clear()
        items.addAll(quoteList)
        notifyDataSetChanged()
    }

    fun interface OnImageBoundListener {
        fun onImageBound(imgView: ImageView, position: Int)
    }

}
