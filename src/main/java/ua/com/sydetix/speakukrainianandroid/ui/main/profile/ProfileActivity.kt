/*
 * Shows the signed-in user's profile and lets them edit name, email, country and avatar, share the
 * app, log out, delete the account or open subscription and password screens. Edits go from text
 * watchers and save callbacks into ProfileViewModel, which reports progress through LiveData
 * status objects that initObs observes. Before each update, `viewModel.profileField` is set so
 * that updateLoadingIndicator knows which widget shows progress. Email changes and account
 * deletion go through Firebase Auth first and reach the view model only after Firebase succeeds.
 * Avatar changes pass from the image picker through UCrop to onActivityResult.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.SimpleAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.createBalloon
import com.yalantis.ucrop.UCrop
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import coil.request.CachePolicy
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.core.livedata.Status
import ua.com.sydetix.core.view.ViewExt
import ua.com.sydetix.domain.model.account.AccountInfoModel
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.databinding.ActivityProfileBinding
import ua.com.sydetix.speakukrainianandroid.dialog.DoubleDialog
import ua.com.sydetix.speakukrainianandroid.dialog.SingleDialog
import ua.com.sydetix.speakukrainianandroid.navigator.Navigator
import ua.com.sydetix.speakukrainianandroid.utils.CountryHelper
import ua.com.sydetix.speakukrainianandroid.utils.auth.AuthIterator
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefaultExtended
import ua.com.sydetix.speakukrainianandroid.view.CustomInputSpinner

class ProfileActivity : AppCompatActivity(R.layout.activity_profile) {
    private val viewModel: ProfileViewModel by viewModel()
    private var countryHelper: CountryHelper? = null
    private val binding: ActivityProfileBinding by viewBinding(CreateMethod.BIND)
    private val navigator: Navigator by inject()
    /**
     * Error balloons keyed by the view id of their input; an entry means that field already has a
     * balloon, so at most one is shown per field.
     */
    private val balloons = hashMapOf<Int, Balloon>()
    /**
     * Last name and email loaded by fillData; the text watchers compare the current text against
     * these to choose between EDIT and DEFAULT status.
     */
    private var tempName: String? = null
    private var tempEmail: String? = null
    /**
     * A null uri, for example when the picker is cancelled, does nothing. Otherwise UCrop crops to
     * a square and writes to the same cropped.png in internal storage each time, replacing the
     * previous result; the result arrives in onActivityResult.
     */
    private val singlePhotoPickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            UCrop.of(uri, Uri.fromFile(File(filesDir, "cropped.png"))).withAspectRatio(1f, 1f)
                .start(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Binds the navigator to this activity before any click listener or observer can call it.
        navigator.setUpWithActivity(this)
        initViews()
        initObs()
    }

    private fun initObs() {
        viewModel.run {
            // Starts the first load; statusAccount then delivers the data to fillData.
            getAccountInfo()
            // Logout and delete success both leave for the splash screen; other states are ignored
            // here.
            statusLogout.observe(this@ProfileActivity) {
                when (it.status) {
                    Status.SUCCESS -> navigator.onSplash(isLoading = false)

                    else -> {}
                }
            }
            statusDelete.observe(this@ProfileActivity) {
                when (it.status) {
                    Status.SUCCESS -> navigator.onSplash(isLoading = false)

                    else -> {}
                }
            }
            statusAccount.observe(this@ProfileActivity) {
                when (it.status) {
                    Status.SUCCESS -> fillData(it.data!!)
                    Status.ERROR -> TODO()
                    else -> {}
                }
            }
            // Progress, success and error all go to the widget chosen by profileField, so callers
            // must set that field before updateAccountInfo. On success the account is reloaded,
            // which re-runs fillData and resets the cached values and field statuses.
            statusUpdate.observe(this@ProfileActivity) {
                when (it.status) {
                    Status.LOADING -> {
                        updateLoadingIndicator(true)
                        ViewExt.hideKeyboard(this@ProfileActivity)
                    }
                    Status.SUCCESS -> {
                        updateLoadingIndicator(false)
                        getAccountInfo()
                        binding.root.requestLayout()
                    }
                    Status.ERROR -> {
                        updateLoadingIndicator(false)
                        SingleDialog.showDialog(
                            this@ProfileActivity,
                            "Error",
                            it.exception?.localizedMessage ?: "Unknown error"
                        )
                    }
                }
            }
        }

    }

    /**
     * COUNTRY and any other value fall into the else branch, so country updates show no progress.
     * For PHOTO the avatar and camera icon are swapped for the progress view while loading.
     */
    private fun updateLoadingIndicator(isLoading: Boolean) {
        when (viewModel.profileField) {
            ProfileViewModel.ProfileField.NAME -> {
                binding.tilName.updateStatus(if (isLoading) CustomInputDefaultExtended.Status.LOADING else CustomInputDefaultExtended.Status.DEFAULT)
            }

            ProfileViewModel.ProfileField.EMAIL -> {
                binding.tilEmail.updateStatus(if (isLoading) CustomInputDefaultExtended.Status.LOADING else CustomInputDefaultExtended.Status.DEFAULT)
            }

            ProfileViewModel.ProfileField.PHOTO -> {
                binding.imageView.isVisible = !isLoading
                binding.progress.isVisible = isLoading
                binding.icCamera.isVisible = !isLoading
            }

            else -> {}
        }
    }

    private fun initViews() {
        setMenu()
        binding.run {
            icBack.setOnClickListener {
                onBackPressed()
            }

            btnShare.setOnClickListener {
                shareApp()
            }
            btnLogOut.setOnClickListener {
                logOut()
            }
            btnDelete.setOnClickListener {
                deleteAccount()
            }
            btnPass.setOnClickListener {
                changePassword()
            }
            // Tapping only navigates when the user is not subscribed; for subscribers the button
            // acts as a status label.
            subscriptions.setOnClickListener {
                if (!viewModel.isSub) {
                    navigator.onSub()
                }
            }
            tilEmail.editText?.apply {
                imeOptions = EditorInfo.IME_ACTION_NEXT
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        val isEmailValid = validateField(
                            binding.tilEmail,
                            viewModel.validateEmail(s.toString()),
                            "Invalid email"
                        )
                        if (isEmailValid) {
                            if (tempEmail != s.toString()) {
                                binding.tilEmail.updateStatus(CustomInputDefaultExtended.Status.EDIT)
                            } else {
                                binding.tilEmail.updateStatus(CustomInputDefaultExtended.Status.DEFAULT)
                            }
                        } else {
                            binding.tilEmail.updateStatus(CustomInputDefaultExtended.Status.EMPTY)
                        }
                    }
                })
                // Unlike the name, the email is saved through updateEmail, because Firebase Auth
                // must change it before the view model does.
                binding.tilEmail.addSaveCallback {
                    updateEmail(text.toString())
                }
            }
            // Opens the Play Store subscription management page, since cancelling is handled there
            // and not in the app.
            subCancel.setOnClickListener {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                )
                startActivity(intent)
            }

            tilName.editText?.apply {
                imeOptions = EditorInfo.IME_ACTION_NEXT
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Same rule as the email watcher: invalid gives EMPTY, valid and changed from
                    // tempName gives EDIT, and unchanged gives DEFAULT.
                    override fun afterTextChanged(s: Editable?) {
                        val isNameValid = validateField(
                            binding.tilName,
                            viewModel.validateName(s.toString()),
                            "Invalid name"
                        )
                        if (isNameValid) {
                            if (tempName != s.toString()) {
                                binding.tilName.updateStatus(CustomInputDefaultExtended.Status.EDIT)
                            } else {
                                binding.tilName.updateStatus(CustomInputDefaultExtended.Status.DEFAULT)
                            }
                        } else {
                            binding.tilName.updateStatus(CustomInputDefaultExtended.Status.EMPTY)
                        }
                    }
                })
                binding.tilName.addSaveCallback {
                    // Setting NAME first makes statusUpdate show progress on tilName.
                    viewModel.profileField = ProfileViewModel.ProfileField.NAME
                    viewModel.updateAccountInfo(name = text.toString())
                }
            }
            imageView.setOnClickListener {
                singlePhotoPickerLauncher.launch("image/*")
            }
        }

    }

    /**
     * Progress is shown at once because two Firebase calls run before the view model is involved.
     * Reauthentication uses the email and password stored in the view model, with an empty string
     * when either is null. Only after updateEmail succeeds are the account info and the stored
     * email updated. On either failure the error balloon is shown and EMPTY status replaces
     * LOADING.
     */
    private fun updateEmail(email: String) {
        viewModel.profileField = ProfileViewModel.ProfileField.EMAIL
        updateLoadingIndicator(true)
        val credential = EmailAuthProvider.getCredential(viewModel.email ?: "", viewModel.password ?: "")

        Firebase.auth.currentUser!!.reauthenticate(credential).addOnSuccessListener {
            Firebase.auth.currentUser!!.updateEmail(email).addOnSuccessListener {
                viewModel.updateAccountInfo(email = email)
                viewModel.updateEmail(email)
                updateLoadingIndicator(false)
            }.addOnFailureListener {
                validateField(binding.tilEmail, false, it.localizedMessage ?: "Unknown error")
                binding.tilEmail.updateStatus(CustomInputDefaultExtended.Status.EMPTY)
            }
        }.addOnFailureListener {
            validateField(binding.tilEmail, false, it.localizedMessage ?: "Unknown error")
            binding.tilEmail.updateStatus(CustomInputDefaultExtended.Status.EMPTY)
        }
    }

    private fun changePassword() {
        navigator.onChangePassword()
    }

    /**
     * Deletion runs only from the positive button; the negative button does nothing.
     */
    private fun deleteAccount() {
        DoubleDialog.showDoubleDialog(
            this,
            title = "What’s wrong?",
            message = "Are you sure you want to delete your account?",
            positiveButtonText = "Delete",
            negativeButtonText = "Cancel",
            listener = object : DoubleDialog.OnClickListener {
                override fun onPositiveClick() {
                    delete()
                }

                override fun onNegativeClick() {

                }
            }
        )
    }

    /**
     * Logout runs only on confirmation; Cancel does nothing.
     */
    private fun logOut() {
        DoubleDialog.showDoubleDialog(
            this,
            title = "Are you sure?",
            message = "Are you sure you want to log out of your account?",
            positiveButtonText = "Log out",
            negativeButtonText = "Cancel",
            listener = object : DoubleDialog.OnClickListener {
                override fun onPositiveClick() {
                    logout()
                }

                override fun onNegativeClick() {

                }
            }
        )
    }

    /**
     * tempName and tempEmail are set before setText on purpose. Each setText fires the watchers,
     * which then find the text equal to the cached value and set DEFAULT instead of EDIT.
     */
    private fun fillData(accountInfoModel: AccountInfoModel) = binding.run {
        tempName = accountInfoModel.name
        tempEmail = accountInfoModel.email
        tilName.editText?.setText(accountInfoModel.name)
        tilEmail.editText?.setText(accountInfoModel.email)
        // Passing false to the AutoCompleteTextView setText skips filtering, so filling the
        // country does not open the dropdown.
        tilCountry.editText?.setText(accountInfoModel.country, false)
        // Coil uses the placeholder drawable while loading and also when the photo is missing or
        // fails to load.
        imageView.load(accountInfoModel.photo) {
            crossfade(true)
            placeholder(R.drawable.ic_placeholder_photo)
            error(R.drawable.ic_placeholder_photo)
            networkCachePolicy(CachePolicy.ENABLED)
            diskCachePolicy(CachePolicy.ENABLED)
            memoryCachePolicy(CachePolicy.ENABLED)
        }
        // Email editing and password change only apply to EMAIL sign-in, so both are hidden for
        // other auth types.
        tilEmail.isVisible = viewModel.type == AuthIterator.AuthType.EMAIL
        btnPass.isVisible = viewModel.type == AuthIterator.AuthType.EMAIL
        subCancel.isVisible = viewModel.isSub
        subscriptions.apply {
            if (viewModel.isSub) {
                text = "Subscription active"
                setTextColor(ContextCompat.getColor(context, R.color.green))
                background = ContextCompat.getDrawable(context, R.drawable.btn_pressed_green_outline)
            } else {
                text = "Subscription"
                setTextColor(ContextCompat.getColor(context, R.color.white))
                background = ContextCompat.getDrawable(context, R.drawable.btn_drawable)
            }
        }

    }

    /**
     * Builds the country dropdown as SimpleAdapter rows in reverse order. A list of A, B, C
     * becomes rows C, B, A. The flag resource is stored as a string because SimpleAdapter binds
     * strings to ImageViews, parsing them as a resource id.
     */
    private fun setMenu() {
        countryHelper = CountryHelper()
        val countryModels = countryHelper!!.getCountryList(this)
        val countries = countryModels.map { it.name }
        val flags = countryModels.map { it.img }
        val data: ArrayList<HashMap<String, String>> = arrayListOf()
        for (i in countries.indices.reversed()) {
            val item = HashMap<String, String>()
            item["txt"] = countries[i]
            item["flag"] = flags[i].toString()
            data.add(item)
        }
        val adapter = SimpleAdapter(
            this,
            data,
            R.layout.item_spinner,
            arrayOf("flag", "txt"),
            intArrayOf(R.id.from, R.id.to)
        )
        binding.tilCountry.editText?.apply {
            // Clears the field without filtering before the adapter is attached; fillData later
            // supplies the real country.
            setText("", false)
            setAdapter(adapter)
            // Picking a row writes the country name, hides the keyboard and saves it right away
            // with COUNTRY as the updated field; there is no separate save step.
            onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
                val item = parent.getItemAtPosition(position) as HashMap<String, String>
                setText(item["txt"], false)
                ViewExt.hideKeyboard(this@ProfileActivity)
                viewModel.profileField = ProfileViewModel.ProfileField.COUNTRY
                viewModel.updateAccountInfo(country = item["txt"]!!)

            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // This resolves to the CustomInputSpinner overload, which only sets the error
                    // text and shows no balloon.
                    validateField(
                        binding.tilCountry,
                        viewModel.validateCountry(s.toString()),
                        "Country is not valid"
                    )
                }
            })
        }

    }

    /**
     * Removing the entry as well as dismissing it lets showBalloon display a new balloon the next
     * time the field becomes invalid.
     */
    private fun hideBalloon(
        til: CustomInputDefaultExtended,
    ) {
        balloons[til.id]?.dismiss()
        balloons.remove(til.id)
    }

    /**
     * A balloon is built on every call but shown only if none is recorded for this field. Repeated
     * invalid keystrokes therefore keep the first balloon and its first message. It is anchored
     * above the input's end view.
     */
    private fun showBalloon(
        text: String,
        til: CustomInputDefaultExtended,
    ) {
        val balloon = createBalloon(this) {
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
            setLifecycleOwner(lifecycleOwner)
        }
        if (balloons[til.id] == null) {
            balloons[til.id] = balloon
            balloon.showAlignTop(til.viewEnd!!)
        }
    }

    /**
     * Returns isValid unchanged; the side effects are setting or clearing the error text and
     * showing or hiding the balloon.
     */
    private fun validateField(inputLayout: CustomInputDefaultExtended, isValid: Boolean, error: String): Boolean {
        return if (isValid) {
            inputLayout.setError(null)
            hideBalloon(inputLayout)
            true
        } else {
            inputLayout.setError(error)
            showBalloon(error, inputLayout)
            false
        }
    }

    private fun validateField(inputLayout: CustomInputSpinner, isValid: Boolean, error: String): Boolean {
        return if (isValid) {
            inputLayout.error = null
            true
        } else {
            inputLayout.error = error
            false
        }
    }

    /**
     * The Firebase user is deleted first, and the view model is told only on success; its
     * statusDelete then leads to the splash screen. With no current user nothing happens.
     */
    private fun delete() {
        val user = Firebase.auth.currentUser
        user?.delete()?.addOnSuccessListener {
            viewModel.deleteAccount()
        }?.addOnFailureListener {
            SingleDialog.showDialog(this, "Error", it.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * Firebase sign-out happens before the view model logout, whose statusLogout success leads to
     * the splash screen.
     */
    private fun logout() {
        Firebase.auth.signOut()
        viewModel.logout()
    }

    /**
     * Shares the store listing link as plain text through the system chooser.
     */
    private fun shareApp() {
        ShareCompat.IntentBuilder
            .from(this)
            .setType("text/plain")
            .setChooserTitle("Share app")
            .setText("https://play.google.com/store/apps/details?id=ua.com.sydetix.speakukrainianandroid")
            .startChooser()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the profile whenever the screen returns, for example after changing the password
        // or subscribing. On first start this repeats the load from initObs.
        viewModel.getAccountInfo()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // UCrop.start(this) returns here. A successful crop saves the cropped file's uri as the
        // avatar with PHOTO as the field. RESULT_ERROR shows a toast that falls back to "Unknown
        // error" when the message is null or empty. Any other result, such as a cancel, is
        // ignored.
        when {
            resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP -> {
                val resultUri = UCrop.getOutput(data!!)
                viewModel.profileField = ProfileViewModel.ProfileField.PHOTO
                viewModel.updateAccountInfo(avatar = resultUri.toString())
            }
            resultCode == UCrop.RESULT_ERROR -> {
                val cropError = UCrop.getError(data!!)
                Toast.makeText(
                    this,
                    cropError?.localizedMessage?.ifEmpty { "Unknown error" } ?: "Unknown error",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
}
