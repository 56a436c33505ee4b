/*
 * Drives the sign-in, sign-up and password-restore screens under Robolectric by setting text and
 * clicking real views, idling the main looper after each click so posted work runs before the
 * assertions. Accounts are created in Firebase Auth and, when given a name, also registered at the
 * backend through AuthRepository. Each next screen is opened from the intent the previous one
 * started, so the tests follow the app's own navigation. Photo picker, crop and One Tap results
 * are handed back through the activity shadows. Google and Facebook accounts are named through the
 * stub.google.account and stub.facebook.account properties, which tearDown clears along with the
 * Firebase session and Koin.
 */
package ua.com.sydetix.speakukrainianandroid

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.domain.repository.AuthRepository
import ua.com.sydetix.speakukrainianandroid.AppStart.until
import ua.com.sydetix.speakukrainianandroid.ui.auth.auth.AuthActivity
import ua.com.sydetix.speakukrainianandroid.ui.auth.restore.RestoreActivity
import ua.com.sydetix.speakukrainianandroid.ui.auth.signup.SignUpActivity
import ua.com.sydetix.speakukrainianandroid.ui.main.MainActivity
import ua.com.sydetix.speakukrainianandroid.ui.main.profile.ProfileActivity
import ua.com.sydetix.speakukrainianandroid.ui.splash.SplashActivity
import ua.com.sydetix.speakukrainianandroid.utils.auth.AuthIterator.AuthType
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefault
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefaultExtended
import ua.com.sydetix.speakukrainianandroid.view.CustomInputSpinner

/** The sign-in, sign-up and restore screens, each job from the app's start with the stand-ins of stubs/. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {
    /**
     * Only sets the backend.url property; the server process is shared by the whole run.
     */
    init { Backend.start() }

    /**
     * Runs after each test so no Koin context, Firebase user or chosen social account leaks into
     * the next test.
     */
    @After fun tearDown() {
        stopKoin()
        Firebase.auth.signOut()
        System.clearProperty("stub.google.account")
        System.clearProperty("stub.facebook.account")
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A fresh address per test instance (8 characters of a random UUID), so accounts made by
     * earlier tests never collide with this one.
     */
    private val email = "user-${UUID.randomUUID().toString().take(8)}@test.ua"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent?): T =
        Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<T>, intent).setup().get()

    /** From the launcher: Splash finds no token and opens the sign-in screen. */
    private fun signInScreen(): AuthActivity {
        // With no token stored, Splash starts the sign-in screen, which is opened from the intent
        // it started.
        open<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName))
        return open(AppStart.nextStarted())
    }

    private fun Activity.field(id: Int) = findViewById<CustomInputDefault>(id)
    private fun Activity.type(id: Int, text: String) = field(id).editText!!.setText(text)
    /**
     * Null when the field shows no error.
     */
    private fun Activity.error(id: Int) = field(id).textLayout!!.error?.toString()
    /**
     * True only if every listed field hides its text with PasswordTransformationMethod.
     */
    private fun Activity.masked(vararg ids: Int) = ids.all { field(it).editText!!.transformationMethod is PasswordTransformationMethod }
    /**
     * Idles after the click so handlers and coroutines posted to the main looper run before the
     * caller checks the screen.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Opens the country dropdown, finds the first row whose map has "txt" equal to name
     * (NoSuchElementException if none), checks the row's flag image has a drawable, then selects
     * it.
     */
    private fun Activity.chooseCountry(name: String) {
        findViewById<CustomInputSpinner>(R.id.til_country).editText!!.showDropDown()
        val list = shadowOf(app).latestListPopupWindow.listView!!
        val position = (0 until list.count).first { (list.getItemAtPosition(it) as Map<*, *>)["txt"] == name }
        val item = list.adapter.getView(position, null, list)
        assertNotNull(item.findViewById<ImageView>(R.id.from).drawable)
        list.performItemClick(item, position, position.toLong())
        idle()
    }

    /**
     * Null when no activity starts within nextStarted's wait.
     */
    private fun nextScreen() = AppStart.nextStarted()?.component?.className


    /**
     * Texts of the most recent popup window, which holds the field's error balloon.
     */
    private fun balloonText() = AppStart.visibleTexts(shadowOf(app).latestPopupWindow.contentView)

    private fun dialogTexts() = AppStart.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** A Firebase account, also registered at the backend when named; then signed out of both, as after a logout. */
    private fun account(name: String?) {
        // The Firebase uid is passed to register where the other register calls pass the password.
        val uid = Firebase.auth.createUserWithEmailAndPassword(email, "Secret12").result.user!!.uid
        // Signs out so the sign-in screen starts with no Firebase user.
        Firebase.auth.signOut()
        // Null leaves the account known only to Firebase; an empty name registers it at the
        // backend with no name.
        if (name != null) runBlocking {
            val auth = GlobalContext.get().get<AuthRepository>()
            // Logging out at the backend leaves no token, so Splash routes to sign-in.
            assertTrue(auth.register(email, uid, name, "Ukraine").isSuccess() && auth.logout().isSuccess())
        }
    }

    @Test fun signUpByEmailWithAPhoto() {
        signInScreen().click(R.id.tv_sign_up)
        val signUp = open<SignUpActivity>(AppStart.nextStarted())
        // An empty form gives an error on each required field.
        signUp.click(R.id.btn_sign)
        assertEquals(listOf("Email is not valid", "Password is not valid", "Name is not valid"),
            listOf(R.id.til_email, R.id.til_pass, R.id.til_name).map { signUp.error(it) })
        assertEquals("Country is not valid", signUp.findViewById<CustomInputSpinner>(R.id.til_country).textLayout!!.error)

        signUp.type(R.id.til_email, email)
        signUp.type(R.id.til_pass, "Secret12")
        // Every field is valid except the confirmation, so the only new error is the mismatch.
        signUp.type(R.id.til_pass2, "Secret13")
        signUp.type(R.id.til_name, "Olena")
        signUp.chooseCountry("Ukraine")
        signUp.click(R.id.btn_sign)
        assertEquals("Passwords do not match", signUp.error(R.id.til_pass2))
        signUp.type(R.id.til_pass2, "Secret12")
        assertTrue(signUp.masked(R.id.til_pass, R.id.til_pass2))

        // The photo: the picker, then UCrop, whose result (and cropped file) is handed back as Android would.
        signUp.click(R.id.image_view)
        // Tapping the photo starts the image picker, whose intent is handed back with a content
        // URI.
        val picker = shadowOf(app).nextStartedActivity
        shadowOf(signUp).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/1")))
        // The picked image makes the app start UCrop, and its intent carries the output URI.
        val crop = shadowOf(app).nextStartedActivity
        val output = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // The cropped file must exist when the result comes back, so a few bytes are written to
        // it.
        File(output.path!!).writeBytes(byteArrayOf(1, 2, 3))
        shadowOf(signUp).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        // The hint over the photo is hidden once a photo is set.
        assertEquals(View.GONE, signUp.findViewById<View>(R.id.iv_desc).visibility)

        signUp.click(R.id.btn_sign)
        // A successful sign-up goes back to Splash rather than straight to the main screen.
        val splash = AppStart.nextStarted()
        assertEquals(SplashActivity::class.java.name, splash?.component?.className)
        val account = GlobalContext.get().get<AccountManager>().getAccount()!!
        assertEquals(listOf(email, "Olena", "Ukraine"), listOf(account.email, account.name, account.country))
        // The account's photo holds a path under avatars/.
        assertTrue(account.photo.contains("avatars/"))
        open<SplashActivity>(splash)
        val main = open<MainActivity>(AppStart.nextStarted())

        // Right after the sign-up, the profile (from the main screen's photo) changes the email.
        until { main.findViewById<View>(R.id.iv_profile) != null }
        main.click(R.id.iv_profile)
        val profile = open<ProfileActivity>(shadowOf(app).nextStartedActivity)
        val emailField = profile.findViewById<CustomInputDefaultExtended>(R.id.til_email)
        emailField.editText!!.setText("new-$email")
        // The field's save control sends the new email.
        emailField.getSaveText()!!.performClick()
        until { GlobalContext.get().get<AccountManager>().getAccount()!!.email == "new-$email" }
        // Both Firebase's current user and the field show the new address.
        assertEquals("new-$email" to "new-$email", Firebase.auth.currentUser!!.email to emailField.text)
    }

    @Test fun signUpErrors() {
        account(null)
        // Opened directly with AuthType.EMAIL; the cast to Parcelable picks the putExtra overload
        // for Parcelable.
        val signUp = open<SignUpActivity>(Intent(app, SignUpActivity::class.java).putExtra("type", AuthType.EMAIL as android.os.Parcelable))
        signUp.click(R.id.image_view)
        shadowOf(signUp).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        // A crop result of RESULT_ERROR shows the message of the Throwable in EXTRA_ERROR as a
        // toast.
        shadowOf(signUp).receiveResult(shadowOf(app).nextStartedActivity, UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, Throwable("Cannot crop")))
        assertEquals("Cannot crop", ShadowToast.getTextOfLatestToast())

        signUp.type(R.id.til_email, email)
        signUp.type(R.id.til_pass, "Secret12")
        signUp.type(R.id.til_pass2, "Secret12")
        signUp.type(R.id.til_name, "Olena")
        signUp.chooseCountry("Ukraine")
        signUp.click(R.id.btn_sign)
        // The email already exists in Firebase, so its error is shown on the email field.
        assertEquals("The email address is already in use by another account.", signUp.error(R.id.til_email))
    }

    @Test fun signInByEmail() {
        account("Olena")
        val auth = signInScreen()
        // Both values break the rules, so neither reaches Firebase.
        auth.type(R.id.til_email, "olena@")
        auth.type(R.id.til_pass, "secret")
        assertTrue(auth.masked(R.id.til_pass))
        auth.click(R.id.btn_sign)
        val rules = "Password must contain at least 1 number, 1 capital letter and 8 characters"
        assertEquals(listOf("Email is not valid", rules), listOf(R.id.til_email, R.id.til_pass).map { auth.error(it) })
        // The password rule is also shown in the popup balloon.
        assertEquals(listOf(rules), balloonText())

        auth.type(R.id.til_email, email)
        auth.type(R.id.til_pass, "Wrong1234")
        auth.click(R.id.btn_sign)
        // Firebase's wrong-password message appears both on the field and in the balloon.
        assertEquals("The password is invalid.", auth.error(R.id.til_pass))
        assertEquals(listOf("The password is invalid."), balloonText())

        auth.type(R.id.til_pass, "Secret12")
        auth.click(R.id.btn_sign)
        // A correct sign-in goes to Splash, and the account holds the name registered at the
        // backend.
        assertEquals(SplashActivity::class.java.name, nextScreen())
        assertEquals("Olena", GlobalContext.get().get<AccountManager>().getAccount()?.name)
    }

    @Test fun anAccountWithNoNameGoesToSignUp() {
        // Registered at the backend with an empty name.
        account("")
        val auth = signInScreen()
        auth.type(R.id.til_email, email)
        auth.type(R.id.til_pass, "Secret12")
        auth.click(R.id.btn_sign)
        val next = AppStart.nextStarted()!!
        assertEquals(SignUpActivity::class.java.name, next.component?.className)
        // The EMAIL type tells the sign-up screen which kind of account it is completing.
        assertEquals(AuthType.EMAIL, next.getParcelableExtra<AuthType>("type"))
    }

    @Test fun signInErrors() {
        val auth = signInScreen()
        auth.type(R.id.til_email, email)
        auth.type(R.id.til_pass, "Secret12")
        auth.click(R.id.btn_sign)
        // No Firebase account exists yet for this email.
        assertEquals("There is no user with this email address.", auth.error(R.id.til_email))

        // Known to Firebase, not to the backend: its answer shows in a dialog.
        account(null)
        // The same typed email and password now match a Firebase account that the backend does not
        // know.
        auth.click(R.id.btn_sign)
        // The backend answers on its own threads, so the looper is idled until the dialog appears.
        until { ShadowDialog.getLatestDialog() != null }
        assertEquals(listOf("Error", "Invalid credentials", "OK"), dialogTexts())
    }

    /** The first time, sign-up asks for the name and country only; the next time goes straight through Splash. */
    private fun socialSignIn(signIn: (AuthActivity) -> Unit) {
        signIn(signInScreen())
        val data = open<SignUpActivity>(AppStart.nextStarted())
        // The social account supplies the email, so the email and both password fields are hidden
        // and only name and country are asked.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(R.id.til_email, R.id.til_pass, R.id.til_pass2).map { data.findViewById<View>(it).visibility })
        data.type(R.id.til_name, "Taras")
        data.chooseCountry("Poland")
        data.click(R.id.btn_sign)
        assertEquals(SplashActivity::class.java.name, nextScreen())
        val account = GlobalContext.get().get<AccountManager>().getAccount()!!
        // The email comes from the account named in the system property that the caller set.
        assertEquals(listOf(email, "Taras", "Poland"), listOf(account.email, account.name, account.country))

        // The backend now has a named account, so a fresh sign-in screen goes straight to Splash
        // without the sign-up step.
        signIn(open(Intent(app, AuthActivity::class.java)))
        assertEquals(SplashActivity::class.java.name, nextScreen())
    }

    /** One Tap: the app sends the PendingIntent; the intent it started comes back as the result, as Android would hand it. */
    private fun AuthActivity.oneTap(resultCode: Int) {
        click(R.id.btn_google)
        // The activity started from the PendingIntent stands for the One Tap sheet.
        val sheet = shadowOf(app).nextStartedActivity
        // The shadow's last IntentSender request supplies the request code the result must be
        // dispatched under.
        val request = shadowOf(this).lastIntentSenderRequest
        // On OK the sheet's own intent comes back as the data; on a cancel the data is null.
        activityResultRegistry.dispatchResult(request.requestCode, resultCode, sheet.takeIf { resultCode == Activity.RESULT_OK })
        idle()
    }

    @Test fun signInWithGoogle() {
        System.setProperty("stub.google.account", email)
        socialSignIn { it.oneTap(Activity.RESULT_OK) }
    }

    @Test fun aDismissedOneTapLeavesSignInReady() {
        val auth = signInScreen()
        auth.oneTap(Activity.RESULT_CANCELED)
        val button = auth.findViewById<android.widget.Button>(R.id.btn_sign)
        // After a cancel the button shows its normal text and is enabled again.
        assertEquals("Sign in" to true, button.text.toString() to button.isEnabled)
    }

    @Test fun signInWithFacebook() {
        System.setProperty("stub.facebook.account", email)
        socialSignIn { it.click(R.id.btn_facebook) }
    }

    @Test fun restoreThePassword() {
        account(null)
        // A Firebase-only account exists, so the reset mail can be sent for this email.
        signInScreen().click(R.id.tv_forgot_pass)
        val restore = open<RestoreActivity>(AppStart.nextStarted())
        restore.type(R.id.til_email, "olena@")
        restore.click(R.id.btn_send)
        assertEquals("Email is not valid", restore.error(R.id.til_email))

        restore.type(R.id.til_email, "nobody@test.ua")
        restore.click(R.id.btn_send)
        // For an unknown address the field shows the format error, while Firebase's no-user
        // message appears in the balloon.
        assertEquals("Email is not valid", restore.error(R.id.til_email))
        assertEquals(listOf("There is no user with this email address."), balloonText())

        restore.type(R.id.til_email, email)
        restore.click(R.id.btn_send)
        // A known address shows the success dialog.
        assertEquals(listOf("Success!", "Check your email to restore password.", "OK"), dialogTexts())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.materialButton).performClick()
        // Closing the success dialog finishes the restore screen.
        assertTrue(restore.isFinishing)
    }
}
