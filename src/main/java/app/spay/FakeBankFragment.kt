/*
 * Binds the root view to each non-null bank title the view model emits, after taking the view
 * model factory from the app-wide component.
 */
package app.spay

import kotlinx.coroutines.flow.filterNotNull

internal class FakeBankFragment : SpayFragment<FakeBankViewModel, FakeBankBinding>() {

    override fun createBinding(): FakeBankBinding {
        return FakeBankBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<FakeBankViewModel> {
        return FakeBankViewModel::class.java
    }

    override fun setupStateObservers() {
        // If no component is registered, the factory is left unchanged.
        AppRegistry.component?.let { provider ->
            viewModelFactory = provider.sdkComponent.viewModelFactory()
        }
    }

    override fun observeState() {
        launchAndCollect(viewModel.bankTitle.filterNotNull()) { bankTitle ->
            binding.root.setOnClick(bankTitle)
        }
    }
}
