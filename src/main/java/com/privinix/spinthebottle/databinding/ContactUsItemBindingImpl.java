/*
 * Fills a contact row from one ContactItem. The root view gets a click listener that calls the
 * item's onAction, the image view gets its icon resource, and the text view gets its title; the
 * image and text go through adapters taken from mBindingComponent. setContact marks bit 0x1 and
 * invalidateAll marks bit 0x2. executeBindings clears the flags and, when either bit is set,
 * reapplies all three values together.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;

public class ContactUsItemBindingImpl extends ContactUsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * 0x1 means the contact changed and 0x2 means a full refresh; the mask 0x3 in executeBindings
     * reacts to either.
     */
    private long mDirtyFlags = -1L;

    public ContactUsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContactUsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0, nothing inside the contact is observed, so edits to the
        // item after setContact show only after another setContact or invalidateAll.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id so the caller knows the variable does not belong to this
        // layout.
        if (BR.contact == variableId) {
            setContact((com.privinix.spinthebottle.model.popup.ContactUsModel.ContactItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContact(@Nullable com.privinix.spinthebottle.model.popup.ContactUsModel.ContactItem contact) {
        this.mContact = contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contact);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all three views use the same item during this pass.
        com.privinix.spinthebottle.model.popup.ContactUsModel.ContactItem contact = mContact;
        if ((dirtyFlags & 0x3L) != 0) {
            // contact::onAction captures this instance, so a click calls the item that was current
            // at this pass. A null contact clears the listener and passes icon id 0 and a null
            // title to the adapters.
            this.mboundView0.setOnClickListener(contact == null ? null : contact::onAction);
            this.mBindingComponent.getImageAdapter().setImageResource(this.mboundView1, contact == null ? 0 : contact.getIconId());
            this.mBindingComponent.getTextAdapter().setText(this.mboundView2, contact == null ? null : contact.getTitle());
        }
    }
}
