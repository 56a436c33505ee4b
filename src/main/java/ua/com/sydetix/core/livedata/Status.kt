/*
 * Lists the three states a Resource's factory methods assign.
 */
package ua.com.sydetix.core.livedata

enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
