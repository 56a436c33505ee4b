/*
 * Shows one adjective's details, picked by the id in the navigation arguments, and lets the user
 * play its sound and toggle its saved state. onViewCreated sets up the audio player and click
 * handlers first, then asks the view model for the adjective and its saved flag and observes both.
 * A loaded adjective fills the text fields, tag rows and sound button, and the saved flag restyles
 * the sign button. Audio goes through one MediaPlayer, and its prepared and error listeners end
 * the loading state that playAudio starts.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.adjectives.details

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
import ua.com.sydetix.domain.model.data.AdjectiveModel
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.databinding.FragmentAdjectivesBinding
import ua.com.sydetix.speakukrainianandroid.view.WordsLayout

class AdjectivesDetailsFragment :Fragment(R.layout.fragment_adjectives){
    /**
     * INFLATE makes the delegate inflate the layout itself, so onCreateView returns that root
     * rather than relying on the layout id given to Fragment.
     */
    private val binding by viewBinding<FragmentAdjectivesBinding>(CreateMethod.INFLATE)
    private val viewModel by viewModel<AdjectivesDetailsViewModel>()
    private val args by navArgs<AdjectivesDetailsFragmentArgs>()
    private val adjectiveId by lazy { args.id }
    private var mediaPlayer: MediaPlayer? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View? {
        return binding.root
    }

    override fun onViewCreated(view:View,savedInstanceState:Bundle?){
        super.onViewCreated(view,savedInstanceState)
        // initViews must run first so the player exists before any loaded content can wire the
        // sound button to playAudio.
        initViews()
        initObs()
    }

    private fun initViews(){
        binding.icBack.setOnClickListener { findNavController().navigateUp() }
        // One player serves the view and is reused for every tap; it is released with the view in
        // onDestroyView.
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            // prepareAsync returns at once, so playback starts only here, when the source is
            // ready.
            setOnPreparedListener {
                hideLoading()
                start()
            }
            // Returning true marks the error as handled, and the button is re-enabled so the user
            // can try again.
            setOnErrorListener { _, _, _ -> hideLoading(); true }
        }

        binding.btnSign.setOnClickListener { viewModel.toggleSave(adjectiveId) }
    }

    private fun initObs(){
        // Both requests are sent before observing, because LiveData hands its latest value to a
        // new observer, so an early result is still shown.
        viewModel.getAdjective(adjectiveId)
        viewModel.isSaved(adjectiveId)
        viewModel.statusAdjective.observe(viewLifecycleOwner){ state->
            when(state.status){
                Status.SUCCESS -> updateContent(state.data!!)
                Status.ERROR -> Toast.makeText(requireContext(), state.exception?.localizedMessage.orEmpty().ifEmpty { "Unknown error" }, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
        viewModel.statusSave.observe(viewLifecycleOwner){ state->
            when(state.status){
                Status.SUCCESS -> updateSaved(state.data!!)
                Status.ERROR -> TODO()
                else -> {}
            }
        }
    }

    private fun updateSaved(isSaved:Boolean){
        binding.btnSign.apply {
            if (!isSaved){
                text="I know this word"
                background=ContextCompat.getDrawable(requireContext(),R.drawable.btn_drawable_green)
            }else{
                text="I need to learn this word"
                background=ContextCompat.getDrawable(requireContext(),R.drawable.btn_drawable_red)
            }
        }
    }

    private fun updateContent(data: AdjectiveModel){
        binding.tvEn.text=data.contextEn
        binding.tvUk.text=data.contextUa
        // Each content update rebinds the button to that model's soundFile.
        binding.btnSound.setOnClickListener { playAudio(data.soundFile) }

        binding.tvDescEn.text=data.descriptionEn
        binding.tvDescUk.text=data.descriptionUa
        binding.wordsContainer.apply {
            data.tags.onEach { tags->
                addView(WordsLayout(requireContext()).apply {
                    setWords(tags.left,tags.right)
                })
            }
        }
        // With no tags, the card and its heading are hidden together.
        binding.cardConfig.isVisible = !data.tags.isEmpty()
        binding.tvConfig.isVisible = !data.tags.isEmpty()
    }

    private fun playAudio(soundFile:String?){
        showLoading()
        try {
            // A tap while playing stops playback instead, and reset lets the next tap set a new
            // source; loading ends at once because nothing is prepared.
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.apply {
                    pause()
                    stop()
                    reset()
                }
                hideLoading()
            } else {
                mediaPlayer?.apply {
                    // reset is needed before setDataSource on a player that already had a source,
                    // and a failing setDataSource lands in the catch.
                    reset()
                    setDataSource(soundFile)
                    prepareAsync()
                }
            }
        } catch (e: Exception) {
            hideLoading()
            Toast.makeText(requireContext(), e.localizedMessage.orEmpty().ifEmpty { "Unknown error" }, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showLoading() {
        binding.btnSound.apply {
            // Clearing and disabling the button leaves only the spinner visible and blocks repeat
            // taps while preparing.
            text = ""
            icon = null
            isEnabled = false
        }
        binding.loading.show()
    }

    private fun hideLoading() {
        binding.btnSound.apply {
            text = "Sound"
            setIconResource(R.drawable.ic_volume)
            isEnabled = true
        }
        binding.loading.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing frees the player's native audio resources along with the view.
        mediaPlayer?.release()
    }
}
