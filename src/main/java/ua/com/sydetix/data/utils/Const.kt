/*
 * Holds the server base URL; its trailing slash keeps relative paths beneath it.
 */
package ua.com.sydetix.data.utils

class Const {
    companion object {
        const val BASE_URL = "https://backend.example/"
    }
}
