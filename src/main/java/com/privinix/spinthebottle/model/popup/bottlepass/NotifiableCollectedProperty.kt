/*
 * Boolean delegate that accepts every assignment and then notifies its BaseObservable owner of the
 * given binding property ids, even when the new value equals the old one.
 */
package com.privinix.spinthebottle.model.popup.bottlepass

import androidx.databinding.BaseObservable
import com.privinix.spinthebottle.utils.notifyPropertiesChanged
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class NotifiableCollectedProperty(
    initialValue: Boolean,
    private val observable: BaseObservable,
    private val propertyIds: IntArray
) : ObservableProperty<Boolean>(initialValue) {

    override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean = true

    /**
     * Passes every stored id to notifyPropertiesChanged, and BottlePassPrizeViewModel supplies a
     * single id.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        observable.notifyPropertiesChanged(*propertyIds)
    }
}
