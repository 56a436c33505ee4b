package ua.com.sydetix.speakukrainianandroid.ui.main.settings.etc

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.adapter.FaqAdapter

/**
 * The help screen: the questions of res/raw/faq.json, each opening its answer on a tap.
 */
class FaqFragment : Fragment(R.layout.fragment_faq) {

    private val viewModel by viewModel<FaqViewModel>()
    private val adapter = FaqAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        viewModel.faqList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.loadFaq(readFaq())
    }

    /** The file is found by name: the committed R.java holds no id for it. */
    private fun readFaq(): String {
        val id = resources.getIdentifier("faq", "raw", requireContext().packageName)
        return resources.openRawResource(id).bufferedReader().use { it.readText() }
    }
}
