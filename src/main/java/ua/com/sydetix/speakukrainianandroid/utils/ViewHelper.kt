/*
 * Opens a link with an ACTION_VIEW intent. The Fragment extension hands off to the Activity one,
 * which shows a toast when no app can handle the URI.
 */
package ua.com.sydetix.speakukrainianandroid.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment

class ViewHelper {

    companion object {

        /**
         * requireActivity throws when the fragment is not attached to an activity.
         */
        fun Fragment.openLink(link: String) {
            requireActivity().openLink(link)
        }

        fun Activity.openLink(link: String) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(link)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No browser app found", Toast.LENGTH_SHORT).show()
            }
        }

    }

}
