/*
 * Drives the profile and password screens end to end under Robolectric, each test starting from a
 * fresh account built by profile(). profile() creates the Firebase user, registers it through
 * AuthRepository and logs out. It then walks from the launcher through Splash, sign-in, Splash
 * again and the main screen, and opens ProfileActivity from the photo. Small extension helpers
 * read the custom input views, their end icon and the latest dialog as plain strings, so
 * assertions compare text. Tests share Koin's global context and Firebase.auth, which tearDown
 * resets. JUnit builds a new instance per test, so the init block and the random email run once
 * per test.
 */
package ua.com.sydetix.speakukrainianandroid

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import ua.com.sydetix.data.manager.token.TokenManager
import ua.com.sydetix.domain.repository.AuthRepository
import ua.com.sydetix.domain.usecase.credits.CreditsUseCase
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.speakukrainianandroid.AppStart.until
import ua.com.sydetix.speakukrainianandroid.ui.auth.auth.AuthActivity
import ua.com.sydetix.speakukrainianandroid.ui.main.MainActivity
import ua.com.sydetix.speakukrainianandroid.ui.main.profile.ProfileActivity
import ua.com.sydetix.speakukrainianandroid.ui.pass.ChangePasswordActivity
import ua.com.sydetix.speakukrainianandroid.ui.splash.SplashActivity
import ua.com.sydetix.speakukrainianandroid.ui.sub.SubActivity
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefault
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefaultExtended
import ua.com.sydetix.speakukrainianandroid.view.CustomInputSpinner

/** The profile and the password change, run from the main screen's photo for a user signed in through the app. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    init { Backend.start() }

    /**
     * Koin is stopped so the next test's app start can start it again, and the Firebase session
     * and Google property are cleared so the next profile() begins with no current user and takes
     * the email path by default.
     */
    @After fun tearDown() {
        stopKoin()
        Firebase.auth.signOut()
        System.clearProperty("stub.google.account")
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read on every access rather than cached, because each test stops Koin and the app starts a
     * new context.
     */
    private val koin get() = GlobalContext.get()
    /**
     * Eight characters of a random UUID keep each test's address apart from those registered by
     * earlier tests, at both Firebase and the backend.
     */
    private val email = "profile-${UUID.randomUUID().toString().take(8)}@test.ua"
    /**
     * Looked up on each access; backToSignIn expects it to be null once the app has cleared the
     * stored account.
     */
    private val account get() = koin.get<AccountManager>().getAccount()

    /**
     * Runs the tasks queued on the main looper, which click handlers post before their effects can
     * be asserted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /**
     * Builds whatever activity the intent names, passing that intent so its extras arrive, and
     * runs it through setup; a null intent or one with no component throws here, which means the
     * previous step started nothing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent?): T =
        Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<T>, intent).setup().get()

    /**
     * A Firebase account (by email and Secret12, or by Google) registered at the backend as sign-up does,
     * with [code] used there; it signs in from the launcher, and the main screen's photo opens the profile.
     */
    private fun profile(google: Boolean = false, code: String? = null): ProfileActivity {
        // For Google, the stub.google.account property is set to the email, and a credential is
        // built with the email as its ID token; reading .result on the task requires it to be
        // already complete.
        val uid = if (google) {
            System.setProperty("stub.google.account", email)
            Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential(email, null)).result.user!!.uid
        } else Firebase.auth.createUserWithEmailAndPassword(email, "Secret12").result.user!!.uid
        // Signed out so that the app's own sign-in screen performs the sign-in instead of finding
        // a current user.
        Firebase.auth.signOut()
        // The backend account is registered under the Firebase uid, the optional code is sent
        // through getSubList with its answer ignored, and logout clears the session so Splash
        // routes to the sign-in screen.
        runBlocking {
            val auth = koin.get<AuthRepository>()
            assertTrue(auth.register(email, uid, "Olena", "Ukraine").isSuccess())
            code?.let { koin.get<SubIterator>().getSubList(it) }
            assertTrue(auth.logout().isSuccess())
        }
        // The launcher intent opens Splash, and the activity it starts next is taken from
        // AppStart.nextStarted.
        open<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName))
        val signIn = open<AuthActivity>(AppStart.nextStarted())
        if (google) {
            signIn.click(R.id.btn_google)
            // The activity the Google button starts is handed straight back as an OK result under
            // the request code of the last IntentSender request, which completes the Google
            // sign-in flow without any UI.
            val sheet = shadowOf(app).nextStartedActivity
            signIn.activityResultRegistry.dispatchResult(shadowOf(signIn).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, sheet)
        } else {
            signIn.findViewById<CustomInputDefault>(R.id.til_email).editText!!.setText(email)
            signIn.findViewById<CustomInputDefault>(R.id.til_pass).editText!!.setText("Secret12")
            signIn.click(R.id.btn_sign)
        }
        // After a successful sign-in the app passes through Splash once more before MainActivity.
        open<SplashActivity>(AppStart.nextStarted())
        val main = open<MainActivity>(AppStart.nextStarted())
        // Waits until the main screen has inflated the photo view, because clicking it earlier
        // would fail on a null view.
        until { main.findViewById<View>(R.id.iv_profile) != null }
        main.click(R.id.iv_profile)
        return open(shadowOf(app).nextStartedActivity)
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun Activity.field(id: Int) = findViewById<CustomInputDefaultExtended>(id)
    private fun Activity.text(id: Int) = field(id).text
    private fun Activity.type(id: Int, text: String) = field(id).editText!!.setText(text)
    private fun Activity.error(id: Int) = field(id).textLayout!!.error?.toString()

    /** What the field shows at its end: the edit icon, the progress, the save label, or nothing. */
    private fun Activity.end(id: Int) = field(id).let {
        // Each candidate view is kept only if shown; singleOrNull returns null both when none is
        // shown and when more than one is.
        mapOf("edit" to it.getImageView()!!, "loading" to it.getLoadingView()!!, "save" to it.getSaveText()!!)
            .filterValues { view -> view.isShown }.keys.singleOrNull()
    }

    /**
     * Clicks without idling, so the test can still see the loading state before queued work runs.
     */
    private fun save(profile: Activity, id: Int) = profile.field(id).getSaveText()!!.performClick()

    /**
     * Both helpers use the latest dialog and throw if none has been shown.
     */
    private fun dialogTexts() = AppStart.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
    private fun dialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /**
     * At rest, both editable fields show their edit icon, the photo has a drawable, and the
     * cancel-subscription control is hidden for an unsubscribed account.
     */
    @Test fun theProfileShowsTheAccount() {
        val profile = profile()
        val texts = AppStart.visibleTexts(profile.window.decorView)
        assertTrue(texts.containsAll(listOf("Olena", email, "Ukraine", "Subscription", "Change password")))
        assertEquals(listOf("edit", "edit"), listOf(R.id.til_name, R.id.til_email).map { profile.end(it) })
        assertTrue(profile.findViewById<ImageView>(R.id.image_view).drawable != null)
        assertFalse(profile.findViewById<View>(R.id.sub_cancel).isShown)
    }

    /**
     * A Google account keeps its name, but the email field and the password button are not shown.
     */
    @Test fun aGoogleAccountsProfileHasNoEmailNorPasswordToChange() {
        val profile = profile(google = true)
        assertEquals("Olena", profile.text(R.id.til_name))
        assertFalse(profile.field(R.id.til_email).isShown)
        assertFalse(profile.findViewById<View>(R.id.btn_pass).isShown)
    }

    @Test fun theNameIsEditedSavedAndShownAgainAndAnInvalidOneIsRefused() {
        val profile = profile()
        // A blank name is refused: idle lets the posted work run, and the error appears both on
        // the field and in a popup, with no end view shown.
        profile.type(R.id.til_name, " ")
        idle()
        assertEquals("Invalid name" to null, profile.error(R.id.til_name) to profile.end(R.id.til_name))
        assertEquals(listOf("Invalid name"), AppStart.visibleTexts(shadowOf(app).latestPopupWindow.contentView))

        // A valid name brings up the save label, which turns into progress on click and back into
        // the edit icon once the account holds the new name.
        profile.type(R.id.til_name, "Oksana")
        assertEquals(null to "save", profile.error(R.id.til_name) to profile.end(R.id.til_name))
        save(profile, R.id.til_name)
        assertEquals("loading", profile.end(R.id.til_name))
        until { profile.end(R.id.til_name) == "edit" }
        assertEquals("Oksana", account!!.name)
        assertEquals("Oksana", profile.text(R.id.til_name))

        // An incomplete email shows its error at once, with no save label.
        profile.type(R.id.til_email, "olena@")
        assertEquals("Invalid email" to null, profile.error(R.id.til_email) to profile.end(R.id.til_email))
    }

    @Test fun theCountryIsChosenFromTheListAndSaved() {
        val profile = profile()
        // The dropdown items are maps whose "txt" entry is the country name; first throws if
        // Poland is missing from the list.
        profile.findViewById<CustomInputSpinner>(R.id.til_country).editText!!.showDropDown()
        val list = shadowOf(app).latestListPopupWindow.listView!!
        val position = (0 until list.count).first { (list.getItemAtPosition(it) as Map<*, *>)["txt"] == "Poland" }
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        // Waits for the stored account's country, which is updated after the item click.
        until { account!!.country == "Poland" }
        assertEquals("Poland", profile.findViewById<CustomInputSpinner>(R.id.til_country).text)
    }

    /**
     * The first round picks an image and gets a crop error, whose message is shown as a toast; the
     * second round crops successfully and uploads.
     */
    @Test fun thePhotoIsPickedCroppedAndUploaded() {
        val profile = profile()
        val oldPhoto = account!!.photo
        profile.click(R.id.image_view)
        // Answers the picker that the image click started with a content URI, which leads the
        // screen to start the crop activity.
        shadowOf(profile).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        shadowOf(profile).receiveResult(shadowOf(app).nextStartedActivity, UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, Throwable("Cannot crop")))
        assertEquals("Cannot crop", ShadowToast.getTextOfLatestToast())

        profile.click(R.id.image_view)
        shadowOf(profile).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        val crop = shadowOf(app).nextStartedActivity
        val output = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // Three bytes are written to the path the crop activity was told to write, so there is a
        // file for the upload to send.
        File(output.path!!).writeBytes(byteArrayOf(1, 2, 3))
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        // While the upload runs, the progress replaces the photo; the photo returns once the
        // upload is done, and the stored photo URL then contains avatars/ and differs from the old
        // one.
        assertTrue(profile.findViewById<View>(R.id.progress).isShown)
        assertFalse(profile.findViewById<View>(R.id.image_view).isShown)
        until { profile.findViewById<View>(R.id.image_view).isShown }
        assertTrue(account!!.photo.contains("avatars/") && account!!.photo != oldPhoto)
    }

    /**
     * Saving a new email waits for both the stored account and the field's icon, then checks that
     * Firebase and CreditsUseCase hold the same address.
     */
    @Test fun theEmailIsChangedAtSignInAndAtTheBackend() {
        val profile = profile()
        val newEmail = "new-$email"
        profile.type(R.id.til_email, newEmail)
        assertEquals("save", profile.end(R.id.til_email))
        save(profile, R.id.til_email)
        until { account!!.email == newEmail }
        until { profile.end(R.id.til_email) == "edit" }
        assertEquals(newEmail, Firebase.auth.currentUser!!.email)
        assertEquals(newEmail, koin.get<CreditsUseCase>().email)

        // Taken at sign-in: refused on the field; taken only at the backend: its answer in a dialog.
        Firebase.auth.createUserWithEmailAndPassword("taken-$email", "Secret12")
        Firebase.auth.signInWithEmailAndPassword(newEmail, "Secret12")
        profile.type(R.id.til_email, "taken-$email")
        save(profile, R.id.til_email)
        idle()
        // Firebase's message lands on the field and the end view stays empty, so the save can be
        // retried.
        assertEquals("The email address is already in use by another account." to null, profile.error(R.id.til_email) to profile.end(R.id.til_email))
        val other = "other-$email"
        // The other address exists only at the backend; logging back in as newEmail with the
        // Firebase uid sets the backend session to the profile's user before the next save.
        runBlocking {
            val auth = koin.get<AuthRepository>()
            assertTrue(auth.register(other, "Secret12", "Taras", "Poland").isSuccess())
            assertTrue(auth.login(newEmail, Firebase.auth.currentUser!!.uid).isSuccess())
        }
        profile.type(R.id.til_email, other)
        save(profile, R.id.til_email)
        // The backend's refusal comes later than the Firebase one, so the test waits for a dialog
        // to be showing.
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf("Error", "The email has already been taken", "OK"), dialogTexts())
    }

    /**
     * The three fields are the old password, the new one and its repeat, and errors() returns them
     * in that order, with null where no error is shown.
     */
    @Test fun thePasswordIsChangedAfterTheOldOneIsChecked() {
        val profile = profile()
        profile.click(R.id.btn_pass)
        val change = open<ChangePasswordActivity>(shadowOf(app).nextStartedActivity)
        // zip stops at the shorter list, so passing fewer texts leaves the remaining fields
        // unchanged.
        fun fill(vararg texts: String) = listOf(R.id.til_pass, R.id.til_pass2, R.id.til_pass3).zip(texts)
            .forEach { (id, text) -> change.findViewById<CustomInputDefault>(id).editText!!.setText(text) }
        fun errors() = listOf(R.id.til_pass, R.id.til_pass2, R.id.til_pass3).map { change.findViewById<CustomInputDefault>(it).textLayout!!.error?.toString() }
        val rules = "Password must contain at least 1 number, 1 capital letter and 8 characters"

        fill("secret", "Secret34", "Secret35")
        assertTrue(listOf(R.id.til_pass, R.id.til_pass2, R.id.til_pass3)
            .all { change.findViewById<CustomInputDefault>(it).editText!!.transformationMethod is PasswordTransformationMethod })
        // An old password that breaks the format rules gets the rules message, and a mismatched
        // repeat is flagged on the third field.
        change.click(R.id.btn_sign)
        assertEquals(listOf(rules, null, "Passwords do not match"), errors())
        fill("Wrong1234", "Secret34", "Secret34")
        // A correctly formed but wrong old password is refused by Firebase on the first field, and
        // the button keeps its label.
        change.click(R.id.btn_sign)
        assertEquals(listOf("The password is invalid.", null, null), errors())
        assertEquals("Sign in", change.findViewById<android.widget.Button>(R.id.btn_sign).text.toString())

        // With the right old password, a dialog confirms the change, its OK button finishes the
        // screen, the new password is stored, and it works at Firebase.
        fill("Secret12", "Secret34", "Secret34")
        change.click(R.id.btn_sign)
        assertEquals(listOf("Thanks!", "Your password has been successfully changed.", "OK"), dialogTexts())
        dialogButton(R.id.materialButton)
        assertTrue(change.isFinishing)
        assertEquals("Secret34", koin.get<CreditsUseCase>().password)
        Firebase.auth.signOut()
        assertTrue(Firebase.auth.signInWithEmailAndPassword(email, "Secret34").isSuccessful)
    }

    /**
     * Share opens a chooser whose wrapped intent carries the store page as text, and Subscriptions
     * opens SubActivity when the account is not subscribed.
     */
    @Test fun shareAndTheSubscriptionWhenNotSubscribed() {
        val profile = profile()
        profile.click(R.id.btn_share)
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("https://play.google.com/store/apps/details?id=ua.com.sydetix.speakukrainianandroid", text)
        profile.click(R.id.subscriptions)
        assertEquals(SubActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Registering with the FREEUSE code makes the profile show an active subscription, and
     * Subscriptions then starts nothing. Cancel opens the store's subscriptions page as a VIEW
     * intent instead.
     */
    @Test fun aSubscribedUserManagesTheSubscriptionInTheBrowser() {
        val profile = profile(code = "FREEUSE")
        assertTrue(AppStart.visibleTexts(profile.window.decorView).contains("Subscription active"))
        profile.click(R.id.subscriptions)
        assertNull(shadowOf(app).nextStartedActivity)
        profile.click(R.id.sub_cancel)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://play.google.com/store/account/subscriptions", page.action to page.dataString)
    }

    /** After the dialog, the app goes to Splash with nothing stored, and Splash on to the sign-in screen. */
    private fun backToSignIn(profile: ProfileActivity, button: Int, title: String) {
        // The dialog's first visible text is its title; materialButton confirms, after which
        // account, token and stored password must all be null before Splash runs.
        profile.click(button)
        assertEquals(title, dialogTexts().first())
        dialogButton(R.id.materialButton)
        val splash = AppStart.nextStarted()
        assertEquals(SplashActivity::class.java.name, splash?.component?.className)
        assertNull(account)
        assertNull(koin.get<TokenManager>().getToken())
        assertNull(koin.get<CreditsUseCase>().password)
        open<SplashActivity>(splash)
        assertEquals(AuthActivity::class.java.name, AppStart.nextStarted()?.component?.className)
    }

    /**
     * Dismissing the first dialog with materialButton2 keeps both the stored account and the
     * Firebase user.
     */
    @Test fun logOutAfterItsDialog() {
        val profile = profile()
        profile.click(R.id.btn_log_out)
        dialogButton(R.id.materialButton2)
        assertTrue(account != null && Firebase.auth.currentUser != null)

        // The token is kept before logging out, so the test can confirm the backend no longer
        // refreshes it.
        val token = koin.get<TokenManager>().getToken()!!
        backToSignIn(profile, R.id.btn_log_out, "Are you sure?")
        assertNull(Firebase.auth.currentUser)
        val api = koin.get<ua.com.sydetix.data.service.online.NetworkApi>()
        assertEquals("error", runBlocking { api.refresh(token).body()!!.status })
    }

    /**
     * After deletion, neither Firebase sign-in nor backend login works for the old email and uid;
     * isSuccessful is read straight away on the sign-in task.
     */
    @Test fun deleteTheAccountAfterItsDialog() {
        val profile = profile()
        val uid = Firebase.auth.currentUser!!.uid
        backToSignIn(profile, R.id.btn_delete, "What’s wrong?")
        assertFalse(Firebase.auth.signInWithEmailAndPassword(email, "Secret12").isSuccessful)
        assertFalse(runBlocking { koin.get<AuthRepository>().login(email, uid) }.isSuccess())
    }
}
