/*
 * Binds a HaremPurchaseMessage and a UserLinkUtils onto the harem purchase popup: the leading
 * user's name, photo and name color, the purchase text, and click handlers for ok and the photo.
 * The setters mark flag 0x2 for the purchase and 0x1 for the link utils, then request a rebind;
 * flag 0x4 from invalidateAll means a full refresh. The name color needs both inputs, so it
 * updates on any of the three bits. The name, photo, text and listeners depend only on the
 * purchase or a full refresh. Clicks go through two cached listener objects that forward to the
 * purchase's onOk and onPhoto.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupHaremPurchaseBindingImpl extends PopupHaremPurchaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by id; all six slots come from tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private OnClickListenerImpl1 mHaremPurchaseOnOkAndroidViewViewOnClickListener;
    /**
     * Created on first need and reused on later passes, with setValue pointing it at the current
     * purchase.
     */
    @Nullable
    private OnClickListenerImpl mHaremPurchaseOnPhotoAndroidViewViewOnClickListener;

    public PopupHaremPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold indices 0 to 5. Slot 3, the name text, has no public field and is kept in
        // mboundView3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopupHaremPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (com.privinix.spinthebottle.view.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Fails early when the component lacks TextAdapter. executeBindings also calls the
        // component's image adapter.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.haremPurchasePopup.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.ok.setTag(null);
        this.photo.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        // invalidateAll runs last and replaces the all-ones starting flags with 0x4, so the first
        // pass binds everything.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x6 and 0x7 masks, so a full refresh covers all bound
                // views.
                mDirtyFlags = 0x4L;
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
        // Accepts userLinkUtils and haremPurchase; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.userLinkUtils == variableId) {
            setUserLinkUtils((com.privinix.spinthebottle.utils.UserLinkUtils) variable);
        }
        else if (BR.haremPurchase == variableId) {
            setHaremPurchase((com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHaremPurchase(@Nullable com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage HaremPurchase) {
        this.mHaremPurchase = HaremPurchase;
        synchronized(this) {
            // Flag 0x2 refreshes both the purchase views (mask 0x6) and the name color (mask 0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.haremPurchase);
        super.requestRebind();
    }
    public void setUserLinkUtils(@Nullable com.privinix.spinthebottle.utils.UserLinkUtils UserLinkUtils) {
        this.mUserLinkUtils = UserLinkUtils;
        synchronized(this) {
            // Flag 0x1 falls only in mask 0x7, so setting link utils recolors the name without
            // rebinding the text, photo or listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userLinkUtils);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes made during the pass schedule
        // another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privinix.spinthebottle.utils.UserLinkUtils userLinkUtils = mUserLinkUtils;
        java.lang.String haremPurchaseLeadingUserPhotoUrl = null;
        int userLinkUtilsNameColorHaremPurchaseLeadingUser = 0;
        com.privinix.spinthebottle.api.data.UserShort haremPurchaseLeadingUser = null;
        com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage haremPurchase = mHaremPurchase;
        OnClickListenerImpl1 haremPurchaseOnOkAndroidViewViewOnClickListener1 = null;
        java.lang.String haremPurchaseLeadingUserId = null;
        OnClickListenerImpl haremPurchaseOnPhotoAndroidViewViewOnClickListener = null;
        java.lang.String haremPurchaseLeadingUserName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // The leading user is read under the wider 0x7 mask because the name color needs
                // it even when only the link utils changed.
                if (haremPurchase != null) {
                    // read haremPurchase.leadingUser
                    haremPurchaseLeadingUser = haremPurchase.getLeadingUser();
                }


                // Without link utils the color stays 0, which as an ARGB int is fully transparent.
                // getNameColor receives the leading user even when that user is null.
                if (userLinkUtils != null) {
                    // read userLinkUtils.getNameColor(haremPurchase.leadingUser)
                    userLinkUtilsNameColorHaremPurchaseLeadingUser = userLinkUtils.getNameColor(haremPurchaseLeadingUser);
                }

            // Example: if only setUserLinkUtils ran, the flags are 0x1, and 0x1 & 0x6 is zero.
            // This block and the name, photo and listener updates are then skipped, leaving only
            // the color update.
            if ((dirtyFlags & 0x6L) != 0) {
                        if (haremPurchaseLeadingUser != null) {
                            // read haremPurchase.leadingUser.photo_url
                            haremPurchaseLeadingUserPhotoUrl = haremPurchaseLeadingUser.getPhoto_url();
                            // read haremPurchase.leadingUser.id
                            haremPurchaseLeadingUserId = haremPurchaseLeadingUser.getId();
                            // read haremPurchase.leadingUser.name
                            haremPurchaseLeadingUserName = haremPurchaseLeadingUser.getName();
                        }
                        // With a null purchase both listener locals stay null, so the ok button
                        // and photo lose their click listeners on the next pass.
                        if (haremPurchase != null) {
                            // read haremPurchase::onOk
                            haremPurchaseOnOkAndroidViewViewOnClickListener1 = (((mHaremPurchaseOnOkAndroidViewViewOnClickListener == null) ? (mHaremPurchaseOnOkAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHaremPurchaseOnOkAndroidViewViewOnClickListener).setValue(haremPurchase));
                            // read haremPurchase::onPhoto
                            haremPurchaseOnPhotoAndroidViewViewOnClickListener = (((mHaremPurchaseOnPhotoAndroidViewViewOnClickListener == null) ? (mHaremPurchaseOnPhotoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHaremPurchaseOnPhotoAndroidViewViewOnClickListener).setValue(haremPurchase));
                        }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mBindingComponent.getTextAdapter().setText(this.mboundView3, haremPurchaseLeadingUserName);
            this.ok.setOnClickListener(haremPurchaseOnOkAndroidViewViewOnClickListener1);
            this.photo.setOnClickListener(haremPurchaseOnPhotoAndroidViewViewOnClickListener);
            // The photo URL and user id are both null when the purchase or its leading user is
            // missing, and the image adapter receives that null pair.
            this.mBindingComponent.getImageAdapter().setProfilePhoto(this.photo, haremPurchaseLeadingUserPhotoUrl, haremPurchaseLeadingUserId);
            // Receives the whole purchase, which may be null.
            this.mBindingComponent.getTextAdapter().setHaremPurchaseText(this.text, haremPurchase);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied on any of the three bits, so the name color follows either input.
            this.mboundView3.setTextColor(userLinkUtilsNameColorHaremPurchaseLeadingUser);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The title comes from a fixed asset key, so only a full refresh sets it.
            this.mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:harem:title", null, false, false);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The purchase this listener forwards to; setValue replaces it on each rebind that has a
         * purchase.
         */
        private com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage value;
        public OnClickListenerImpl setValue(com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage value) {
            this.value = value;
            // Returns null for a null value, so the view gets no listener; otherwise returns
            // itself for passing straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, since setValue returns this
            // only for a non-null value.
            this.value.onPhoto(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage value;
        public OnClickListenerImpl1 setValue(com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the ok click and its view to the purchase's onOk.
            this.value.onOk(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userLinkUtils
        flag 1 (0x2L): haremPurchase
        flag 2 (0x4L): null
    flag mapping end*/
}
