/*
 * Keeps the selected tab index as a bindable property and a saved RecyclerView state.
 * saveListState captures the layout manager's state, restoreListState reapplies it later, and
 * reset returns to tab 0 with nothing saved.
 */
package com.privinix.spinthebottle.model.popup

import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.BR

class MusicTabsModel : BaseObservable() {

    companion object {

        val TITLES = arrayOf("dlg:music:title:hot", "dlg:music:title:favourites", "dlg:music:title:history", "dlg:music:title:search")
    }

    var tab: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.tab)
        }

    private var listState: Parcelable? = null

    fun reset() {
        tab = 0
        listState = null
    }

    fun saveListState(layoutManager: RecyclerView.LayoutManager) {
        listState = layoutManager.onSaveInstanceState()
    }

    fun restoreListState(layoutManager: RecyclerView.LayoutManager) {
        // Before any save, or after reset, this does nothing, so the list keeps its current
        // position.
        listState?.let {
            layoutManager.onRestoreInstanceState(it)
        }
    }
}
