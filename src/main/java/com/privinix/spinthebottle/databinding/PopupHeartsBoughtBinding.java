/*
 * Holds typed references to the views of the popup_hearts_bought layout and to the HeartsBought
 * model shown in them. It also offers static factories that either inflate that layout or attach
 * to a view that is already inflated. Callers get an instance from inflate or bind, then pass a
 * model to setModel, and the concrete subclass answers by scheduling a rebind that copies model
 * values into these views. The view fields are set once in the constructor and never reassigned,
 * while mModel can change and may be null.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.HeartsBought;

/**
 * The constructor is protected, so callers get an instance through the static inflate and bind
 * methods.
 */
public abstract class PopupHeartsBoughtBinding extends ViewDataBinding {

    @NonNull
  public final Button action;

    @NonNull
  public final ImageView background;

    @NonNull
  public final View bankArt1Layout;

    @NonNull
  public final View bankArt2Layout;

    @NonNull
  public final View bankArt3Layout;

    @NonNull
  public final View bankArt4Layout;

    @NonNull
  public final View bankArt5Layout;

    @NonNull
  public final View bankArt6Layout;

    @NonNull
  public final View bankArt7Layout;

    @NonNull
  public final Guideline bottomGuideline;

    @NonNull
  public final ImageButton closeButton;

    @NonNull
  public final FrameLayout content;

    @NonNull
  public final Guideline endGuideline;

    @NonNull
  public final ImageView heartBig;

    @NonNull
  public final ConstraintLayout heartsBoughtPopup;

    @NonNull
  public final FrameLayout heartsLayout;

    @NonNull
  public final FrameLayout shine;

    @NonNull
  public final TextView socialBalanceText;

    @NonNull
  public final Guideline startGuideline;

    @NonNull
  public final TextView text;

    @NonNull
  public final TextView title;

    @NonNull
  public final Guideline topGuideline;

  /**
   * Null until setModel is called with a model; the subclass writes it and getModel only reads it.
   */
  @Bindable
  protected HeartsBought mModel;

  /**
   * Stores each view the subclass has already located. Many parameters share a type (seven Views,
   * four Guidelines, three FrameLayouts), so their order must match the subclass call exactly: a
   * swap would still compile and bind the wrong view.
   */
  protected PopupHeartsBoughtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button action, ImageView background, View bankArt1Layout, View bankArt2Layout,
      View bankArt3Layout, View bankArt4Layout, View bankArt5Layout, View bankArt6Layout,
      View bankArt7Layout, Guideline bottomGuideline, ImageButton closeButton, FrameLayout content,
      Guideline endGuideline, ImageView heartBig, ConstraintLayout heartsBoughtPopup,
      FrameLayout heartsLayout, FrameLayout shine, TextView socialBalanceText,
      Guideline startGuideline, TextView text, TextView title, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.background = background;
    this.bankArt1Layout = bankArt1Layout;
    this.bankArt2Layout = bankArt2Layout;
    this.bankArt3Layout = bankArt3Layout;
    this.bankArt4Layout = bankArt4Layout;
    this.bankArt5Layout = bankArt5Layout;
    this.bankArt6Layout = bankArt6Layout;
    this.bankArt7Layout = bankArt7Layout;
    this.bottomGuideline = bottomGuideline;
    this.closeButton = closeButton;
    this.content = content;
    this.endGuideline = endGuideline;
    this.heartBig = heartBig;
    this.heartsBoughtPopup = heartsBoughtPopup;
    this.heartsLayout = heartsLayout;
    this.shine = shine;
    this.socialBalanceText = socialBalanceText;
    this.startGuideline = startGuideline;
    this.text = text;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  /**
   * The subclass stores the model, registers for its change events and schedules a rebind; null is
   * accepted.
   */
  public abstract void setModel(@Nullable HeartsBought model);

  @Nullable
  public HeartsBought getModel() {
    return mModel;
  }

  @NonNull
  public static PopupHeartsBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil. The subclass insists on a
    // component that supplies a TextAdapter, so one must be registered before this is called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupHeartsBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, root supplies layout params, and when attachToRoot is true
    // it also becomes the parent.
    return ViewDataBinding.<PopupHeartsBoughtBinding>inflateInternal(inflater, R.layout.popup_hearts_bought, root, attachToRoot, component);
  }

  @NonNull
  public static PopupHeartsBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupHeartsBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<PopupHeartsBoughtBinding>inflateInternal(inflater, R.layout.popup_hearts_bought, null, false, component);
  }

  public static PopupHeartsBoughtBinding bind(@NonNull View view) {
    // Expects a view inflated from popup_hearts_bought, since the lookup below is keyed by that
    // layout ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupHeartsBoughtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout ID selects this binding's subclass.
    return (PopupHeartsBoughtBinding)bind(component, view, R.layout.popup_hearts_bought);
  }
}
