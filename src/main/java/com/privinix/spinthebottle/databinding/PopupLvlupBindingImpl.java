/*
 * Fills the level-up popup from a LevelUpMessage. Fixed texts and the OK click listener are
 * written only on a full rebind (bit 0x2). The kiss total is reread whenever the message is
 * replaced (bit 0x1) or on a full rebind, and it drives both the description text and the gift
 * image. Clicking OK goes through a shared callback object into _internalCallbackOnClick, which
 * passes the share checkbox state to the current message. The message is never registered for
 * change events, so edits inside it appear only after setLvlup or invalidateAll.
 */
package com.privinix.spinthebottle.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class PopupLvlupBindingImpl extends PopupLvlupBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public PopupLvlupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupLvlupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable locals: the message is stored but never registered for change events.
        // The array indices map 4 clarification, 2 description, 0 root, 5 ok, 3 pic, 6 share, 1
        // title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // executeBindings reaches its text and image adapters through mBindingComponent, so a
        // missing component is caught here at construction rather than at the first rebind.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.TextAdapter.class);
        this.clarification.setTag(null);
        this.description.setTag(null);
        this.levelUpPopup.setTag(null);
        this.ok.setTag(null);
        this.pic.setTag(null);
        this.share.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 323 is accepted; any other id returns false.
        if (323 == variableId) {
            setLvlup((com.privinix.spinthebottle.api.data.response.LevelUpMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLvlup(@Nullable com.privinix.spinthebottle.api.data.response.LevelUpMessage Lvlup) {
        // There is no updateRegistration call here, so only replacing the message marks views
        // dirty.
        this.mLvlup = Lvlup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(323);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int lvlupTotalKisses = 0;
        // Stays null and is passed as the third argument to setAssetsText.
        java.lang.String empty = null;
        com.privinix.spinthebottle.api.data.response.LevelUpMessage lvlup = mLvlup;

        // 0x3 means new message or full rebind. With a null message the total stays 0, and both
        // dependent views are set for 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (lvlup != null) {
                    // read lvlup.total_kisses
                    lvlupTotalKisses = lvlup.total_kisses;
                }
        }
        // Only a full rebind from invalidateAll rewrites the asset-keyed texts and the listener;
        // setting a new message leaves them untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            mBindingComponent.getTextAdapter().setAssetsText(this.clarification, "dlg:level_up:content3", empty);
            this.ok.setOnClickListener(mCallback1);
            mBindingComponent.getTextAdapter().setAssetsText(this.share, "dlg:achiemevent:checkbox:share", empty);
            mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:level_up:title", empty);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views derive from the same total; for example, a total of 10 is passed to
            // youScored and to setLevelGift alike.
            mBindingComponent.getTextAdapter().youScored(this.description, lvlupTotalKisses);
            mBindingComponent.getImageAdapter().setLevelGift(this.pic, lvlupTotalKisses);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // lvlup
        com.privinix.spinthebottle.api.data.response.LevelUpMessage lvlup = mLvlup;
        // lvlup != null
        boolean lvlupJavaLangObjectNull = false;



        lvlupJavaLangObjectNull = (lvlup) != (null);
        // A click with no message bound does nothing.
        if (lvlupJavaLangObjectNull && share != null) {


            share.isChecked();
            // Passes whether the share box is ticked at the moment of the click.
            lvlup.ok(share.isChecked());
        }
    }
}
