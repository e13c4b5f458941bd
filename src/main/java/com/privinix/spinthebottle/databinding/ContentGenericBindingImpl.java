/*
 * Concrete binding for content_generic. It finds the title and list views by id in the inflated
 * tree. The layout has no variables or observed fields, so a rebind only clears the dirty flag.
 * mapBindings fills a three-slot array: slot 0 holds the root, slot 1 the title and slot 2 the
 * list.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

public class ContentGenericBindingImpl extends ContentGenericBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots of the bindings array. Slot 0 is taken by the root, so the ids start
    // at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.list, 2);
  }

  /**
   * -1 sets every bit, so the binding counts as pending from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1;

  public ContentGenericBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ContentGenericBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers from sViewsWithIds: bindings[2] is the list and
    // bindings[1] is the title.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.genericContent.setTag(null);
    // Stores this binding on the root view, so a later bind(root) can return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses. requestRebind schedules executeBindings to clear
        // it.
        mDirtyFlags = 0x1L;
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
    // Reports success for any id without storing anything, since no variable is read anywhere in
    // this binding.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
