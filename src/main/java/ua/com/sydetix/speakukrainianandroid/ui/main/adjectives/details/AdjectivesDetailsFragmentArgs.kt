package ua.com.sydetix.speakukrainianandroid.ui.main.adjectives.details

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of AdjectivesDetailsFragment: the id that NavigatorImpl puts in the bundle under "id".
 */
data class AdjectivesDetailsFragmentArgs(val id: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdjectivesDetailsFragmentArgs {
            require(bundle.containsKey("id")) { "Required argument \"id\" is missing" }
            return AdjectivesDetailsFragmentArgs(bundle.getInt("id"))
        }
    }
}
