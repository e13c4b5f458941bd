/*
 * Base binding for the achievement_item layout. It keeps final references to five of the layout's
 * views and three bindable values: an image URL, an achievement and an is-new flag, whose setters
 * a subclass supplies. The static inflate methods build the layout through inflateInternal, and
 * bind attaches to a view already inflated from it. Each short form fills in DataBindingUtil's
 * default component. The getters only read the protected fields, so they return what the last
 * setter stored.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.Achievement;
import com.google.android.flexbox.FlexboxLayout;

public abstract class AchievementItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView achvImage;

  @NonNull
  public final ImageView newBack;

  @NonNull
  public final ImageView newFront;

  @NonNull
  public final Space ribbonGuide;

  @NonNull
  public final FlexboxLayout stars;

  /**
   * Written by the subclass setters and read back by the getters below.
   */
  protected String mImageUrl;

  protected Achievement mAchievmnt;

  protected Boolean mIsNew;

  protected AchievementItemBinding(Object bindingComponent,
      @NonNull View root, int localFieldCount, ImageView achvImage, ImageView newBack,
      ImageView newFront, Space ribbonGuide, FlexboxLayout stars) {
    super(bindingComponent, root, localFieldCount);
    this.achvImage = achvImage;
    this.newBack = newBack;
    this.newFront = newFront;
    this.ribbonGuide = ribbonGuide;
    this.stars = stars;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setAchievmnt(@Nullable Achievement achievmnt);

  @Nullable
  public Achievement getAchievmnt() {
    return mAchievmnt;
  }

  public abstract void setIsNew(@Nullable Boolean isNew);

  @Nullable
  public Boolean getIsNew() {
    return mIsNew;
  }

  @NonNull
  public static AchievementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which must be set, because AchievementItemBindingImpl
    // checks for a component that provides ImageAdapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AchievementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (AchievementItemBinding)inflateInternal(inflater, R.layout.achievement_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AchievementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AchievementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (AchievementItemBinding)inflateInternal(inflater, R.layout.achievement_item, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from achievement_item, using the default binding component.
   */
  public static AchievementItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AchievementItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (AchievementItemBinding)bind(bindingComponent, view, R.layout.achievement_item);
  }
}
