/*
 * Base for popups driven by a data-binding layout. show hands the model to the popup model, either
 * forced or queued, prepare binds the inflated view, and close or cancel tear it down. Each
 * preparation opens a fresh coroutine scope, which close and cancel cancel, and clear serves as
 * the cleanup hook.
 */
package com.privinix.spinthebottle.model.popup

import android.util.Log
import android.view.View

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.utils.plus
import com.privinix.spinthebottle.utils.statistics.crashtracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BindingPopupViewModel<T : ViewDataBinding>(val popupModel: PopupModel) :
    BaseObservable() {

    @get:LayoutRes
    abstract val layoutRes: Int

    @get:IdRes
    abstract val layoutId: Int

    open val closeOnClickOutside: Boolean get() = true

    abstract val popup: PopupModel.Popup

    open fun hasDarkerBackground(screen: NavigationModel.Screen): Boolean = true
    open fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean = true

    /**
     * Null until prepare binds a view.
     */
    protected var bind: T? = null
    /**
     * Replaced on every successful prepare, because a cancelled scope cannot launch new work.
     */
    protected var scope: CoroutineScope = MainScope()
        private set

    // Called when this popup shows
    open fun onShow() {}

    /**
     * Cleans up and stops coroutines but, unlike close, never calls finishPopup.
     */
    open fun cancel() {
        clear()
        val message = "cancel: ${popup.name}"
        crashtracker.log(message)
        Log.d(LOG_NAME, message)
        scope.cancel()
    }

    open fun close() {
        clear()
        scope.cancel()
        val message = "close: ${popup.name}"
        crashtracker.log(message)
        Log.d(LOG_NAME, message)
        popupModel.finishPopup(popup, this)
    }

    protected open fun clear() {}
    open fun onPrepareSuccess(bind: T, viewScope: CoroutineScope) {
        // Data binding variable id of this model
        bind.setVariable(210, this)
    }

    open fun prepare(view: View) {
        val bind = DataBindingUtil.bind<T>(view)
        // DataBindingUtil.bind returns null when the view isn't the root of a data-binding layout.
        // The popup is then hidden and finished at once.
        if (bind !== null) {
            this.bind = bind
            scope = MainScope()
            val viewScope = scope + view
            val context = viewScope.coroutineContext[Job]
            // Runs clear once the Job finishes or is cancelled. close and cancel also call clear
            // directly, so overrides must cope with being called more than once.
            context?.invokeOnCompletion {
                clear()
            }
            onPrepareSuccess(bind, viewScope)
            // Marks every binding expression dirty and evaluates them now, rather than on the next
            // frame.
            bind.invalidateAll()
            bind.executePendingBindings()
        } else {
            view.visibility = View.GONE
            popupModel.finishPopup(popup, this)
        }
    }

    fun show(force: Boolean = true) {
        val message = "open: ${popup.name}"
        crashtracker.log(message)
        Log.d(LOG_NAME, message)
        // force selects forcePopup; otherwise the popup is queued with enqueuePopup.
        if (force) {
            popupModel.forcePopup(this@BindingPopupViewModel)
        } else {
            popupModel.enqueuePopup(this@BindingPopupViewModel)
        }
    }

}

private const val LOG_NAME = "BindingPopupViewModel"
