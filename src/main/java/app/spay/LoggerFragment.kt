/*
 * Shows log text from LoggerViewModel in a scrollable text view, and lets a back button drive
 * navigation through the view model's state store. The binding is built by hand from the inflated
 * layout. The view model factory comes from ComponentHolder. Log updates are collected only while
 * the view is at least started.
 */
package app.spay

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R

class LoggerFragment : SpayFragment<LoggerViewModel, LoggerBinding>() {

    override fun inflateBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.spay_layout_logger, null, false)
        // missingId holds the id being checked at each step, so the exception below names the
        // first required view that was not found.
        var missingId = R.id.logger_back_btn
        val cardView = ViewBindings.findChildViewById<CardView>(root, missingId)
        if (cardView != null) {
            // The layout root must be a ConstraintLayout, or this cast throws.
            val layout = root as ConstraintLayout
            missingId = R.id.loggerScrollContainer
            if (ViewBindings.findChildViewById<NestedScrollView>(root, missingId) != null) {
                missingId = R.id.loggerTextView
                val textView = ViewBindings.findChildViewById<TextView>(root, missingId)
                if (textView != null) {
                    return LoggerBinding(layout, cardView, textView)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun getViewModelClass(): Class<LoggerViewModel> = LoggerViewModel::class.java

    override fun bindListeners() {
        val binding = binding ?: throw ViewBindingErrors.notInitialized
        binding.loggerBackBtn.setOnClickListener {
            val stateStore = viewModel.stateStore as StateStore
            // The current state is read before either update, so after both updates the store ends
            // with the same state it had before the click.
            val previousState = stateStore.state.value
            // Emit a back navigation, then put the previous state back
            stateStore.update(UiState(NavigationCommand(NavigateBack()), 6))
            stateStore.update(previousState)
        }
    }

    override fun inject() {
        val component = ComponentHolder.component
        if (component != null) {
            viewModelFactory = component.factories.viewModelFactory()
        }
    }

    override fun observeState() {
        val flow = viewModel.logFlow.filterNotNull()
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            // Collection starts each time the lifecycle reaches STARTED and is cancelled when it
            // drops below that. filterNotNull skips null log values.
            repeatOnLifecycle(state) {
                flow.collect { text ->
                    val binding = binding ?: throw ViewBindingErrors.notInitialized
                    binding.loggerTextView.text = text.toString()
                }
            }
        }
    }
}
