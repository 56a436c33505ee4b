/*
 * Sends a profile edit to the server as a multipart request and hands the wrapped response to the
 * account processor to interpret. Each non-null argument becomes its own part, the file manager
 * resolves the avatar string to a file, and the stored token authorizes the call.
 */
package ua.com.sydetix.data.repository.account.source

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import ua.com.sydetix.data.manager.file.FileManager
import ua.com.sydetix.data.manager.token.TokenManager
import ua.com.sydetix.data.processor.account.AccountProcessor
import ua.com.sydetix.data.service.online.NetworkApi
import ua.com.sydetix.data.utils.ApiHandler
import ua.com.sydetix.domain.utils.NetworkResult

class AccountDataSourceImpl(
    private val fileManager: FileManager,
    private val api: NetworkApi,
    private val accountProcessor: AccountProcessor,
    private val tokenManager: TokenManager
): AccountDataSource {

    override suspend fun edit(
        email: String?,
        name: String?,
        country: String?,
        avatar: String?,
    ): NetworkResult<Unit> {
        // The avatar string is first resolved to a file and then packed as a multipart file; with
        // a null avatar no file is read and avatarPart stays null.
        val avatarPart = avatar?.let {
            fileManager.getFile(it).let { avatarFile ->
                fileManager.createMultipartFile(avatarFile)
            }
        }
        // Text fields are sent as plain-text bodies, and a null field stays null instead of
        // becoming an empty body.
        val emailPart = email?.toRequestBody("text/plain".toMediaType())
        val namePart = name?.toRequestBody("text/plain".toMediaType())
        val countryPart = country?.toRequestBody("text/plain".toMediaType())
        // handleApi wraps the raw api.edit call into a NetworkResult, which the processor then
        // maps to a Unit result.
        return accountProcessor.processAccountBase(
            response = ApiHandler.handleApi {
                api.edit(
                    token = tokenManager.getToken().toString(),
                    email = emailPart,
                    name = namePart,
                    country = countryPart,
                    avatar = avatarPart
                )
            }
        )
    }
}
