/*
 * Part of a stand-in for Google One Tap sign-in, which can't be had here; not the real library.
 * beginSignIn hands out a PendingIntent whose Intent carries the stand-in account's id token; the
 * app launches it, and getSignInCredentialFromIntent reads the token back from the result Intent.
 * The token is the system property "stub.google.account", by default "google-user@example.com".
 */
package com.google.android.gms.auth.api.identity

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SignInClient internal constructor(private val activity: Activity) {

    private companion object {
        const val ACTION_SIGN_IN = "com.google.android.gms.auth.api.identity.stub.SIGN_IN"
        const val EXTRA_ID_TOKEN = "com.google.android.gms.auth.api.identity.stub.ID_TOKEN"
        const val ACCOUNT_PROPERTY = "stub.google.account"
        const val DEFAULT_ACCOUNT = "google-user@example.com"
    }

    /**
     * Fails, as the real one does with no way to sign in, when the request turns off Google id
     * tokens.
     */
    fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> {
        if (!request.googleIdTokenSupported) {
            return Tasks.forException(
                ApiException(Status(CommonStatusCodes.DEVELOPER_ERROR, "No sign-in option is supported."))
            )
        }
        val intent = Intent(ACTION_SIGN_IN)
            .setPackage(activity.packageName)
            .putExtra(EXTRA_ID_TOKEN, System.getProperty(ACCOUNT_PROPERTY, DEFAULT_ACCOUNT))
        val pendingIntent = PendingIntent.getActivity(
            activity,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return Tasks.forResult(BeginSignInResult(pendingIntent))
    }

    @Throws(ApiException::class)
    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential {
        val idToken = data?.getStringExtra(EXTRA_ID_TOKEN)
            ?: throw ApiException(Status(CommonStatusCodes.CANCELED, "No sign-in credential in the result."))
        return SignInCredential(idToken)
    }
}
