/*
 * Shows the payment error screen, where the view model's screen state picks the main button's
 * label and the two buttons send PayOtherEvent and CloseEvent. showSubtitleAndPlaySound fills the
 * subtitle from the fragment arguments and plays the failure sound.
 */
package app.spay

import android.media.MediaPlayer
import android.view.View
import androidx.lifecycle.Lifecycle
import ru.evtatia.sdk.kassa.payments.R

internal class PaymentErrorFragment :
    SpayFragment<PaymentErrorViewModel, ErrorBinding>() {

    override fun createBinding(): ErrorBinding {
        return ErrorBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<PaymentErrorViewModel> {
        return PaymentErrorViewModel::class.java
    }

    override fun bindListeners() {
        binding.spaySlpbineMbPayOtherButton.setOnClickListener(::onRetryClick)
        binding.spaySlpbineMbCloseButton.setOnClickListener(::onPayOtherClick)
    }

    override fun setupStateObservers() {
        AppRegistry.component?.let { provider ->
            viewModelFactory = provider.sdkComponent.viewModelFactory()
        }
    }

    override fun observeState() {
        // Collected only while the fragment is at least STARTED, so label updates stop when it is
        // stopped and resume when it restarts.
        launchAndCollect(viewModel.screenState, state = Lifecycle.State.STARTED) { screenState ->
            if (screenState.isErrorWithBnpl) {
                binding.spaySlpbineMbPayOtherButton.setText(R.string.spay_useVirtualCard)
            } else {
                binding.spaySlpbineMbPayOtherButton.setText(R.string.spay_tryAgain)
            }
        }
    }

    override fun showSubtitleAndPlaySound() {
        // A missing arguments bundle or subTitle key gives an empty subtitle.
        binding.spaySlpbineActvSubtitle.text = arguments?.getString(PARAM_SUB_TITLE).orEmpty()
        // A new MediaPlayer is created on each call and released when playback completes.
        MediaPlayer.create(requireContext(), R.raw.spay_failure_payment_sound)
            .apply { setOnCompletionListener { it.release() } }
            .start()
    }

    private fun onRetryClick(it: View) {
        viewModel.onEvent(PayOtherEvent)
    }

    private fun onPayOtherClick(it: View) {
        viewModel.onEvent(CloseEvent)
    }

    companion object {

        const val INITIAL_VALUE = 0

        private const val PARAM_SUB_TITLE = "subTitle"
    }
}
