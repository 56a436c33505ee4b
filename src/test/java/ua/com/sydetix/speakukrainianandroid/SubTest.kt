/*
 * Tests SubActivity and the gift-code flow through GiftActivity against the backend started in
 * init. openSub registers a fresh user, using nanoTime to keep emails apart, and can set the
 * hide-gift flag. It opens SubActivity directly and waits until the year plan is checked, which
 * happens once the plans have loaded. isSub reads the local subscription flag and
 * savedSubscription reads the backend's record, so tests can tell a local unlock from a stored
 * purchase. BillingProcessor.paid is a shared static, so tearDown resets it along with Koin.
 */
package ua.com.sydetix.speakukrainianandroid

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import jp.alessandro.android.iab.BillingProcessor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.data.manager.token.TokenManager
import ua.com.sydetix.data.model.request.SubGetRequest
import ua.com.sydetix.data.service.online.NetworkApi
import ua.com.sydetix.domain.repository.AuthRepository
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.speakukrainianandroid.AppStart.until
import ua.com.sydetix.speakukrainianandroid.ui.main.gift.GiftActivity
import ua.com.sydetix.speakukrainianandroid.ui.sub.SubActivity
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefault

/** The subscription screen and the gift code, for a registered user, started as NavigatorImpl.onSub starts it. */
@RunWith(RobolectricTestRunner::class)
class SubTest {
    init { Backend.start() }

    @After fun tearDown() {
        // Without this reset, a test that sets paid would make purchases in every later test paid
        // too.
        BillingProcessor.paid = false
        stopKoin()
    }

    private val isSub get() = GlobalContext.get().get<SubIterator>().isSub()

    /** What the backend has stored as the user's subscription. */
    private fun savedSubscription() = runBlocking {
        val token = GlobalContext.get().get<TokenManager>().getToken()!!
        GlobalContext.get().get<NetworkApi>().getSubscription(token, SubGetRequest(null)).body()!!.data!!.user!!.subscribe?.idAppSubscribe
    }

    private fun openSub(hideGift: Boolean = false): SubActivity {
        runBlocking { GlobalContext.get().get<AuthRepository>().register("sub-${System.nanoTime()}@test.ua", "Secret12", "Olena", "Ukraine") }
        // The flag is saved after register, so the activity built next reads it when it starts.
        if (hideGift) GlobalContext.get().get<AccountManager>().saveHideGiftCode(true) // as a sign-in answer with hide_gift_code
        val intent = Intent(RuntimeEnvironment.getApplication(), SubActivity::class.java)
        // The year plan's checkbox is ticked only after the plans load, so waiting on it keeps
        // tests from reading an empty screen.
        return Robolectric.buildActivity(SubActivity::class.java, intent).setup().get().also { sub ->
            until { sub.findViewById<CheckBox>(R.id.ch_year).isChecked }
        }
    }


    /**
     * Unlike ProfileTest's click, this one does not idle the looper.
     */
    private fun Activity.click(id: Int) = findViewById<android.view.View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun dialogTexts() = AppStart.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    /**
     * Choosing the month card unticks the year plan and sets the total to the month price.
     */
    @Test fun thePlanLoadsAndChoosingAnOptionChecksIt() {
        val sub = openSub()
        assertTrue(AppStart.visibleTexts(sub.window.decorView).containsAll(listOf("Premium", "1 month", "$4.99", "12 months", "$39.99")))
        sub.click(R.id.card_month)
        assertTrue(sub.findViewById<CheckBox>(R.id.ch_month).isChecked)
        assertFalse(sub.findViewById<CheckBox>(R.id.ch_year).isChecked)
        assertEquals("$4.99", sub.text(R.id.total_price))
    }

    /**
     * With paid left false, the purchase is refused in a dialog, and neither the local flag nor
     * the backend shows a subscription.
     */
    @Test fun anUnpaidPurchaseSaysSoAndUnlocksNothing() {
        openSub().click(R.id.btn_sign)
        assertTrue(dialogTexts().contains("The purchase was not paid"))
        assertFalse(isSub)
        assertNull(savedSubscription())
    }

    /**
     * The month plan is chosen before buying, so the backend records premium_month.
     */
    @Test fun aPaidPurchaseIsSavedAndUnlocksThePremiumWords() {
        val sub = openSub()
        BillingProcessor.paid = true // test code only: the billing stand-in answers paid
        sub.click(R.id.card_month)
        sub.click(R.id.btn_sign)
        until { isSub }
        assertTrue(dialogTexts().contains("Your subscription is active."))
        assertEquals("premium_month", savedSubscription())
    }

    /**
     * No purchase exists to restore, so the dialog says so and the local flag stays off.
     */
    @Test fun restoringFindsNoPurchasesAndSaysSo() {
        openSub().click(R.id.restore_purchases)
        assertTrue(dialogTexts().contains("No purchases to restore."))
        assertFalse(isSub)
    }

    /** Sends [code] on a GiftActivity started from [sub]'s gift button (first a blank and a wrong one) and hands its result back. */
    private fun gift(sub: SubActivity, code: String, tryWrongFirst: Boolean = false) {
        sub.click(R.id.btn_gift)
        // The intent comes from the started-for-result record, so the result passed back later
        // matches SubActivity's request.
        val intent = shadowOf(sub).nextStartedActivityForResult.intent
        val gift = Robolectric.buildActivity(GiftActivity::class.java, intent).setup().get()
        val input = gift.findViewById<CustomInputDefault>(R.id.til_pass)
        // A blank code is refused locally at once, while an unknown code needs the backend's
        // answer, hence the wait.
        if (tryWrongFirst) {
            gift.click(R.id.btn_send)
            assertEquals("Wrong action code", input.getError())
            input.editText!!.setText("NO-SUCH-CODE")
            gift.click(R.id.btn_send)
            until { input.getError() == "Action code not found" }
        }
        input.editText!!.setText(code)
        gift.click(R.id.btn_send)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialogTexts().contains("Congratulations!"))
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.materialButton).performClick()
        assertTrue(gift.isFinishing)
        // GiftActivity's result code and intent go back to SubActivity as its activity result, and
        // idling lets SubActivity act on them.
        shadowOf(sub).receiveResult(intent, shadowOf(gift).resultCode, shadowOf(gift).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The SPRING code only hands back a plan, shown as Gift plan, and does not subscribe; the
     * FREEUSE code subscribes the user and closes SubActivity.
     */
    @Test fun aGiftCodeHandsItsPlanBackAndAFreeUseCodeUnlocksThePremiumWords() {
        val sub = openSub()
        gift(sub, "SPRING", tryWrongFirst = true)
        assertEquals("Gift plan", sub.text(R.id.materialTextView151))
        assertFalse(isSub)
        gift(sub, "FREEUSE")
        assertTrue(sub.isFinishing)
        assertTrue(isSub)
    }

    @Test fun theGiftButtonIsHiddenWhenTheBackendHidesGiftCodes() {
        // Each openSub registers another user and builds a new activity, so the two checks do not
        // share a screen.
        assertTrue(openSub().findViewById<android.view.View>(R.id.btn_gift).isShown)
        assertFalse(openSub(hideGift = true).findViewById<android.view.View>(R.id.btn_gift).isShown)
    }

    /**
     * Terms and privacy each start a VIEW intent on their own page.
     */
    @Test fun termsAndPrivacyOpenTheirPages() {
        val sub = openSub()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        sub.click(R.id.btn_terms)
        app.nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW to "https://www.company.example/terms-conditions/", it.action to it.dataString) }
        sub.click(R.id.btn_privacy)
        app.nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW to "https://www.company.example/privacy-policy/", it.action to it.dataString) }
    }
}
