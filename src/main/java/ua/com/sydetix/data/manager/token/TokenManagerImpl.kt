/*
 * Stores the raw token in SharedPreferences and hands it out with a Bearer prefix.
 */
package ua.com.sydetix.data.manager.token

import android.content.SharedPreferences
import androidx.core.content.edit

class TokenManagerImpl(
    private val sharedPreferences: SharedPreferences
) : TokenManager {

    /**
     * A missing or blank token gives null; a saved "abc" comes back as "Bearer abc".
     */
    override fun getToken(): String? {
        return sharedPreferences.getString(KEY_TOKEN, null)
            ?.takeIf { it.isNotBlank() }
            ?.let { "$PREFIX$it" }
    }

    override fun saveToken(token: String) {
        sharedPreferences.edit { putString(KEY_TOKEN, token) }
    }

    /**
     * True only for a stored non-blank token, because the prefixed form is never blank.
     */
    override fun isTokenValid(): Boolean {
        return !getToken().isNullOrBlank()
    }

    override fun clearToken() {
        sharedPreferences.edit { remove(KEY_TOKEN) }
    }

    companion object {
        private const val KEY_TOKEN = "key_token"
        private const val PREFIX = "Bearer "
    }
}
