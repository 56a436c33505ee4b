/*
 * Builds styled text: default wraps plain text, color paints one whole piece, and plus joins two
 * pieces into a new SpannableString.
 */
package ua.com.sydetix.core.span

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

/**
 * A small builder for styled text: spannable { default("a ") + color(c, "b") }.
 */
fun spannable(build: () -> SpannableString): SpannableString = build()

fun default(text: CharSequence): SpannableString = SpannableString(text)

fun color(color: Int, text: CharSequence): SpannableString = SpannableString(text).apply {
    // The span runs from 0 to the piece's own length, so only this piece is coloured.
    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

operator fun SpannableString.plus(other: SpannableString): SpannableString =
    SpannableString(TextUtils.concat(this, other))
