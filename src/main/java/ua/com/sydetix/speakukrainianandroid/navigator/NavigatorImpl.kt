/*
 * Implements Navigator by holding the current activity and NavController, which the two setup
 * calls set. Each method does nothing while the reference it needs is null. Activity-level moves
 * build explicit Intents and call startActivity on the held activity. List, detail and help moves
 * call navigate on the held NavController with a destination id. The setup calls must come before
 * navigation, and a later setup call replaces the earlier reference.
 */
package ua.com.sydetix.speakukrainianandroid.navigator

import android.content.Intent
import android.os.Parcelable

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController

import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.ui.auth.auth.AuthActivity
import ua.com.sydetix.speakukrainianandroid.ui.auth.restore.RestoreActivity
import ua.com.sydetix.speakukrainianandroid.ui.auth.signup.SignUpActivity
import ua.com.sydetix.speakukrainianandroid.ui.main.MainActivity
import ua.com.sydetix.speakukrainianandroid.ui.main.gift.GiftActivity
import ua.com.sydetix.speakukrainianandroid.ui.main.profile.ProfileActivity
import ua.com.sydetix.speakukrainianandroid.ui.pass.ChangePasswordActivity
import ua.com.sydetix.speakukrainianandroid.ui.splash.SplashActivity
import ua.com.sydetix.speakukrainianandroid.ui.sub.SubActivity
import ua.com.sydetix.speakukrainianandroid.utils.auth.AuthIterator

class NavigatorImpl: Navigator {

    /**
     * Replaced on every setUpWithActivity call, so every Intent-based method launches from
     * whichever activity was set last.
     */
    private var activity: AppCompatActivity? = null

    override fun setUpWithActivity(activity: AppCompatActivity) {
        this.activity = activity
    }

    private var navController: NavController? = null
    override fun setUpWithNavController(navController: NavController) {
        this.navController = navController
    }

    /**
     * Starts the splash screen with the isLoading flag under SplashActivity.KEY. NEW_TASK with
     * CLEAR_TASK removes every activity in the current task, so Back cannot return to the caller.
     */
    override fun onSplash(isLoading: Boolean) {
        activity?.run {
            val intent = Intent(this, SplashActivity::class.java)
            intent.putExtra(SplashActivity.KEY, isLoading)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    override fun onAuth() {
        activity?.run {
            val intent = Intent(this, AuthActivity::class.java)
            // Same task reset as onSplash, so the auth screen becomes the only activity in the
            // task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    override fun onMain() {
        activity?.run {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    override fun signUp(type: AuthIterator.AuthType) {
        activity?.run {
            val intent = Intent(this, SignUpActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, storing the type under
            // SignUpActivity.TYPE.
            intent.putExtra(SignUpActivity.TYPE, type as Parcelable)
            startActivity(intent)
        }
    }

    override fun restorePassword() {
        activity?.run {
            // No task flags are set here, so the restore screen stacks on top of the caller and
            // Back returns to it.
            startActivity(Intent(this, RestoreActivity::class.java))
        }
    }

    /**
     * Fragment moves need setUpWithNavController first, and each destination id must exist in that
     * controller's graph, or navigate throws.
     */
    override fun onVerbs() {
        navController?.run {
            navigate(R.id.verbsContainerFragment)
        }
    }

    override fun onIdeoms() {
        navController?.run {
            navigate(R.id.idiomsContainerFragment)
        }
    }

    override fun onAdjectives() {
        navController?.run {
            navigate(R.id.adjectivesContainerFragment)
        }
    }

    override fun onVerb(id: Int) {
        navController?.run {
            // The item id travels in the arguments bundle under the key "id"; for example,
            // onVerb(7) navigates with a bundle holding id=7.
            navigate(R.id.verbsDetailsFragment, bundleOf("id" to id))
        }
    }

    override fun onIdeom(id: Int) {
        navController?.run {
            navigate(R.id.ideomDetailsFragment, bundleOf("id" to id))
        }
    }

    override fun onAdjective(id: Int) {
        navController?.run {
            navigate(R.id.adjectivesDetailsFragment, bundleOf("id" to id))
        }
    }

    override fun openHelp() {
        navController?.run {
            navigate(R.id.faqFragment)
        }
    }

    /**
     * This method and the next three push their screen onto the current task without flags, so
     * Back returns to the caller.
     */
    override fun onProfile() {
        activity?.run {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
    }

    override fun onChangePassword() {
        activity?.run {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }
    }

    override fun onSub() {
        activity?.run {
            startActivity(Intent(this, SubActivity::class.java))
        }
    }

    override fun onGift() {
        activity?.run {
            startActivity(Intent(this, GiftActivity::class.java))
        }
    }
}
