/*
 * Renders a StoreGoods gift into the friends-locked popup. The gift's friends_s value feeds both a
 * counter text and a progress bar, and its store image feeds the picture. The title, description
 * and invite button get fixed asset texts. setGift and invalidateAll mark bits in mDirtyFlags and
 * request a rebind. executeBindings consumes the bits: it reads the gift when 0x1 or 0x2 is set
 * and applies the static texts only under 0x2. There are no click listeners or observed fields.
 */
package com.privinix.spinthebottle.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.privinix.spinthebottle.api.data.assets.StoreGoods;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupFriendsLockedBindingImpl extends PopupFriendsLockedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // state
    private long mDirtyFlags = -1;

    public PopupFriendsLockedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots map as: 0 root layout, 1 title, 2 pic, 3 description, 4 progress, 5
        // counter, 6 invite.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PopupFriendsLockedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Button) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (com.privinix.spinthebottle.view.ProgressBarView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        // Fails early if no binding component was given, since every bind calls the text, image
        // and layout adapters on mBindingComponent.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.counter.setTag(null);
        this.description.setTag(null);
        this.friendsLockedPopup.setTag(null);
        this.invite.setTag(null);
        this.pic.setTag(null);
        this.progress.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 still refreshes the gift views, because their blocks test mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 111 is the only accepted variable id; anything else returns false.
        if (111 == variableId) {
            setGift((StoreGoods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGift(@Nullable StoreGoods Gift) {
        this.mGift = Gift;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.api.data.assets.StoreGoods gift = mGift;
        // These defaults are what the views receive when gift is null. For example, with no gift
        // the counter and progress get 0 and the picture gets a null image path.
        java.lang.String storeImage = null;
        int giftFriends_s = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                if (gift != null) {
                    // read gift.storeImage
                    storeImage = gift.getStoreImage();
                    // read gift.friends_s
                    giftFriends_s = gift.getFriends_s();
                }
        }
        // This uses the same 0x3 mask as the read above, so all three gift-driven views always
        // update together from one snapshot.
        if ((dirtyFlags & 0x3L) != 0) {
            mBindingComponent.getTextAdapter().setFriendsCount(this.counter, giftFriends_s);
            mBindingComponent.getImageAdapter().setGiftStoreImage(this.pic, storeImage);
            mBindingComponent.getLayoutPropertiesAdapter().setFriendsProgress(this.progress, giftFriends_s);
        }
        // The asset keys are applied only on full invalidation, not when the gift changes.
        if ((dirtyFlags & 0x2L) != 0) {
            mBindingComponent.getTextAdapter().setAssetsText(this.description, "dlg:locked_gift_friends:content1", (java.lang.String) null);
            mBindingComponent.getTextAdapter().setAssetsText(this.invite, "dlg:locked_gift_friends:btn_invite", (java.lang.String) null);
            mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:locked_gift_friends:title", (java.lang.String) null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
