/*
 * Concrete binding for content_youtubes, whose only bound behaviour is a click listener on the
 * legal text that forwards to the model. mapBindings fills five slots: the root in 0, legal in 1,
 * and title, list and progress in 2 to 4. setModel marks bit 0x1 and invalidateAll marks bit 0x2.
 * executeBindings installs the listener only under 0x2, and the listener reads the current model
 * at click time.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.ContentAdapter;

public class ContentYoutubesBindingImpl extends ContentYoutubesBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1 is missing from this map because legal is found by its binding tag rather than by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.list, 3);
    sViewsWithIds.put(R.id.progress, 4);
  }
  /**
   * A single listener instance created in the constructor. Clicks go to _internalCallbackOnClick
   * with source id 1.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback70;

  /**
   * All bits set, so the first executeBindings sees 0x2 and installs the click listener.
   */
  private long mDirtyFlags = -1;

  public ContentYoutubesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ContentYoutubesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    // The root and legal were located through their tags, which are cleared now that mapping is
    // done.
    this.legal.setTag(null);
    this.videoContent.setTag(null);
    setRootTag(root);
    // The listener is created after the views are mapped and before invalidateAll, so it exists
    // when the first rebind installs it.
    mCallback70 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit, the only one that makes executeBindings set the listener.
        mDirtyFlags = 0x2L;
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
      // BR.model is the only id handled. Any other id returns false.
      if (BR.model == variableId) {
          setModel((com.privinix.spinthebottle.utils.binding.ContentAdapter.ContentYoutubesModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable ContentAdapter.ContentYoutubesModel Model) {
      this.mModel = Model;
      synchronized(this) {
          // Marks only the model bit, 0x1. Because the click handler reads mModel at click time,
          // the listener does not need reinstalling.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.model);
      super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so changes made while binding are kept
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after setModel alone, dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so the listener is not
    // set again. After invalidateAll it is 0x2 and the listener is set.
    if ((dirtyFlags & 0x2L) != 0) {
        this.legal.setOnClickListener(mCallback70);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.privinix.spinthebottle.utils.binding.ContentAdapter.ContentYoutubesModel model = mModel;
    // Here the flag is true when the model is non-null. A click with no model set does nothing.
    boolean modelJavaLangObjectNull = false;

    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {
        model.onLegalClick();
    }
  }
}
