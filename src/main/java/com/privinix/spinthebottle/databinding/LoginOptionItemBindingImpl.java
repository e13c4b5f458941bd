/*
 * Binds one option row from a single Options value. Its click handler goes on the row's root, its
 * textable and switchable flags decide whether the input and switch are shown, and its text,
 * checked state and assets name fill the input, the switch and the title. setOption records the
 * value in bit 0x1 of mDirtyFlags and requests a rebind, while invalidateAll uses bit 0x2.
 * executeBindings snapshots and clears the bits and applies every option-derived update when
 * either bit is set; the title colour is applied only on a full refresh.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class LoginOptionItemBindingImpl extends LoginOptionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created on the first bind with a non-null option and reused after that, so rebinding does
     * not allocate a new listener.
     */
    @Nullable
    private OnClickListenerImpl mOptionOnClickAndroidViewViewOnClickListener;

    public LoginOptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root FrameLayout, 1 the title, 2 the input and 3 the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoginOptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Requires a binding component that supplies TextAdapter, because setText and
        // setAssetsText are called on it.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionInput.setTag(null);
        this.optionSwitch.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that applies the title colour, so it covers the first bind
                // and any full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type for the option id fails at the
        // cast.
        if (BR.option == variableId) {
            setOption((com.privinix.spinthebottle.adapter.LoginDebugAdapter.Options) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption(@Nullable com.privinix.spinthebottle.adapter.LoginDebugAdapter.Options Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.privinix.spinthebottle.adapter.LoginDebugAdapter.Options option = mOption;
        android.view.View.OnClickListener optionOnClickAndroidViewViewOnClickListener = null;
        int optionTextableViewVISIBLEViewGONE = 0;
        java.lang.String textAdapterSourceValue = null;
        java.lang.String textAdapterSourceValueAssets = null;
        boolean optionCheckedMBooleanX1 = false;
        int optionSwitchableViewVISIBLEViewGONE = 0;

        // 0x3 is the option bit plus the full-refresh bit, so either case recomputes every
        // option-derived value.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean optionTextable = false;
            boolean optionSwitchable = false;

                // With a null option the defaults stay: no listener, input and switch GONE, null
                // text and assets name, and the switch unchecked.
                if (option != null) {
                    // read option::onClick
                    optionOnClickAndroidViewViewOnClickListener = (((mOptionOnClickAndroidViewViewOnClickListener == null) ? (mOptionOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOptionOnClickAndroidViewViewOnClickListener).setValue(option));
                    // read option.textable
                    optionTextable = option.getTextable();
                    // read option.text
                    textAdapterSourceValue = option.getText();
                    // read option.isChecked()
                    optionCheckedMBooleanX1 = option.isChecked();
                    // read option.switchable
                    optionSwitchable = option.getSwitchable();
                    // read option.assetsName
                    textAdapterSourceValueAssets = option.getAssetsName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(optionTextable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(optionSwitchable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read option.textable ? VISIBLE : GONE
                optionTextableViewVISIBLEViewGONE = optionTextable ? android.view.View.VISIBLE : android.view.View.GONE;
                // read option.switchable ? VISIBLE : GONE
                optionSwitchableViewVISIBLEViewGONE = optionSwitchable ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: a textable but not switchable option shows the input with its text and hides
        // the switch, while the switch's checked state is still set.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener here clears any listener left from a previous option.
            this.mboundView0.setOnClickListener(optionOnClickAndroidViewViewOnClickListener);
            this.optionInput.setVisibility(optionTextableViewVISIBLEViewGONE);
            mBindingComponent.getTextAdapter().setText(this.optionInput, textAdapterSourceValue);
            this.optionSwitch.setVisibility(optionSwitchableViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.optionSwitch, optionCheckedMBooleanX1);
            mBindingComponent.getTextAdapter().setAssetsText(this.title, textAdapterSourceValueAssets, null, false, false);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The colour depends on no variable, so it runs only when bit 0x2 is set, never after
            // setOption alone.
            this.title.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(title, R.color.option_color));
        }
    }
    /**
     * Passes each click to the option currently stored in value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.adapter.LoginDebugAdapter.Options value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }

        public OnClickListenerImpl setValue(com.privinix.spinthebottle.adapter.LoginDebugAdapter.Options value) {
            this.value = value;
            // Returns null when given null, so no listener is installed for a missing option.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
