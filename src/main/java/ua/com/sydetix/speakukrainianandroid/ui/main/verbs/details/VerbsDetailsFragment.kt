/*
 * Shows one verb's details, chosen by the id in the navigation arguments, and lets the user play
 * its audio and mark it as saved. onViewCreated first wires the views and creates the player, then
 * asks the view model for the verb and its saved state and observes both results. A successful
 * verb result fills the texts, tag rows and sound button, and the saved result switches the sign
 * button's label and colour. playAudio and the player's prepared and error listeners share the
 * player, and both listeners end the loading state that playAudio starts.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.verbs.details

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.core.livedata.Status
import ua.com.sydetix.domain.model.data.VerbModel
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.databinding.FragmentVerbsBinding
import ua.com.sydetix.speakukrainianandroid.view.WordsLayout

class VerbsDetailsFragment : Fragment(R.layout.fragment_verbs) {

    private val binding by viewBinding<FragmentVerbsBinding>(CreateMethod.INFLATE)
    private val viewModel by viewModel<VerbsDetailsViewModel>()
    private val args by navArgs<VerbsDetailsFragmentArgs>()

    /**
     * Read once from the navigation arguments and reused for the load, saved-state and toggle
     * calls.
     */
    private val verbsId by lazy {
        args.id
    }
    /**
     * Null until initViews runs, and every use goes through a safe call.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding inflates the layout itself, so this returns its root rather than inflating
        // again.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before initObs so the player and click listeners exist before any content
        // arrives.
        initViews()
        initObs()
    }

    private fun initViews() = with(binding) {
        icBack.setOnClickListener { findNavController().navigateUp() }
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            // Reached only after prepareAsync succeeds, so the button is restored just as playback
            // starts.
            setOnPreparedListener { mp ->
                hideLoading()
                mp.start()
            }
            // Returning true marks the error as handled, so the completion listener is not called;
            // the button is re-enabled.
            setOnErrorListener { _, _, _ -> hideLoading(); true }
        }

        btnSign.setOnClickListener {
            viewModel.toggleSave(verbsId)
        }
    }

    private fun initObs() {

        // Both requests are made before the observers are attached, and their results reach the UI
        // only through the LiveData below.
        viewModel.getVerb(verbsId)
        viewModel.isSaved(verbsId)

        viewModel.statusVerb.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> updateContent(it.data!!)
                // Falls back to a fixed message when the exception or its message is null or
                // empty.
                Status.ERROR -> Toast.makeText(requireContext(), it.exception?.localizedMessage.orEmpty().ifEmpty { "Unknown error" }, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
        viewModel.statusSave.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> updateSaved(it.data!!)
                Status.ERROR -> TODO()
                else -> {}
            }
        }


    }

    private fun updateSaved(isSaved: Boolean) = with(binding.btnSign) {
        // Not saved shows the green prompt to mark the word known, and saved shows the red prompt
        // to keep learning it.
        if (!isSaved) {
            text = "I know this word"
            background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_drawable_green)
        } else {
            text = "I need to learn this word"
            background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_drawable_red)
        }

    }

    private fun updateContent(data: VerbModel) = with(binding) {
        tvEn.text = data.contextEn
        tvUk.text = data.contextUa

        btnSound.setOnClickListener {
            playAudio(data.soundFile)
        }
        tvDescEn.setText(data.descriptionEn)
        tvDescUk.setText(data.descriptionUa)

        // Each tag pair becomes one WordsLayout row, appended to the container in list order.
        data.tags.forEach {
            val words = WordsLayout(requireContext())
            words.setWords(it.left, it.right)
            wordsContainer.addView(words)
        }
        // The card and its title are both hidden when there are no tags.
        cardConfig.isVisible = data.tags.isNotEmpty()
        tvConfig.isVisible = data.tags.isNotEmpty()

    }

    private fun playAudio(soundFile: String?) {
        showLoading()
        try {
            // Pressing while playing acts as a stop: the player is stopped and reset to idle, and
            // loading ends at once because nothing is being prepared.
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
                mediaPlayer?.stop()
                mediaPlayer?.reset()
                hideLoading()
            } else {
                // reset returns the player to the idle state, which setDataSource needs before a
                // new source can be set.
                mediaPlayer?.reset()
                mediaPlayer?.setDataSource(soundFile)
                mediaPlayer?.prepareAsync()  // prepare async to not block main thread
            }
        } catch (e: Exception) {
            hideLoading()
            // Catches failures from setDataSource or prepareAsync, such as a bad or null source,
            // and restores the button.
            Toast.makeText(requireContext(), e.localizedMessage.orEmpty().ifEmpty { "Unknown error" }, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showLoading() = with(binding) {
        // Clearing the text and icon and disabling the button blocks repeated taps while
        // preparation runs; hideLoading restores all three.
        btnSound.text = ""
        btnSound.icon = null
        btnSound.isEnabled = false
        loading.show()
    }

    private fun hideLoading() = with(binding) {
        btnSound.text = "Sound"
        btnSound.setIconResource(R.drawable.ic_volume)
        btnSound.isEnabled = true
        loading.hide()
    }

    /**
     * The player is created in initViews for each view and released here, with that view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.release()
    }
}
