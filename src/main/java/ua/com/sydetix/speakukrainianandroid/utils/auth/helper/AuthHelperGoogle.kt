/*
 * Signs in with Google One Tap and then with Firebase. onCreate builds the One Tap client and
 * request and registers an activity-result launcher. It does this in onCreate because a launcher
 * tied to a lifecycle must be registered before STARTED. auth() asks One Tap for a sign-in intent
 * and launches it. The launcher turns the result into a Google ID token, and loginByFirebase
 * exchanges that token for a Firebase credential. auth() needs onCreate to have run first, because
 * it uses the client, the request and the launcher with !!.
 */
package ua.com.sydetix.speakukrainianandroid.utils.auth.helper

import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.utils.auth.AuthIterator

class AuthHelperGoogle(private val activity: AppCompatActivity,
                       private val callback: AuthIterator.Callback
): DefaultLifecycleObserver {

    companion object {
        /**
         * TAG is also the key the launcher is registered under in the activity's result registry.
         */
        const val TAG = "auth"
    }

    private var signInRequest: BeginSignInRequest? = null
    private var oneTapClient: SignInClient? = null
    private var signInLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        initAuth()

        // Handles the result of the One Tap sign-in screen
        signInLauncher = activity.activityResultRegistry.register(TAG, owner, ActivityResultContracts.StartIntentSenderForResult()) {
            // getSignInCredentialFromIntent throws when no valid credential comes back, as when
            // the user dismisses the screen. Every exception here is therefore reported as
            // onCancel.
            try {
                val credential = oneTapClient!!.getSignInCredentialFromIntent(it.data)
                val idToken = credential.googleIdToken

                if (idToken != null) {
                    loginByFirebase(idToken)
                } else {
                    // A credential without an ID token is reported as an error, not a cancel.
                    callback.onError(Throwable("Bad id token"))
                }
            } catch (e: Exception) {
                Log.e("TAG", "error: error 2 by firebase $e")
                callback.onCancel()
            }
        }

    }

    private fun loginByFirebase(idToken: String) {
        val firebaseCredential = GoogleAuthProvider.getCredential(idToken, null)

        Firebase.auth.signInWithCredential(firebaseCredential).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Reports the Google ID token itself, not a Firebase uid.
                callback.onSuccess(idToken, AuthIterator.AuthType.GOOGLE)
            } else {
                callback.onError(task.exception!!)
            }
        }
    }

    fun auth() {
        callback.onLoading()

        oneTapClient!!.beginSignIn(signInRequest!!).addOnCompleteListener {
            try {
                // it.result throws if beginSignIn failed, so that failure and any error while
                // launching both reach onError.
                signInLauncher!!.launch(IntentSenderRequest.Builder(it.result.pendingIntent.intentSender).build())
            } catch (e: Exception) {
                Log.e("TAG", "error: error by firebase $e")
                callback.onError(e)
            }
        }
    }

    private fun initAuth() {
        oneTapClient = Identity.getSignInClient(activity)

        // Password credentials are turned off and Google ID tokens turned on. The server client id
        // sets the token's audience. Turning filtering off lists every Google account on the
        // device, and turning auto-select off makes the user choose an account.
        signInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                .setSupported(false)
                .build())
            .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(true)
                .setServerClientId(activity.getString(R.string.default_web_client_id))
                .setFilterByAuthorizedAccounts(false)
                .build())
            .setAutoSelectEnabled(false)
            .build()
    }
}
