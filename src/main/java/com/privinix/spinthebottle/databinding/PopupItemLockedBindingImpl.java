/*
 * Binds a LockedItemModel to the nine views of the locked-item popup and keeps them in step with
 * it. Setting the model or an all-properties change notification sets a dirty bit and requests a
 * rebind. executeBindings then snapshots and clears the bits under the lock and reads every model
 * getter in one pass. It pushes those values into the views, partly through the adapters reached
 * via mBindingComponent. Three reusable click-listener holders forward clicks on close, next and
 * optional to the current model. The optional button's text is bound only on a full invalidation,
 * never on model changes.
 */
package com.privinix.spinthebottle.databinding;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.model.popup.lockeditems.LockedItemModel;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;
import com.privinix.spinthebottle.view.ProgressBarView;

public class PopupItemLockedBindingImpl extends PopupItemLockedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private OnClickListenerImpl mLockedItemModelOnOptionalAndroidViewViewOnClickListener;
    /**
     * Each listener field is created lazily on the first bind with a non-null model, then reused
     * and re-pointed at whichever model is bound later.
     */
    private OnClickListenerImpl1 mLockedItemModelOnCloseAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mLockedItemModelOnNextAndroidViewViewOnClickListener;

    public PopupItemLockedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a nine-slot array. Slot 0 is the root
        // ConstraintLayout; the private constructor casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopupItemLockedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the model, registered in
        // setLockedItemModel and dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (ImageView) bindings[2]
            , (ProgressBarView) bindings[4]
            , (TextView) bindings[1]
            );
        // executeBindings reaches its text, image and layout adapters through mBindingComponent,
        // so a component supplying ImageAdapter must be present before any bind.
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        // mapBindings finds views by their tags, so the tags are cleared once every view is held
        // in a field.
        this.closeButton.setTag(null);
        this.counter.setTag(null);
        this.description.setTag(null);
        this.lockedItemPopup.setTag(null);
        this.next.setTag(null);
        this.optional.setTag(null);
        this.pic.setTag(null);
        this.progress.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first bind, so the views are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone still satisfies the 0x3 mask in
                // executeBindings, so a full invalidation refreshes model values and the constant
                // optional text together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lockedItemModel == variableId) {
            setLockedItemModel((LockedItemModel) variable);
        }
        else {
            // Any id other than lockedItemModel is reported as not handled, so a caller can tell
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLockedItemModel(@Nullable LockedItemModel LockedItemModel) {
        // Moves observation from the previous model to this one, so the old model's change
        // notifications stop reaching this binding.
        updateRegistration(0, LockedItemModel);
        this.mLockedItemModel = LockedItemModel;
        synchronized(this) {
            // Bit 0x1 marks model-derived values stale; the rebind it triggers skips the optional
            // text because 0x2 is not set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lockedItemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLockedItemModel((LockedItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLockedItemModel(LockedItemModel LockedItemModel, int fieldId) {
        // Only whole-object notifications mark the binding dirty. A notification for a single
        // property returns false and leaves the views as they are until the model is set again or
        // notifies with _all.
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
            // Copying and clearing under the lock means a change flagged while the views are being
            // written sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String lockedItemModelTitle = null;
        OnClickListenerImpl2 lockedItemModelOnNextAndroidViewViewOnClickListener = null;
        String lockedItemModelStoreImage = null;
        OnClickListenerImpl lockedItemModelOnOptionalAndroidViewViewOnClickListener = null;
        Drawable lockedItemModelNextBackground = null;
        int lockedItemModelOptionalVisibility = 0;
        String lockedItemModelNext = null;
        OnClickListenerImpl1 lockedItemModelOnCloseAndroidViewViewOnClickListener = null;
        int lockedItemModelCounterNeed = 0;
        ImageSpan lockedItemModelCounterIcon = null;
        int lockedItemModelImageTopMargin = 0;
        int lockedItemModelCounterHas = 0;
        int lockedItemModelCounterVisibility = 0;
        int lockedItemModelImageVisibility = 0;
        boolean lockedItemModelImageFilter = false;
        int lockedItemModelImageSize = 0;
        CharSequence lockedItemModelDescription = null;
        int lockedItemModelDescriptionTopMargin = 0;
        LockedItemModel lockedItemModel = mLockedItemModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: null text, listeners and
                // drawable, false filter, and 0 for ints. Visibility 0 equals View.VISIBLE, so the
                // counter, progress, image and optional button are shown empty, and the click
                // listeners are cleared.
                if (lockedItemModel != null) {
                    // read lockedItemModel.title
                    lockedItemModelTitle = lockedItemModel.getTitle();
                    // read lockedItemModel.onNext(View)
                    lockedItemModelOnNextAndroidViewViewOnClickListener = (((mLockedItemModelOnNextAndroidViewViewOnClickListener == null) ? (mLockedItemModelOnNextAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mLockedItemModelOnNextAndroidViewViewOnClickListener).setValue(lockedItemModel));
                    // read lockedItemModel.storeImage
                    lockedItemModelStoreImage = lockedItemModel.getStoreImage();
                    // read lockedItemModel.onOptional(View)
                    lockedItemModelOnOptionalAndroidViewViewOnClickListener = (((mLockedItemModelOnOptionalAndroidViewViewOnClickListener == null) ? (mLockedItemModelOnOptionalAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLockedItemModelOnOptionalAndroidViewViewOnClickListener).setValue(lockedItemModel));
                    // read lockedItemModel.nextBackground
                    lockedItemModelNextBackground = lockedItemModel.getNextBackground();
                    // read lockedItemModel.optionalVisibility
                    lockedItemModelOptionalVisibility = lockedItemModel.getOptionalVisibility();
                    // read lockedItemModel.next
                    lockedItemModelNext = lockedItemModel.getNext();
                    // read lockedItemModel.onClose(View)
                    lockedItemModelOnCloseAndroidViewViewOnClickListener = (((mLockedItemModelOnCloseAndroidViewViewOnClickListener == null) ? (mLockedItemModelOnCloseAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLockedItemModelOnCloseAndroidViewViewOnClickListener).setValue(lockedItemModel));
                    // read lockedItemModel.counterNeed
                    lockedItemModelCounterNeed = lockedItemModel.getCounterNeed();
                    // read lockedItemModel.counterIcon
                    lockedItemModelCounterIcon = lockedItemModel.getCounterIcon();
                    // read lockedItemModel.imageTopMargin
                    lockedItemModelImageTopMargin = lockedItemModel.getImageTopMargin();
                    // read lockedItemModel.counterHas
                    lockedItemModelCounterHas = lockedItemModel.getCounterHas();
                    // read lockedItemModel.counterVisibility
                    lockedItemModelCounterVisibility = lockedItemModel.getCounterVisibility();
                    // read lockedItemModel.imageVisibility
                    lockedItemModelImageVisibility = lockedItemModel.getImageVisibility();
                    // read lockedItemModel.imageFilter
                    lockedItemModelImageFilter = lockedItemModel.getImageFilter();
                    // read lockedItemModel.imageSize
                    lockedItemModelImageSize = lockedItemModel.getImageSize();
                    // read lockedItemModel.description
                    lockedItemModelDescription = lockedItemModel.getDescription();
                    // read lockedItemModel.descriptionTopMargin
                    lockedItemModelDescriptionTopMargin = lockedItemModel.getDescriptionTopMargin();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                this.closeButton.setOnClickListener(lockedItemModelOnCloseAndroidViewViewOnClickListener);
                // The counter and the progress bar share counterVisibility and the
                // counterHas/counterNeed pair, so they always show or hide together.
                this.counter.setVisibility(lockedItemModelCounterVisibility);
                mBindingComponent.getTextAdapter().setLockedCount(this.counter, lockedItemModelCounterHas, lockedItemModelCounterNeed, lockedItemModelCounterIcon);
                mBindingComponent.getLayoutPropertiesAdapter().setTopMargin(this.description, lockedItemModelDescriptionTopMargin);
                TextViewBindingAdapter.setText(this.description, lockedItemModelDescription);
                mBindingComponent.getTextAdapter().setText(this.next, lockedItemModelNext);
                this.next.setOnClickListener(lockedItemModelOnNextAndroidViewViewOnClickListener);
                ViewBindingAdapter.setBackground(this.next, lockedItemModelNextBackground);
                this.optional.setOnClickListener(lockedItemModelOnOptionalAndroidViewViewOnClickListener);
                this.optional.setVisibility(lockedItemModelOptionalVisibility);
                mBindingComponent.getImageAdapter().setGrayFilter(this.pic, lockedItemModelImageFilter);
                mBindingComponent.getImageAdapter().setGiftStoreImage(this.pic, lockedItemModelStoreImage);
                mBindingComponent.getLayoutPropertiesAdapter().setTopMargin(this.pic, lockedItemModelImageTopMargin);
                this.pic.setVisibility(lockedItemModelImageVisibility);
                // The same imageSize is passed as width and height, so the picture is always
                // resized square.
                mBindingComponent.getImageAdapter().resizer(this.pic, lockedItemModelImageSize, lockedItemModelImageSize);
                this.progress.setVisibility(lockedItemModelCounterVisibility);
                mBindingComponent.getLayoutPropertiesAdapter().setLockedProgress(this.progress, lockedItemModelCounterHas, lockedItemModelCounterNeed);
                this.title.setText(lockedItemModelTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // Reached only when bit 0x2 is set, that is after invalidateAll, because this text
                // does not depend on the model.
                mBindingComponent.getTextAdapter().setAssetsText(this.optional, "dlg:locked_gift_friends:btn", null, false, false);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private LockedItemModel value;
        public OnClickListenerImpl setValue(LockedItemModel value) {
            this.value = value;
            // Returning null for a null model makes the caller pass null to setOnClickListener, so
            // the button loses its listener instead of keeping one with no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to whatever model setValue last stored; the holder is shared
            // across rebinds.
            value.onOptional(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private LockedItemModel value;
        public OnClickListenerImpl1 setValue(LockedItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onClose(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private LockedItemModel value;
        public OnClickListenerImpl2 setValue(LockedItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onNext(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
