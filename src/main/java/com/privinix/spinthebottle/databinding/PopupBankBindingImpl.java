/*
 * Concrete binding for the bank popup. It maps the ten views, pushes three values from
 * BankPopupModel into them and routes close-button clicks to the model. In mDirtyFlags, bit 0x1
 * marks a model change and bit 0x2 a full invalidation. executeBindings refreshes the sbp text,
 * heart image and social balance text on either bit, but sets the click listener only on 0x2. The
 * listener reads mModel at click time, so replacing the model needs no rewiring. Model change
 * notices count only when they are whole-object (BR._all).
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel;

public class PopupBankBindingImpl extends PopupBankBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Views 5 to 9 are found by id; slots 0 to 4 are filled for the tagged views that the bindings
    // write to.
    sViewsWithIds.put(R.id.bank_popup_body, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.list, 7);
    sViewsWithIds.put(R.id.sbp_container, 8);
    sViewsWithIds.put(R.id.social_balance_container, 9);
  }
  /**
   * A single listener instance kept for the life of the binding and attached in executeBindings.
   */
  private final View.OnClickListener mCallback50;

  public PopupBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots, matching the indices 0 through 9 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PopupBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot-to-field mapping: 0 bankPopup, 1 sbp, 2 socialBalanceHeart, 3 socialBalanceText, 4
    // closeButton; slots 5 to 9 come from the id table.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[0]
        , (com.privinix.spinthebottle.view.RoundedLayout) bindings[5]
        , (android.widget.ImageButton) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.mDirtyFlags = -1L;
    // Throws here when no binding component was supplied, since executeBindings calls adapter
    // getters on it.
    ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.ImageAdapter.class);
    this.bankPopup.setTag(null);
    this.closeButton.setTag(null);
    this.sbp.setTag(null);
    this.socialBalanceHeart.setTag(null);
    this.socialBalanceText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback50 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
    // The listener must exist before this first invalidation, because the 0x2 pass attaches
    // mCallback50 to the close button.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs. A pending 0x1 is still covered, since 0x2 already triggers
        // every update.
        mDirtyFlags = 2;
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
    if (BR.model == variableId) {
      setModel((com.privinix.spinthebottle.model.popup.BankPopupModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.privinix.spinthebottle.model.popup.BankPopupModel Model) {
    // Moves the change listener from the previous model to this one.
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
        return onChangeModel((com.privinix.spinthebottle.model.popup.BankPopupModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(com.privinix.spinthebottle.model.popup.BankPopupModel Model, int fieldId) {
    // A specific-property notice returns false and leaves the views unchanged; only BR._all marks
    // the model dirty.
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
      // Snapshot and clear under the lock, so changes that arrive mid-bind set fresh bits and
      // trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.privinix.spinthebottle.model.popup.BankPopupModel model = mModel;
    // Defaults used when the model is null: resource id 0 and null texts are handed to the
    // adapters.
    int modelSocialBalanceHeartDrawable = 0;
    java.lang.CharSequence modelSbpText = null;
    java.lang.String modelSocialBalanceText = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // read model.socialBalanceHeartDrawable
        if (model != null) {
          modelSocialBalanceHeartDrawable = model.getSocialBalanceHeartDrawable();
        }
        // read model.sbpText
        if (model != null) {
          modelSbpText = model.getSbpText();
        }
        // read model.socialBalanceText
        if (model != null) {
          modelSocialBalanceText = model.getSocialBalanceText();
        }
    }
    // Example: after setModel only 0x1 is set, and 0x1 & 0x2 is 0. The listener therefore stays as
    // attached on the first 0x2 pass, while the texts still refresh.
    if ((dirtyFlags & 0x2L) != 0) {

        this.closeButton.setOnClickListener(mCallback50);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // sbp goes through the library TextViewBindingAdapter as a CharSequence, while the heart
        // image and social balance text go through the component's ImageAdapter and TextAdapter.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sbp, modelSbpText);
        this.mBindingComponent.getImageAdapter().setImageResource(this.socialBalanceHeart, modelSocialBalanceHeartDrawable);
        this.mBindingComponent.getTextAdapter().setText(this.socialBalanceText, modelSocialBalanceText);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // close button closes the popup through its model
    BindingPopupViewModel model = mModel;
    // sourceId is not checked because this is the only callback; a click before any model is set
    // does nothing.
    if (model != null) {
      model.close();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
