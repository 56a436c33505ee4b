/*
 * Runs a card-flip animation between two stacked views. The Fragment extension only hands off to
 * the Context extension, which does the work. The card is disabled at the start and re-enabled
 * only when the pulse on inVisibleView ends. visibleView is shown before anything starts, and
 * inVisibleView is set to GONE once the flip-in ends. Any exception thrown while setting up is
 * shown as a short toast instead of being rethrown.
 */
package ua.com.sydetix.speakukrainianandroid.utils

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import ua.com.sydetix.speakukrainianandroid.R

class Flipper {

    companion object {

        /**
         * requireContext throws IllegalStateException when the fragment is not attached, and that
         * happens before the try block below.
         */
        fun Fragment.flipCard(cardView: View, visibleView: View, inVisibleView: View) {
            requireContext().flipCard(cardView, visibleView,
                inVisibleView)
        }

        fun Context.flipCard(cardView: View, visibleView: View, inVisibleView: View) {

            try {

            // This blocks further clicks while the animations run, so a second flip cannot start
            // on top of this one.
            cardView.isEnabled = false

            visibleView.visibility = View.VISIBLE

            val scale = resources.displayMetrics.density
            // The distance is scaled by screen density so perspective looks alike on all screens,
            // e.g. density 2.0 gives 16000.
            val cameraDist = 8000 * scale
            visibleView.cameraDistance = cameraDist
            inVisibleView.cameraDistance = cameraDist


                // Each view pulses: scaleY goes 1.0 to 0.7 in 350 ms, then back to 1.0 in another
                // 350 ms, 700 ms in all.
                val raiseVisible = ObjectAnimator.ofFloat(visibleView, "scaleY",
                    1.0f, 0.7f)
                raiseVisible.duration = 350
                raiseVisible.start()
                raiseVisible.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        val dropVisible = ObjectAnimator.ofFloat(visibleView, "scaleY",
                            0.7f, 1.0f)
                        dropVisible.duration = 350
                        dropVisible.start()
                    }
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })


                val raiseInvisible = ObjectAnimator.ofFloat(inVisibleView, "scaleY",
                    1.0f, 0.7f)
                raiseInvisible.duration = 350
                raiseInvisible.start()
                raiseInvisible.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        val dropInvisible = ObjectAnimator.ofFloat(inVisibleView, "scaleY",
                            0.7f, 1.0f)
                        dropInvisible.duration = 350
                        dropInvisible.start()
                        dropInvisible.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {}
                            // Only this chained end callback re-enables the card, roughly 700 ms
                            // after the flip starts.
                            override fun onAnimationEnd(animator: Animator) {
                                cardView.isEnabled = true
                            }
                            override fun onAnimationCancel(animator: Animator) {}
                            override fun onAnimationRepeat(animator: Animator) {}
                        })
                    }
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })


                // Both animator sets come from XML resources and are cast to AnimatorSet; a cast
                // failure is caught below.
                val flipOutAnim = AnimatorInflater
                    .loadAnimator(this, R.animator.flip_out)
                        as AnimatorSet
                flipOutAnim.setTarget(inVisibleView)
                val flipInAnim = AnimatorInflater
                    .loadAnimator(this, R.animator.flip_in)
                        as AnimatorSet
                flipInAnim.setTarget(visibleView)
                flipOutAnim.start()
                flipInAnim.start()
                flipInAnim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    // Hiding the outgoing view only after flip-in ends keeps it on screen while it
                    // animates out.
                    override fun onAnimationEnd(animator: Animator) {
                        inVisibleView.visibility = View.GONE
                    }
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
        } catch (e: Exception) {
            // A null or empty message falls back to "Unknown error".
            val msg = e.localizedMessage ?: ""
            Toast.makeText(this, msg.ifEmpty {"Unknown error"} , Toast.LENGTH_SHORT).show()
        }


        }

    }
}
