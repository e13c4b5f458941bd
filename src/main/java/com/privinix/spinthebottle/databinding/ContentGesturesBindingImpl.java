/*
 * Concrete binding for content_gestures, which nests a layout_drawer_headline binding. mapBindings
 * fills three slots: the root in slot 0, the headline binding in slot 1 and the gestures list in
 * slot 2. The headline binding is observed as local field 0. After it is registered through
 * setContainedBinding, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * all forward to it, so outer and inner bindings refresh together.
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

public class ContentGesturesBindingImpl extends ContentGesturesBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include table is sized to the three binding slots. setIncludes(0, ...) records that
    // layout_drawer_headline sits directly under the root (index 0) and is bound into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_drawer_headline"},
        new int[] {1},
        new int[] {com.privinix.spinthebottle.R.layout.layout_drawer_headline});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gestures, 2);
  }

  /**
   * All bits set, so the binding reports pending work until executeBindings first runs.
   */
  private long mDirtyFlags = -1;

  public ContentGesturesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ContentGesturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, one entry for observing the headline binding.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (com.privinix.spinthebottle.databinding.LayoutDrawerHeadlineBinding) bindings[1]
        );
    this.gesturesContent.setTag(null);
    // Makes this binding the container of headline, so the nested binding's rebind requests go
    // through this one.
    setContainedBinding(this.headline);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks everything dirty. 0x1 is only set by onChangeHeadline. headline is invalidated
        // as well, so the nested views are also rebound.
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
    // Pending work in the nested binding counts too, even when this binding's own flags are clear.
    if (headline.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id without storing it. This binding reads no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the nested binding, so its observers follow the same lifecycle.
    headline.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the headline binding, and no other ids are registered.
    switch (localFieldId) {
      case 0 :
        return onChangeHeadline((com.privinix.spinthebottle.databinding.LayoutDrawerHeadlineBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeadline(com.privinix.spinthebottle.databinding.LayoutDrawerHeadlineBinding Headline, int fieldId) {
    // Only a BR._all notification marks this binding dirty. Any other field id returns false,
    // which requests no rebind.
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
    // With no expressions of its own, a rebind only runs the nested headline's pending bindings.
    executeBindingsOn(headline);
  }
}
