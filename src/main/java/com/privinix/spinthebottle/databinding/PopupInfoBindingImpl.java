/*
 * Binds an InfoModel to the popup_info views, with one dirty bit per bindable property. Each
 * property change sets its own bit, and executeBindings re-reads and writes only the views whose
 * masks include a set bit. Every mask also includes the whole-model bit 0x1 and the initial bit
 * 0x40. Title and cancel text go through the component's TextAdapter and the icon through its
 * ImageAdapter. The action button calls onAction and the secondary button calls onCancel on
 * whatever model is current at click time.
 */
package com.privinix.spinthebottle.databinding;

import android.text.TextUtils;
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

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.generated.callback.OnClickListener;
import com.privinix.spinthebottle.model.popup.infomodel.InfoModel;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupInfoBindingImpl extends PopupInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No extra id-only views, so mapBindings fills just the seven tagged views into slots 0 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public PopupInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Text and image updates go through mBindingComponent, so construction checks early that
        // the component supplies a TextAdapter.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.action.setTag(null);
        this.closeButton.setTag(null);
        this.icon.setTag(null);
        this.infoPopup.setTag(null);
        this.secondary.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        mCallback17 = new OnClickListener(this, 1);
        mCallback18 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask below (0x7f, 0x61, 0x51, 0x45, 0x49, 0x43 and 0x40
                // itself), so the first pass writes every view and attaches the listeners.
                mDirtyFlags = 0x40L;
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
        if (BR.model == variableId) {
            setModel(
                (InfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable InfoModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((InfoModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(InfoModel model, int fieldId) {
        // Each bindable property maps to its own bit, and returning true reports that a rebind is
        // needed. Unknown field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.infoTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.imageRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.infoText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.actionText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.cancelText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetCancelText = null;
        java.lang.CharSequence modelGetActionText = null;
        InfoModel model = mModel;
        int secondaryTextEmptyModelVDviewGoneVDviewVisible = 0;
        int modelImageResVisibility = 0;
        java.lang.Integer modelImageRes = null;
        java.lang.String modelGetInfoTitle = null;
        java.lang.CharSequence modelGetInfoText = null;

        // 0x7f covers bits 0 to 6, which are all the inputs. Bits 7 to 10 are only ever set inside
        // this block.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Each mask combines model (0x1), initial (0x40) and the property's own bit. For
                // example, an actionText change sets 0x10, and 0x10 & 0x51 is non-zero, so the
                // action text is re-read while 0x10 & 0x61 is zero and the cancel text is left
                // alone.
                if ((dirtyFlags & 0x51L) != 0) {

                        modelGetActionText = ((model) != null) ? model.getActionText() : null;
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        modelGetCancelText = ((model) != null) ? model.getCancelText() : null;

                        // TextUtils.isEmpty treats null and "" alike. A null model or a null or
                        // empty cancel text therefore hides the secondary button.
                        boolean secondaryTextEmptyModel = TextUtils.isEmpty(modelGetCancelText);
                        if(secondaryTextEmptyModel) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }

                        secondaryTextEmptyModelVDviewGoneVDviewVisible = ((secondaryTextEmptyModel) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x45L) != 0) {

                        modelImageRes = ((model) != null) ? model.getImageRes() : null;

                    // A null image resource hides the icon. safeUnbox later turns that null into
                    // 0, which is still passed to the ImageAdapter.
                    boolean modelImageResIsNull = (modelImageRes) == (null);
                    if(modelImageResIsNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                    modelImageResVisibility = ((modelImageResIsNull) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x49L) != 0) {

                        modelGetInfoText = ((model) != null) ? model.getInfoText() : null;
                }
                if ((dirtyFlags & 0x43L) != 0) {

                        modelGetInfoTitle = ((model) != null) ? model.getInfoTitle() : null;
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mBindingComponent.getTextAdapter().setText(this.secondary, modelGetCancelText);
            this.secondary.setVisibility(secondaryTextEmptyModelVDviewGoneVDviewVisible);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.action, modelGetActionText);
        }
        // Runs only on the initial pass. getDimension returns pixels, and negating the value lifts
        // the close button upward by close_button_out.
        if ((dirtyFlags & 0x40L) != 0) {
            this.action.setOnClickListener(mCallback17);
            this.secondary.setOnClickListener(mCallback18);
            if(getBuildSdkInt() >= 11) {
            this.closeButton.setTranslationY(-this.closeButton.getResources().getDimension(R.dimen.close_button_out));
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.mBindingComponent.getTextAdapter().setText(this.title, modelGetInfoTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.text, modelGetInfoText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.icon.setVisibility(modelImageResVisibility);
            this.mBindingComponent.getImageAdapter().setImageResource(this.icon, ViewDataBinding.safeUnbox(modelImageRes));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from mCallback17 on action and id 2 from mCallback18 on secondary. A click
        // with no model set does nothing.
        switch(sourceId) {
            case 1: {
                InfoModel model = mModel;
                if (model != null) {
                    model.onAction();
                }
                break;
            }
            case 2: {
                InfoModel model = mModel;
                if (model != null) {
                    model.onCancel();
                }
                break;
            }
        }
    }

    /**
     * Bits 7 to 10 are ORed only into the local copy in executeBindings and never into this field.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): infoTitle
        flag 2 (0x4L): imageRes
        flag 3 (0x8L): infoText
        flag 4 (0x10L): actionText
        flag 5 (0x20L): cancelText
        flag 6 (0x40L): initial binding (listeners, close button offset)
        flag 7 (0x80L): model.imageRes != null
        flag 8 (0x100L): model.imageRes == null
        flag 9 (0x200L): TextUtils.isEmpty(model.cancelText) is false
        flag 10 (0x400L): TextUtils.isEmpty(model.cancelText) is true
    flag mapping end*/
}
