/*
 * Lets a signed-in user change their password using three fields: current, new and confirmation. A
 * press of the sign button checks all three through the view model. It then reauthenticates the
 * current Firebase user with their email and old password and updates the password. On success it
 * passes the new password to the view model and shows a dialog that closes the screen. Any failure
 * goes to processError, and every field mark passes through validateField so the error text and
 * the balloons in balloons change together.
 */
package ua.com.sydetix.speakukrainianandroid.ui.pass

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuthActionCodeException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.appcompat.app.AppCompatActivity
import ua.com.sydetix.domain.utils.NetworkResult
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.databinding.ActivityChangePasswordBinding
import ua.com.sydetix.speakukrainianandroid.dialog.SingleDialog
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefault

class ChangePasswordActivity : AppCompatActivity(R.layout.activity_change_password) {

    private val binding: ActivityChangePasswordBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: ChangePasswordViewModel by viewModel()

    /**
     * Maps an input's view id to the balloon now shown for it; an entry exists only while that
     * balloon is showing, which stops a second balloon from stacking on the same field.
     */
    private val balloons: HashMap<Int, Balloon> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.apply {
            icBack.setOnClickListener { onBackPressed() }
            // Validation runs on every press, and Firebase is called only when all three fields
            // pass; the confirmation text goes no further, since it only has to match the new
            // password.
            btnSign.setOnClickListener {
                if (validateFields()) {
                    changePassword(
                        oldPass = tilPass.text,
                        newPass = tilPass2.text
                    )
                }
            }
            initPassView(tilPass)
            initPassView(tilPass2)
            initPassView(tilPass3)
        }
    }

    /**
     * Sets up a masked password field whose eye toggle stays hidden while the field is empty; any
     * edit clears the field's error and balloon, so a mark from validation or from Firebase lasts
     * only until the user types there.
     */
    private fun initPassView(pass: CustomInputDefault) {
        pass.apply {
            editText?.let {
                it.imeOptions = EditorInfo.IME_ACTION_DONE
                it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                it.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // isValid is fixed to true, so this call only clears the mark, and the
                        // message passed here is never shown.
                        validateField(
                            inputLayout = pass,
                            isValid = true,
                            "Invalid password"
                        )
                        // Uses the EditText's current text, so deleting the last character hides
                        // the toggle again.
                        textLayout?.let { tl ->
                            tl.isEndIconVisible = !it.text.isNullOrEmpty()
                        }
                    }
                })
            }
            // Starts hidden because the field starts empty and the listener only reacts to
            // changes.
            textLayout?.let {
                it.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                it.setEndIconDrawable(R.drawable.selector_eye)
                it.isEndIconVisible = false
            }
        }
    }

    /**
     * Blanks and disables the button first so a second press can't start another request; every
     * path ends in showSuccess or processError, and both call hideLoading.
     */
    private fun changePassword(oldPass: String, newPass: String) {
        showLoading()
        val user = Firebase.auth.currentUser
        val email = user?.email

        // With no signed-in user, a BadTokenException goes to processError; it is not one of the
        // Firebase auth types there, so it ends in the generic error dialog.
        if (user != null) {
            // Firebase expects a recent sign-in before updatePassword, so the old password is
            // checked by reauthenticating with email credentials first.
            val credential = EmailAuthProvider.getCredential(email!!, oldPass)
            user.reauthenticate(credential)
                .addOnSuccessListener {
                    user.updatePassword(newPass)
                        .addOnSuccessListener {
                            // Reached only after both reauthentication and the update succeed.
                            viewModel.savePassword(newPass)
                            showSuccess()
                        }
                        .addOnFailureListener { error ->
                            processError(error)
                        }
                }.addOnFailureListener { error ->
                    processError(error)
                }
        } else processError(NetworkResult.Exception.BadTokenException())
    }

    /**
     * The screen closes only on the positive button; the negative one leaves the user here.
     */
    private fun showSuccess() {
        hideLoading()
        SingleDialog.showDialog(this, "Thanks!", "Your password has been successfully changed.", object:
            SingleDialog.OnClickListener {
            override fun onPositiveClick() {
                super.onPositiveClick()
                finish()
            }

            override fun onNegativeClick() {
                super.onNegativeClick()
            }
        })
    }

    /**
     * Checks every field with no short-circuit, because each validateField call runs before the &&
     * is evaluated. For example, a bad old password and a mismatched confirmation mark both fields
     * in one press, and the method returns false.
     */
    private fun validateFields(): Boolean {
        val oldPassword = binding.tilPass.text
        val newPass = binding.tilPass2.text
        val newPass2 = binding.tilPass3.text

        var isValid = true

        isValid = validateField(
            binding.tilPass,
            viewModel.validatePassword(oldPassword),
            "Password must contain at least 1 number, 1 capital letter and 8 characters"
        ) && isValid

        isValid = validateField(
            binding.tilPass2,
            viewModel.validatePassword(newPass),
            "Password must contain at least 1 number, 1 capital letter and 8 characters"
        ) && isValid

        isValid = validateField(
            binding.tilPass3,
            viewModel.validatePasswordConfirmation(newPass, newPass2),
            "Passwords do not match"
        ) && isValid

        return isValid
    }

    /**
     * Sets or clears one field's inline error and balloon together and returns isValid unchanged,
     * so callers can chain the results.
     */
    private fun validateField(
        inputLayout: CustomInputDefault,
        isValid: Boolean,
        error: String
    ): Boolean {
        if (isValid) {
            inputLayout.setError(null)
            hideBalloon(inputLayout)
        } else {
            inputLayout.setError(error)
            showBalloon(error, inputLayout)
        }
        return isValid
    }

    /**
     * Does nothing when no balloon is tracked for the field.
     */
    private fun hideBalloon(til: CustomInputDefault) {
        balloons[til.id]?.dismiss()
        balloons.remove(til.id)
    }

    /**
     * Builds a balloon on every call but shows it only when the field has none. While one is
     * showing, a new message doesn't replace it until hideBalloon removes the entry.
     */
    private fun showBalloon(text: String, til: CustomInputDefault) {
        val balloon = Balloon.Builder(this).apply {
            width = BalloonSizeSpec.WRAP
            height = BalloonSizeSpec.WRAP
            this.text = text
            marginRight = 28
            setTextColorResource(R.color.white)
            textSize = 10f
            arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
            arrowSize = 10
            textGravity = Gravity.START
            // Taps and outside touches don't dismiss it, so it goes away only through hideBalloon.
            dismissWhenClicked = false
            dismissWhenTouchOutside = false
            dismissWhenOverlayClicked = false
            dismissWhenShowAgain = true
            arrowPosition = 0.5f
            setPadding(12)
            cornerRadius = 4f
            setBackgroundColorResource(R.color.red)
            balloonAnimation = BalloonAnimation.OVERSHOOT
            lifecycleOwner = lifecycleOwner
        }.build()

        if (balloons[til.id] == null) {
            balloons[til.id] = balloon
            balloon.showAlignTop(til.viewEnd!!)
        }
    }

    private fun showLoading() {
        binding.btnSign.apply {
            text = ""
            isEnabled = false
        }
        binding.loading.show()
    }

    /**
     * Restores the button label and enables it again after either success or failure.
     */
    private fun hideLoading() {
        binding.btnSign.apply {
            text = "Sign in"
            isEnabled = true
        }
        binding.loading.hide()
    }

    /**
     * Sends Firebase auth failures to the current-password field, a weak new password to the
     * new-password field, using the exception's message, or a fixed text when it has none. Any other error shows a dialog instead. Because the mark goes
     * through validateField, it clears once the user edits that field.
     */
    private fun processError(error: Throwable) {
        hideLoading()
        when (error) {
            is FirebaseAuthInvalidCredentialsException -> validateField(
                inputLayout = binding.tilPass,
                isValid = false,
                error = error.localizedMessage ?: "Invalid password"
            )
            is FirebaseAuthInvalidUserException -> validateField(
                inputLayout = binding.tilPass,
                isValid = false,
                error = error.localizedMessage ?: "Invalid password"
            )
            is FirebaseAuthUserCollisionException -> validateField(
                inputLayout = binding.tilPass,
                isValid = false,
                error = error.localizedMessage ?: "Invalid password"
            )
            is FirebaseAuthWeakPasswordException -> validateField(
                inputLayout = binding.tilPass2,
                isValid = false,
                error = error.localizedMessage ?: "Password must contain at least 1 number, 1 capital letter and 8 characters"
            )
            is FirebaseAuthActionCodeException -> validateField(
                inputLayout = binding.tilPass,
                isValid = false,
                error = error.localizedMessage ?: "Invalid password"
            )
            else -> SingleDialog.showDialog(
                this,
                "Error",
                error.message ?: "Unknown error"
            )
        }
    }
}
