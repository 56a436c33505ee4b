package ua.com.sydetix.speakukrainianandroid

import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.data.manager.token.TokenManager
import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.domain.repository.AuthRepository
import ua.com.sydetix.domain.usecase.account.GetAccountInfoUseCase
import ua.com.sydetix.domain.usecase.account.UpdateAccountInfoUseCase
import ua.com.sydetix.domain.usecase.content.LoadContentUseCase
import ua.com.sydetix.domain.usecase.data.GetDataUseCase
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.domain.usecase.verbs.GetVerbsUseCase

/** The data layer, as app/di joins it, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    init { Backend.start() }

    @After fun tearDown() = stopKoin()

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    private val email = "user-${UUID.randomUUID()}@test.ua"

    private fun register(avatar: String? = null) = runBlocking {
        get<AuthRepository>().register(email, "Secret12", "Olena", "Ukraine", avatar)
    }

    @Test fun registerWithAndWithoutAnAvatarThenLogin() = runBlocking {
        File(RuntimeEnvironment.getApplication().filesDir, "cropped.png").writeBytes(byteArrayOf(1, 2, 3))
        assertTrue(register(avatar = "content://photos/1").isSuccess())
        assertTrue(get<AccountManager>().getAccount()!!.photo.contains("avatars/"))
        val other = "other-$email"
        assertTrue(get<AuthRepository>().register(other, "Secret34", "Petro", "Poland").isSuccess())
        assertTrue(get<AuthRepository>().logout().isSuccess())
        assertTrue(get<AuthRepository>().login(other, "Secret34").isSuccess())
        assertEquals("Petro", get<GetAccountInfoUseCase>()()?.name)
    }

    @Test fun aWrongPasswordIsRefused() = runBlocking {
        register()
        assertEquals("Invalid credentials", get<AuthRepository>().login(email, "Wrong123").exception()?.message)
    }

    @Test fun aBadTokenIsNotRefreshed() = runBlocking {
        get<TokenManager>().saveToken("not-a-token")
        assertEquals("Unauthenticated", get<AuthRepository>().refresh().exception()?.message)
    }

    @Test fun contentLoadFillsTheCache() = runBlocking {
        register()
        assertTrue(get<LoadContentUseCase>()().isSuccess())
        assertEquals(setOf(DataModel.Type.VERB, DataModel.Type.ADJECTIVE, DataModel.Type.IDEOM), get<GetDataUseCase>()().map { it.type }.toSet())
        assertEquals("читати", get<GetVerbsUseCase>()().first().contextUa)
    }

    @Test fun aProfileEditChangesOnlyWhatIsSent() = runBlocking {
        register()
        assertTrue(get<UpdateAccountInfoUseCase>()(null, "Оксана", null, null).isSuccess())
        val account = get<GetAccountInfoUseCase>()()!!
        assertEquals("Оксана" to "Ukraine", account.name to account.country)
    }

    @Test fun giftCodesAndASavedSubscription() = runBlocking {
        register()
        val sub = get<SubIterator>()
        assertEquals("Action code not found", sub.getSubList("NOPE").exception()?.message)
        val gift = sub.getSubList("SPRING").get()!!
        assertEquals(listOf("spring_month", "spring_year", "Spring gift"), listOf(gift.month, gift.year, gift.promo))
        assertEquals("spring_month", sub.getSubList(null).get()?.month)

        assertTrue(sub.updateSub("month", "spring_month").isSuccess())
        assertEquals("", sub.getSubList(null).get()?.promo)
        assertFalse(sub.isSub())

        assertEquals("Free-use", sub.getSubList("FREEUSE").get()?.month)
        assertTrue(get<AuthRepository>().login(email, "Secret12").isSuccess())
        assertTrue(sub.isSub())
    }
}
