/*
 * Gives a Ukrainian-locale Collator at PRIMARY strength, so comparisons treat letters differing
 * only by case or accents as equal.
 */
package ua.com.sydetix.speakukrainianandroid.utils

import java.text.Collator
import java.util.Locale

class SortUk {

    companion object {

        fun collatorUa() : Collator {

            val collator = Collator.getInstance(Locale("uk", "UA"))
            collator.strength = Collator.PRIMARY
            return collator
        }

    }


}
