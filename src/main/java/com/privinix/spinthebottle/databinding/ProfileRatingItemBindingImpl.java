/*
 * Applies six values to a rating row made of an icon, a rank text and a score text. Each setter
 * stores its value, sets its own dirty bit, notifies observers and requests a rebind.
 * executeBindings copies and clears the bits, then applies only the values whose bits are set. The
 * bits are 0x1 icon, 0x2 iconPadding, 0x4 scoreTextColor, 0x8 rankTextVisible, 0x10 rankText, 0x20
 * scoreText, with 0x40 meaning full invalidation. Every mask includes 0x40, so one invalidation
 * reapplies all values.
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
import com.privinix.spinthebottle.utils.binding.LayoutPropertiesAdapter;

public class ProfileRatingItemBindingImpl extends ProfileRatingItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ProfileRatingItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A 4-slot array: 0 is the root ConstraintLayout, 1 is icon, 2 is score and 3 is rank,
    // matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ProfileRatingItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields because no value is observed, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
    // executeBindings calls getLayoutPropertiesAdapter() on the component, so a component must be
    // present.
    ensureBindingComponentIsNotNull(LayoutPropertiesAdapter.class);
    this.icon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rank.setTag(null);
    this.score.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every field is read into a local first, so each view update uses the values as they were at
    // the start of the pass.
    java.lang.Float modelIconPadding = mIconPadding;
    float modelIconPaddingZero = 0;
    float androidxDatabindingAdaptersViewBindingAdapterGetPaddingBottomModelIconPadding = 0;
    android.graphics.drawable.Drawable modelIcon = mIcon;
    java.lang.CharSequence modelScoreText = mScoreText;
    java.lang.Integer modelScoreTextColor = mScoreTextColor;
    int modelScoreTextColorInt0 = 0;
    boolean modelRankTextVisibleBoolean = false;
    int rankTextVisibilityValue = 0;
    java.lang.CharSequence modelRankText = mRankText;
    java.lang.Boolean modelRankTextVisible = mRankTextVisible;

    if ((dirtyFlags & 0x42L) != 0) {
      // safeUnbox turns a null Float into 0, so clearing the padding value gives the icon zero
      // padding rather than throwing.
      modelIconPaddingZero = ViewDataBinding.safeUnbox(modelIconPadding);
      androidxDatabindingAdaptersViewBindingAdapterGetPaddingBottomModelIconPadding = modelIconPaddingZero;
    }
    if ((dirtyFlags & 0x44L) != 0) {




      // A null color unboxes to 0, which as an ARGB color int is fully transparent.
      modelScoreTextColorInt0 = ViewDataBinding.safeUnbox(modelScoreTextColor);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      // A null flag unboxes to false, so the rank ends up GONE.
      modelRankTextVisibleBoolean = ViewDataBinding.safeUnbox(modelRankTextVisible);
      if((dirtyFlags & 0x48L) != 0) {
        if(modelRankTextVisibleBoolean) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }


      // Uses GONE rather than INVISIBLE, so a hidden rank also gives up its space in the layout.
      rankTextVisibilityValue = ((modelRankTextVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }





    if ((dirtyFlags & 0x41L) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, modelIcon);
    }
    if ((dirtyFlags & 0x42L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.icon, androidxDatabindingAdaptersViewBindingAdapterGetPaddingBottomModelIconPadding);
    }
    // 0x50 is the rankText bit or full invalidation. Visibility (0x48) is handled separately, so
    // toggling it does not reset the text.
    if ((dirtyFlags & 0x50L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rank, modelRankText);
    }
    if ((dirtyFlags & 0x48L) != 0) {

        this.rank.setVisibility(rankTextVisibilityValue);
    }
    if ((dirtyFlags & 0x40L) != 0) {

        // This runs only on full invalidation. The rank's top margin is taken from the score's
        // text size at that moment and is not updated if the score's text size changes later.
        this.mBindingComponent.getLayoutPropertiesAdapter().setTopMargin(this.rank, this.score.getTextSize());
    }
    if ((dirtyFlags & 0x44L) != 0) {

        this.score.setTextColor(modelScoreTextColorInt0);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // 0x60 is the scoreText bit or full invalidation.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, modelScoreText);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is in every mask executeBindings checks (0x41, 0x42, 0x44, 0x48, 0x50, 0x60, 0x40),
        // so the next pass sets every view.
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
      // Dispatches by BR id to the matching setter. Unknown ids return false and change nothing.
      if (BR.icon == variableId) {
        setIcon((android.graphics.drawable.Drawable) variable);
      }
      else if (BR.iconPadding == variableId) {
        setIconPadding((java.lang.Float) variable);
      }
      else if (BR.scoreTextColor == variableId) {
        setScoreTextColor((java.lang.Integer) variable);
      }
      else if (BR.rankTextVisible == variableId) {
        setRankTextVisible((java.lang.Boolean) variable);
      }
      else if (BR.rankText == variableId) {
        setRankText((java.lang.CharSequence) variable);
      }
      else if (BR.scoreText == variableId) {
        setScoreText((java.lang.CharSequence) variable);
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
      // Bit 0x1 matches only mask 0x41, so a new icon updates the drawable and nothing else.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.icon);
    super.requestRebind();
  }
  @Override
  public void setIconPadding(@Nullable java.lang.Float IconPadding) {
    this.mIconPadding = IconPadding;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.iconPadding);
    super.requestRebind();
  }
  @Override
  public void setRankText(@Nullable java.lang.CharSequence RankText) {
    this.mRankText = RankText;
    synchronized(this) {
      // rankText uses 0x10 while rankTextVisible uses 0x8. Each bit must match the mask tested in
      // executeBindings.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.rankText);
    super.requestRebind();
  }
  @Override
  public void setRankTextVisible(@Nullable java.lang.Boolean RankTextVisible) {
    this.mRankTextVisible = RankTextVisible;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.rankTextVisible);
    super.requestRebind();
  }
  @Override
  public void setScoreText(@Nullable java.lang.CharSequence ScoreText) {
    this.mScoreText = ScoreText;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.scoreText);
    super.requestRebind();
  }
  @Override
  public void setScoreTextColor(@Nullable java.lang.Integer ScoreTextColor) {
    this.mScoreTextColor = ScoreTextColor;
    synchronized(this) {
      // Bit 0x4 matches mask 0x44, which both unboxes and applies the score color.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.scoreTextColor);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are registered, so no field change triggers a rebind.
    return false;
  }
}
