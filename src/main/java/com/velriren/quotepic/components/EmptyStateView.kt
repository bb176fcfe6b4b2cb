/*
 * A vertical, centred LinearLayout that inflates widget_empty_state_layout into itself and fills
 * in its title, message and image for empty or error screens. The texts and image come from XML
 * attributes when they are given, and from the property defaults otherwise. showNoInternet and
 * showNoNetwork overwrite the shown texts and image directly, and setButtonVisible shows or hides
 * the action button. The title and message setters write straight into the inflated TextViews, so
 * they work only after init has inflated the layout.
 */
package com.velriren.quotepic.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velriren.quotepic.R
import com.velriren.quotepic.StyleableIds
import com.velriren.quotepic.ViewIds
import com.google.android.material.button.MaterialButton

class EmptyStateView : LinearLayout {
    private lateinit var context: Context
    /**
     * The initializer assigns the backing field without calling the setter, so no TextView lookup
     * happens before inflation.
     */
    var title = "Opps. Something Went Wrong"
        set(value) {
            field = value
            findViewById<TextView>(ViewIds.tvTitle).text = value
        }
    var message = "Please come back after some time."
        set(value) {
            field = value
            findViewById<TextView>(ViewIds.tvMessage).text = value
        }
    var btnText = "Retry"
    var imageRes = R.drawable.temp_img

    constructor(context: Context) : super(context) {
        init(context)
        this.context = context
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
        this.context = context
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
        this.context = context
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
        this.context = context
    }

    fun init(context: Context, attrs: AttributeSet? = null) {
        // Sets context before applyAttributes reads it; the constructors assign it again
        // afterwards. Inflating with this as root attaches the layout's views to this view.
        this.context = context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.widget_empty_state_layout, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Runs last because the title and message setters it triggers need the inflated TextViews.
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // With no attributes, as in the one-argument constructor, every property keeps its initial
        // value.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, StyleableIds.EmptyStateView, 0, 0)
            // Attribute indices: 0 button text, 1 image, 2 message, 3 title
            title = typedArray.getString(3) ?: "Something went wrong"
            message = typedArray.getString(2) ?: "Please come back after some time."
            btnText = typedArray.getString(0) ?: "Retry"
            // Without an image attribute the image falls back to img_drawing_empty, not to the
            // initial temp_img.
            imageRes = typedArray.getResourceId(1, R.drawable.img_drawing_empty)
            typedArray.recycle()
        }
    }

    fun showNoInternet() {
        // Sets the TextViews directly, so the title and message properties keep their earlier
        // values, and the button is left as it was.
        findViewById<TextView>(ViewIds.tvTitle).text = "Whoops.. No Internet"
        findViewById<TextView>(ViewIds.tvMessage).text =
            "No internet found.\nPlease check your internet setting."
        findViewById<ImageView>(ViewIds.ivEmptyImage).setImageResource(R.drawable.img_drawing_internet)
    }

    fun showNoNetwork(retryCallback: () -> Unit) {
        findViewById<TextView>(ViewIds.tvTitle).text = "No Network Available"
        findViewById<TextView>(ViewIds.tvMessage).text = "Please turn on internet"
        // Uses imageRes, so the image from XML or its default shows here, unlike the fixed
        // drawable in showNoInternet.
        findViewById<ImageView>(ViewIds.ivEmptyImage).setImageResource(imageRes)
        // Each call replaces the button's earlier click listener.
        findViewById<MaterialButton>(ViewIds.btnAction).setOnClickListener { retryCallback() }
    }

    fun setButtonVisible(visible: Boolean) {
        findViewById<MaterialButton>(ViewIds.btnAction).visibility = if (visible) View.VISIBLE else View.GONE
    }

}
