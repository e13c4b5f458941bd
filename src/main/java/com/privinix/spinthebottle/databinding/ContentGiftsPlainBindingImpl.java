/*
 * Concrete binding for content_gifts_plain, which nests a layout_drawer_headline binding.
 * mapBindings fills three slots: the root in 0, the headline binding in 1 and the gifts list in 2.
 * The headline binding is watched as local field 0 and registered with setContainedBinding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on it, so
 * the nested views update together with this one.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

public class ContentGiftsPlainBindingImpl extends ContentGiftsPlainBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots match the bindings array. The include lives at index 0 (directly under the
    // root), uses layout_drawer_headline and fills slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_drawer_headline"},
        new int[] {1},
        new int[] {com.privinix.spinthebottle.R.layout.layout_drawer_headline});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gifts, 2);
  }

  /**
   * Every bit set, so the binding is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public ContentGiftsPlainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ContentGiftsPlainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves field 0 for observing headline.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (com.privinix.spinthebottle.databinding.LayoutDrawerHeadlineBinding) bindings[1]
        );
    this.giftsContentPlain.setTag(null);
    // Registers this binding as headline's container, so the nested rebind requests go through
    // this one.
    setContainedBinding(this.headline);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means everything is dirty. 0x1 is set only when the headline binding reports a
        // change. The nested binding is also invalidated, so both rebind.
        mDirtyFlags = 0x2L;
    }
    headline.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work queued in the nested binding also counts as pending.
    if (headline.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing. No variable is read here.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the nested binding the same owner, so its observers share this lifecycle.
    headline.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeadline((com.privinix.spinthebottle.databinding.LayoutDrawerHeadlineBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR._all marks this binding dirty and returns true. Other field ids return false and cause
   * no rebind.
   */
  private boolean onChangeHeadline(com.privinix.spinthebottle.databinding.LayoutDrawerHeadlineBinding Headline, int fieldId) {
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // There are no expressions of its own to evaluate, so only the nested headline's pending
    // bindings are run.
    executeBindingsOn(headline);
  }
}
