/*
 * Treats a click as a back press and hides the keyboard first, ignoring clicks that come within
 * 400 ms of the last accepted one.
 */
package app.spay

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

internal class DebouncedClickListener(
    private val lastClickTime: Ref.LongRef,
    private val fragment: SupportFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime.element < 400L) return

        // The timestamp lives in the passed-in ref, so listeners given the same ref share one
        // window.
        lastClickTime.element = SystemClock.elapsedRealtime()

        with(fragment) {
            with(requireActivity()) {
                KeyboardUtils.hideKeyboard(this, currentFocus ?: View(this))
                (fragment.viewModel as SPayViewModelStore).onEvent(BackEvent)
            }
        }
    }
}
