/*
 * Binds a VK friend row. setFriend stores the friend, sets dirty bit 0x1 and requests a rebind,
 * and executeBindings then loads the friend's profile photo into the ImageView and writes the
 * friend's text into the TextView. invalidateAll sets bit 0x2, which the same pass also honours.
 * The photo goes through the DataBindingComponent's image adapter, so this binding must be created
 * with a component that provides getImageAdapter.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;

public class VkFriendItemBindingImpl extends VkFriendItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.full_layout, 1);
        // The two views with ids land at indexes 1 and 2 of the five-slot array. Index 0 is the
        // root, 3 is the photo and 4 is the name.
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.vk_invite_btn, 2);
    }
    @NonNull
    private final android.view.View mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    private long mDirtyFlags = -1L;

    public VkFriendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VkFriendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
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
        if (BR.friend == variableId) {
            setFriend((com.privinix.spinthebottle.social.network.VKontakte.VKFriend) variable);
        }
        else {
            variableSet = false;
        }
        // Returning false reports that this layout has no variable with that id.
        return variableSet;
    }

    @Override
    public void setFriend(@Nullable com.privinix.spinthebottle.social.network.VKontakte.VKFriend friend) {
        this.mFriend = friend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.friend);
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
            // The flags are taken and cleared in one locked step, so a setFriend during the pass
            // schedules a fresh rebind.
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.social.network.VKontakte.VKFriend friend = mFriend;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null friend, both the photo url and the id passed are null. Otherwise the id
            // is passed as text, so id 42 becomes "42".
            this.mBindingComponent.getImageAdapter().setProfilePhoto(this.mboundView3, friend == null ? null : friend.getPhoto_100(), friend == null ? null : String.valueOf(friend.getId()));
            // The shown name is whatever VKFriend.toString returns.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, friend == null ? null : friend.toString());
        }
    }
}
