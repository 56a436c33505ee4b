/*
 * Declares storage for the signed-in account, its type, login email and password, and a flag for
 * hiding the gift code.
 */
package ua.com.sydetix.data.manager.account

import ua.com.sydetix.domain.model.account.AccountInfoModel

interface AccountManager {

    fun getAccount(): AccountInfoModel?

    fun saveAccount(account: AccountInfoModel?)

    fun updateType(type: String)

    fun saveHideGiftCode(isHide: Boolean)

    fun isHideGiftCode(): Boolean

    fun getEmail(): String?

    fun getPassword(): String?

    fun setEmail(email: String?)

    fun setPassword(password: String?)

    fun getCode(): String?

    fun getType(): String
}
