/*
 * Contract for saving and reading three separate Long time values, one per category.
 */
package ua.com.sydetix.data.manager.time

interface TimeManager {
    fun saveTimeVerbs(time: Long)
    fun getTimeVerbs(): Long
    fun saveTimeAdjectives(time: Long)
    fun getTimeAdjectives(): Long
    fun saveTimeIdeoms(time: Long)
    fun getTimeIdeoms(): Long
}
