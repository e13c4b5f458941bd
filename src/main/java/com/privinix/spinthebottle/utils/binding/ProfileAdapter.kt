/*
 * Shows or hides a view depending on whether the bound user id is the current user's own id.
 * OwnUserInfo is injected during construction.
 */
package com.privinix.spinthebottle.utils.binding

import androidx.databinding.BindingAdapter
import android.view.View
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.model.game.OwnUserInfo
import javax.inject.Inject

class ProfileAdapter {

    @Inject
    lateinit var ownInfo: OwnUserInfo

    init {
        Bottle.component.inject(this)
    }

    @BindingAdapter("isForMyself", "uid")
    fun setForMyself(view: View, isForMyself: Boolean, userId: String?) {
        // The view is VISIBLE when isForMyself matches ownership: own id with true, or another id
        // with false. Every other combination gives GONE.
        if (ownInfo.isOwnId(userId)) {
            view.visibility = if (isForMyself) View.VISIBLE else View.GONE
        } else {
            view.visibility = if (isForMyself) View.GONE else View.VISIBLE
        }
    }
}
