/*
 * Declares the typed binding for the profile_rating_item layout. It exposes the icon, rank and
 * score views, six bindable values with getters, and static inflate and bind factories. Setters
 * are abstract; the concrete subclass stores the value, marks it dirty and schedules a rebind.
 * Getters return the last stored value, which is null until its setter is called.
 */
package com.privinix.spinthebottle.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

public abstract class ProfileRatingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView score;

  /**
   * The bindable fields are written by the concrete setters, and the getters below return them as
   * stored.
   */
  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected Float mIconPadding;

  @Bindable
  protected CharSequence mRankText;

  @Bindable
  protected Boolean mRankTextVisible;

  @Bindable
  protected CharSequence mScoreText;

  @Bindable
  protected Integer mScoreTextColor;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The concrete
   * subclass passes 0.
   */
  protected ProfileRatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView rank, TextView score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rank = rank;
    this.score = score;
  }

  /**
   * Setters are abstract so the subclass can set the dirty bit it pairs with each value after
   * storing it.
   */
  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setIconPadding(@Nullable Float iconPadding);

  @Nullable
  public Float getIconPadding() {
    return mIconPadding;
  }

  public abstract void setRankText(@Nullable CharSequence rankText);

  @Nullable
  public CharSequence getRankText() {
    return mRankText;
  }

  public abstract void setRankTextVisible(@Nullable Boolean rankTextVisible);

  @Nullable
  public Boolean getRankTextVisible() {
    return mRankTextVisible;
  }

  public abstract void setScoreText(@Nullable CharSequence scoreText);

  @Nullable
  public CharSequence getScoreText() {
    return mScoreText;
  }

  public abstract void setScoreTextColor(@Nullable Integer scoreTextColor);

  @Nullable
  public Integer getScoreTextColor() {
    return mScoreTextColor;
  }

  @NonNull
  public static ProfileRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent (root null, attachToRoot false) and the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProfileRatingItemBinding>inflateInternal(inflater, R.layout.profile_rating_item, null, false, component);
  }

  @NonNull
  public static ProfileRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileRatingItemBinding>inflateInternal(inflater, R.layout.profile_rating_item, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ProfileRatingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileRatingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view whose layout is profile_rating_item.
    return (ProfileRatingItemBinding)bind(component, view, R.layout.profile_rating_item);
  }
}
