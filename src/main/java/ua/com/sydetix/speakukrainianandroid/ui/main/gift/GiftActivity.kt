/*
 * Lets the user enter an action code, checks it locally, sends it through GiftViewModel and
 * reports the outcome. The send button validates the text and calls sendCode only when the check
 * passes. Each statusSub emission then drives one of three states: the loading state, a red error
 * balloon on the input, or a dialog that returns the month and year from the result to the caller
 * with RESULT_OK. The error balloons are kept in a map keyed by input id, which showBalloon and
 * hideBalloon share, so each input shows at most one balloon. Any edit to the text clears the
 * current error.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.gift

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.createBalloon
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.core.livedata.Status
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.databinding.ActivityGiftBinding
import ua.com.sydetix.speakukrainianandroid.dialog.SingleDialog
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefault

class GiftActivity : AppCompatActivity(R.layout.activity_gift) {
    private val binding: ActivityGiftBinding by viewBinding(CreateMethod.BIND)
    private val viewModel by viewModel<GiftViewModel>()

    // Error balloons currently shown, keyed by input view id
    private val balloons = HashMap<Int, Balloon>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        initObs()
    }

    private fun initObs() {
        // The observer is bound to this activity's lifecycle, so emissions arrive only while it is
        // started. Each Status value maps to exactly one UI state.
        viewModel.statusSub.observe(this) {
            when (it.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    SingleDialog.showDialog(
                        context = this,
                        title = "Congratulations!",
                        message = "Your code has been successfully activated.",
                        clickListener = object : SingleDialog.OnClickListener {
                            override fun onPositiveClick() {
                                super.onPositiveClick()
                                // Hands the month and year from the SubModel back to the launching
                                // screen under TAG_MONTH and TAG_YEAR, then closes. This happens
                                // only once the user confirms the dialog.
                                setResult(
                                    RESULT_OK,
                                    Intent().apply {
                                        putExtra(
                                            TAG_MONTH,
                                            it.data!!.month
                                        )
                                        putExtra(
                                            TAG_YEAR,
                                            it.data!!.year
                                        )
                                    }
                                )
                                finish()
                            }
                        }
                    )
                }

                Status.ERROR -> {
                    hideLoading()
                    // Shows the message from the failed request both as the input error and as a
                    // balloon. If the throwable has no message, it falls back to "Error".
                    validatePasscode(
                        binding.tilPass,
                        false,
                        it.exception?.message ?: "Error"
                    )
                }
            }
        }
    }

    private fun initViews() = with(binding) {
        btnBack.setOnClickListener {
            finish()
        }
        btnSend.setOnClickListener {
            val pass = tilPass.text
            // Blank input is rejected before any request is made. For example, "   " makes
            // validateCode return false, so "Wrong action code" appears and sendCode is never
            // called.
            if (validatePasscode(
                    tilPass,
                    viewModel.validateCode(pass),
                    "Wrong action code"
                )
            ) viewModel.sendCode(pass)
        }
        tilPass.editText?.apply {
            inputType = InputType.TYPE_CLASS_TEXT
            imeOptions = EditorInfo.IME_ACTION_DONE
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Every text change clears the error text and dismisses the balloon, so an old
                    // error does not stay visible while the user retypes.
                    validatePasscode(binding.tilPass, isValid = true, message = "")
                }
            })
        }
    }

    private fun showBalloon(message: String, inputLayout: CustomInputDefault) {
        // A new balloon is built on every call, but it is stored and shown only if this input has
        // none yet.
        val myBalloon = createBalloon(this) {
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            setText(message)
            setMarginRight(28)
            setTextColorResource(R.color.white)
            setTextSize(10f)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setArrowSize(10)
            setTextGravity(Gravity.START)
            setDismissWhenTouchOutside(false)
            setDismissWhenOverlayClicked(false)
            setDismissWhenClicked(false)
            setDismissWhenShowAgain(true)
            setArrowPosition(0.5f)
            setPadding(12)
            setCornerRadius(4f)
            setBackgroundColorResource(R.color.red)
            setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            // Ties the balloon to a lifecycle owner so the library can dismiss it along with that
            // lifecycle.
            setLifecycleOwner(lifecycleOwner)
        }

        // If a balloon already exists for this input, the new one is dropped and the earlier
        // message stays on screen. This lasts until hideBalloon removes the entry.
        if (null == balloons[inputLayout.id]) {
            balloons[inputLayout.id] = myBalloon
            myBalloon.showAlignTop(inputLayout.viewEnd!!)
        }
    }

    /**
     * Applies one validation result to an input, setting or clearing the error text and the
     * balloon together. It returns isValid so callers can use it as a gate.
     */
    private fun validatePasscode(
        inputLayout: CustomInputDefault,
        isValid: Boolean,
        message: String
    ): Boolean {
        if (isValid) {
            inputLayout.setError(null)
            hideBalloon(inputLayout)
        } else {
            inputLayout.setError(message)
            showBalloon(message, inputLayout)
        }
        return isValid
    }

    private fun showSuccess() {
        SingleDialog.showDialog(
            context = this,
            title = "Success!",
            message = "Check your email to restore password.",
            clickListener = object : SingleDialog.OnClickListener {
                override fun onPositiveClick() {
                    finish()
                }
            }
        )
    }

    /**
     * Removing the entry after dismissing lets a later showBalloon for the same id show again.
     * When no balloon is stored, both steps do nothing.
     */
    private fun hideBalloon(inputLayout: CustomInputDefault) {
        balloons[inputLayout.id]?.dismiss()
        balloons.remove(inputLayout.id)
    }

    private fun showLoading() {
        // While loading, the button is blanked and disabled, so it cannot submit again until
        // hideLoading restores it.
        binding.btnSend.text = ""
        binding.btnSend.isEnabled = false
        binding.loading.show()
    }

    private fun hideLoading() {
        binding.btnSend.text = "Send"
        binding.btnSend.isEnabled = true
        binding.loading.hide()
    }

    /**
     * Keys of the Intent extras placed on the success result.
     */
    companion object {
        const val TAG_YEAR = "year"
        const val TAG_MONTH = "month"
    }
}
