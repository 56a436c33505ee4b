package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import ua.com.sydetix.core.validator.Validator
import ua.com.sydetix.speakukrainianandroid.navigator.Navigator

// Registers the view models, the navigator and the validator in the given Koin module.
internal object UiDiUiDiClosure : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.viewModel(definition = UiDiUiDiClosure1x1)
        module.viewModel(definition = UiDiUiDiClosure1x2)
        module.viewModel(definition = UiDiUiDiClosure1x3)
        module.viewModel(definition = UiDiUiDiClosure1x4)
        module.viewModel(definition = UiDiUiDiClosure1x5)
        module.viewModel(definition = UiDiUiDiClosure1x6)
        module.viewModel(definition = UiDiUiDiClosure1x7)
        module.viewModel(definition = UiDiUiDiClosure1x8)
        module.viewModel(definition = UiDiUiDiClosure1x9)
        module.viewModel(definition = UiDiUiDiClosure1x10)
        module.viewModel(definition = UiDiUiDiClosure1x11)
        module.viewModel(definition = UiDiUiDiClosure1x12)
        module.viewModel(definition = UiDiUiDiClosure1x13)
        module.viewModel(definition = UiDiUiDiClosure1x14)
        module.viewModel(definition = UiDiUiDiClosure1x15)
        module.viewModel(definition = UiDiUiDiClosure1x16)
        module.viewModel(definition = UiDiUiDiClosure1x17)
        module.viewModel(definition = UiDiUiDiClosure1x18)
        module.viewModel(definition = UiDiUiDiClosure1x19)

        // One navigator for the app: each activity hands it itself, MainActivity its NavController.
        module.single<Navigator>(definition = UiDiUiDiClosure1x20)
        module.single<Validator>(definition = UiDiUiDiClosure1x21)
    }
}
