/*
 * Abstract data-binding class for the content_single_achv layout. It exposes the layout's
 * LinearLayout and two bindable variables, an AchvHolder and an OwnUserInfo, whose setters the
 * concrete subclass implements so that it can mark its dirty flags. Instances come from the static
 * inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * this layout id, and the overloads that take no component supply DataBindingUtil's default
 * component.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.content.AchvHolder;
import com.privinix.spinthebottle.model.game.OwnUserInfo;

public abstract class ContentSingleAchvBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout singleAchievementContenet;

  @Bindable
  protected AchvHolder mAchv;

  @Bindable
  protected OwnUserInfo mOwnInfo;

  protected ContentSingleAchvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout singleAchievementContenet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleAchievementContenet = singleAchievementContenet;
  }

  public abstract void setAchv(@Nullable AchvHolder achv);

  @Nullable
  public AchvHolder getAchv() {
    return mAchv;
  }

  public abstract void setOwnInfo(@Nullable OwnUserInfo ownInfo);

  @Nullable
  public OwnUserInfo getOwnInfo() {
    return mOwnInfo;
  }

  @NonNull
  public static ContentSingleAchvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSingleAchvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (ContentSingleAchvBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_single_achv, root, attachToRoot, component);
  }

  @NonNull
  public static ContentSingleAchvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSingleAchvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return (ContentSingleAchvBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_single_achv, null, false, component);
  }

  public static ContentSingleAchvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentSingleAchvBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for view, so the view must come from content_single_achv.
    return (ContentSingleAchvBinding)bind(component, view, R.layout.content_single_achv);
  }
}
