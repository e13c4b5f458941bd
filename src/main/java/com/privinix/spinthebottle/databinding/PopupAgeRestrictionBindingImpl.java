/*
 * Concrete binding for the age-restriction popup; it shows the model's description in the single
 * bound TextView. setModel registers the model for change notices, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2. Both bits fall under mask 0x3, so either one makes
 * executeBindings read getDescription and pass it through the component's TextAdapter. The model
 * marks itself dirty again only through whole-object notices (BR._all).
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

public class PopupAgeRestrictionBindingImpl extends PopupAgeRestrictionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the image view is found by id, in slot 2; slots 0 and 1 are filled for the root and the
    // text view.
    sViewsWithIds.put(R.id.imageview, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public PopupAgeRestrictionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the text view at 1 and the image view at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PopupAgeRestrictionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for the model at index 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        );
    this.mDirtyFlags = -1L;
    // Throws here if no binding component was supplied, since executeBindings calls getTextAdapter
    // on it.
    ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.TextAdapter.class);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags served only to locate views during mapping, so they are cleared afterwards.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root so that later lookups from that view return this instance.
    setRootTag(root);
    // Schedules the first bind so the text is set even if setModel is never called; in that case
    // the description passed is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops a pending 0x1, which is harmless because 0x2 alone satisfies the
        // 0x3 mask.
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
    // Returns false for any other variable id, so the caller can tell the value was not accepted.
    if (BR.model == variableId) {
      setModel((com.privinix.spinthebottle.model.popup.age_restriction.AgeRestrictionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.privinix.spinthebottle.model.popup.age_restriction.AgeRestrictionViewModel Model) {
    // Moves the change listener from any previous model to this one.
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
        return onChangeModel((com.privinix.spinthebottle.model.popup.age_restriction.AgeRestrictionViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(com.privinix.spinthebottle.model.popup.age_restriction.AgeRestrictionViewModel Model, int fieldId) {
    // Property-specific notices return false, so the description refreshes only on a whole-object
    // notice or a new setModel call.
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
      // Snapshot and clear under the lock, so changes that arrive during binding set fresh bits
      // and cause another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelDescription = null;
    com.privinix.spinthebottle.model.popup.age_restriction.AgeRestrictionViewModel model = mModel;

    // Example: setModel leaves 0x1 and invalidateAll leaves 0x2; 0x1 & 0x3 and 0x2 & 0x3 are both
    // nonzero, so either path refreshes the text. A null model sends null to setText.
    if ((dirtyFlags & 0x3L) != 0) {
        // read model.description
        if (model != null) {
          modelDescription = model.getDescription();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

          mBindingComponent.getTextAdapter().setText(this.mboundView1, modelDescription);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
