/*
 * Holds typed references to every view of the popup_decor_selection layout, plus the
 * DecorSelectionViewModel bound to it. The constructor assigns each view reference exactly once,
 * and a subclass supplies setModel. The static inflate methods create the layout and return its
 * binding, while the bind methods attach a binding to an already inflated view. The forms without
 * a component argument use DataBindingUtil's default component.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.privinix.spinthebottle.model.popup.decor.DecorSelectionViewModel;
import com.privinix.spinthebottle.view.RoundedImageView;
import com.privinix.spinthebottle.view.RoundedLayout;

public abstract class PopupDecorSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final View bottom;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout decorSelectionPopup;

  @NonNull
  public final TextView description;

  @NonNull
  public final RoundedLayout dialog;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView photo;

  @NonNull
  public final ImageView previewBack;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView stoneLeft;

  @NonNull
  public final ImageView stoneRight;

  @NonNull
  public final View top;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Button use;

  /**
   * Marked bindable; getModel reads it and the subclass's setModel writes it.
   */
  @Bindable
  protected DecorSelectionViewModel mModel;

  /**
   * _localFieldCount is passed to the superclass, which sizes its table of observed fields; the
   * remaining arguments arrive already mapped from the layout.
   */
  protected PopupDecorSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, View bottom, Guideline bottomGuideline, ImageButton closeButton,
      ConstraintLayout decorSelectionPopup, TextView description, RoundedLayout dialog,
      Guideline endGuideline, ImageView frame, TextView header, RecyclerView items, TextView name,
      RoundedImageView photo, ImageView previewBack, Guideline startGuideline, ImageView stoneLeft,
      ImageView stoneRight, View top, Guideline topGuideline, Button use) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottom = bottom;
    this.bottomGuideline = bottomGuideline;
    this.closeButton = closeButton;
    this.decorSelectionPopup = decorSelectionPopup;
    this.description = description;
    this.dialog = dialog;
    this.endGuideline = endGuideline;
    this.frame = frame;
    this.header = header;
    this.items = items;
    this.name = name;
    this.photo = photo;
    this.previewBack = previewBack;
    this.startGuideline = startGuideline;
    this.stoneLeft = stoneLeft;
    this.stoneRight = stoneRight;
    this.top = top;
    this.topGuideline = topGuideline;
    this.use = use;
  }

  /**
   * Implementations store the model in mModel and schedule a rebind.
   */
  public abstract void setModel(@Nullable DecorSelectionViewModel model);

  @Nullable
  public DecorSelectionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static PopupDecorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupDecorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot behaves as in LayoutInflater; when it is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupDecorSelectionBinding bind(@NonNull View view) {
    // The view must be the root of a hierarchy inflated from popup_decor_selection.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupDecorSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding registered for popup_decor_selection on this view and casts
    // it to this type.
    return (PopupDecorSelectionBinding)bind(component, view, R.layout.popup_decor_selection);
  }

  @Deprecated
  @NonNull
  public static PopupDecorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates popup_decor_selection and binds it in one step, passing the component through.
    return ViewDataBinding.<PopupDecorSelectionBinding>inflateInternal(inflater, R.layout.popup_decor_selection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupDecorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the inflated root gets no parent layout parameters.
    return ViewDataBinding.<PopupDecorSelectionBinding>inflateInternal(inflater, R.layout.popup_decor_selection, null, false, component);
  }
}
