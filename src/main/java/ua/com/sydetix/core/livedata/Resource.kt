/*
 * Wraps a result with its status: success carries data, error carries only the throwable, and
 * loading may carry earlier data or none.
 */
package ua.com.sydetix.core.livedata

data class Resource<out T>(
    val status: Status,
    val data: T?,
    val exception: Throwable?
) {
    companion object {
        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(exception: Throwable): Resource<T> {
            return Resource(Status.ERROR, null, exception)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
