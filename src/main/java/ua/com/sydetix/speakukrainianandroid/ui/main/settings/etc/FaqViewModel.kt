package ua.com.sydetix.speakukrainianandroid.ui.main.settings.etc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONArray
import ua.com.sydetix.domain.model.faq.FaqModel
import ua.com.sydetix.domain.usecase.sub.SubIterator

class FaqViewModel(
    private val subIterator: SubIterator
) : ViewModel() {

    private val _faqList = MutableLiveData<List<FaqModel>>()
    val faqList: LiveData<List<FaqModel>> get() = _faqList

    /**
     * Reads the questions from [json], an array of objects with id, question and answer (HTML).
     * The list is read once: later calls keep it, and with it which answers are open.
     */
    fun loadFaq(json: String) {
        if (_faqList.value != null) return
        val array = JSONArray(json)
        _faqList.value = List(array.length()) {
            val item = array.getJSONObject(it)
            FaqModel(item.getInt("id"), item.getString("question"), item.getString("answer"))
        }
    }
}
