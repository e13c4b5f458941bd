package app.spay

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// Payment screens and hosts the collectors in this package write to.

/** Collects [flow] while the fragment's view is at least [state]; restarts when it returns. */
fun <T> Fragment.launchAndCollect(
    flow: Flow<T>,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit,
) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(state) {
            flow.collect { action(it) }
        }
    }
}

/** Thrown when a screen's flow emits after its view binding is gone. */
object Errors : IllegalStateException("View binding is not initialized")

object MissingBindingException : IllegalStateException("View binding is missing")

object ViewBindingErrors {
    val notInitialized: Throwable get() = Errors
}

abstract class BaseSuccessFragment<VM : ViewModel, B : ViewBinding> : SpayFragment<VM, B>()

abstract class SupportFragment : SpayFragment<ViewModel, ViewBinding>()

abstract class BnplFragment : SpayFragment<ViewModel, BnplBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }
}

abstract class PaymentFragment : SpayFragment<ViewModel, PaymentBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }
}

abstract class TitleFragment : SpayFragment<ViewModel, TitleBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }
}

abstract class WebFragment : SpayFragment<ViewModel, WebBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }
}

abstract class BnplButtonFragment : SpayFragment<ViewModel, BnplButtonBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }
}

abstract class SpanHost : SpayFragment<ViewModel, ScreenBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }
}

abstract class TextFragment : SpayFragment<ViewModel, ScreenBinding>()

abstract class HintsFragment : SpayFragment<ViewModel, HintsBinding>() {
    abstract val hintsAdapter: ListAdapter<Hint, *>
}

abstract class EnabledStateHost(@JvmField val button: View)

/** Holds the screen told when the device is shaken (e.g. to open the log). */
class ShakeHost(val fragment: Listener) {
    abstract class Listener : Fragment() {
        abstract fun onShakeDetected()
    }
}
