/*
 * Adds data binding to a popup view model. prepare binds the view and fails the popup through
 * onPrepareFailure if no binding exists. Otherwise it stores the binding and ties clear to the end
 * of a scope built from the view. Subclasses fill the binding in onPrepareSuccess.
 */
package com.privinix.spinthebottle.model.popup

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.privinix.spinthebottle.utils.plus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

abstract class BindingPopupViewModelT<T: ViewDataBinding, K>(popupModel: PopupModel, defaultResult: K) :
    PopupViewModelT<K>(popupModel, defaultResult) {

    @get:LayoutRes
    abstract val layoutRes: Int

    @get:IdRes
    abstract val layoutId: Int

    protected var bind: T? = null

    override fun prepare(view: View) {
        val binding = DataBindingUtil.bind<T>(view)
        if (binding == null) {
            onPrepareFailure(view)
        } else {
            bind = binding
            val viewScope = scope + view
            // clear may also run from cancel or close, so it can run more than once.
            viewScope.coroutineContext[Job]?.invokeOnCompletion {
                clear()
            }
            onPrepareSuccess(binding, viewScope)
            // Re-evaluates every binding expression and applies it now, after the subclass setup.
            binding.invalidateAll()
            binding.executePendingBindings()
        }
    }

    protected open fun clear() {}

    open fun onPrepareSuccess(bind: T, viewScope: CoroutineScope) {
        // 171 is the generated binding variable id for the popup view model
        bind.setVariable(171, this)
    }

    override fun cancel() {
        clear()
        super.cancel()
    }

    override fun close(result: K) {
        clear()
        super.close(result)
    }
}
