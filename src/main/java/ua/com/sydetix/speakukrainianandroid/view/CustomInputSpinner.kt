/*
 * Wraps a TextInputLayout whose field is an AutoCompleteTextView, inflated from the spinner
 * layout, giving a dropdown-style input with the same hint attribute and error handling as the
 * text inputs. Construction inflates the layout and finds the children, then applies the hint.
 * text, textLayout and editText expose these children, and error reads and writes the layout's
 * error.
 */
package ua.com.sydetix.speakukrainianandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout

import com.google.android.material.textfield.TextInputLayout

import ua.com.sydetix.speakukrainianandroid.R

class CustomInputSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var inputText: AutoCompleteTextView? = null
    private var inputTextLayout: TextInputLayout? = null
    private var hint: String = ""
    private var _view: View? = null

    init {
        init(context)
        attrs?.apply {
            initAttributes(attrs)
        }
    }

    /**
     * If inputText is null, toString() on the null value gives the string "null".
     */
    val text get() = inputText?.text.toString()
    val textLayout get() = inputTextLayout
    val editText get() = inputText

    /**
     * The getter returns the string "null" when no error is set, so a cleared error never reads
     * back as null.
     */
    var error: String?
        get() = inputTextLayout?.error.toString()
        set(value) {
            inputTextLayout?.error = value
            // Hide the layout's second child once an error is set
            if (inputTextLayout?.childCount == 2) {
                inputTextLayout?.getChildAt(1)?.visibility = View.GONE
            }
        }

    private fun initAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomInputDefault, 0, 0
        ).apply {
            hint = getString(R.styleable.CustomInputDefault_hint) ?: ""
            recycle()
        }
        updateUi()
    }

    private fun updateUi() {
        inputText?.hint = hint
    }

    private fun init(context: Context) {
        _view = LayoutInflater.from(context).inflate(
            R.layout.layout_spinner,
            this,
        )

        inputTextLayout = _view?.findViewById(R.id.textInputLayout)
        // Both lookups depend on the ids in layout_spinner; if one is missing, its field stays
        // null and the getters and error accessors skip it through safe calls.
        inputText = _view?.findViewById(R.id.textInputEditText)
    }
}
