/*
 * Saves a bitmap under a name built from the lowercased app name and the quote's qid, shows the
 * outcome in a toast, and reports the download. Implementing Function1 lets an instance serve as a
 * (Bitmap) -> Unit.
 */
package com.velriren.quotepic.storage

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import com.velriren.quotepic.R
import com.velriren.quotepic.model.QuoteImage
import java.util.Locale

class SaveImageAction internal constructor(
    private val context: Context,
    private val quoteItem: QuoteImage
) : Function1<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) = saveToGallery(bitmap)

    private fun saveToGallery(bitmap: Bitmap) {
        val result =
            ConnectivityUtils.saveBitmap(
                bitmap,
                context.getString(R.string.app_name).lowercase(Locale.getDefault()) + "_" + quoteItem.qid
            )
        val msg = if (result) "Image saved" else "Error saving image"
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        // Recorded whether or not the save succeeded.
        QuoteStatsReporter.instance.recordDownload(context, quoteItem.qid)
    }
}
