/*
 * Declares boolean checks for password, email and full-name strings.
 */
package ua.com.sydetix.core.validator

interface Validator {

    fun isPasswordValid(password: String): Boolean

    fun isEmailValid(email: String): Boolean

    fun isFullNameValid(fullName: String): Boolean
}
