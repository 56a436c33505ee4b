/*
 * Runs a sign-up screen that either creates an email and password account or completes the profile
 * of a user already signed in to Firebase another way, chosen by the AuthType in the launching
 * intent. For email, the send button validates every field and AuthIterator creates the account,
 * reporting through callback; on success the profile and password go to SignUpViewModel.signUp.
 * For other types the email and password inputs are hidden, and the view model gets the current
 * user's email and uid directly. Both paths end in the view model's authStatus LiveData, which
 * toggles the loading state and either opens the splash screen or passes the exception to
 * processError. A picked image is cropped square by UCrop, stored in viewModel.photo and sent on
 * as a URI string.
 */
package ua.com.sydetix.speakukrainianandroid.ui.auth.signup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.SimpleAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuthActionCodeException
import com.google.firebase.auth.FirebaseAuthEmailException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.yalantis.ucrop.UCrop
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.core.livedata.Status
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.databinding.ActivitySignupBinding
import ua.com.sydetix.speakukrainianandroid.dialog.SingleDialog
import ua.com.sydetix.speakukrainianandroid.navigator.Navigator
import ua.com.sydetix.speakukrainianandroid.utils.CountryHelper
import ua.com.sydetix.speakukrainianandroid.utils.auth.AuthIterator
import ua.com.sydetix.speakukrainianandroid.utils.auth.AuthIterator.AuthType
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefault
import ua.com.sydetix.speakukrainianandroid.view.CustomInputSpinner

class SignUpActivity : AppCompatActivity(R.layout.activity_signup) {

    private val binding by viewBinding<ActivitySignupBinding>(CreateMethod.BIND)
    private val viewModel by viewModel<SignUpViewModel>()
    private val navigator by inject<Navigator>()
    /**
     * Open error balloons keyed by the anchoring input's view id. An entry exists only while its
     * balloon is shown, which keeps showBalloon from stacking a second balloon on the same field.
     */
    private val balloons = HashMap<Int, Balloon>()
    /**
     * Created in onCreate and registered as a lifecycle observer there, then unregistered in
     * onDestroy; the non-null assertions elsewhere rely on onCreate having run first.
     */
    private var authIterator: AuthIterator? = null
    private var countryHelper: CountryHelper? = null
    /**
     * Read once, on first use, from the TYPE extra. A missing extra falls back to EMAIL, so a
     * launch without it shows the full email form.
     */
    private val type: AuthType by lazy {
        intent.getParcelableExtra(TYPE) ?: AuthType.EMAIL
    }
    /**
     * Registered when the activity is constructed, as the Activity Result API requires
     * registration before the activity starts. A null uri means the picker was dismissed and
     * nothing happens. Otherwise the image goes to UCrop with a 1:1 aspect, and its output is
     * written to cropped.png in internal files, the same path every time. The result comes back in
     * onActivityResult.
     */
    private val singlePhotoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                UCrop.of(uri, Uri.fromFile(File(filesDir, "cropped.png")))
                    .withAspectRatio(1F, 1F)
                    .start(this)
            }
        }
    /**
     * Receives AuthIterator's progress for the email path. onSuccess ignores the token and type it
     * is given, reads the user Firebase now holds as current and asserts it is non-null.
     */
    private val callback = object : AuthIterator.Callback {
        override fun onLoading() {
            showLoading()
        }

        override fun onSuccess(idToken: String, authType: AuthType) {
            val user = Firebase.auth.currentUser!!
            signUp(user)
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
     * Maps Firebase auth exception types to the input they concern. Credential and weak-password
     * errors mark the password input; user, email, collision and action-code errors mark the email
     * input. Each prefers the exception's localized message over the fixed fallback text. Any
     * other throwable, including those passed on from the view model's status, opens a dialog with
     * its message.
     */
    private fun processError(error: Throwable) {
        when (error) {
            is FirebaseAuthInvalidCredentialsException -> {
                validateField(
                    binding.tilPass,
                    false, error.localizedMessage ?: "Invalid password"
                )
            }
            is FirebaseAuthInvalidUserException -> {
                validateField(binding.tilEmail, false, error.localizedMessage ?: "Invalid email")
            }
            is FirebaseAuthEmailException -> {
                validateField(binding.tilEmail, false, error.localizedMessage ?: "Invalid email")
            }
            is FirebaseAuthUserCollisionException -> {
                validateField(binding.tilEmail, false, error.localizedMessage ?: "Invalid password")
            }
            is FirebaseAuthWeakPasswordException -> {
                validateField(
                    binding.tilPass,
                    false,
                    error.localizedMessage
                        ?: "Password must contain at least 1 number, 1 capital letter and 8 characters"
                )
            }
            is FirebaseAuthActionCodeException -> {
                validateField(binding.tilEmail, false, error.localizedMessage ?: "Invalid email")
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
     * Completes the email path. It sends the typed profile, the new Firebase user's uid, the
     * cropped photo URI if one was chosen, and the password to the view model.
     */
    private fun signUp(user: FirebaseUser) {
        viewModel.signUp(
            binding.tilEmail.text, user.uid,
            binding.tilName.text, binding.tilCountry.text,
            viewModel.photo?.toString(), binding.tilPass.text
        )
    }

    /**
     * updateByType runs after initViews, so the prefilled name passes through the name watcher and
     * is validated at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        navigator.setUpWithActivity(this)
        authIterator = AuthIterator(this, callback)
        // Lets AuthIterator follow this activity's lifecycle until onDestroy removes it.
        lifecycle.addObserver(authIterator!!)
        initViews()
        initObs()
        updateByType()
    }

    private fun initObs() {
        // Single result sink for both sign-up paths. LOADING disables the button, SUCCESS opens
        // the splash screen with true, and ERROR asserts that an exception is attached and routes
        // it to processError.
        viewModel.authStatus.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    navigator.onSplash(true)
                }
                Status.ERROR -> {
                    hideLoading()
                    processError(it.exception!!)
                }
                Status.LOADING -> {
                    showLoading()
                }
            }
        }
    }

    private fun updateByType() {
        // Only the email type needs the email and two password inputs; for the other types the
        // Firebase account already exists.
        binding.tilEmail.isGone = type != AuthType.EMAIL
        binding.tilPass.isGone = type != AuthType.EMAIL
        binding.tilPass2.isGone = type != AuthType.EMAIL
        if (type != AuthType.EMAIL) {
            // Prefills the name from the signed-in account, or leaves it empty when there is no
            // user or no display name.
            binding.tilName.editText!!.setText(Firebase.auth.currentUser?.displayName ?: "")
        }
    }

    private fun initViews() {
        binding.icBack.setOnClickListener { finish() }

        setMenu()

        // The email type creates the account only after every field passes, and the result returns
        // through callback. The other types check only name and country and call the view model
        // without a password.
        binding.btnSign.setOnClickListener {
            if (type == AuthType.EMAIL) {
                if (validateFields()) {
                    authIterator!!.signUp(binding.tilEmail.text, binding.tilPass.text)
                }
            } else {
                val name = binding.tilName.text
                val country = binding.tilCountry.text
                // Both checks run before they are combined, so name and country errors can show
                // together.
                val nameIsValid = validateField(
                    binding.tilName, viewModel.validateName(name), "Name is not valid"
                )
                val countryIsValid = validateField(
                    binding.tilCountry, viewModel.validateCountry(country), "Country is not valid"
                )
                if (nameIsValid && countryIsValid) {
                    val user = Firebase.auth.currentUser
                    // Falls back to empty strings when no Firebase user is signed in.
                    val email = user?.email ?: ""
                    val uid = user?.uid ?: ""
                    viewModel.signUp(
                        email, uid,
                        binding.tilName.text, binding.tilCountry.text,
                        viewModel.photo?.toString()
                    )
                }
            }
        }

        binding.imageView.setOnClickListener {
            singlePhotoPickerLauncher.launch("image/*")
        }

        // Editing this field only clears its error; the strength check runs in validateFields, not
        // while typing. The show-password toggle is visible only while the field has text, and it
        // starts hidden.
        with(binding.tilPass) {
            editText?.apply {
                imeOptions = EditorInfo.IME_ACTION_NEXT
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

                    override fun afterTextChanged(s: Editable?) {
                        validateField(binding.tilPass, true, "")
                        textLayout?.isEndIconVisible = !text.isNullOrEmpty()
                    }
                })
            }

            textLayout?.apply {
                endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                setEndIconDrawable(R.drawable.selector_eye)
                isEndIconVisible = false
            }
        }

        // Same setup as the first password field, with the Done action ending the keyboard flow.
        // Unlike the first field, its end icon is not set hidden at the start.
        with(binding.tilPass2) {
            editText?.apply {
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

                    override fun afterTextChanged(s: Editable?) {
                        validateField(binding.tilPass2, true, "")
                        textLayout?.isEndIconVisible = !text.isNullOrEmpty()
                    }
                })
            }

            textLayout?.apply {
                endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                setEndIconDrawable(R.drawable.selector_eye)
            }
        }

        // Email and name are revalidated on every edit, so their error text and balloons appear
        // and disappear as the user types.
        binding.tilEmail.editText?.apply {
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

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    validateField(
                        binding.tilEmail,
                        viewModel.validateEmail(s.toString()),
                        "Invalid email"
                    )
                }
            })
        }

        binding.tilName.editText?.apply {
            imeOptions = EditorInfo.IME_ACTION_NEXT
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    validateField(
                        binding.tilName,
                        viewModel.validateName(s.toString()),
                        "Invalid name"
                    )
                }
            })
        }
    }

    private fun validateFields(): Boolean {
        val email = binding.tilEmail.text
        val password = binding.tilPass.text
        val confirmPassword = binding.tilPass2.text
        val name = binding.tilName.text
        val country = binding.tilCountry.text
        // Every field is validated so that all errors are shown at once
        val emailIsValid = validateField(
            binding.tilEmail,
            viewModel.validateEmail(email),
            "Email is not valid"
        )
        val passwordIsValid = validateField(
            binding.tilPass,
            viewModel.validatePassword(password),
            "Password is not valid"
        )
        val nameIsValid = validateField(
            binding.tilName,
            viewModel.validateName(name),
            "Name is not valid"
        )
        val confirmPasswordIsValid = validateField(
            binding.tilPass2,
            viewModel.validateConfirmPassword(password, confirmPassword),
            "Passwords do not match"
        )
        val countryIsValid = validateField(
            binding.tilCountry,
            viewModel.validateCountry(country),
            "Country is not valid"
        )
        return emailIsValid && passwordIsValid && nameIsValid && confirmPasswordIsValid && countryIsValid
    }

    /**
     * Applies a validation result to a text input and returns it unchanged, so callers can combine
     * several results. A failed check sets the error text and shows a balloon; a passing one
     * clears both.
     */
    private fun validateField(
        input: CustomInputDefault,
        isValid: Boolean,
        errorMessage: String
    ): Boolean {
        return if (isValid) {
            input.setError(null)
            hideBalloon(input)
            true
        } else {
            input.setError(errorMessage)
            showBalloon(errorMessage, input)
            false
        }
    }

    /**
     * Spinner variant, which sets or clears only the error text and shows no balloon.
     */
    private fun validateField(
        input: CustomInputSpinner,
        isValid: Boolean,
        errorMessage: String
    ): Boolean {
        return if (isValid) {
            input.error = null
            true
        } else {
            input.error = errorMessage
            false
        }
    }

    /**
     * Dismisses and forgets the field's balloon; for a field with none open this does nothing.
     */
    private fun hideBalloon(til: CustomInputDefault) {
        balloons[til.id]?.dismiss()
        balloons.remove(til.id)
    }

    /**
     * A balloon is built on every call but shown only when the field has none open. While one is
     * open, its first message stays even if a later call passes a different one. Clicks and
     * outside touches do not dismiss it, so it stays until hideBalloon runs. It is pinned above
     * the input's viewEnd view, which is asserted non-null.
     */
    private fun showBalloon(message: String, til: CustomInputDefault) {
        val balloon = Balloon.Builder(this).apply {
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            setText(message)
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
        }.build()

        if (balloons[til.id] == null) {
            balloons[til.id] = balloon
            balloon.showAlignTop(til.viewEnd!!)
        }
    }

    /**
     * Blanks and disables the send button while the progress indicator runs, so a second tap
     * cannot start another request.
     */
    private fun showLoading() {
        binding.btnSign.text = ""
        binding.btnSign.isEnabled = false
        binding.loading.show()
    }

    /**
     * Restores the Send label and re-enables the button.
     */
    private fun hideLoading() {
        binding.btnSign.text = "Send"
        binding.btnSign.isEnabled = true
        binding.loading.hide()
    }

    /**
     * Hides the placeholder views, then loads the cropped image into imageView through Coil's
     * shared loader with a crossfade. It returns the request's Disposable.
     */
    private fun updatePhoto(uri: Uri): Disposable {
        binding.ivPhoto.isGone = true
        binding.ivDesc.isGone = true
        return with(binding.imageView) {
            val loader = Coil.imageLoader(context)
            val req = ImageRequest.Builder(context)
                .data(uri)
                .crossfade(true)
                .target(this)
                .build()
            loader.enqueue(req)
        }
    }

    /**
     * Fills the country dropdown from CountryHelper. Each row maps "flag" to the icon value as a
     * string and "txt" to the name, bound to R.id.from and R.id.to in item_spinner. Rows are added
     * in reverse index order, so countries [A, B, C] appear as C, B, A.
     */
    private fun setMenu() {
        countryHelper = CountryHelper()
        val list = countryHelper!!.getCountryList(this)
        val titles = list.map { it.name }
        val icons = list.map { it.img }
        val data = ArrayList<HashMap<String, String>>()
        for (i in titles.indices.reversed()) {
            data.add(
                hashMapOf(
                    "flag" to icons[i].toString(),
                    "txt" to titles[i]
                )
            )
        }
        val adapter = SimpleAdapter(
            this, data, R.layout.item_spinner,
            arrayOf("flag", "txt"), intArrayOf(R.id.from, R.id.to)
        )

        binding.tilCountry.editText?.apply {
            // The false argument to setText skips filtering, so clearing the text here, or filling
            // in a picked name below, does not open the filtered list.
            setText("", false)
            setAdapter(adapter)
            setOnItemClickListener { parent, _, position, _ ->
                val item = parent.getItemAtPosition(position) as HashMap<String, String>
                setText(item["txt"], false)
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Every change, including a selection from the list, is revalidated through the
                // view model.
                override fun afterTextChanged(s: Editable?) {
                    validateField(
                        binding.tilCountry,
                        viewModel.validateCountry(s.toString()),
                        "Country is not valid"
                    )
                }
            })
        }
    }

    // Handles the result of the UCrop screen started from the photo picker
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful crop request is handled here. UCrop returns the output URI inside
        // data, which is asserted non-null, and the URI is stored in the view model before being
        // shown.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val image = UCrop.getOutput(data!!)
            viewModel.photo = image
            updatePhoto(image!!)
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A missing or empty UCrop error message is shown as Unknown error.
            val message = UCrop.getError(data!!)?.localizedMessage ?: ""
            Toast.makeText(
                this, if (message.isEmpty()) "Unknown error" else message,
                Toast.LENGTH_SHORT
            ).show()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addObserver call in onCreate.
        lifecycle.removeObserver(authIterator!!)
    }

    companion object {
        /**
         * Intent extra key holding the AuthType that the type property reads.
         */
        const val TYPE = "type"
    }

}
