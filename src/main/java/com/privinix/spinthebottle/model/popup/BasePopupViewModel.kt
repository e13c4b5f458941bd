/*
 * Builds a common popup frame and lets subclasses plug their own content into it. The frame layout
 * and its id are fixed, while a subclass supplies contentLayoutRes, which onPrepareSuccess
 * inflates into the frame's content container before passing the new binding to bindModel. The
 * many open properties give defaults for the header action, the three buttons and the outer
 * background. Nothing in this class reads them, but the superclass hands the model itself to the
 * frame binding. While shown, layout and scroll listeners on the scroll view keep the top and
 * bottom delimiters matched to whether the content can scroll further each way, and clear detaches
 * those listeners.
 */
package com.privinix.spinthebottle.model.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupBaseBinding

import kotlinx.coroutines.CoroutineScope

abstract class BasePopupViewModel<T : ViewDataBinding>(popupModel: PopupModel) :
    BindingPopupViewModel<PopupBaseBinding>(popupModel) {

    /**
     * Set only in onPrepareSuccess, so reading it before the popup has been prepared throws
     * UninitializedPropertyAccessException. Each new preparation replaces it with a fresh binding.
     */
    lateinit var contentBinding: T
        protected set

    /**
     * Final so every subclass shares the same frame; per-popup content goes through
     * contentLayoutRes instead.
     */
    final override val layoutId = R.id.constraintlayout_popup

    final override val layoutRes = R.layout.popup_base

    /**
     * Layout inflated into framelayoutContent and attached to it; its binding class must match T,
     * or the cast in onPrepareSuccess fails.
     */
    abstract val contentLayoutRes: Int

    /**
     * Runs once per preparation, right after contentBinding has been inflated, so a subclass wires
     * its content views here.
     */
    abstract fun bindModel(binding: T)

    open val showCloseButton: Boolean
        get() = true

    /**
     * Null by default, meaning no header action drawable is supplied; headerActionListener
     * likewise defaults to null.
     */
    @get:DrawableRes
    open val headerActionRes: Int?
        get() = null

    @get:ColorRes
    open val headerActionTintColorRes: Int
        get() = R.color.base_popup_button_disabled

    @get:ColorRes
    open val headerActionRippleColorRes: Int
        get() = R.color.base_popup_header_action_ripple

    open val headerActionListener: (() -> Unit)?
        get() = null

    abstract val popupWidthDp: Int

    abstract val title: CharSequence

    open val buttonLeftText: String get() = ""

    /**
     * Each of the three buttons has a matching set of enabled, disabled and ripple colors plus a
     * stroke width. By default the stroke color equals the fill color and the width is 0.
     */
    @get:ColorRes
    open val leftButtonEnabledColorRes: Int
        get() = R.color.base_popup_button

    @get:ColorRes
    open val leftButtonEnabledTextColor: Int
        get() = R.color.white

    @get:ColorRes
    open val leftButtonEnabledStrokeColor: Int
        get() = R.color.base_popup_button

    @get:ColorRes
    open val leftButtonDisabledColorRes: Int
        get() = R.color.base_popup_button_disabled

    @get:ColorRes
    open val leftButtonDisabledTextColor: Int
        get() = R.color.white

    @get:ColorRes
    open val leftButtonDisabledStrokeColor: Int
        get() = R.color.base_popup_button_disabled

    @get:ColorRes
    open val leftButtonRippleColor: Int
        get() = R.color.base_popup_button_dark

    open val leftButtonStrokeWidthDp: Int get() = 0

    @get:ColorRes
    open val middleButtonEnabledColorRes: Int
        get() = R.color.base_popup_button

    @get:ColorRes
    open val middleButtonEnabledTextColor: Int
        get() = R.color.white

    @get:ColorRes
    open val middleButtonEnabledStrokeColor: Int
        get() = R.color.base_popup_button

    @get:ColorRes
    open val middleButtonDisabledColorRes: Int
        get() = R.color.base_popup_button_disabled

    @get:ColorRes
    open val middleButtonDisabledTextColor: Int
        get() = R.color.white

    @get:ColorRes
    open val middleButtonDisabledStrokeColor: Int
        get() = R.color.base_popup_button_disabled

    @get:ColorRes
    open val middleButtonRippleColor: Int
        get() = R.color.base_popup_button_dark

    open val middleButtonStrokeWidthDp: Int get() = 0

    @get:ColorRes
    open val rightButtonEnabledColorRes: Int
        get() = R.color.base_popup_button

    @get:ColorRes
    open val rightButtonEnabledTextColor: Int
        get() = R.color.white

    @get:ColorRes
    open val rightButtonEnabledStrokeColor: Int
        get() = R.color.base_popup_button

    @get:ColorRes
    open val rightButtonDisabledColorRes: Int
        get() = R.color.base_popup_button_disabled

    @get:ColorRes
    open val rightButtonDisabledTextColor: Int
        get() = R.color.white

    @get:ColorRes
    open val rightButtonDisabledStrokeColor: Int
        get() = R.color.base_popup_button_disabled

    @get:ColorRes
    open val rightButtonRippleColor: Int
        get() = R.color.base_popup_button_dark

    open val rightButtonStrokeWidthDp: Int get() = 0

    open val buttonMiddleText: String get() = ""

    open val buttonRightText: String get() = ""

    /**
     * All three buttons are enabled by default and have no listener.
     */
    open val isLeftButtonEnabled: Boolean get() = true

    open val isMiddleButtonEnabled: Boolean get() = true

    open val isRightButtonEnabled: Boolean get() = true

    open val leftButtonListener: (() -> Unit)?
        get() = null

    open val middleButtonListener: (() -> Unit)?
        get() = null

    open val rightButtonListener: (() -> Unit)?
        get() = null

    @get:ColorRes
    open val outerBackgroundColorRes: Int
        get() = R.color.transparent

    /**
     * Kept so the exact listener instances can be removed later, since ViewTreeObserver removal
     * needs the same object that was added.
     */
    private var delimiterLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var delimiterScrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onPrepareSuccess(bind: PopupBaseBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        val observer = bind.scrollviewContent.viewTreeObserver
        // Detaches listeners left from an earlier preparation, so repeated prepare calls don't
        // stack duplicates on the same observer.
        removeDelimiterListeners(observer)
        // Fires after every layout pass, so the delimiters follow changes in content size, not
        // only scrolling.
        delimiterLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            updateContentDelimiters(bind)
        }.also { observer.addOnGlobalLayoutListener(it) }
        delimiterScrollListener = ViewTreeObserver.OnScrollChangedListener {
            updateContentDelimiters(bind)
        }.also { observer.addOnScrollChangedListener(it) }

        bind.framelayoutContent.let { content ->
            if (content.childCount != 0) content.removeAllViews()

            val inflater = LayoutInflater.from(bind.root.context)
            contentBinding = DataBindingUtil.inflate<T>(inflater, contentLayoutRes, content, true)

            bindModel(contentBinding)
        }
    }

    override fun clear() {
        // Does nothing if the popup was never bound.
        bind?.let { removeDelimiterListeners(it.scrollviewContent.viewTreeObserver) }
    }

    private fun removeDelimiterListeners(observer: ViewTreeObserver) {
        delimiterLayoutListener?.let { observer.removeOnGlobalLayoutListener(it) }
        delimiterScrollListener?.let { observer.removeOnScrollChangedListener(it) }
    }

    // Updates displaying of the delimiters for the content
    // according to the content scrolling possibility
    private fun updateContentDelimiters(bind: PopupBaseBinding) {
        // canScrollVertically(-1) checks upward and (1) downward. For example, content that fits
        // fully hides both delimiters, content scrolled midway shows both, and content scrolled to
        // the very bottom shows only the top one.
        val isCanScrollUp = bind.scrollviewContent.canScrollVertically(-1)
        val isCanScrollDown = bind.scrollviewContent.canScrollVertically(1)
        bind.viewTopContentDelimiter.visibility = if (isCanScrollUp) View.VISIBLE else View.GONE
        bind.viewBottomContentDelimiter.visibility =
            if (isCanScrollDown) View.VISIBLE else View.GONE
    }
}
