/*
 * Runs the sign-in screen: it takes an email and password, checks them as the user types and again
 * on submit, and starts email, Google or Facebook sign-in through three helper objects that all
 * report to one shared callback. On success the callback stores the sign-in type in the view model
 * and asks it to log in. The view model's authStatus success then starts checkAuth, and the
 * resulting authState tells the navigator which screen comes next. Errors from either stage go to
 * processError, which puts error text and a red balloon on the matching field or opens a dialog.
 */
package ua.com.sydetix.speakukrainianandroid.ui.auth.auth

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuthActionCodeException
import com.google.firebase.auth.FirebaseAuthEmailException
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
import com.skydoves.balloon.createBalloon

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.com.sydetix.core.livedata.Status
import ua.com.sydetix.core.span.color
import ua.com.sydetix.core.span.default
import ua.com.sydetix.core.span.plus
import ua.com.sydetix.core.span.spannable
import ua.com.sydetix.core.view.ViewExt.Companion.removeLinksUnderline
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.databinding.ActivityAuthBinding
import ua.com.sydetix.speakukrainianandroid.dialog.SingleDialog
import ua.com.sydetix.speakukrainianandroid.navigator.Navigator
import ua.com.sydetix.speakukrainianandroid.utils.auth.AuthIterator
import ua.com.sydetix.speakukrainianandroid.utils.auth.helper.AuthHelperFacebook
import ua.com.sydetix.speakukrainianandroid.utils.auth.helper.AuthHelperGoogle
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefault

class AuthActivity : AppCompatActivity(R.layout.activity_auth) {

    /**
     * super.onCreate has already set the layout passed to the constructor, so the binding has a
     * view to attach to when onCreate first reads binding.root.
     */
    private val binding: ActivityAuthBinding by viewBinding(CreateMethod.BIND)
    private val viewModel by viewModel<AuthViewModel>()

    private val navigator: Navigator by inject()

    /**
     * These are nullable because they need the activity and are only built in onCreate; later code
     * force-unwraps them, so it depends on onCreate having run first.
     */
    private var authIterator: AuthIterator? = null
    private var authHelperGoogle: AuthHelperGoogle? = null
    private var authHelperFacebook: AuthHelperFacebook? = null
    /**
     * Maps a field's view id to the balloon currently shown for it; showBalloon adds an entry and
     * hideBalloon dismisses and removes it, so an entry means that field's error tip is on screen.
     */
    private val balloons = hashMapOf<Int, Balloon>()

    /**
     * authIterator and both social helpers share this callback: onLoading, onError and onCancel
     * drive the button and spinner, and onSuccess hands off to the view model.
     */
    private val callback = object : AuthIterator.Callback {
        override fun onSuccess(idToken: String, authType: AuthIterator.AuthType) {
            // The force-unwrap expects the sign-in that just reported success to have left a
            // current user; with none it throws NullPointerException.
            val user = Firebase.auth.currentUser!!
            // The type is stored before login because processError and the DATA auth state read
            // viewModel.type later to choose the sign-up flow.
            viewModel.updateType(authType)
            // Social sign-ins log in with the uid in place of a password
            when (authType) {
                AuthIterator.AuthType.GOOGLE -> viewModel.login(
                    user.email.toString(),
                    user.uid,
                    user.uid
                )
                AuthIterator.AuthType.FACEBOOK -> viewModel.login(
                    user.email.toString(),
                    user.uid,
                    user.uid
                )
                // Email sign-in logs in with the password as typed, read from the field again when
                // the callback fires.
                AuthIterator.AuthType.EMAIL -> viewModel.login(
                    user.email.toString(),
                    user.uid,
                    binding.tilPass.text
                )
            }
        }

        override fun onLoading() {
            showLoading()
        }

        override fun onError(error: Throwable) {
            hideLoading()
            processError(error)
        }

        override fun onCancel() {
            hideLoading()
        }
    }

    /**
     * The helpers are created and added as lifecycle observers before initViews attaches click
     * listeners to them, so the buttons find them already assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        authIterator = AuthIterator(this, callback)
        authHelperGoogle = AuthHelperGoogle(this, callback)
        authHelperFacebook = AuthHelperFacebook(this, callback)

        lifecycle.addObserver(authIterator!!)
        lifecycle.addObserver(authHelperGoogle!!)
        lifecycle.addObserver(authHelperFacebook!!)

        navigator.setUpWithActivity(this)

        initViews()
        initObs()
    }

    /**
     * Login happens in two stages: authStatus reports the login call, and its SUCCESS starts
     * checkAuth, whose result arrives on authState; the spinner stays visible between them because
     * SUCCESS here does not hide it.
     */
    private fun initObs() = viewModel.run {
        viewModel.authStatus.observe(this@AuthActivity) {
            when (it.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> viewModel.checkAuth()
                Status.ERROR -> {
                    hideLoading()
                    // An ERROR status is expected to carry an exception; without one this throws.
                    processError(it.exception!!)
                }
            }
        }

        viewModel.authState.observe(this@AuthActivity) {
            when (it.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    // MAIN and SPLASH both return to the splash screen with true, and DATA opens
                    // sign-up for the type stored in onSuccess.
                    when (it.data!!) {
                        AuthViewModel.AuthState.MAIN -> navigator.onSplash(true)
                        AuthViewModel.AuthState.DATA -> navigator.signUp(viewModel.type)
                        AuthViewModel.AuthState.SPLASH -> navigator.onSplash(true)
                    }
                }
                Status.ERROR -> {
                    hideLoading()
                    processError(it.exception!!)
                }
            }
        }
    }

    private fun initViews() = binding.run {
        binding.btnGoogle.setOnClickListener {
            authHelperGoogle?.auth()
        }
        binding.btnFacebook.setOnClickListener {
            authHelperFacebook?.auth()
        }
        binding.tvForgotPass.setOnClickListener { navigator.restorePassword() }
        // Sign-in starts only when both fields pass; otherwise the failing fields get their
        // balloons and no request is sent.
        binding.btnSign.setOnClickListener {
            if (validateFields()) {
                authIterator?.signIn(
                    binding.tilEmail.text,
                    binding.tilPass.text
                )
            }
        }
        binding.tvSignUp.run {
            setOnClickListener {
                navigator.signUp(AuthIterator.AuthType.EMAIL)
            }
            // The span builder joins plain text with a blue "Sign up", and the whole TextView
            // takes the tap.
            text = spannable {
                default("Don't have an account? ") +
                        color(
                            ContextCompat.getColor(
                                this@AuthActivity,
                                R.color.blue
                            ), "Sign up"
                        )
            }
        }
        binding.tvOther.run {
            // LinkMovementMethod makes the anchors produced by fromHtml respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = HtmlCompat.fromHtml(
                "By continue you agree to our <a href=\"https://www.company.example/terms-conditions/\">Terms</a> and <a href=\"https://www.company.example/privacy-policy/\">Privacy Policy</a>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            removeLinksUnderline()
        }
        binding.tilEmail.editText?.run {
            imeOptions = EditorInfo.IME_ACTION_NEXT
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Each edit checks the email again, using a shorter message than the submit check;
                // a valid address clears the error and balloon.
                override fun afterTextChanged(s: Editable?) {
                    validateField(
                        binding.tilEmail,
                        viewModel.validateEmail(s.toString()),
                        "Invalid email"
                    )
                }
            })
        }
        binding.tilPass.editText?.run {
            imeOptions = EditorInfo.IME_ACTION_DONE
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Passing true means typing can only clear a password error; the strength rule is
                // checked only on submit through validatePassword. The eye icon shows only while
                // the field has text.
                override fun afterTextChanged(s: Editable?) {
                    validateField(
                        binding.tilPass,
                        true,
                        "Invalid password"
                    )
                    binding.tilPass.textLayout?.isEndIconVisible = s?.isNotEmpty() == true
                }
            })
        }
        // The toggle icon starts hidden, and the password watcher shows it once text is present.
        binding.tilPass.textLayout?.apply {
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            setEndIconDrawable(R.drawable.selector_eye)
            isEndIconVisible = false
        }
    }

    /**
     * Both checks run before their results are combined, so one press marks every bad field; for
     * example, a bad email and a short password give two balloons and false.
     */
    private fun validateFields(): Boolean = binding.run {
        val email = tilEmail.text
        val password = tilPass.text

        val isEmailValid =
            validateField(tilEmail, viewModel.validateEmail(email), "Email is not valid")
        val isPassValid = validateField(
            tilPass,
            viewModel.validatePassword(password),
            "Password must contain at least 1 number, 1 capital letter and 8 characters"
        )

        isEmailValid && isPassValid
    }

    /**
     * Returns isValid unchanged so callers can combine results; as a side effect it clears the
     * error text and balloon when valid, or sets both when invalid.
     */
    private fun validateField(inputLayout: CustomInputDefault, isValid: Boolean, error: String) =
        isValid.also {
            if (isValid) {
                inputLayout.setError(null)
                hideBalloon(inputLayout)
            } else {
                inputLayout.setError(error)
                showBalloon(error, inputLayout)
            }
        }

    /**
     * With no balloon stored for the id, nothing is dismissed and the remove call does nothing.
     */
    private fun hideBalloon(til: CustomInputDefault) {
        balloons[til.id]?.dismiss()
        balloons.remove(til.id)

    }

    /**
     * A new balloon is built on each call but is shown only if the field has none. For example,
     * after submit shows "Email is not valid", typing that still leaves the email invalid calls
     * this with "Invalid email", and the first text stays on screen until the field becomes valid.
     */
    private fun showBalloon(text: String, til: CustomInputDefault) {
        val balloon = createBalloon(this) {
            width = BalloonSizeSpec.WRAP
            height = BalloonSizeSpec.WRAP
            this.text = text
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
            setLifecycleOwner(lifecycleOwner)
        }
        // A field keeps the balloon that is already shown for it
        if (balloons[til.id] == null) {
            balloons[til.id] = balloon
            // The balloon sits above the field's end view, so CustomInputDefault must supply
            // viewEnd here, or the force-unwrap throws.
            balloon.showAlignTop(til.viewEnd!!)
        }
    }

    /**
     * Clearing the label and disabling the button stops repeat taps from starting a second sign-in
     * while the spinner shows; hideLoading restores both.
     */
    private fun showLoading() = binding.run {
        btnSign.text = ""
        btnSign.isEnabled = false
        loading.show()
    }

    private fun hideLoading() = binding.run {
        btnSign.text = "Sign in"
        btnSign.isEnabled = true
        loading.hide()
    }

    /**
     * Firebase auth exceptions are turned into field errors: credential errors go to the password
     * field, and user, email, collision and action-code errors go to the email field. Each uses
     * the exception's localized message and falls back to fixed text only when that message is
     * null.
     */
    private fun processError(throwable: Throwable) {
        when (throwable) {
            is FirebaseAuthInvalidCredentialsException -> {
                validateField(binding.tilPass, false, throwable.localizedMessage ?: "Invalid password")
            }
            is FirebaseAuthInvalidUserException -> {
                validateField(binding.tilEmail, false, throwable.localizedMessage ?: "Invalid email")
            }
            is FirebaseAuthEmailException -> {
                validateField(binding.tilEmail, false, throwable.localizedMessage ?: "Invalid email")
            }
            is FirebaseAuthUserCollisionException -> {
                validateField(binding.tilEmail, false, throwable.localizedMessage ?: "Invalid password")
            }
            is FirebaseAuthWeakPasswordException -> {
                validateField(
                    binding.tilPass,
                    false,
                    throwable.localizedMessage ?: "Password must contain at least 1 number, 1 capital letter and 8 characters"
                )
            }
            is FirebaseAuthActionCodeException -> {
                validateField(binding.tilEmail, false, throwable.localizedMessage ?: "Invalid email")
            }
            else -> {
                // This is any other error. An exact "Invalid credentials" message after a Google
                // or Facebook attempt sends the user to sign-up with that type, and anything else
                // opens a dialog. The type is whatever onSuccess last stored.
                if (throwable.message == "Invalid credentials" && viewModel.type != AuthIterator.AuthType.EMAIL) {
                    navigator.signUp(viewModel.type)
                } else {
                    SingleDialog.showDialog(
                        this,
                        "Error",
                        throwable.message ?: "Unknown error"
                    )
                }
            }
        }
    }

    /**
     * The same three observers registered in onCreate are removed; the force-unwraps rely on
     * onCreate having assigned them.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(authIterator!!)
        lifecycle.removeObserver(authHelperFacebook!!)
        lifecycle.removeObserver(authHelperGoogle!!)
    }
}
