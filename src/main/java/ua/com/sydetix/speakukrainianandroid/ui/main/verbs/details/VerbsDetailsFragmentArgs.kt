package ua.com.sydetix.speakukrainianandroid.ui.main.verbs.details

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of VerbsDetailsFragment: the id that NavigatorImpl puts in the bundle under "id".
 */
data class VerbsDetailsFragmentArgs(val id: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerbsDetailsFragmentArgs {
            require(bundle.containsKey("id")) { "Required argument \"id\" is missing" }
            return VerbsDetailsFragmentArgs(bundle.getInt("id"))
        }
    }
}
