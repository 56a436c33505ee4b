/*
 * Shows a pair of words in two text views inflated from a word layout. Callers fill the views
 * through setWords, and no XML attributes are read.
 */
package ua.com.sydetix.speakukrainianandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.textview.MaterialTextView

import ua.com.sydetix.speakukrainianandroid.R

class WordsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var text0: MaterialTextView? = null
    private var text1: MaterialTextView? = null
    private var _view: View? = null

    init {
        init(context)
    }

    fun setWords(word0: String, word1: String) {
        // If either text view is missing from the layout, its assignment does nothing because of
        // the safe call.
        text0?.text = word0
        text1?.text = word1
    }

    private fun init(context: Context) {
        _view = LayoutInflater.from(context).inflate(
            R.layout.layout_word,
            this,
        )

        text0 = _view?.findViewById(R.id.iv_desc_1)
        text1 = _view?.findViewById(R.id.iv_desc_2)
    }
}
