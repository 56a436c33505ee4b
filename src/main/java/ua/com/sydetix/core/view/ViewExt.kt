/*
 * Keyboard helpers and a link-styling helper are held as companion members. The public keyboard
 * calls go through one private hide method and an InputMethodManager lookup that casts the system
 * service.
 */
package ua.com.sydetix.core.view

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Keyboard and text helpers shared by the screens.
 */
class ViewExt {
    companion object {

        fun Fragment.hideKeyboard() {
            // Skipped when the fragment has no view; requireContext throws if the fragment is not
            // attached.
            view?.let { hideKeyboard(requireContext(), it) }
        }

        fun Fragment.showKeyboard() {
            // Acts only on the focused view inside the fragment's view; with no focus, no keyboard
            // is requested.
            view?.findFocus()?.let { focused ->
                inputMethodManager(requireContext()).showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        fun hideKeyboard(activity: Activity) {
            // Falls back to a new View when the activity has no focused view, so a view is always
            // passed on.
            hideKeyboard(activity, activity.currentFocus ?: View(activity))
        }

        /**
         * Keeps the links of the text but draws them without an underline.
         */
        fun TextView.removeLinksUnderline() {
            val spannable = SpannableString(text)
            spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                spannable.removeSpan(span)
                // Each link is replaced by a URLSpan subclass with the same URL and range. Its
                // updateDrawState applies the default link styling first, then clears the
                // underline.
                spannable.setSpan(object : URLSpan(span.url) {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = spannable
        }

        private fun hideKeyboard(context: Context, view: View) {
            inputMethodManager(context).hideSoftInputFromWindow(view.windowToken, 0)
        }

        private fun inputMethodManager(context: Context) =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}
