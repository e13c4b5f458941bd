/*
 * Base binding type for the popup_choice layout: it exposes nine views as final fields plus the
 * ChoiceDialogModel variable, and builds instances by inflating the layout or binding a view. The
 * short inflate and bind methods pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads hand the popup_choice layout id to ViewDataBinding to create the
 * concrete binding. setModel is abstract so the subclass can register the model and schedule a
 * rebind.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.ChoiceDialogModel;

public abstract class PopupChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout choicePopup;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Holds the current model and may be null. Only the subclass's setModel writes it; getModel just
   * returns it.
   */
  @Bindable
  protected ChoiceDialogModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses. The views
   * come from the subclass, which picks them out of the mapped view array.
   */
  protected PopupChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, Guideline bottomGuideline, ConstraintLayout choicePopup,
      ImageButton closeButton, Guideline endGuideline, RecyclerView list, Guideline startGuideline,
      TextView title, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomGuideline = bottomGuideline;
    this.choicePopup = choicePopup;
    this.closeButton = closeButton;
    this.endGuideline = endGuideline;
    this.list = list;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  public abstract void setModel(@Nullable ChoiceDialogModel model);

  @Nullable
  public ChoiceDialogModel getModel() {
    return mModel;
  }

  /**
   * root supplies layout parameters; attachToRoot decides whether the inflated view is also added
   * to it.
   */
  @NonNull
  public static PopupChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate paths end here or in the next overload; component may be null.
   */
  @Deprecated
  @NonNull
  public static PopupChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupChoiceBinding>inflateInternal(inflater, R.layout.popup_choice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupChoiceBinding>inflateInternal(inflater, R.layout.popup_choice, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PopupChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from popup_choice, since the lookup is done by that
    // layout id.
    return (PopupChoiceBinding)bind(component, view, R.layout.popup_choice);
  }
}
