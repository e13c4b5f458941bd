/*
 * Shows the successful payment screen. The order sum, shop name, bonus and session id are each
 * collected from their own view model flow into the views. The close button sends
 * SuccessCloseAction, and showSubtitleAndPlaySound plays the success sound.
 */
package app.spay

import android.media.MediaPlayer
import android.view.View
import kotlinx.coroutines.flow.filterNotNull
import ru.evtatia.sdk.kassa.payments.R

internal class SuccessPaymentFragment :
    BaseSuccessFragment<SuccessPaymentViewModel, SuccessPaymentBinding>() {

    override fun createBinding(): SuccessPaymentBinding {
        return SuccessPaymentBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<SuccessPaymentViewModel> {
        return SuccessPaymentViewModel::class.java
    }

    override fun bindListeners() {
        binding.spaySlspСvBtnClose.setOnClickListener(::onCloseClick)
    }

    override fun setupStateObservers() {
        AppRegistry.component?.let { provider ->
            viewModelFactory = provider.sdkComponent.viewModelFactory()
        }
    }

    override fun observeState() {
        // The binding and context are read once, before the collectors start, and every collector
        // reuses them.
        val binding = this.binding
        val context = requireContext()

        // Null amounts and merchants are skipped, so those views keep their last text. The bonus
        // and session id are bound on every emission with no filtering.
        launchAndCollect(viewModel.orderAmount.filterNotNull()) { amount ->
            binding.spaySlspActvOrderSum.text = amount.format(context)
        }
        launchAndCollect(viewModel.merchant.filterNotNull()) { merchant ->
            binding.spaySlspActvShopName.text = merchant.displayName(context)
        }
        launchAndCollect(viewModel.bonus) { bonus ->
            binding.spaySlspSbocvBonus.bind(bonus)
        }
        launchAndCollect(viewModel.sessionId) { sessionId ->
            binding.spaySlspActvLocalSessionId.text = sessionId
        }
    }

    override fun showSubtitleAndPlaySound() {
        // Each call creates a new MediaPlayer, starts it and releases it when playback completes.
        MediaPlayer.create(requireContext(), R.raw.spay_success_payment_sound).apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }

    private fun onCloseClick(it: View) {
        viewModel.onEvent(SuccessCloseAction)
    }
}
