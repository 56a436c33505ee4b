/*
 * Wraps a network call's outcome as success data, an error message or a thrown exception, with
 * helpers that read it without casting; exception() turns an Error's message into a new Throwable.
 */
package ua.com.sydetix.domain.utils

sealed class NetworkResult<T> {

    fun get(): T? = if (this is Success) this.data else null
    fun exception(): Throwable? = if (this is Exception) {
        this.exception
    } else if (this is Error)
        Throwable(message)
    else
        null

    fun isSuccess(): Boolean = this is Success
    fun isBadToken(): Boolean = this is Exception && exception is Exception.BadTokenException
    fun isInternetConnectionException(): Boolean = this is Exception && exception is Exception.ConnectException

    @Suppress("UNCHECKED_CAST")
    fun <R> map(transform: (T?) -> NetworkResult<out R>): NetworkResult<R> {
        return transform(get()) as NetworkResult<R>
    }

    class Success<T : Any>(val data: T) : NetworkResult<T>()
    class Error<T>(val message: String?) : NetworkResult<T>()
    class Exception<T>(val exception: Throwable) : NetworkResult<T>() {
        class BadTokenException : Throwable()
        class ConnectException : Throwable()
    }
}
