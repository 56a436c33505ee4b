/*
 * Tests the main screen's category list, each category's two tabs, premium locks and search,
 * starting from AppStart.startMain. The id and type pairs given to startMain are the words the
 * assertions later expect in the known tab. open clicks a category row by its visible text and
 * returns the container fragment the nav host shows. tab clicks the tab and finds its page
 * fragment by tag, and word finds a row by its Ukrainian text. Each step is followed by settle
 * before views are read, so navigation and list updates have finished.
 */
package ua.com.sydetix.speakukrainianandroid

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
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
import ua.com.sydetix.domain.model.data.DataModel.Type
import ua.com.sydetix.domain.repository.AuthRepository
import ua.com.sydetix.domain.usecase.save.SaveIterator
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.speakukrainianandroid.AppStart.settle
import ua.com.sydetix.speakukrainianandroid.AppStart.startMain
import ua.com.sydetix.speakukrainianandroid.ui.main.MainActivity
import ua.com.sydetix.speakukrainianandroid.ui.main.base.BaseContainerFragment
import ua.com.sydetix.speakukrainianandroid.ui.main.profile.ProfileActivity
import ua.com.sydetix.speakukrainianandroid.ui.splash.SplashActivity
import ua.com.sydetix.speakukrainianandroid.ui.sub.SubActivity

/** The main screen and the word lists, from the app's start with a signed-in user and the content loaded. */
@RunWith(RobolectricTestRunner::class)
class WordListsTest {
    init { Backend.start() }

    @After fun tearDown() = stopKoin()

    private val app get() = RuntimeEnvironment.getApplication()



    /**
     * The cast throws if the container at nav_host_fragment is not a NavHostFragment.
     */
    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun MainActivity.open(category: String): BaseContainerFragment {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }.first { category in AppStart.visibleTexts(it) }.performClick()
        settle()
        // After navigation, the category screen is the nav host's primary navigation fragment.
        return navHost().childFragmentManager.primaryNavigationFragment as BaseContainerFragment
    }

    /** Shows the tab (0: words to learn, 1: words I know) as the user does; answers its page. */
    private fun BaseContainerFragment.tab(position: Int): Fragment {
        requireView().findViewById<View>(if (position == 0) R.id.item2 else R.id.item3).performClick()
        settle()
        // Pages are found by the tag f plus the position, which is how ViewPager2's
        // FragmentStateAdapter tags its fragments when item ids equal positions; it throws if the
        // page was never created.
        return childFragmentManager.findFragmentByTag("f$position")!!
    }

    private fun Fragment.texts() = AppStart.visibleTexts(requireView())

    private fun Fragment.word(text: String): View {
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Matches the row whose tv_description equals the text, looking only at attached children.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_description).text == text }
    }

    /**
     * The list shows each category's name, description and a Learn label in order; the photo
     * starts ProfileActivity, and back from the main list finishes the activity.
     */
    @Test fun theMainScreenListsTheCategoriesItsPhotoOpensTheProfileAndBackClosesTheApp() {
        val main = startMain()
        assertEquals(
            listOf("Verbs", "Words for actions", "Learn", "Adjectives", "Words for qualities", "Learn", "Idioms", "Sayings and set phrases", "Learn"),
            AppStart.visibleTexts(main.findViewById(R.id.recyclerView))
        )
        main.findViewById<View>(R.id.iv_profile).performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /**
     * Words to learn are listed in Ukrainian alphabetical order, so писати comes before п'ятитися;
     * a tab with no words shows its empty message.
     */
    @Test fun eachCategoryListsItsWordsToLearnInUkrainianOrderAndTheKnownOnesInTheOtherTab() {
        val main = startMain(101 to Type.VERB, 301 to Type.IDEOM, 302 to Type.IDEOM)
        val verbs = main.open("Verbs")
        assertEquals(listOf("писати", "(to write)", "п'ятитися", "(to back away)"), verbs.tab(0).texts())
        assertEquals(listOf("читати", "(to read)"), verbs.tab(1).texts())

        // Back returns from the category to the main list, and settle lets navigation finish
        // before the next category is opened.
        main.onBackPressed()
        settle()
        val idioms = main.open("Idioms")
        assertEquals(listOf("You learned all the words"), idioms.tab(0).texts())
        assertEquals(listOf("бити байдики", "(to idle about)", "як з гуся вода", "(like water off a duck's back)"), idioms.tab(1).texts())

        main.onBackPressed()
        settle()
        val adjectives = main.open("Adjectives")
        assertEquals(listOf("великий", "(big)", "добрий", "(kind)", "пам'ятний", "(memorable)"), adjectives.tab(0).texts())
        assertEquals(listOf("You haven't learned\na word yet"), adjectives.tab(1).texts())
    }

    /**
     * A premium word shows a lock and opens SubActivity until saveSub(true) marks the user
     * subscribed.
     */
    @Test fun aPremiumWordIsLockedAndOpensTheSubscriptionUntilTheUserSubscribes() {
        val main = startMain()
        val page = main.open("Verbs").tab(0)
        val premium = page.word("п'ятитися")
        assertTrue(premium.findViewById<View>(R.id.lock).isShown)
        assertFalse(page.word("писати").findViewById<View>(R.id.lock).isShown)
        premium.performClick()
        assertEquals(SubActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        GlobalContext.get().get<SubIterator>().saveSub(true)
        main.onBackPressed()
        settle()
        // The category is reopened so the list is rebuilt with the new subscription state.
        val unlocked = main.open("Verbs").tab(0).word("п'ятитися")
        assertFalse(unlocked.findViewById<View>(R.id.lock).isShown)
        unlocked.performClick()
        // DetailsTest opens the details screen; this test ends where the app navigates to it.
        val navController = main.navHost().navController
        // An unlocked word navigates inside the nav graph to the verb details destination, passing
        // the word's id, and starts no activity.
        assertEquals(R.id.verbsDetailsFragment, navController.currentDestination!!.id)
        assertEquals(103, navController.currentBackStackEntry!!.arguments!!.getInt("id"))
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test fun searchFiltersBothTabsAndBackClosesItBeforeLeavingTheList() {
        val main = startMain(101 to Type.VERB)
        val verbs = main.open("Verbs")
        verbs.requireView().findViewById<View>(R.id.ic_search).performClick()
        val field = verbs.requireView().findViewById<TextInputLayout>(R.id.textInputLayout)
        assertTrue(field.isShown)

        // The filter matches п'ятитися even though the query leaves out the apostrophe, and a tab
        // with no match shows its no-results text.
        field.editText!!.setText("пят")
        settle()
        assertEquals(listOf("п'ятитися", "(to back away)"), verbs.tab(0).texts())
        assertEquals(listOf("Not have results"), verbs.tab(1).texts())
        // An English query filters by translation, so only the known tab keeps a word.
        field.editText!!.setText("read")
        settle()
        assertEquals(listOf("читати", "(to read)"), verbs.tab(1).texts())
        assertEquals(listOf("Not have results"), verbs.tab(0).texts())

        // The first back closes search and restores the full list; only the second back leaves the
        // category for the main fragment.
        main.onBackPressed()
        settle()
        assertFalse(field.isShown)
        assertEquals(listOf("писати", "(to write)", "п'ятитися", "(to back away)"), verbs.tab(0).texts())
        main.onBackPressed()
        settle()
        assertEquals(R.id.mainFragment, main.navHost().navController.currentDestination!!.id)
    }
}
