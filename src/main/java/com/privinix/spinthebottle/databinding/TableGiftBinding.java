/*
 * Abstract binding for the table gift layout that holds the IncomingGift passed to setGift. It
 * offers static bind methods that attach a binding to an already inflated view.
 */
package com.privinix.spinthebottle.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.privinix.spinthebottle.model.gift.IncomingGift;

/**
 * This generated class is automatically created to bind data from memory to the
 * attributes inside the XML layout. Thus, instead of using findViewById to
 * obtain references to UI views, there is a property for each view that has
 * an id.
 *
 * Access can be made with a instance of the generated class, or more convenient
 * by using the static bind() methods below.
 *
 * Setter methods are provided here for each non-constant binding expression or
 * where an identifier is used to uniquely identify a view.
 *
 */
public abstract class TableGiftBinding extends ViewDataBinding {

    /**
     * Gift read by the concrete binding on refresh, set only through setGift.
     */
    protected IncomingGift mGift;
    protected TableGiftBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public static TableGiftBinding bind(View view) {
        // Uses the default component registered with DataBindingUtil; the two-argument overload
        // takes a different one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TableGiftBinding bind(View view, DataBindingComponent component) {
        // The view must come from the layout with this id, because the result is cast to
        // TableGiftBinding.
        return (TableGiftBinding)bind(component, view, com.privinix.spinthebottle.R.layout.table_gift);
    }

    /**
     * Takes the gift that the concrete binding stores in mGift.
     */
    public abstract void setGift(IncomingGift gift);
}
