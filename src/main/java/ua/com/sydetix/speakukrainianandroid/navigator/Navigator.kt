/*
 * Declares the app's navigation calls: two setup methods supply the activity and NavController,
 * and the rest move between activity screens or between fragment destinations.
 */
package ua.com.sydetix.speakukrainianandroid.navigator

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

import ua.com.sydetix.speakukrainianandroid.utils.auth.AuthIterator

interface Navigator {
    fun setUpWithActivity(activity: AppCompatActivity)

    //Splash activity
    fun setUpWithNavController(navController: NavController)
    fun onSplash(isLoading: Boolean)

    //Auth activity
    fun onAuth()

    //Main activity
    fun onMain()

    fun signUp(type: AuthIterator.AuthType)
    fun restorePassword()

    fun onVerbs()
    fun onIdeoms()
    fun onAdjectives()

    /**
     * Each detail call takes the id of the item to show, which the implementation passes on as a
     * navigation argument.
     */
    fun onVerb(id: Int)
    fun onIdeom(id: Int)
    fun onAdjective(id: Int)

    fun openHelp()

    //Profile activity
    fun onProfile()
    fun onChangePassword()
    fun onSub()
    fun onGift()
}
