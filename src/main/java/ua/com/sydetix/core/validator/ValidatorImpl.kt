/*
 * Implements the input checks with length limits, character-class rules and the platform email
 * pattern.
 */
package ua.com.sydetix.core.validator

import android.util.Patterns

class ValidatorImpl : Validator {

    /**
     * Requires at least eight characters, a digit, an upper-case and a lower-case letter;
     * "abcdefg1" fails for lack of an upper-case letter.
     */
    override fun isPasswordValid(password: String): Boolean {
        if (password.length < 8) return false

        if (password.all { char -> !char.isDigit() }) return false

        val letters = password.filter { char -> char.isLetter() }

        if (letters.all { letter -> !letter.isUpperCase() }) return false

        if (letters.all { letter -> !letter.isLowerCase() }) return false

        return true
    }

    /**
     * Length is counted after trimming, but the pattern is matched on the untrimmed string.
     */
    override fun isEmailValid(email: String) =
        email.isNotBlank() && email.trim().length in 5..49 && Patterns.EMAIL_ADDRESS.matcher(email)
            .matches()

    override fun isFullNameValid(fullName: String) =
        fullName.isNotBlank() && fullName.trim().length in 2..49
}
