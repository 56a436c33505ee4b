/*
 * Sends login, registration, token refresh, account deletion and logout requests over NetworkApi
 * and turns each response into a NetworkResult. Every call goes through ApiHandler.handleApi and
 * then AuthProcessor: login, register and refresh use processAuthBase, while delete and logout use
 * processAuthSimple. Refresh, delete and logout first check tokenManager.isTokenValid, and return
 * a BadTokenException without calling the API when that check fails.
 */
package ua.com.sydetix.data.repository.auth.source

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import ua.com.sydetix.data.manager.file.FileManager
import ua.com.sydetix.data.manager.token.TokenManager
import ua.com.sydetix.data.model.request.LoginRequest
import ua.com.sydetix.data.processor.auth.AuthProcessor
import ua.com.sydetix.data.service.online.NetworkApi
import ua.com.sydetix.data.utils.ApiHandler
import ua.com.sydetix.domain.utils.NetworkResult

class AuthDataSourceImpl(
    private val tokenManager: TokenManager,
    private val fileManager: FileManager,
    private val api: NetworkApi,
    private val authProcessor: AuthProcessor
) : AuthDataSource {

    override suspend fun login(email: String, password: String): NetworkResult<Unit> {
        val apiRequest = LoginRequest(email, password)
        val apiResult = ApiHandler.handleApi { api.login(apiRequest) }
        return authProcessor.processAuthBase(apiResult)
    }

    override suspend fun register(
        email: String,
        password: String,
        name: String,
        country: String,
        avatar: String?
    ): NetworkResult<Unit> {
        // When avatar is null, multipartAvatar stays null and no file is resolved; otherwise
        // fileManager resolves the string to a file and wraps it as a multipart part.
        val multipartAvatar = avatar?.let { fileManager.createMultipartFile(fileManager.getFile(it)) }
        // Each text field becomes a separate text/plain request body, so it can be sent with the
        // optional avatar part in one multipart call.
        val requestEmail = email.toRequestBody("text/plain".toMediaType())
        val requestPassword = password.toRequestBody("text/plain".toMediaType())
        val requestName = name.toRequestBody("text/plain".toMediaType())
        val requestCountry = country.toRequestBody("text/plain".toMediaType())
        val apiResult = ApiHandler.handleApi {
            api.register(
                email = requestEmail,
                password = requestPassword,
                name = requestName,
                country = requestCountry,
                avatar = multipartAvatar
            )
        }
        return authProcessor.processAuthBase(apiResult)
    }

    override suspend fun refresh(): NetworkResult<Unit> {
        if (!tokenManager.isTokenValid()) return NetworkResult.Exception(NetworkResult.Exception.BadTokenException())
        // The !! assumes that getToken returns non-null once isTokenValid has passed; a null here
        // would throw instead of returning a NetworkResult.
        val token = tokenManager.getToken()!!
        val apiResult = ApiHandler.handleApi { api.refresh(token) }
        return authProcessor.processAuthBase(apiResult)
    }

    override suspend fun delete(): NetworkResult<Unit> {
        if (!tokenManager.isTokenValid()) return NetworkResult.Exception(NetworkResult.Exception.BadTokenException())
        val token = tokenManager.getToken()!!
        val apiResult = ApiHandler.handleApi { api.delete(token) }
        // Unlike login, register and refresh, this result goes through processAuthSimple rather
        // than processAuthBase.
        return authProcessor.processAuthSimple(apiResult)
    }

    override suspend fun logout(): NetworkResult<Unit> {
        if (!tokenManager.isTokenValid()) return NetworkResult.Exception(NetworkResult.Exception.BadTokenException())
        val token = tokenManager.getToken()!!
        val apiResult = ApiHandler.handleApi { api.logout(token) }
        return authProcessor.processAuthSimple(apiResult)
    }
}
