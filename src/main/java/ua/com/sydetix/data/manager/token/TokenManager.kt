/*
 * Contract for storing, reading, checking and clearing one auth token.
 */
package ua.com.sydetix.data.manager.token

interface TokenManager {
    fun getToken(): String?
    fun saveToken(token: String)
    fun isTokenValid(): Boolean
    fun clearToken()
}
