package ua.com.sydetix.speakukrainianandroid

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.speakukrainianandroid.ui.auth.auth.AuthActivity
import ua.com.sydetix.speakukrainianandroid.ui.auth.signup.SignUpActivity
import ua.com.sydetix.speakukrainianandroid.ui.main.MainActivity
import ua.com.sydetix.speakukrainianandroid.ui.splash.SplashActivity
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefault
import ua.com.sydetix.speakukrainianandroid.view.CustomInputSpinner

/** The sign-in, sign-up and restore screens, each job from the app's start with the stand-ins of stubs/. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {
    init { Backend.start() }

    @After fun tearDown() {
        stopKoin()
        Firebase.auth.signOut()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val email = "user-${UUID.randomUUID()}@test.ua"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent?): T =
        Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<T>, intent).setup().get()

    /** From the launcher: Splash finds no token and opens the sign-in screen. */
    private fun signInScreen(): AuthActivity {
        open<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName))
        return open(AppStart.nextStarted())
    }

    private fun Activity.field(id: Int) = findViewById<CustomInputDefault>(id)
    private fun Activity.type(id: Int, text: String) = field(id).editText!!.setText(text)
    private fun Activity.error(id: Int) = field(id).textLayout!!.error?.toString()
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun Activity.chooseCountry(name: String) {
        findViewById<CustomInputSpinner>(R.id.til_country).editText!!.showDropDown()
        val list = shadowOf(app).latestListPopupWindow.listView!!
        val position = (0 until list.count).first { (list.getItemAtPosition(it) as Map<*, *>)["txt"] == name }
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        idle()
    }

    @Test fun signUpByEmailWithAPhoto() {
        signInScreen().click(R.id.tv_sign_up)
        val signUp = open<SignUpActivity>(AppStart.nextStarted())
        signUp.click(R.id.btn_sign)
        assertEquals(listOf("Email is not valid", "Password is not valid", "Name is not valid"),
            listOf(R.id.til_email, R.id.til_pass, R.id.til_name).map { signUp.error(it) })
        assertEquals("Country is not valid", signUp.findViewById<CustomInputSpinner>(R.id.til_country).textLayout!!.error)

        signUp.type(R.id.til_email, email)
        signUp.type(R.id.til_pass, "Secret12")
        signUp.type(R.id.til_pass2, "Secret13")
        signUp.type(R.id.til_name, "Olena")
        signUp.chooseCountry("Ukraine")
        signUp.click(R.id.btn_sign)
        assertEquals("Passwords do not match", signUp.error(R.id.til_pass2))
        signUp.type(R.id.til_pass2, "Secret12")

        // The photo: the picker, then UCrop, whose result (and cropped file) is handed back as Android would.
        signUp.click(R.id.image_view)
        val picker = shadowOf(app).nextStartedActivity
        shadowOf(signUp).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/1")))
        val crop = shadowOf(app).nextStartedActivity
        val output = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        File(output.path!!).writeBytes(byteArrayOf(1, 2, 3))
        shadowOf(signUp).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        assertTrue(signUp.findViewById<View>(R.id.iv_desc).visibility == View.GONE)

        signUp.click(R.id.btn_sign)
        val splash = AppStart.nextStarted()
        assertEquals(SplashActivity::class.java.name, splash?.component?.className)
        val account = GlobalContext.get().get<AccountManager>().getAccount()!!
        assertEquals(listOf(email, "Olena", "Ukraine"), listOf(account.email, account.name, account.country))
        assertTrue(account.photo.contains("avatars/"))
        open<SplashActivity>(splash)
        assertEquals(MainActivity::class.java.name, AppStart.nextStarted()?.component?.className)
    }
}
