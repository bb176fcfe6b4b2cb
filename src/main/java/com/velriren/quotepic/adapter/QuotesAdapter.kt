/*
 * Shows a list of QuoteImage rows in a RecyclerView and uses DiffUtil to work out which rows
 * changed when a new list is submitted. Each row view is inflated once in onCreateViewHolder. The
 * holder's init attaches a click listener to the image container and a check-change listener to
 * the favourite button. Then bind fills the row with the item's color, a Picasso-loaded thumbnail
 * and the favourite state from FavoritesDbHelper. Callers register an OnQuoteClickListener on the
 * adapter, and each holder keeps a reference to its adapter in a public field.
 */
package com.velriren.quotepic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.velriren.quotepic.R
import com.velriren.quotepic.base.BaseViewHolder
import com.velriren.quotepic.model.QuoteImage
import com.velriren.quotepic.components.ActionBtn
import com.velriren.quotepic.components.SquareRelativeLayout
import com.velriren.quotepic.database.FavoritesDbHelper
import com.velriren.quotepic.storage.AppUtil
import com.squareup.picasso.Picasso

class QuotesAdapter(private val context: Context) :
    ListAdapter<QuoteImage, QuotesAdapter.QuoteViewHolder>(QuoteDiffCallback()) {

    /**
     * Identity is by id, and contents by the color and thumbnail that a row shows.
     */
    class QuoteDiffCallback : DiffUtil.ItemCallback<QuoteImage>() {

        override fun areItemsTheSame(oldItem: QuoteImage, newItem: QuoteImage): Boolean {
            // Rows match by qid alone, so a new object with the same qid counts as the same row
            // rather than a removal plus an insertion.
            return oldItem.qid == newItem.qid
        }

        override fun areContentsTheSame(oldItem: QuoteImage, newItem: QuoteImage): Boolean {
            // Only these two fields count, so a change in any other field of a row with the same
            // qid does not rebind it. The favourite state, which bind reads from
            // FavoritesDbHelper, plays no part in this comparison.
            return oldItem.color == newItem.color && oldItem.thumb == newItem.thumb
        }
    }

    /**
     * Null until setOnClickListener or a direct assignment sets it.
     */
    @JvmField var clickListener: OnQuoteClickListener? = null

    fun setOnClickListener(listener: OnQuoteClickListener) {
        this.clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuoteViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.adapter_quote_image, parent, false)
        return QuoteViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuoteViewHolder, position: Int) =
        holder.bind(position)

    /**
     * Gives callers access to ListAdapter's protected getItem. The position must lie within the
     * current list.
     */
    fun getQuoteItem(position: Int): QuoteImage = getItem(position)

    inner class QuoteViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @JvmField val adapter: QuotesAdapter = this@QuotesAdapter

        private val imageContainer = itemView.findViewById<View>(R.id.srlImageContainer) as SquareRelativeLayout
        private val imgThumb = itemView.findViewById<View>(R.id.ivImageThumb) as ImageView
        private val favBtn = itemView.findViewById<View>(R.id.abtnFav) as ActionBtn

        init {
            imageContainer.setOnClickListener(ItemClickListener(this))
            favBtn.setCheckChangeListener(ActionBtnListener(this))
        }

        fun bind(position: Int) {
            // Reads the item from the current list on every bind, so a recycled holder always
            // shows the row at this position.
            val item = getItem(position)
            imageContainer.setBackgroundColor(AppUtil.Companion!!.parseColorOrDefault(item.color))
            Picasso.get().load(item.thumb).into(imgThumb)
            favBtn.isActivated = FavoritesDbHelper.isFavorite(item.qid)
        }

    }

    interface OnQuoteClickListener {
        fun onQuoteClick(position: Int, image: QuoteImage)
        fun onFavouriteChanged(position: Int, image: QuoteImage, fav: Boolean)
    }

}
