package ua.com.sydetix.speakukrainianandroid

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.domain.repository.AuthRepository
import ua.com.sydetix.domain.usecase.save.SaveIterator
import ua.com.sydetix.speakukrainianandroid.ui.main.MainActivity
import ua.com.sydetix.speakukrainianandroid.ui.splash.SplashActivity

/**
 * Starts the app as Android does: App (Robolectric's application, from the manifest), then the launcher
 * activity, then each activity that the one before starts, printing each screen and its visible text.
 * Answers the names of the activities on the route, the last one perhaps not started.
 */
object AppStart {

    fun run(maxScreens: Int = 8): List<String> {
        val app = RuntimeEnvironment.getApplication()
        val route = mutableListOf<String>()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null && route.size < maxScreens) {
            val name = intent.component!!.className
            route += name
            val activity = try {
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
            } catch (e: Exception) {
                println("== ${name.substringAfterLast('.')} can't start yet: ${e.cause ?: e}")
                break
            }
            intent = nextStarted()
            println("== ${activity.javaClass.simpleName}")
            visibleTexts(activity.window.decorView).forEach { println("   $it") }
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                visibleTexts(dialog.window!!.decorView).forEach { println("   [dialog] $it") }
            }
        }
        return route
    }

    /** Runs the main looper until the screen starts another activity, or for some seconds (the backend answers on its own threads). */
    fun nextStarted(seconds: Int = 10): Intent? {
        val app = RuntimeEnvironment.getApplication()
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Runs the main looper until [condition] holds (the backend answers on its own threads). */
    fun until(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** Lets the screens, the cache and the backend answer (on their own threads) for a while. */
    fun settle() = repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    /** A registered user who knows the [known] words starts the app from the launcher; answers the main screen. */
    fun startMain(vararg known: Pair<Int, DataModel.Type>): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<AuthRepository>().register("user-${System.nanoTime()}@test.ua", "Secret12", "Olena", "Ukraine")
            known.forEach { (id, type) -> koin.get<SaveIterator>().toggleSave(id, type) }
        }
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        return Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get().also { settle() }
    }

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
