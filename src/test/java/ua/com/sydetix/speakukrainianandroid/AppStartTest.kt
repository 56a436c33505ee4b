package ua.com.sydetix.speakukrainianandroid

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.com.sydetix.speakukrainianandroid.app.App
import ua.com.sydetix.speakukrainianandroid.ui.auth.auth.AuthActivity
import ua.com.sydetix.speakukrainianandroid.ui.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After fun tearDown() = stopKoin()

    @Test fun aNewUserIsSentFromSplashToSignIn() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(App::class.java, app.javaClass)
        assertEquals(listOf(SplashActivity::class.java.name, AuthActivity::class.java.name), AppStart.run(maxScreens = 2))
    }
}
