/*
 * Declares the server endpoints as Retrofit suspend calls that return the raw Response, leaving
 * status and body checks to the caller; ApiHandler.handleApi takes exactly such calls. Login and
 * register are the only calls without the token header. Register and edit-profile send multipart
 * form parts, while the other calls send a request body or nothing.
 */
package ua.com.sydetix.data.service.online

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import ua.com.sydetix.data.model.request.LoginRequest
import ua.com.sydetix.data.model.request.SubGetRequest
import ua.com.sydetix.data.model.request.SubSaveRequest
import ua.com.sydetix.data.model.response.auth.BaseAuthResponse
import ua.com.sydetix.data.model.response.content.AdjectivesResponse
import ua.com.sydetix.data.model.response.content.IdeomsResponse
import ua.com.sydetix.data.model.response.content.VerbsResponse
import ua.com.sydetix.data.model.response.save.BaseSaveResponse
import ua.com.sydetix.data.model.response.simple.SimpleResponse
import ua.com.sydetix.data.model.response.sub.SubModel

/**
 * Endpoints resolve against the base URL that NetworkDi gives Retrofit. Authenticated calls pass the token raw in the
 * X-Authorization header, not in Authorization.
 */
interface NetworkApi {

    @POST("login")
    suspend fun login(
        @Body loginRequest: LoginRequest
    ): Response<BaseAuthResponse>

    @POST("logout")
    suspend fun logout(
        @Header("X-Authorization") token: String,
    ): Response<SimpleResponse>

    @POST("refresh")
    suspend fun refresh(
        @Header("X-Authorization") token: String,
    ): Response<BaseAuthResponse>

    /**
     * The only GET here; every other call, even the content fetches that send no body, is a POST.
     */
    @GET("delete-profile")
    suspend fun delete(
        @Header("X-Authorization") token: String,
    ): Response<SimpleResponse>

    /**
     * Fetched with a POST because the query goes in the SubGetRequest body.
     */
    @POST("get-subscription")
    suspend fun getSubscription(
        @Header("X-Authorization") token: String,
        @Body subRequest: SubGetRequest,
    ): Response<SubModel>

    @POST("save-subscription")
    suspend fun saveSubscription(
        @Header("X-Authorization") token: String,
        @Body subRequest: SubSaveRequest,
    ): Response<SimpleResponse>

    /**
     * Each argument becomes its own part; the avatar part carries its own name, and Retrofit
     * leaves it out when it is null.
     */
    @Multipart
    @POST("register")
    suspend fun register(
        @Part("email") email: RequestBody,
        @Part("password") password: RequestBody,
        @Part("name") name: RequestBody,
        @Part("country") country: RequestBody,
        @Part avatar: MultipartBody.Part?
    ): Response<BaseAuthResponse>

    /**
     * Every field is nullable, and Retrofit skips null parts, so only the fields given are sent;
     * the reply type differs from register.
     */
    @Multipart
    @POST("edit-profile")
    suspend fun edit(
        @Header("X-Authorization") token: String,
        @Part("email") email: RequestBody?,
        @Part("name") name: RequestBody?,
        @Part("country") country: RequestBody?,
        @Part avatar: MultipartBody.Part?
    ): Response<BaseSaveResponse>

    /**
     * Like the other two content calls, this sends no body, so the token header is its only input.
     */
    @POST("content/adjectives")
    suspend fun getAdjectives(
        @Header("X-Authorization") token: String
    ): Response<AdjectivesResponse>

    @POST("content/ideoms")
    suspend fun getIdeoms(
        @Header("X-Authorization") token: String
    ): Response<IdeomsResponse>

    @POST("content/verbs")
    suspend fun getVerbs(
        @Header("X-Authorization") token: String
    ): Response<VerbsResponse>

}
