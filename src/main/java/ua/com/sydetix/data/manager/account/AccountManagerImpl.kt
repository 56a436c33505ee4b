/*
 * Persists account data in SharedPreferences: the whole AccountInfoModel as one Moshi JSON string,
 * and type, email, password and the gift-code flag as separate keys. Reads fall back to null, an
 * empty string or false when a key is absent; each write opens its own edit block.
 */
package ua.com.sydetix.data.manager.account

import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ua.com.sydetix.domain.model.account.AccountInfoModel

class AccountManagerImpl(
    private val sharedPreferences: SharedPreferences
) : AccountManager {

    companion object {
        private const val KEY_ACCOUNT = "account"
        private const val KEY_HIDE = "hide"
        private const val KEY_EMAIL = "email"
        private const val KEY_PASSWORD = "password"
        private const val KEY_TYPE = "type"
    }

    /**
     * KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val accountInfoAdapter: JsonAdapter<AccountInfoModel> = moshi.adapter(AccountInfoModel::class.java)

    /**
     * Decodes the stored JSON on each call, so getCode reparses it too.
     */
    override fun getAccount(): AccountInfoModel? =
        sharedPreferences.getString(KEY_ACCOUNT, null)?.let(accountInfoAdapter::fromJson)

    override fun getCode(): String? = getAccount()?.code

    /**
     * A missing type yields an empty string rather than null.
     */
    override fun getType(): String = sharedPreferences.getString(KEY_TYPE, null) ?: ""

    override fun isHideGiftCode() = sharedPreferences.getBoolean(KEY_HIDE, false)

    override fun getEmail() = sharedPreferences.getString(KEY_EMAIL, null)

    override fun getPassword() = sharedPreferences.getString(KEY_PASSWORD, null)

    override fun setEmail(email: String?) {
        sharedPreferences.edit {
            putString(KEY_EMAIL, email)
        }
    }

    override fun setPassword(password: String?) {
        sharedPreferences.edit {
            putString(KEY_PASSWORD, password)
        }
    }

    /**
     * Passing null stores null, which SharedPreferences treats as removing the key, so getAccount
     * then returns null.
     */
    override fun saveAccount(account: AccountInfoModel?) = sharedPreferences.edit {
        putString(KEY_ACCOUNT, account?.let(accountInfoAdapter::toJson))
    }

    override fun updateType(type: String) = sharedPreferences.edit {
        putString(KEY_TYPE, type)
    }

    override fun saveHideGiftCode(isHide: Boolean) = sharedPreferences.edit {
        putBoolean(KEY_HIDE, isHide)
    }

}
