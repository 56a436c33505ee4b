/*
 * Checks the auth and subscription data paths against a scripted backend. The token store and the
 * account store are shared. The login processor writes to both and is given the subscription use
 * case, so a login reply can switch the subscription on. The subscription data source reads the
 * token and records action codes in the accounts. login sets the login reply with a chosen token
 * and free-use flag.
 */
package ua.com.sydetix.data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.sydetix.data.manager.account.AccountManagerImpl
import ua.com.sydetix.data.manager.file.FileManagerImpl
import ua.com.sydetix.data.manager.token.TokenManagerImpl
import ua.com.sydetix.data.processor.auth.AuthProcessorImpl
import ua.com.sydetix.data.processor.sub.SubProcessorImpl
import ua.com.sydetix.data.repository.auth.source.AuthDataSourceImpl
import ua.com.sydetix.data.repository.sub.SubRepositoryImpl
import ua.com.sydetix.data.repository.sub.source.SubDataSourceImpl
import ua.com.sydetix.domain.model.sub.SubModel
import ua.com.sydetix.domain.usecase.sub.SubIteratorImpl

@RunWith(RobolectricTestRunner::class)
class ProcessorsTest {
    private val backend = TestBackend()
    private val tokens = TokenManagerImpl(prefs())
    private val accounts = AccountManagerImpl(prefs())
    private val sub = SubIteratorImpl(SubRepositoryImpl(prefs(), SubDataSourceImpl(tokens, backend.api, SubProcessorImpl(accounts), accounts)))
    private val auth = AuthDataSourceImpl(tokens, FileManagerImpl(context()), backend.api, AuthProcessorImpl(tokens, accounts, prefs(), sub))

    private fun login(token: String, freeUse: Boolean) {
        backend.replies["login"] = """{"status":"ok","data":{"access_token":"$token","hide_gift_code":true,"free_use":$freeUse,
            "user":{"email":"olena@test.ua","name":"Olena","country":"Ukraine","profile_photo_path":"avatars/1.png"}}}"""
    }

    @Test fun loginKeepsTokenAccountAndFreeUse() = runBlocking {
        login("abc", freeUse = true)
        assertTrue(auth.login("olena@test.ua", "Secret12").isSuccess())
        // The token is stored with a Bearer prefix.
        assertEquals("Bearer abc", tokens.getToken())
        assertEquals("Olena", accounts.getAccount()?.name)
        assertTrue(accounts.isHideGiftCode())
        // free_use true in the login reply is enough for isSub.
        assertTrue(sub.isSub())
    }

    @Test fun aBlankTokenIsABadToken() = runBlocking {
        // A token of one space counts as missing: the result is a bad token, and neither the token
        // nor the account is stored.
        login(" ", freeUse = false)
        assertTrue(auth.login("olena@test.ua", "Secret12").isBadToken())
        assertNull(tokens.getToken())
        assertNull(accounts.getAccount())
    }

    @Test fun anErrorStatusGivesItsMessage() = runBlocking {
        backend.replies["login"] = """{"status":"error","errors":["Invalid credentials"]}"""
        assertEquals("Invalid credentials", auth.login("olena@test.ua", "wrong").exception()?.message)
        assertNull(tokens.getToken())
    }

    @Test fun refreshWithoutATokenAsksNothingAndLogoutClearsTheStore() = runBlocking {
        // Refreshing with no saved token returns a bad token without any request.
        assertTrue(auth.refresh().isBadToken())
        assertEquals(emptyList<String>(), backend.calls)
        tokens.saveToken("abc")
        backend.replies["logout"] = """{"status":"ok"}"""
        assertTrue(auth.logout().isSuccess())
        assertNull(tokens.getToken())
    }

    @Test fun subscriptionPlanActionCodeErrorAndFreeUse() = runBlocking {
        tokens.saveToken("abc")
        // A raw string that starts with a quote, with %s for the subscription id; format fills it
        // in for each reply.
        val user = """"user":{"name":"Olena","not_bought_action_codes":[{"code":"SPRING","title":"Spring gift"}],"subscribe":{"id_app_subscribe":"%s"}}"""
        backend.replies["get-subscription"] = """{"status":"ok","data":{"subscription":{"id":1,"title":"Premium","android":{"month":"premium_month","year":"premium_year"}},${user.format("")}}}"""
        // The first not-bought action code supplies the model's fourth field from its title and is
        // saved as the account code from its code.
        assertEquals(SubModel("premium_month", "premium_year", "Premium", "Spring gift"), sub.getSubList("").get())
        assertEquals("SPRING", accounts.getCode())

        // An error under massage becomes the exception message even though status is ok.
        backend.replies["get-subscription"] = """{"status":"ok","data":{"massage":{"error":"Action code not found"}}}"""
        assertEquals("Action code not found", sub.getSubList("NOPE").exception()?.message)

        // A reply whose subscription id is Free-use gives Free-use as month, the value SubActivity
        // treats as a free-use gift.
        backend.replies["get-subscription"] = """{"status":"ok","data":{"massage":{"error":"Action code successful use"},${user.format("Free-use")}}}"""
        assertEquals("Free-use", sub.getSubList("FREE").get()?.month)

        backend.replies["save-subscription"] = """{"status":"ok"}"""
        assertTrue(sub.updateSub("month", "premium_month").isSuccess())
    }
}
