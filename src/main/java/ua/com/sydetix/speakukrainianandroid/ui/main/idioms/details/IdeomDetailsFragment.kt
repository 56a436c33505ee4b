/*
 * Shows one idiom as a card with two faces that the user can flip, with buttons to mark it saved,
 * play its audio and go back. onViewCreated wires listeners and the MediaPlayer in initViews, then
 * initObs asks the view model for the idiom and its saved state, keyed by the id from the
 * navigation arguments. Results come back through two LiveData streams that fill the card and
 * restyle the save button. A one-time helper overlay is shown on the first visit, tracked by a
 * SharedPreferences flag.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.idioms.details

import android.app.Activity
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.core.livedata.Status
import ua.com.sydetix.domain.model.data.IdeomModel
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.databinding.FragmentIdeomBinding
import ua.com.sydetix.speakukrainianandroid.ui.main.MainActivity
import ua.com.sydetix.speakukrainianandroid.utils.Flipper

class IdeomDetailsFragment : Fragment(R.layout.fragment_ideom) {
    private val binding by viewBinding<FragmentIdeomBinding>(CreateMethod.INFLATE)

    private val viewModel by viewModel<IdeomDetailsViewModel>()

    private val args by navArgs<IdeomDetailsFragmentArgs>()

    private val ideomId by lazy { args.id }

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Tracks which face is showing and dims the inactive indicator icon: false gives imageView3
     * full alpha and imageView4 0.3, true the reverse. The initial false value does not run the
     * setter, so the alphas come from the layout until the first flip.
     */
    private var isFront = false
        set(value) {
            field = value
            if (!value) {
                binding.imageView3.alpha = 1f
                binding.imageView4.alpha = 0.3f
            } else {
                binding.imageView3.alpha = 0.3f
                binding.imageView4.alpha = 1f
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObs()
        checkHelper()
    }

    private fun initViews() {
        binding.btnOk.setOnClickListener {
            hideHelper()
        }

        binding.cardView.setOnClickListener {
            // The two faces are passed in swapped order depending on the current face, and the
            // flag is inverted only after the flip call.
            if (isFront) {
                with(Flipper) {
                    flipCard(
                        binding.cardView,
                        binding.cardViewFront.root,
                        binding.cardViewBack.root
                    )
                }
            } else {
                with(Flipper) {
                    flipCard(
                        binding.cardView,
                        binding.cardViewBack.root,
                        binding.cardViewFront.root
                    )
                }
            }
            isFront = !isFront
        }

        binding.icBack.setOnClickListener { findNavController().navigateUp() }

        // The prepared listener starts playback only after prepareAsync finishes, and both
        // listeners restore the Sound button. Returning true from the error listener marks the
        // error as handled.
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        mediaPlayer?.setOnPreparedListener { mp ->
            hideLoading()
            mp.start()
        }
        mediaPlayer?.setOnErrorListener { _, _, _ -> hideLoading(); true }

        binding.btnSign.setOnClickListener { viewModel.toggleSave(ideomId) }
    }

    /**
     * Both loads are requested before observing. The observers use viewLifecycleOwner, so they
     * stop receiving updates once the view is destroyed.
     */
    private fun initObs() = with(viewModel) {
        getIdeom(ideomId)
        isSaved(ideomId)

        statusIdeom.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.LOADING -> {
                }

                Status.SUCCESS -> {
                    // Assumes a SUCCESS response always carries data.
                    updateContent(response.data!!)
                }

                Status.ERROR -> showError(response.exception)
            }
        }

        statusSave.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.LOADING -> {
                }

                Status.SUCCESS -> {
                    updateSaved(response.data!!)
                }

                Status.ERROR -> {
                    TODO()
                }
            }
        }
    }

    private fun updateSaved(saved: Boolean) = with(binding.btnSign) {
        if (!saved) {
            text = "I know this idiom"
            background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_drawable_green)
        } else {
            text = "I need to learn this idiom"
            background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_drawable_red)
        }
    }

    private fun updateContent(data: IdeomModel) = with(binding) {
        cardViewFront.icVerb.load(data.image) {
            crossfade(true)
        }
        cardViewFront.tvVerb.text = data.contextUa
        cardViewFront.tvLiterally.text = data.contextEn
        cardViewFront.tvDesc.text = data.descriptionUa
        cardViewBack.materialTextView7.text = data.secondDescriptionEn
        cardViewBack.materialTextView8.text = data.descriptionEn

        // The listener is replaced on each content update, so it always plays the latest
        // soundFile.
        binding.btnSound.setOnClickListener { playAudio(data.soundFile) }
    }

    /**
     * Falls back to "Unknown error" when the throwable is null or its message is null or empty.
     */
    private fun showError(e: Throwable?) = Toast.makeText(
        requireContext(),
        e?.localizedMessage.takeIf { !it.isNullOrEmpty() } ?: "Unknown error",
        Toast.LENGTH_SHORT
    ).show()

    /**
     * Acts as a toggle: a second tap while playing stops and resets the player. Otherwise the
     * player is reset back to idle, which setDataSource requires, and then prepared
     * asynchronously, with the loading state kept until a listener hides it. Exceptions such as a
     * bad or null path are caught here and shown as a toast.
     */
    private fun playAudio(soundFile: String?) {
        showLoading()
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
                mediaPlayer?.stop()
                mediaPlayer?.reset()
                hideLoading()
            } else {
                mediaPlayer?.reset()
                mediaPlayer?.setDataSource(soundFile)
                mediaPlayer?.prepareAsync()
            }
        } catch (e: Exception) {
            hideLoading()
            showError(e)
        }
    }


    /**
     * Disabling the button prevents a second tap while preparation is in flight.
     */
    private fun showLoading() {
        binding.btnSound.text = ""
        binding.btnSound.icon = null
        binding.btnSound.isEnabled = false
        binding.loading.show()
    }

    private fun hideLoading() {
        binding.btnSound.text = "Sound"
        binding.btnSound.setIconResource(R.drawable.ic_volume)
        binding.btnSound.isEnabled = true
        binding.loading.hide()
    }

    /**
     * A missing flag defaults to true, so the helper appears on the first visit. The flag is
     * written false immediately, so the helper appears only once, even if the user never presses
     * OK.
     */
    private fun checkHelper() {
        val pref =
            requireActivity().getSharedPreferences(NAME, Activity.MODE_PRIVATE)

        val needToShowHelper = pref.getBoolean(KEY, true)

        if (needToShowHelper) {
            showHelper()
            val editor = pref.edit()
            editor.putBoolean(KEY, false)
            editor.apply()
        }
    }

    private fun showHelper() {
        (requireActivity() as MainActivity).hideBottomBar()
        binding.group.visibility = View.VISIBLE
    }

    private fun hideHelper() {
        (requireActivity() as MainActivity).showBottomBar()
        binding.group.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // MediaPlayer is created per view and released with it.
        mediaPlayer?.release()  // Звільнення ресурсів
    }

    companion object {
        /**
         * Preference key and file name for the one-time helper flag read in checkHelper.
         */
        private const val KEY = "isNeedToShowHelper"
        private const val NAME = "helper"
    }
}
