/*
 * Main menu screen that lists data categories vertically and shows the profile photo. Tapping a
 * category row opens verbs, idioms or adjectives, and tapping the photo opens the profile. The
 * injected navigator is bound to this fragment's NavController and host activity before the list
 * exists. Data and profile requests start in initObs, and the profile is requested again on every
 * resume.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.main

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.core.livedata.Status
import ua.com.sydetix.domain.model.account.AccountInfoModel
import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.adapter.MainAdapter
import ua.com.sydetix.speakukrainianandroid.databinding.FragmentMainBinding
import ua.com.sydetix.speakukrainianandroid.navigator.Navigator

class MainFragment : Fragment(R.layout.fragment_main) {

    /**
     * With CreateMethod.INFLATE the delegate inflates the layout itself, and onCreateView returns
     * that root instead of relying on the layout id given to the constructor.
     */
    private val binding: FragmentMainBinding by viewBinding(CreateMethod.INFLATE)
    private val viewModel: MainViewModel by viewModel()
    private val navigator: Navigator by inject()
    /**
     * Each row reports only its type, and the type alone picks the destination screen.
     */
    private val adapter = MainAdapter { type ->
        when (type) {
            DataModel.Type.VERB -> navigator.onVerbs()
            DataModel.Type.IDEOM -> navigator.onIdeoms()
            DataModel.Type.ADJECTIVE -> navigator.onAdjectives()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObs()
    }

    private fun initViews() {
        // These calls bind the navigator before any row or photo click can reach it.
        navigator.setUpWithNavController(findNavController())
        navigator.setUpWithActivity(requireActivity() as AppCompatActivity)
        initRecyclerView()
    }

    private fun initObs() {
        // The requests go out before the observers attach. This works because LiveData hands its
        // latest value to an observer when it becomes active.
        viewModel.getData()
        viewModel.getProfile()
        viewModel.dataStatus.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> adapter.submitList(resource.data)
                Status.ERROR -> TODO()
                Status.LOADING -> {}
            }
        }

        viewModel.accountInfoStatus.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> updateProfileUi(resource.data!!)
                Status.ERROR -> TODO()
                Status.LOADING -> {}
            }
        }
    }

    /**
     * Loads the photo into ivProfile through Coil. The placeholder icon shows while loading and on
     * failure, and the network, disk and memory caches are all enabled. Each call also replaces
     * the click listener.
     */
    private fun updateProfileUi(data: AccountInfoModel) {

        binding.ivProfile.apply {

            val photo = data.photo
            val icon = R.drawable.ic_placeholder_photo

            val request = ImageRequest.Builder(context).apply {
                data(photo)
                target(binding.ivProfile)
                Log.e("TAG", "updateProfileUi: " + data.photo)
                crossfade(true)
                placeholder(icon)
                error(icon)
                networkCachePolicy(CachePolicy.ENABLED)
                diskCachePolicy(CachePolicy.ENABLED)
                memoryCachePolicy(CachePolicy.ENABLED)
            }.build()
            // enqueue returns at once, and the image reaches the view target later.
            context.imageLoader.enqueue(request)

            setOnClickListener { navigator.onProfile() }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            // Fixed size tells RecyclerView that adapter content changes never resize the list
            // view itself.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MainFragment.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs every time the screen returns. On first display it follows the request made in
        // initObs, so the profile is requested twice.
        viewModel.getProfile()
    }
}
