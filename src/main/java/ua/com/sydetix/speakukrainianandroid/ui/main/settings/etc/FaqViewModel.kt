package ua.com.sydetix.speakukrainianandroid.ui.main.settings.etc

import androidx.lifecycle.ViewModel
import ua.com.sydetix.domain.usecase.sub.SubIterator

class FaqViewModel(
    private val subIterator: SubIterator
) : ViewModel()
