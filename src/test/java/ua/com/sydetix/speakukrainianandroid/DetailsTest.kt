/*
 * Exercises the content screens under Robolectric with a signed-in user from AppStart.startMain:
 * word and idiom details, the to-learn and known tabs, About us and Help. Each step clicks real
 * views and then settles, idling the main looper while the cache and backend answer on their own
 * threads. The current screen is always read as the NavHostFragment's primary navigation fragment.
 * Sound is checked through ShadowMediaPlayer entries registered before each tap, pictures through
 * a Coil loader whose interceptor answers every request itself, and links through the ACTION_VIEW
 * intents the application shadow records.
 */
package ua.com.sydetix.speakukrainianandroid

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.decode.DataSource
import coil.intercept.Interceptor
import coil.request.SuccessResult
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource.toDataSource
import ua.com.sydetix.domain.model.data.DataModel.Type
import ua.com.sydetix.domain.repository.AuthRepository
import ua.com.sydetix.domain.usecase.save.SaveIterator
import ua.com.sydetix.speakukrainianandroid.AppStart.settle
import ua.com.sydetix.speakukrainianandroid.AppStart.startMain
import ua.com.sydetix.speakukrainianandroid.ui.main.MainActivity
import ua.com.sydetix.speakukrainianandroid.ui.main.base.BaseContainerFragment
import ua.com.sydetix.speakukrainianandroid.ui.splash.SplashActivity

/** The word details, About us and Help, from the app's start with a signed-in user and the content loaded. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    /**
     * Only points backend.url at the server, which starts once per run.
     */
    init { Backend.start() }

    /**
     * Resets Coil so an image loader set by one test does not serve the next.
     */
    @After fun tearDown() { stopKoin(); Coil.reset() }

    private val app get() = RuntimeEnvironment.getApplication()



    /**
     * The shown destination is the nav host's primary navigation fragment, so this follows
     * navigation without tracking fragment ids.
     */
    private fun MainActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * Only rows the RecyclerView has attached are searched, so the wanted row must be on screen;
     * the first row showing text wins, and none throws NoSuchElementException.
     */
    private fun View.item(text: String) = findViewById<RecyclerView>(R.id.recyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in AppStart.visibleTexts(it) }
    }

    /** Opens [category] from the main screen; answers its list. */
    private fun MainActivity.open(category: String): BaseContainerFragment {
        screen().requireView().item(category).performClick()
        settle()
        // The category destination is expected to be a BaseContainerFragment; anything else throws
        // ClassCastException.
        return screen() as BaseContainerFragment
    }

    /** Taps [word] on the list's tab (0: to learn, 1: known); answers the details screen. */
    private fun MainActivity.details(list: BaseContainerFragment, tab: Int, word: String): View {
        // Selects tab 0 with item2 or tab 1 with item3 before looking inside it.
        list.requireView().findViewById<View>(if (tab == 0) R.id.item2 else R.id.item3).performClick()
        settle()
        // The tab's list fragment is found by the tag f0 or f1.
        list.childFragmentManager.findFragmentByTag("f$tab")!!.requireView().item(word).performClick()
        settle()
        return screen().requireView()
    }

    private fun MainActivity.back() = onBackPressed().also { settle() }

    private fun tabTexts(list: BaseContainerFragment, tab: Int): List<String> {
        list.requireView().findViewById<View>(if (tab == 0) R.id.item2 else R.id.item3).performClick()
        settle()
        return AppStart.visibleTexts(list.childFragmentManager.findFragmentByTag("f$tab")!!.requireView())
    }

    /**
     * Clicks the menu item with that id in the bottom navigation.
     */
    private fun MainActivity.bottom(item: Int): View {
        findViewById<View>(R.id.bottomNavigationView).findViewById<View>(item).performClick()
        settle()
        return screen().requireView()
    }

    private fun View.tap(id: Int) = findViewById<View>(id).performClick().also { settle() }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Reads and consumes the next started intent, so successive calls see successive intents.
     */
    private fun startedView(): Intent = shadowOf(app).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }

    @Test fun aVerbShowsItsTextsFormsAndSoundAndIKnowThisWordMovesItToTheKnownTab() {
        val main = startMain()
        val verbs = main.open("Verbs")
        val screen = main.details(verbs, 0, "писати")
        // The visible texts in screen order; no Example card appears for this verb.
        assertEquals(
            listOf("писати", "to write", "Sound", "Вона пише лист.", "She is writing a letter.", "Forms", "я пишу", "I write", "I know this word"),
            AppStart.visibleTexts(screen)
        )

        // The media entry has a duration of 2000 ms and a preparation delay of 500 ms.
        ShadowMediaPlayer.addMediaInfo(toDataSource("https://content.example/sounds/pysaty.mp3"), ShadowMediaPlayer.MediaInfo(2000, 500))
        val sound = screen.findViewById<View>(R.id.btn_sound)
        sound.performClick()
        // While the player prepares, the button is disabled and the loading view shows.
        assertFalse(sound.isEnabled)
        assertTrue(screen.findViewById<View>(R.id.loading).isShown)
        // 600 ms passes the 500 ms preparation, so playback starts and the button is enabled
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(sound.isEnabled)
        assertEquals("Sound", screen.text(R.id.btn_sound))
        // A successful start shows no toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        sound.performClick() // playing: the tap stops it, with no preparing to wait for
        assertTrue(sound.isEnabled)

        screen.tap(R.id.btn_sign)
        // Saving flips the button to its opposite action.
        assertEquals("I need to learn this word", screen.text(R.id.btn_sign))
        main.back()
        // The known tab lists the word with its translation in parentheses.
        assertEquals(listOf("писати", "(to write)"), tabTexts(verbs, 1))
    }

    @Test fun anAdjectiveWithoutFormsHidesTheirCardAFailingSoundShowsAToastAndTheButtonMovesItBackToLearn() {
        // One adjective is saved as known before the start, so it is opened from tab 1.
        val main = startMain(202 to Type.ADJECTIVE)
        val adjectives = main.open("Adjectives")
        val screen = main.details(adjectives, 1, "великий")
        // No Forms texts appear, since the adjective has none.
        assertEquals(
            listOf("великий", "big", "Sound", "Example", "Великий будинок.", "Translation", "A big house.", "I need to learn this word"),
            AppStart.visibleTexts(screen)
        )

        // Preparing this source throws, so the tap shows the exception's message as a toast and
        // the button is enabled again.
        ShadowMediaPlayer.addException(toDataSource("https://files.example/sounds/velykyi.mp3"), IOException("No sound here"))
        screen.tap(R.id.btn_sound)
        assertEquals("No sound here", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.findViewById<View>(R.id.btn_sound).isEnabled)

        screen.tap(R.id.btn_sign)
        assertEquals("I know this word", screen.text(R.id.btn_sign))
        main.back()
        // Moved back, the adjective appears on the to-learn tab with the other adjectives.
        assertEquals(listOf("великий", "(big)", "добрий", "(kind)", "пам'ятний", "(memorable)"), tabTexts(adjectives, 0))
    }

    @Test fun anIdiomShowsItsPictureTurnsItsCardAndShowsTheHelperOnlyOnce() {
        val pictures = mutableListOf<Any>()
        // Every image request is recorded and answered with a green drawable, so no network is
        // used.
        Coil.setImageLoader(ImageLoader.Builder(app).components {
            add(object : Interceptor {
                override suspend fun intercept(chain: Interceptor.Chain) =
                    SuccessResult(ColorDrawable(Color.GREEN), chain.request, DataSource.MEMORY_CACHE).also { pictures += chain.request.data }
            })
        }.build())
        val main = startMain()
        val idioms = main.open("Idioms")
        var screen = main.details(idioms, 0, "бити байдики")
        val bottomBar = main.findViewById<View>(R.id.bottomNavigationView)
        // The first visit shows the helper and hides the bottom bar until the helper is dismissed.
        assertTrue(screen.findViewById<View>(R.id.btn_ok).isShown)
        assertFalse(bottomBar.isShown)
        screen.tap(R.id.btn_ok)
        assertFalse(screen.findViewById<View>(R.id.btn_ok).isShown)
        assertTrue(bottomBar.isShown)

        // The idiom's picture was the last image requested.
        assertEquals("https://content.example/idioms/baidyky.png", pictures.last())
        assertEquals(Color.GREEN, (screen.findViewById<ImageView>(R.id.ic_verb).drawable as ColorDrawable).color)
        val card = screen.findViewById<View>(R.id.cardView)
        assertEquals(listOf("бити байдики", "to idle about", "Example", "Годі бити байдики!"), AppStart.visibleTexts(card))
        card.performClick()
        settle()
        // The back of the card shows the literal meaning and the translation, and the page
        // indicators swap their alpha.
        assertEquals(listOf("Literally: to beat the sticks", "Stop idling about!"), AppStart.visibleTexts(card))
        assertEquals(0.3f, screen.findViewById<View>(R.id.imageView3).alpha)
        assertEquals(1f, screen.findViewById<View>(R.id.imageView4).alpha)
        card.performClick()
        settle()
        // A second tap returns the card to its front.
        assertEquals(listOf("бити байдики", "to idle about", "Example", "Годі бити байдики!"), AppStart.visibleTexts(card))

        main.back()
        screen = main.details(idioms, 0, "бити байдики")
        // Coming back to the same idiom, the helper stays hidden and the bottom bar shows.
        assertFalse(screen.findViewById<View>(R.id.btn_ok).isShown)
        assertTrue(bottomBar.isShown)
    }

    @Test fun anIdiomsSaveToggleTakesItToTheKnownTabAndBack() {
        val main = startMain()
        val idioms = main.open("Idioms")
        var screen = main.details(idioms, 0, "бити байдики")
        // Dismisses the first-visit helper before the save button is used.
        screen.tap(R.id.btn_ok)
        assertEquals("I know this idiom", screen.text(R.id.btn_sign))
        screen.tap(R.id.btn_sign)
        main.back()
        assertEquals(listOf("бити байдики", "(to idle about)"), tabTexts(idioms, 1))

        screen = main.details(idioms, 1, "бити байдики")
        assertEquals("I need to learn this idiom", screen.text(R.id.btn_sign))
        screen.tap(R.id.btn_sign)
        main.back()
        // With nothing known, the tab shows its empty-state text.
        assertEquals(listOf("You haven't learned\na word yet"), tabTexts(idioms, 1))
        assertTrue("бити байдики" in tabTexts(idioms, 0))
    }

    @Test fun anIdiomThatIsNotStoredShowsAnErrorAndNoCard() {
        val main = startMain()
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .navigate(R.id.ideomDetailsFragment, bundleOf("id" to 999))
        settle()
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        // With no idiom loaded, the card shows only its fixed Example label.
        assertEquals(listOf("Example"), AppStart.visibleTexts(main.screen().requireView().findViewById(R.id.cardView)))
    }

    @Test fun aboutUsShowsItsTextsAndItsButtonAndLinkOpenTheShop() {
        val screen = startMain().bottom(R.id.aboutUsFragment)
        val shop = "https://www.flashcard-shop.example/product-category/flashcards/"
        assertTrue(screen.text(R.id.block0).startsWith("“Mova Academy” is a professional online school."))
        assertTrue(screen.text(R.id.block1).endsWith("are available on our website. The worldwide delivery is free."))
        assertEquals("Visit our shop", screen.text(R.id.btn_sign))

        screen.tap(R.id.btn_sign)
        assertEquals(shop, startedView().dataString)
        val block1 = screen.findViewById<TextView>(R.id.block1)
        (block1.text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java).single() }.onClick(block1)
        assertEquals(shop, startedView().dataString)
    }

    @Test fun helpOpensAndClosesEachAnswerAndItsLinksOpen() {
        val screen = startMain().bottom(R.id.faqFragment)
        assertEquals(
            listOf("Help", "How do I learn a word?", "How do the idiom cards work?", "Why are some words locked?",
                "Where can I buy the printed flashcards?", "How can I contact you?"),
            AppStart.visibleTexts(screen)
        )
        // Tapping a question expands its answer in the same row.
        screen.item("How can I contact you?").performClick()
        settle()
        val answer = screen.item("How can I contact you?").findViewById<TextView>(R.id.tv_desc)
        assertEquals("Write to us at support@mova-academy.example.", answer.text.toString())
        assertTrue(answer.isShown)
        (answer.text as Spanned).getSpans(0, answer.length(), URLSpan::class.java).single().onClick(answer)
        assertEquals("mailto:support@mova-academy.example", startedView().dataString)

        screen.item("How can I contact you?").performClick()
        settle()
        // A second tap collapses the answer, leaving only the question visible in the row.
        assertEquals(listOf("How can I contact you?"), AppStart.visibleTexts(screen.item("How can I contact you?")))
    }
}
