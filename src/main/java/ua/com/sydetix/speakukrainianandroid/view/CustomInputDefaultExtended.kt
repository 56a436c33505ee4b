/*
 * Extends the same input wrapper with a trailing status area made of an image, a progress
 * indicator and a save label; at most one of the three is visible. The value stored in _status
 * decides which one. updateStatus(status) stores the value and re-applies visibility, and setError
 * also re-applies it. Clicks on the save label go to a single Callback registered with
 * addSaveCallback. Construction inflates the layout, finds the children, applies the starting
 * DEFAULT status, then applies the hint attribute.
 */
package ua.com.sydetix.speakukrainianandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

import ua.com.sydetix.speakukrainianandroid.R

class CustomInputDefaultExtended @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * DEFAULT shows the image, EDIT shows the save text, LOADING shows the progress indicator, and
     * EMPTY hides all three.
     */
    enum class Status {
        DEFAULT,
        EDIT,
        LOADING,
        EMPTY,
    }

    fun interface Callback {
        fun onSaveClicked()
    }

    private var _status: Status = Status.DEFAULT
    /**
     * Holds at most one listener: a later addSaveCallback replaces the earlier one, and clicks
     * before any registration do nothing.
     */
    private var callback: Callback? = null
    private var saveText: MaterialTextView? = null
    private var loadingView: CircularProgressIndicator? = null
    private var imageView: ImageView? = null
    private var inputText: TextInputEditText? = null
    private var inputTextLayout: TextInputLayout? = null
    private var hint: String = ""
    private var _view: View? = null
    private var _viewEnd: View? = null

    init {
        init(context)
        attrs?.apply {
            initAttributes(attrs)
        }
    }

    val text: String get() {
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

    fun getLoadingView(): CircularProgressIndicator? {
        return loadingView
    }

    fun getImageView(): ImageView? {
        return imageView
    }

    fun getSaveText(): MaterialTextView? {
        return saveText
    }

    private fun setStatus(value: Status) {
        _status = value
        updateStatus()
    }

    /**
     * This public entry goes through setStatus, so storing the value and refreshing the views
     * always happen together and the views match _status.
     */
    fun updateStatus(status: Status) {
        setStatus(status)
    }

    fun addSaveCallback(callback: Callback) {
        this.callback = callback
    }

    private fun updateStatus() {
        // The !! calls require the inflated layout to contain all three views; if an id is
        // missing, this throws a NullPointerException on the first call, which happens inside
        // init.
        when (_status) {
            Status.DEFAULT -> {
                getImageView()!!.visibility = View.VISIBLE
                getLoadingView()!!.visibility = View.GONE
                getSaveText()!!.visibility = View.GONE
            }
            Status.EDIT -> {
                getImageView()!!.visibility = View.GONE
                getLoadingView()!!.visibility = View.GONE
                getSaveText()!!.visibility = View.VISIBLE
            }
            Status.LOADING -> {
                getImageView()!!.visibility = View.GONE
                getLoadingView()!!.visibility = View.VISIBLE
                getSaveText()!!.visibility = View.GONE
            }
            Status.EMPTY -> {
                getImageView()!!.visibility = View.GONE
                getLoadingView()!!.visibility = View.GONE
                getSaveText()!!.visibility = View.GONE
            }
        }
    }

    fun setError(text: String?) {
        inputTextLayout?.error = text
        // Hide the layout's second child once an error is set
        if (inputTextLayout?.childCount == 2) {
            inputTextLayout?.getChildAt(1)?.visibility = View.GONE
        }
        // Re-applies the visibility for the current status after the error change; the status
        // itself does not change.
        updateStatus()
    }

    fun getError(): String {
        return inputTextLayout?.error.toString()
    }

    private fun initAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomInputDefault, 0, 0
        ).apply {
            // Reads the hint through the CustomInputDefault styleable, so this view accepts the
            // same XML attribute as the plain input; an absent attribute gives an empty string.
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
            R.layout.layout_input_extended,
            this,
        )

        inputTextLayout = _view?.findViewById(R.id.textInputLayout)
        inputText = _view?.findViewById(R.id.textInputEditText)
        _viewEnd = _view?.findViewById(R.id.view)
        loadingView = _view?.findViewById(R.id.progressIndicator_edit)
        imageView = _view?.findViewById(R.id.imageView_edit)
        saveText = _view?.findViewById(R.id.tv_text_edit)
        // The lambda reads callback at click time, so a callback added after construction still
        // receives clicks.
        saveText?.setOnClickListener {
            callback?.onSaveClicked()
        }

        // This call must come after the lookups, because updateStatus dereferences the three views
        // with !!. Since _status is still DEFAULT here, the image starts visible and the other two
        // start hidden.
        updateStatus()
    }
}
