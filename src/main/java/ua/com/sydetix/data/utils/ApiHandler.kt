package ua.com.sydetix.data.utils

import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response
import ua.com.sydetix.data.model.response.BaseResponse
import ua.com.sydetix.domain.utils.NetworkResult

class ApiHandler {

    companion object {
        const val STATUS_OK = "ok"

        /**
         * Wraps any call returning Response so callers see no thrown exception but a cancellation,
         * which goes on so the cancelled caller stops; every other failure maps to Error or Exception.
         */
        suspend fun <T : Any> handleApi(execute: suspend () -> Response<T>): NetworkResult<T> {
            return try {
                val response = execute()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // Only BaseResponse bodies can succeed; any other successful body type is
                    // reported as an Error.
                    if (body is BaseResponse) {
                        // A 2xx reply can still be a failure: status must equal "ok", otherwise
                        // the first server error message is used.
                        if (body.status != STATUS_OK) {
                            NetworkResult.Error(body.errors?.firstOrNull() ?: "Unknown error")
                        } else {
                            NetworkResult.Success(body)
                        }
                    } else {
                        NetworkResult.Error(response.message() ?: "Unknown error")
                    }
                } else {
                    NetworkResult.Error(response.message() ?: "Unknown error")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                NetworkResult.Exception(e)
            }
        }
    }
}
