/*
 * Runs Facebook login and exchanges the Facebook access token for a Firebase sign-in. onCreate
 * creates a CallbackManager and registers a callback on the shared LoginManager. auth() then
 * starts login with that manager. The registered callback sends success to loginWithFacebook,
 * cancel to onCancel and errors to onError.
 */
package ua.com.sydetix.speakukrainianandroid.utils.auth.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import ua.com.sydetix.speakukrainianandroid.utils.auth.AuthIterator

class AuthHelperFacebook(private val activity: AppCompatActivity,
                         private val callback: AuthIterator.Callback
): DefaultLifecycleObserver {

    /**
     * The manager stays null until onCreate runs.
     */
    private var callbackManager: CallbackManager? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {

            override fun onSuccess(result: LoginResult) {
                val token = result.accessToken.token
                loginWithFacebook(token)
            }
            override fun onCancel() {
                callback.onCancel()
            }
            override fun onError(error: FacebookException) {
                callback.onError(error)
            }
        })
    }

    fun auth() {
        callback.onLoading()
        // Before onCreate the manager is null, so only onLoading fires and no later callback
        // follows it.
        callbackManager?.let {
            LoginManager.getInstance().logInWithReadPermissions(activity, it, listOf("public_profile", "email"))
        }
    }

    private fun loginWithFacebook(token: String) {
        val credential = FacebookAuthProvider.getCredential(token)

        // Unlike the email helper's listener, this one is not bound to the activity.
        Firebase.auth.signInWithCredential(credential).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val user = task.result?.user
                // Reports the Firebase uid, as the email flow does, not the Facebook token.
                callback.onSuccess(user!!.uid, AuthIterator.AuthType.FACEBOOK)
            } else {
                callback.onError(task.exception!!)
            }
        }
    }
}
