package ua.com.sydetix.speakukrainianandroid

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
