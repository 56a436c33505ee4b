/*
 * Immutable account details; code stays null unless a value is passed.
 */
package ua.com.sydetix.domain.model.account

data class AccountInfoModel(
    val email: String,
    val name: String,
    val country: String,
    val photo: String,
    val code: String? = null,
)
