package behavior

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Reaches the behavior of a bottom sheet fragment's dialog. */
object BehaviorUtils {

    /** The behavior of the sheet that [fragment] shows; the fragment's dialog must be showing. */
    fun from(fragment: BottomSheetDialogFragment): BottomSheetBehavior<FrameLayout> =
        (fragment.requireDialog() as BottomSheetDialog).behavior
}
