/*
 * Exposes stored account credentials (email, password, type) as nullable values, each with its own
 * update method.
 */
package ua.com.sydetix.domain.usecase.credits

interface CreditsUseCase {
    val email: String?
    fun updateEmail(email: String)

    val password: String?
    fun updatePassword(password: String)

    val type: String?
    fun updateType(type: String)
}
