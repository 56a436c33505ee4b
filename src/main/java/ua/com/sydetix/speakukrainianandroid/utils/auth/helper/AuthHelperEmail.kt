/*
 * Signs users up or in with email and password through Firebase Auth and reports the outcome to
 * AuthIterator.Callback. Both methods follow the same path: onLoading, then the Firebase call,
 * then onSuccess with the user's uid or onError.
 */
package ua.com.sydetix.speakukrainianandroid.utils.auth.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import ua.com.sydetix.speakukrainianandroid.utils.auth.AuthIterator

class AuthHelperEmail(private val activity: AppCompatActivity,
                      private val callback: AuthIterator.Callback
): DefaultLifecycleObserver {

    fun signUp(email: String, password: String) {

        callback.onLoading()
        Firebase.auth.createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    // A missing result or user throws inside the try and reaches the caller as
                    // onError, so the listener does not crash.
                    try {
                        val user = task.result!!.user
                        callback.onSuccess(user!!.uid, AuthIterator.AuthType.EMAIL)
                    } catch (e: Exception) {
                        callback.onError(e)
                    }
                } else {
                    // The fallback Throwable means onError always gets a non-null error, even when
                    // Firebase fails without an exception.
                    callback.onError(task.exception ?: Throwable("Unknown error"))
                }
            }
    }

    fun signIn(email: String, password: String) {
        callback.onLoading()
        Firebase.auth.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    try {
                        val user = task.result!!.user
                        callback.onSuccess(user!!.uid, AuthIterator.AuthType.EMAIL)
                    } catch (e: Exception) {
                        callback.onError(e)
                    }
                } else {
                    // This branch handles a failed sign-in the same way the sign-up branch does.
                    callback.onError(task.exception ?: Throwable("Unknown error"))
                }
            }
    }
}
