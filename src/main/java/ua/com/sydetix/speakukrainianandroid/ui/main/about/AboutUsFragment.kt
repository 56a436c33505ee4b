/*
 * Shows a static about screen whose view comes from a binding inflated by the view-binding
 * delegate. onCreateView returns the binding root, and onViewCreated then calls initViews, so the
 * text and click setup run only once that view exists. One URL serves both as the button target
 * and as the link inside the second text block.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.databinding.FragmentAboutBinding

class AboutUsFragment : Fragment(R.layout.fragment_about) {

    /**
     * Because onCreateView is overridden to return this binding's root, the displayed view comes
     * from this inflation rather than from the layout id given to the Fragment constructor.
     */
    private val binding: FragmentAboutBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.apply {
            // Opens the shop link through an ACTION_VIEW intent, so the system picks which
            // installed app shows it.
            btnSign.setOnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            link
                        )
                    )
                )
            }
            block0.text =
                "\u201cMova Academy\u201d is a professional online school. Our mission is to teach the beautiful Ukrainian language and culture to the whole world. We want to make the process of learning Ukrainian easy and enjoyable, therefore we created the textbooks, flashcards, courses and this app with the flashcard\u2019s voiceover. In the future, we would like to expand the app and add more interactions to it. \u0421\u043b\u0430\u0432\u0430 \u0423\u043a\u0440\u0430\u0457\u043d\u0456!"
            block1.text = HtmlCompat.fromHtml(
                "Dear Ukrainian language lovers, we want to let you know that we have the physical version of our flashcards. Three sets of the flashcards \u201c200 Common Ukrainian Verbs\u201d, \u201c200 Common Ukrainian Adjectives\u201d and \u201c100 Ukrainian Idioms\u201d are available on our <a href=\"https://www.flashcard-shop.example/product-category/flashcards/\">website</a>.\nThe worldwide delivery is free.",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // This is needed for the anchor in block1 to react to taps; without it the link is
            // styled but does nothing.
            binding.block1.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        /**
         * Same URL as the anchor in block1's markup.
         */
        private const val link = "https://www.flashcard-shop.example/product-category/flashcards/"
    }
}
