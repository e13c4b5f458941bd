/*
 * Pushes each emitted hint list into the hints fragment, hiding the list view when the list is
 * empty while keeping its layout space.
 */
package app.spay

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class HintsFlowCollector(
    private val hintsFragment: HintsFragment
) : FlowCollector<List<Hint>> {

    override suspend fun emit(value: List<Hint>) {
        with(hintsFragment) {
            binding.spaySlhRvHintHelper.visibility = if (value.isEmpty()) View.INVISIBLE else View.VISIBLE
            hintsAdapter.submitList(value)
        }
    }
}
