package ua.com.sydetix.speakukrainianandroid.ui.main.idioms.details

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of IdeomDetailsFragment: the id that NavigatorImpl puts in the bundle under "id".
 */
data class IdeomDetailsFragmentArgs(val id: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdeomDetailsFragmentArgs {
            require(bundle.containsKey("id")) { "Required argument \"id\" is missing" }
            return IdeomDetailsFragmentArgs(bundle.getInt("id"))
        }
    }
}
