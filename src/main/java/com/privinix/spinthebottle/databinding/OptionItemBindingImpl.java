/*
 * Binds an option row to one OptionsAdapter.Options value: its text, icon, paddings, title colour,
 * switch state, and whether the switch and the input are shown. setOption stores the value, sets a
 * dirty bit and requests a rebind. executeBindings then reads every property once and pushes it
 * into the title, input, switch and root frame. User input flows the other way: typing in the
 * input reaches option.onTextChanged through a text watcher, and a tap on the row reaches
 * option.onClick through a reused listener object. Text is written through a TextAdapter taken
 * from the binding component.
 */
package com.privinix.spinthebottle.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.adapter.OptionsAdapter;
import com.privinix.spinthebottle.generated.callback.OnTextChanged;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class OptionItemBindingImpl extends OptionItemBinding implements OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Created lazily on the first bind with a non-null option and reused after that; only the
     * option it points to changes.
     */
    @Nullable
    private OnClickListenerImpl mOptionOnClickAndroidViewViewOnClickListener;
    // listeners
    private final TextViewBindingAdapter.OnTextChanged mCallback15;

    public OptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: index 0 is the root frame, 1 the title, 2 the input and 3 the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (SwitchCompat) bindings[3]
            , (TextView) bindings[1]
            );
        // Fails at construction when the binding component is null rather than at the first bind,
        // which calls mBindingComponent.getTextAdapter().
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionInput.setTag(null);
        this.optionSwitch.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnTextChanged(this, 1);
        // The text callback created above carries source id 1, which
        // _internalCallbackOnTextChanged receives. The call then marks a full rebind for the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and 0x1 means the option changed.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.option == variableId) {
            setOption((OptionsAdapter.Options) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable OptionsAdapter.Options Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, because the base got a count of 0, so only setOption
     * and invalidateAll cause rebinds.
     */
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
        OptionsAdapter.Options option = mOption;
        // read option != null ? value.onClick(_v) : null
        OnClickListenerImpl optionAndroidViewViewOnClickListener = null;
        // read option.text
        String optionText = null;
        // read option.iconPaddingEnd
        int optionIconPaddingEnd = 0;
        // read option.iconPaddingStart
        int optionIconPaddingStart = 0;
        // read option.assetsName
        String optionAssetsName = null;
        // read option.iconDrawable
        Drawable optionIconDrawable = null;
        // read option.checked
        boolean optionChecked = false;
        // read option.switchable ? View.VISIBLE : View.GONE
        int optionSwitchVisibility = 0;
        // read option.textable ? View.VISIBLE : View.GONE
        int optionInputVisibility = 0;
        // read option == Options.LOGOUT ? @color/logout_color : @color/option_color
        int optionOptionsLOGOUTColorLogoutColorColorOptionColor = 0;

        // Mask 0x3 reruns on a new option or a full invalidate. All option properties are read
        // together in this pass, and the option is not observed, so a change inside an existing
        // Options value shows only after setOption or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read option.switchable
                    boolean optionSwitchable = false;
                    // read option.textable
                    boolean optionTextable = false;

                // With a null option the values keep their defaults: no click listener, null text
                // and icon, zero paddings, the switch unchecked, and both the switch and the input
                // GONE.
                if (option != null) {
                    // setValue returns the listener itself for a non-null option, so the root
                    // frame gets the shared listener pointed at the current option.
                    optionAndroidViewViewOnClickListener = ((mOptionOnClickAndroidViewViewOnClickListener == null) ? (mOptionOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOptionOnClickAndroidViewViewOnClickListener).setValue(option);
                    optionText = option.getText();
                    optionIconPaddingEnd = option.getIconPaddingEnd();
                    optionSwitchable = option.getSwitchable();
                    optionIconPaddingStart = option.getIconPaddingStart();
                    optionAssetsName = option.getAssetsName();
                    optionTextable = option.isTextable();
                    optionIconDrawable = option.getIconDrawable();
                    optionChecked = option.isChecked();
                }
            if (optionSwitchable) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (optionTextable) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read option == Options.LOGOUT
            boolean optionOptionsLOGOUT = (option) == (OptionsAdapter.Options.LOGOUT);
            // Compared by reference, so only the LOGOUT constant gets logout_color for the title;
            // any other option uses option_color.
            if ((dirtyFlags & 0x3L) != 0) {
                if (optionOptionsLOGOUT) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            optionSwitchVisibility = (optionSwitchable) ? (View.VISIBLE) : (View.GONE);
            optionInputVisibility = (optionTextable) ? (View.VISIBLE) : (View.GONE);
            // getColorFromResource resolves the colour id into a colour int through the title
            // view.
            optionOptionsLOGOUTColorLogoutColorColorOptionColor = getColorFromResource(this.title, ((optionOptionsLOGOUT) ? (R.color.logout_color) : (R.color.option_color)));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener here removes any earlier one, so a row rebound to a null option
            // stops reacting to taps.
            this.mboundView0.setOnClickListener(optionAndroidViewViewOnClickListener);
            this.optionInput.setVisibility(optionInputVisibility);
            mBindingComponent.getTextAdapter().setText(this.optionInput, optionText);
            this.optionSwitch.setVisibility(optionSwitchVisibility);
            CompoundButtonBindingAdapter.setChecked(this.optionSwitch, optionChecked);
            this.title.setTextColor(optionOptionsLOGOUTColorLogoutColorColorOptionColor);
            ViewBindingAdapter.setPaddingStart(this.title, optionIconPaddingStart);
            // The icon's end padding becomes the gap between the start drawable and the title
            // text.
            this.title.setCompoundDrawablePadding(optionIconPaddingEnd);
            TextViewBindingAdapter.setDrawableStart(this.title, optionIconDrawable);
            // The title shows text looked up from the option's assets name through the
            // TextAdapter, while option.text fills the input.
            mBindingComponent.getTextAdapter().setAssetsText(this.title, optionAssetsName, null, false, false);
        }
        // The watcher is attached only on a full invalidate, that is once from the constructor; in
        // that first pass the input text above is written before the watcher exists.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.optionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)this.mCallback15, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence text, int start, int before, int count) {
        // localize variables for thread safety
        OptionsAdapter.Options option = mOption;
        // Uses whichever option is current at the moment of typing; with no option the change is
        // dropped.
        if (option != null) {
            // option.onTextChanged(text)
            option.onTextChanged(text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Holds one target option. setValue returns null for a null option, so the caller installs no
     * listener and onClick is never reached with a null value through that path.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private OptionsAdapter.Options value;
        public OnClickListenerImpl setValue(OptionsAdapter.Options value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onClick(view); 
        }
    }
}
