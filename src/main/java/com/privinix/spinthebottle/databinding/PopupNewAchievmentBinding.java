/*
 * Declares the typed handle for the new-achievement popup layout: final references to the layout's
 * image, text, button, checkbox and Flexbox views, plus a bindable NewAchievementModel slot.
 * Callers get an instance from inflate, which creates R.layout.popup_new_achievment, or from bind,
 * which wraps an existing view of it. They then call setModel, which the concrete subclass
 * implements by storing the model in mModel and pushing its values into the views. The constructor
 * only records view references that the subclass has already resolved from the inflated tree.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.NewAchievementModel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class PopupNewAchievmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout newAchievementPopup;

  @NonNull
  public final Button ok;

  @NonNull
  public final ImageView rayBackground;

  @NonNull
  public final AppCompatCheckBox share;

  @NonNull
  public final FlexboxLayout stars;

  @NonNull
  public final TextView term;

  @NonNull
  public final TextView title;

  /**
   * Holds the model last passed to setModel. getModel returns it as is, and it stays null until a
   * model is set.
   */
  @Bindable
  protected NewAchievementModel mModel;

  /**
   * Only subclasses call this, passing in views they located in the inflated tree.
   * _localFieldCount is the number of observable objects the subclass will track.
   */
  protected PopupNewAchievmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView info, TextView name, ConstraintLayout newAchievementPopup,
      Button ok, ImageView rayBackground, AppCompatCheckBox share, FlexboxLayout stars,
      TextView term, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.info = info;
    this.name = name;
    this.newAchievementPopup = newAchievementPopup;
    this.ok = ok;
    this.rayBackground = rayBackground;
    this.share = share;
    this.stars = stars;
    this.term = term;
    this.title = title;
  }

  /**
   * Implementations must store the model, observe its changes and schedule a rebind. Passing null
   * makes the views bind from default values.
   */
  public abstract void setModel(@Nullable NewAchievementModel Model);

  @Nullable
  public NewAchievementModel getModel() {
    return mModel;
  }

  @NonNull
  public static PopupNewAchievmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the overload that takes the process-wide default binding component, which
    // may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupNewAchievmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and resolves its binding. With attachToRoot false, root
    // only supplies layout params.
    return ViewDataBinding.<PopupNewAchievmentBinding>inflateInternal(inflater, R.layout.popup_new_achievment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopupNewAchievmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupNewAchievmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the popup root has no layout params until a caller adds it to a
    // container.
    return ViewDataBinding.<PopupNewAchievmentBinding>inflateInternal(inflater, R.layout.popup_new_achievment, null, false, bindingComponent);
  }

  public static PopupNewAchievmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupNewAchievmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of popup_new_achievment, because the cast relies on the base bind
    // returning this layout's binding.
    return (PopupNewAchievmentBinding)bind(bindingComponent, view, R.layout.popup_new_achievment);
  }
}
