/*
 * A RecyclerView view holder that binds its item view with data binding once, at construction, and
 * hands the binding back cast to whatever type the caller asks for.
 */
package com.privinix.spinthebottle.adapter.viewholder;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class ItemHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;

    public ItemHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    /**
     * With skipBinding true the binding stays null, so every getter returns null.
     */
    public ItemHolder(View itemView, boolean skipBinding) {
        super(itemView);
        if (!skipBinding)
            binding = DataBindingUtil.bind(itemView);
    }

    public <T extends ViewDataBinding> T getBinding(Class<T> bindingClass) {
        // The class argument only fixes T; the stored binding is cast without a check.
        return (T) binding;
    }

    public <T extends ViewDataBinding> T getBinding() {
        return (T) binding;
    }

    public <T extends ViewDataBinding> T viewBinding() {
        return (T) binding;
    }
}
