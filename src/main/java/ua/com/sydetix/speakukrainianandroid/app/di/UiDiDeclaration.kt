/*
 * Registers the screen view models through their factory objects, plus the navigator and the
 * validator as singles. Each view model line takes its type from its factory's return type.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import ua.com.sydetix.core.validator.Validator
import ua.com.sydetix.speakukrainianandroid.navigator.Navigator

// Registers the view models, the navigator and the validator in the given Koin module.
internal object UiDiDeclaration : (Module) -> Unit {

    /**
     * The order of these lines does not matter; definitions are resolved lazily on request.
     */
    override fun invoke(module: Module) {
        // Koin treats viewModel definitions as factories: each request builds a new instance, and
        // the Android ViewModelStore keeps it for its owner.
        module.viewModel(definition = RestoreViewModelFactory)
        module.viewModel(definition = FaqViewModelFactory)
        module.viewModel(definition = AuthViewModelFactory)
        module.viewModel(definition = SplashViewModelFactory)
        module.viewModel(definition = SignUpViewModelFactory)
        module.viewModel(definition = MainViewModelFactory)
        module.viewModel(definition = AdjectiveViewModelFactory)
        module.viewModel(definition = IdiomsViewModelFactory)
        module.viewModel(definition = FavIdeomViewModelFactory)
        module.viewModel(definition = VerbsViewModelFactory)
        module.viewModel(definition = FavVerbsViewModelFactory)
        module.viewModel(definition = FavAdjectiveViewModelFactory)
        module.viewModel(definition = VerbsDetailsViewModelFactory)
        module.viewModel(definition = AdjectivesDetailsViewModelFactory)
        module.viewModel(definition = ProfileViewModelFactory)
        module.viewModel(definition = IdeomDetailsViewModelFactory)
        module.viewModel(definition = ChangePasswordViewModelFactory)
        module.viewModel(definition = SubViewModelFactory)
        module.viewModel(definition = GiftViewModelFactory)

        // One navigator for the app: each activity hands it itself, MainActivity its NavController.
        module.single<Navigator>(definition = NavigatorFactory)
        // A single validator is shared by the auth, sign-up, restore, change-password and profile
        // view models.
        module.single<Validator>(definition = ValidatorFactory)
    }
}
