/*
 * Shows a fraud-denial screen backed by CardViewModel. The view model's fraud message becomes the
 * button text, and a button click sends MessageClicked. ScreenStarted and ScreenStopped mark the
 * visible period through onStart and onStop.
 */
package app.spay

import android.view.View
import kotlinx.coroutines.flow.filterNotNull

internal class FraudDenyFragment : SpayFragment<CardViewModel, FraudDenyBinding>() {

    override fun createBinding(): FraudDenyBinding {
        return FraudDenyBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<CardViewModel> {
        return CardViewModel::class.java
    }

    override fun bindListeners() {
        binding.spayFdbMbToPaymentMethods.setOnClickListener(this::onMessageClick)
    }

    override fun setupStateObservers() {
        AppRegistry.component?.let { provider ->
            viewModelFactory = provider.sdkComponent.viewModelFactory()
        }
    }

    override fun observeState() {
        val binding = this.binding
        // Null messages are skipped, so the button keeps its last text until a real one arrives.
        launchAndCollect(viewModel.fraudMessage.filterNotNull()) { message ->
            binding.spayFdbMbToPaymentMethods.text = message
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onEvent(ScreenStarted)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onEvent(ScreenStopped)
    }

    private fun onMessageClick(view: View) {
        viewModel.onEvent(MessageClicked)
    }
}
