/*
 * Starts the app from its launcher under Robolectric and checks which activity Splash hands over
 * to. A user with no token or with a token the backend refuses goes to sign-in, and a registered
 * user reaches the main screen. Koin is stopped after each test so the context built for one test
 * does not carry into the next.
 */
package ua.com.sydetix.speakukrainianandroid

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.com.sydetix.data.manager.token.TokenManager
import ua.com.sydetix.domain.repository.AuthRepository
import ua.com.sydetix.domain.repository.DataRepository
import ua.com.sydetix.speakukrainianandroid.app.App
import ua.com.sydetix.speakukrainianandroid.ui.auth.auth.AuthActivity
import ua.com.sydetix.speakukrainianandroid.ui.main.MainActivity
import ua.com.sydetix.speakukrainianandroid.ui.splash.SplashActivity

/** The start (the README's start command): App, then the activities as each starts the next. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Sets the backend.url property for each test instance; the server process behind it starts
     * only once per run.
     */
    init { Backend.start() }

    @After fun tearDown() = stopKoin()

    @Test fun aNewUserIsSentFromSplashToSignIn() {
        assertEquals(App::class.java, RuntimeEnvironment.getApplication().javaClass)
        // With maxScreens = 2 the route stops after Splash and the first activity it starts.
        assertEquals(listOf(SplashActivity::class.java.name, AuthActivity::class.java.name), AppStart.run(maxScreens = 2))
    }

    @Test fun aTokenTheBackendRefusesSendsTheStartToSignIn() {
        GlobalContext.get().get<TokenManager>().saveToken("not-a-token")
        // Confirms the backend rejects the saved token before the start, so the sign-in route
        // below comes from the refusal and not from a missing token.
        assertEquals("Unauthenticated", runBlocking { GlobalContext.get().get<AuthRepository>().refresh() }.exception()?.message)
        assertEquals(listOf(SplashActivity::class.java.name, AuthActivity::class.java.name), AppStart.run(maxScreens = 2))
    }

    @Test fun aRegisteredUserReachesTheMainScreenTwice() {
        val auth = GlobalContext.get().get<AuthRepository>()
        runBlocking { auth.register("start-${System.nanoTime()}@test.ua", "Secret12", "Olena", "Ukraine") }
        val toMain = listOf(SplashActivity::class.java.name, MainActivity::class.java.name)
        assertEquals(toMain, AppStart.run(maxScreens = 2))
        // The first start loaded three entries into the data repository.
        assertEquals(3, runBlocking { GlobalContext.get().get<DataRepository>().get().size })
        // A second start from the launcher with the same stored session still reaches the main
        // screen.
        assertEquals(toMain, AppStart.run(maxScreens = 2))
    }
}
