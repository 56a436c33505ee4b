/*
 * Bundles the Google, Facebook and email sign-in helpers into one lifecycle observer, with all
 * three sharing a single activity and Callback. The host adds an AuthIterator to its lifecycle,
 * and its onCreate puts each helper on that same lifecycle so the helpers can set themselves up.
 * The helpers report through Callback: onLoading first, then onSuccess, onError or onCancel.
 */
package ua.com.sydetix.speakukrainianandroid.utils.auth

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ua.com.sydetix.speakukrainianandroid.utils.auth.helper.AuthHelperEmail
import ua.com.sydetix.speakukrainianandroid.utils.auth.helper.AuthHelperFacebook
import ua.com.sydetix.speakukrainianandroid.utils.auth.helper.AuthHelperGoogle

class AuthIterator(activity: AppCompatActivity, callback: Callback): DefaultLifecycleObserver {

    /**
     * idToken holds whatever the helper passes. The email and Facebook helpers pass the Firebase
     * uid, and the Google helper passes the Google ID token.
     */
    interface Callback {
        fun onError(error: Throwable)
        fun onCancel()
        fun onSuccess(idToken: String, authType: AuthType)
        fun onLoading()
    }

    private val authHelperGoogle = AuthHelperGoogle(activity, callback)
    private val authHelperFacebook = AuthHelperFacebook(activity, callback)
    private val authHelperEmail = AuthHelperEmail(activity, callback)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // An observer added here is brought up to the current state, so each helper's onCreate
        // still runs.
        owner.lifecycle.addObserver(authHelperGoogle)
        owner.lifecycle.addObserver(authHelperFacebook)
        owner.lifecycle.addObserver(authHelperEmail)
    }

    /**
     * GOOGLE and FACEBOOK share "social", so fromString("social") returns GOOGLE, the first match
     * in declaration order.
     */
    enum class AuthType(val string: String): Parcelable {
        GOOGLE("social"),
        FACEBOOK("social"),
        EMAIL("email");

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the name is written, and createFromParcel restores the constant with valueOf.
            parcel.writeString(name)
        }

        class Creator: Parcelable.Creator<AuthType> {
            override fun createFromParcel(parcel: Parcel): AuthType {
                // Throws if the parcel holds null or a name that is not an AuthType constant.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AuthType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AuthType> = Creator()

            // Unknown values fall back to EMAIL
            fun fromString(string: String): AuthType {
                for (value in values()) {
                    if (value.string == string) {
                        return value
                    }
                }
                return EMAIL
            }
        }
    }

    fun signUp(email: String, password: String) {
        authHelperEmail.signUp(email, password)
    }

    fun signIn(email: String, password: String) {
        authHelperEmail.signIn(email, password)
    }

}
