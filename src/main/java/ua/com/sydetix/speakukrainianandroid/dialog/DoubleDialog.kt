/*
 * Shows a two-button question on an AlertDialog and reports the answer through OnClickListener.
 * The view comes from the binding and is set on the dialog before the texts and click handlers are
 * filled in. Each button closes the dialog and then calls its own callback.
 */
package ua.com.sydetix.speakukrainianandroid.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import ua.com.sydetix.speakukrainianandroid.databinding.DialogDoubleBinding

/**
 * A question with a positive and a negative button, on dialog_double.
 */
object DoubleDialog {

    interface OnClickListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    fun showDoubleDialog(
        context: Context,
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
        listener: OnClickListener
    ) {
        val binding = DialogDoubleBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.tvTitle.text = title
        binding.tvDesc.text = message
        binding.materialButton.text = positiveButtonText
        binding.materialButton2.text = negativeButtonText
        binding.materialButton.setOnClickListener {
            dialog.dismiss()
            listener.onPositiveClick()
        }
        binding.materialButton2.setOnClickListener {
            dialog.dismiss()
            listener.onNegativeClick()
        }
        // Back or an outside tap cancels the dialog, and that counts as a negative answer.
        // dismiss() from the buttons does not run this listener, so each way of closing calls one
        // callback.
        dialog.setOnCancelListener { listener.onNegativeClick() }
        dialog.show()
    }
}
