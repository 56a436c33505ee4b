/*
 * Lets a user request a password-reset email. The email field is checked through the view model on
 * every edit and again on Send. An invalid value marks the field with an error and shows a red
 * tooltip balloon anchored to it. A valid address goes to Firebase Auth, and while that request
 * runs the Send button is blanked and disabled and a spinner is shown. Success opens a dialog that
 * closes the screen, the known Firebase auth errors reuse the field-error path with the server's
 * message, and any other error opens an error dialog.
 */
package ua.com.sydetix.speakukrainianandroid.ui.auth.restore

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.auth.FirebaseAuthActionCodeException
import com.google.firebase.auth.FirebaseAuthEmailException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.databinding.ActivityRestoreBinding
import ua.com.sydetix.speakukrainianandroid.dialog.SingleDialog
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefault

class RestoreActivity : AppCompatActivity(R.layout.activity_restore) {
    private val binding by viewBinding<ActivityRestoreBinding>(CreateMethod.BIND)
    private val viewModel by viewModel<RestoreViewModel>()
    /**
     * Open balloons keyed by input view id. An entry exists only while its balloon is shown, and
     * its presence stops a second balloon from being shown for the same field.
     */
    private val balloons = hashMapOf<Int, Balloon>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.btnSend.setOnClickListener {
            with(binding) {
                val email = tilEmail.text
                // The validation result decides whether the request is sent at all; an invalid
                // address only marks the field.
                val isEmailValid = validateEmail(
                    tilEmail,
                    viewModel.validateEmail(email),
                    "Email is not valid"
                )

                if (isEmailValid) {
                    sendRequestToRestore(email)
                }
            }
        }

        binding.tilEmail.editText?.apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            imeOptions = EditorInfo.IME_ACTION_DONE

            // Re-validates after every edit, so the error and balloon clear as soon as the text
            // becomes a valid address and come back when it stops being one.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    validateEmail(
                        binding.tilEmail,
                        viewModel.validateEmail(s.toString()),
                        "Email is not valid"
                    )
                }
            })
        }
    }

    private fun sendRequestToRestore(email: String) {
        // Disables Send before the call so a second tap cannot start another request while this
        // one is pending.
        showLoading()
        Firebase.auth.sendPasswordResetEmail(
            email
        )
            .addOnFailureListener {
                processError(it)
            }
            .addOnSuccessListener {
                showSuccess()
            }
            .addOnCompleteListener {
                hideLoading()
            }
    }

    /**
     * Applies a validity result to a field. When valid it clears the error and balloon; otherwise
     * it sets the field error and shows errorMessage in a balloon. It returns isValid unchanged so
     * callers can branch on it.
     */
    private fun validateEmail(
        inputLayout: CustomInputDefault,
        isValid: Boolean,
        errorMessage: String
    ): Boolean {
        when {
            isValid -> {
                inputLayout.setError(null)
                hideBalloon(inputLayout)
            }
            else -> {
                inputLayout.setError("Email is not valid")
                showBalloon(errorMessage, inputLayout)
            }
        }

        return isValid
    }

    private fun showSuccess() {
        SingleDialog.showDialog(
            this,
            "Success!",
            "Check your email to restore password.",
            object : SingleDialog.OnClickListener {
                override fun onPositiveClick() {
                    finish()
                }
            }
        )
    }

    private fun processError(error: Throwable) {
        // The five auth exception types below are shown on the email field with the exception's
        // localized message, falling back to "Invalid email"; any other failure goes to a dialog.
        when (error) {
            is FirebaseAuthInvalidCredentialsException -> {
                validateEmail(
                    binding.tilEmail,
                    false,
                    error.localizedMessage ?: "Invalid email"
                )
            }
            is FirebaseAuthInvalidUserException -> {
                validateEmail(
                    binding.tilEmail,
                    false,
                    error.localizedMessage ?: "Invalid email"
                )
            }
            is FirebaseAuthEmailException -> {
                validateEmail(
                    binding.tilEmail,
                    false,
                    error.localizedMessage ?: "Invalid email"
                )
            }
            is FirebaseAuthUserCollisionException -> {
                validateEmail(
                    binding.tilEmail,
                    false,
                    error.localizedMessage ?: "Invalid email"
                )
            }
            is FirebaseAuthActionCodeException -> {
                validateEmail(
                    binding.tilEmail,
                    false,
                    error.localizedMessage ?: "Invalid email"
                )
            }
            else -> {
                SingleDialog.showDialog(
                    this,
                    "Error",
                    error.message ?: "Unknown error"
                )
            }
        }
    }

    /**
     * Dismisses and forgets the field's balloon, and does nothing if none is stored. Removing the
     * entry is what lets showBalloon display a new balloon next time.
     */
    private fun hideBalloon(til: CustomInputDefault) {
        balloons[til.id]?.dismiss()
        balloons.remove(til.id)
    }

    /**
     * The balloon is built on every call but shown only when the field has none, so an open
     * balloon keeps its text. For example, typing "a" and then "ab" keeps the first balloon. The
     * message changes only after a valid value clears it, as when Firebase rejects an address that
     * passed local validation.
     */
    private fun showBalloon(text: String, til: CustomInputDefault) {
        val balloon = Balloon.Builder(this).apply {
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            setText(text)
            setMarginRight(28)
            setTextColorResource(R.color.white)
            setTextSize(10f)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setArrowSize(10)
            setTextGravity(Gravity.START)
            setDismissWhenClicked(false)
            setDismissWhenTouchOutside(false)
            setDismissWhenOverlayClicked(false)
            setDismissWhenShowAgain(true)
            setArrowPosition(0.5f)
            setPadding(12)
            setCornerRadius(4f)
            setBackgroundColorResource(R.color.red)
            setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            // Ties the balloon to the activity's lifecycle so it is dismissed when the activity is
            // destroyed.
            setLifecycleOwner(lifecycleOwner)
        }.build()

        // Only one balloon is shown per input field at a time
        if (balloons[til.id] == null) {
            balloons[til.id] = balloon

            balloon.showAlignTop(til.viewEnd!!)
        }
    }

    private fun showLoading() {
        with(binding) {
            // The label is emptied while the spinner shows, and hideLoading puts "Send" back.
            btnSend.text = ""
            btnSend.isEnabled = false
            loading.show()
        }
    }

    private fun hideLoading() {
        with(binding) {
            btnSend.text = "Send"
            btnSend.isEnabled = true
            loading.hide()
        }
    }
}
