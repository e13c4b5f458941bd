package sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The base of the bottom sheets: a sheet gives only its content view, and may run code once its
 * content is laid out (e.g. to fit the sheet to the content's height).
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)

    /** Runs [onLaidOut] once, after the next layout of the sheet's view, when its sizes are known. */
    fun attachListener(onLaidOut: () -> Unit) {
        val view = requireView()
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                onLaidOut()
            }
        })
    }
}
