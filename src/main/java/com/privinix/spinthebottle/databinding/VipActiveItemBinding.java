/*
 * Base binding for the active VIP item layout: the collect button and the own user info it shows.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.privinix.spinthebottle.model.game.OwnUserInfo;

public abstract class VipActiveItemBinding extends androidx.databinding.ViewDataBinding {

    public final View collect;

    @Bindable
    protected OwnUserInfo mOwn;

    protected VipActiveItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
        View collect) {
        super(bindingComponent, root, localFieldCount);
        this.collect = collect;
    }

    public abstract void setOwn(@Nullable OwnUserInfo own);

    @Nullable
    public OwnUserInfo getOwn() {
        return mOwn;
    }
}
