/*
 * Implements the booster help row binding. Each of the five setters stores its value, sets its own
 * bit from 0x1 to 0x10 in mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * bits under the lock and pushes each changed value to its view. Drawables go into the two images,
 * strings go into the two texts through the component's TextAdapter, and the title color is
 * applied as an int. Bit 0x20, set by invalidateAll, is in every mask, so the first pass after
 * construction writes every view.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class BoosterHelpItemBindingImpl extends BoosterHelpItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public BoosterHelpItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are five slots: 0 is the root layout, 1 the background image, 2 the picture, 3 the
    // title and 4 the description, matching the superclass argument order below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BoosterHelpItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Construction fails early without a binding component, since desc and title go through
    // mBindingComponent.getTextAdapter().
    ensureBindingComponentIsNotNull(TextAdapter.class);
    this.boosterBackground.setTag(null);
    this.boosterDesc.setTag(null);
    this.boosterPic.setTag(null);
    this.boosterTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs: 0x20 alone marks every view for a full pass.
        mDirtyFlags = 0x20L;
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
    // Ids are compared one by one; an id not listed returns false and changes nothing.
    if (BR.icon == variableId) {
      setIcon((android.graphics.drawable.Drawable) variable);
    }
    else if (BR.background == variableId) {
      setBackground((android.graphics.drawable.Drawable) variable);
    }
    else if (BR.desc == variableId) {
      setDesc((java.lang.String) variable);
    }
    else if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (BR.titleColor == variableId) {
      setTitleColor((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.icon);
    super.requestRebind();
  }

  @Override
  public void setBackground(@Nullable android.graphics.drawable.Drawable Background) {
    this.mBackground = Background;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.background);
    super.requestRebind();
  }

  @Override
  public void setDesc(@Nullable java.lang.String Desc) {
    this.mDesc = Desc;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.desc);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setTitleColor(@Nullable java.lang.Integer TitleColor) {
    this.mTitleColor = TitleColor;
    synchronized(this) {
      // Bit 0x10 covers both the unboxing and the setTextColor call.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.titleColor);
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
        // The flags are snapshotted and cleared under the lock; setters running during this pass
        // mark new bits for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable icon = mIcon;
    android.graphics.drawable.Drawable background = mBackground;
    java.lang.String desc = mDesc;
    java.lang.String title = mTitle;
    int titleColorInt1 = 0;
    java.lang.Integer titleColor = mTitleColor;

    if ((dirtyFlags & 0x30L) != 0) {
    	// safeUnbox turns a null color into 0, so clearing titleColor sets the title text to a
    	// fully transparent color.
    	titleColorInt1 = androidx.databinding.ViewDataBinding.safeUnbox(titleColor);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      // Each mask pairs one value's bit with 0x20; for example, 0x22 means background changed or a
      // full invalidation.
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.boosterBackground, background);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      mBindingComponent.getTextAdapter().setAssetsText(this.boosterDesc, desc, null, false, false);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.boosterPic, icon);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.boosterTitle.setTextColor(titleColorInt1);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      // Title color and title text are refreshed independently, so changing only titleColor (0x10)
      // leaves the text untouched.
      mBindingComponent.getTextAdapter().setAssetsText(this.boosterTitle, title, null, false, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): icon
      flag 1 (0x2L): background
      flag 2 (0x4L): desc
      flag 3 (0x8L): title
      flag 4 (0x10L): titleColor
      flag 5 (0x20L): null
    flag mapping end*/
}
