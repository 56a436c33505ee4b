/*
 * Wraps a Material text input, inflated from a layout resource into this frame, as one reusable
 * view. Construction first inflates the layout and looks up the child views, then reads the
 * optional hint attribute and copies it onto the edit text. The getters hand out the looked-up
 * children and the current text, and setError/getError pass through to the TextInputLayout.
 */
package ua.com.sydetix.speakukrainianandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import ua.com.sydetix.speakukrainianandroid.R

class CustomInputDefault @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var inputText: TextInputEditText? = null
    private var inputTextLayout: TextInputLayout? = null
    private var hint: String = ""
    private var _view: View? = null
    private var _viewEnd: View? = null

    init {
        // init must run before initAttributes, because updateUi writes the hint into inputText,
        // and inputText is only found by init.
        init(context)
        attrs?.apply {
            initAttributes(attrs)
        }
    }

    val text: String get() {
        // If inputText is null, the safe call yields null and toString() returns the string
        // "null", not an empty string.
        return inputText?.text.toString()
    }

    val textLayout: TextInputLayout? get() {
        return inputTextLayout
    }

    val editText: TextInputEditText? get() {
        return inputText
    }

    val viewEnd: View? get() {
        return _viewEnd
    }

    fun setError(text: String?) {
        inputTextLayout?.error = text
        // Hide the layout's second child once an error is set
        if (inputTextLayout?.childCount == 2) {
            inputTextLayout?.getChildAt(1)?.visibility = View.GONE
        }
    }

    fun getError(): String {
        return inputTextLayout?.error.toString()
    }

    private fun initAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomInputDefault, 0, 0
        ).apply {
            // If the hint attribute is absent, the hint stays the empty string; recycle() hands
            // back the TypedArray after this single read.
            hint = getString(R.styleable.CustomInputDefault_hint) ?: ""
            recycle()
        }
        updateUi()
    }

    private fun updateUi() {
        inputText?.hint = hint
    }

    private fun init(context: Context) {
        // With this as the root, the inflated layout is attached as a child and the returned view
        // is this frame itself, so the lookups below search the whole inflated tree.
        _view = LayoutInflater.from(context).inflate(
            R.layout.layout_input,
            this,
        )

        inputTextLayout = _view?.findViewById(R.id.textInputLayout)
        inputText = _view?.findViewById(R.id.textInputEditText)
        _viewEnd = _view?.findViewById(R.id.view)
    }
}
