/*
 * Base binding for the active VIP item layout; it declares no bound views or variables of its own.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

public abstract class VipActiveItemBinding extends androidx.databinding.ViewDataBinding {

    protected VipActiveItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
