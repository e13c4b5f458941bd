/*
 * Fills the items_holder_template popup from an ItemsHolderTemplateViewModel and sends user
 * actions back to it. setModel registers the model for change notices and sets a dirty bit;
 * executeBindings later reads the model's title, descriptions, willShare and sharable values into
 * the views. A click on the action button reaches _internalCallbackOnClick, which closes the
 * model, and toggling the share checkbox writes the new state through setWillShare. The included
 * items_container binding is invalidated, checked, rebound and given the lifecycle owner along
 * with this one.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class ItemsHolderTemplateBindingImpl extends ItemsHolderTemplateBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots in all: slot 3, the items LinearLayout, includes the items_container
        // layout, whose binding is stored in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(3, 
            new String[] {"items_container"},
            new int[] {7},
            new int[] {R.layout.items_container});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 13 hold views found only by id, which get no bound values.
        sViewsWithIds.put(R.id.startGuideline, 8);
        sViewsWithIds.put(R.id.endGuideline, 9);
        sViewsWithIds.put(R.id.topGuideline, 10);
        sViewsWithIds.put(R.id.bottomGuideline, 11);
        sViewsWithIds.put(R.id.background, 12);
        sViewsWithIds.put(R.id.scroll, 13);
    }
    /**
     * Single listener instance that forwards action button clicks, with source id 1, to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener shareandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.willShare
            boolean modelWillShare = share.isChecked();
            com.privinix.spinthebottle.model.popup.itemsHolderTemplate.ItemsHolderTemplateViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setWillShare(((boolean) (modelWillShare)));
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;
    /**
     * Binding of the included items_container layout; every invalidate, pending check, rebind and
     * lifecycle owner change is passed on to it.
     */
    @NonNull
    private final com.privinix.spinthebottle.databinding.ItemsContainerBinding mboundView3;

    public ItemsHolderTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemsHolderTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the model; the view casts follow the
        // slot numbers assigned above.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.privinix.spinthebottle.view.CustomScrollView) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        // Requires a binding component, since executeBindings calls
        // mBindingComponent.getTextAdapter(); without one this fails here rather than at first
        // bind.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.action.setTag(null);
        this.desc.setTag(null);
        this.desc2.setTag(null);
        this.items.setTag(null);
        this.itemsHolderTemplate.setTag(null);
        this.mboundView3 = (com.privinix.spinthebottle.databinding.ItemsContainerBinding) bindings[7];
        setContainedBinding(this.mboundView3);
        this.share.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the one-time setup (click listener, fixed texts, checkbox listener);
                // because 0x2 lies inside the 0x3 mask, a full invalidate also rereads the model.
                mDirtyFlags = 0x2L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.itemsHolderTemplate.ItemsHolderTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.itemsHolderTemplate.ItemsHolderTemplateViewModel Model) {
        // Registers the new model as observed field 0, so its change notices arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Sets only the 0x1 bit: for example, after the first bind a new model gives 0x1 & 0x2
            // = 0, so the listeners and fixed texts are not set again, while 0x1 & 0x3 is nonzero
            // and the model values are reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.itemsHolderTemplate.ItemsHolderTemplateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.itemsHolderTemplate.ItemsHolderTemplateViewModel Model, int fieldId) {
        // Only a whole-object notice marks the model dirty; a notice for a single property returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a change that arrives while
            // binding sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence modelDesc1 = null;
        boolean modelWillShare = false;
        com.privinix.spinthebottle.model.popup.itemsHolderTemplate.ItemsHolderTemplateViewModel model = mModel;
        int modelSharableViewVISIBLEViewGONE = 0;
        java.lang.CharSequence modelDesc2 = null;
        java.lang.CharSequence modelTitle = null;
        boolean modelSharable = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults stand: null texts, an unchecked box and, since
                // sharable is false, a GONE share box.
                if (model != null) {
                    // read model.desc1
                    modelDesc1 = model.getDesc1();
                    // read model.desc2
                    modelDesc2 = model.getDesc2();
                    // read model.willShare
                    modelWillShare = model.getWillShare();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.sharable
                    modelSharable = model.isSharable();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSharable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read model.sharable ? View.VISIBLE : View.GONE
                modelSharableViewVISIBLEViewGONE = ((modelSharable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.action.setOnClickListener(mCallback69);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.action, "dlg:level_up:btn_continue", null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.share, "dlg:achiemevent:checkbox:share", null, false, false);
            // Attaches the inverse listener so checkbox toggles reach the model; no plain change
            // listener is set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.share, (null), shareandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, modelDesc1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc2, modelDesc2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.share, modelWillShare);
            // The share box is shown only when the model reports it as sharable; otherwise it is
            // GONE and takes no space.
            this.share.setVisibility(modelSharableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
        }
        // Runs the included binding's pending work after this one's views are set.
        executeBindingsOn(mboundView3);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.privinix.spinthebottle.model.popup.itemsHolderTemplate.ItemsHolderTemplateViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            // close is the only action the button triggers; sourceId is not checked because this
            // binding has one callback.
            model.close();
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }
}
