/*
 * Spinner adapter over an array of strings that supplies an ImageView both for the closed spinner
 * and for each drop-down row.
 */
package ua.com.sydetix.speakukrainianandroid.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import ua.com.sydetix.speakukrainianandroid.R

class SpinnerAdapter(
    context: Context,
    images: Array<String>
) : ArrayAdapter<String>(
    context,
    R.layout.item_spinner,
    images
) {

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): ImageView = getImageForPosition(position)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): ImageView {
        return getImageForPosition(position)
    }

    /**
     * getView and getDropDownView both come here, so both give views built the same way; each call
     * creates a new ImageView sized to wrap its content.
     */
    private fun getImageForPosition(position: Int): ImageView {
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return imageView
    }
}
