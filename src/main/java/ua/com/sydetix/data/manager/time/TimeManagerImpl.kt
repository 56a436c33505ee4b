/*
 * Keeps three Long values in SharedPreferences, one key per category; each save overwrites only
 * its own key, and each getter returns 0 when nothing was saved.
 */
package ua.com.sydetix.data.manager.time

import android.content.SharedPreferences
import androidx.core.content.edit

class TimeManagerImpl(
    private val sharedPreferences: SharedPreferences,
) : TimeManager {
    override fun saveTimeVerbs(time: Long) {
        // The core-ktx edit applies asynchronously by default, but the in-memory value updates at
        // once, so an immediate get already sees it.
        sharedPreferences.edit {
            putLong(TIME_VERBS, time)
        }
    }

    override fun getTimeVerbs(): Long {
        // 0 is also the default, so an unsaved value reads the same as a saved 0.
        return sharedPreferences.getLong(TIME_VERBS, 0)
    }

    override fun saveTimeAdjectives(time: Long) {
        sharedPreferences.edit {
            putLong(TIME_ADJECTIVES, time)
        }
    }

    override fun getTimeAdjectives(): Long {
        return sharedPreferences.getLong(TIME_ADJECTIVES, 0)
    }

    override fun saveTimeIdeoms(time: Long) {
        sharedPreferences.edit {
            putLong(TIME_IDEOMS, time)
        }
    }

    override fun getTimeIdeoms(): Long {
        return sharedPreferences.getLong(TIME_IDEOMS, 0)

    }

    companion object {
        private const val TIME_VERBS = "TIME_VERBS"
        private const val TIME_ADJECTIVES = "TIME_ADJECTIVES"
        private const val TIME_IDEOMS = "TIME_IDEOMS"

    }
}
