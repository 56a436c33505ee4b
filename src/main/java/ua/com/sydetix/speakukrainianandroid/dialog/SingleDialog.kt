/*
 * Shows a one-button message on an AlertDialog whose view comes from the binding; the optional
 * listener hears the button press or a cancel.
 */
package ua.com.sydetix.speakukrainianandroid.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import ua.com.sydetix.speakukrainianandroid.databinding.DialogSingleBinding

/**
 * A message with one button, on dialog_single.
 */
object SingleDialog {

    /**
     * Both callbacks have empty bodies, so a caller overrides only the one it needs.
     */
    interface OnClickListener {
        fun onPositiveClick() {}
        fun onNegativeClick() {}
    }

    /**
     * The button closes the dialog and calls onPositiveClick; closing it otherwise calls
     * onNegativeClick.
     */
    fun showDialog(context: Context, title: String, message: String, clickListener: OnClickListener? = null) {
        val binding = DialogSingleBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.tvTitle.text = title
        binding.tvDesc.text = message
        binding.materialButton.setOnClickListener {
            dialog.dismiss()
            clickListener?.onPositiveClick()
        }
        // Dismissing from the button does not run this listener, so only back or an outside tap
        // reaches onNegativeClick; with a null listener nothing is called.
        dialog.setOnCancelListener { clickListener?.onNegativeClick() }
        dialog.show()
    }
}
