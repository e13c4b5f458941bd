/*
 * Typed handle over the inflated popup_base layout. It holds twenty-one views as public final
 * fields and a nullable BasePopupViewModel as the bindable variable. The views are five
 * MaterialButtons, four Guidelines, a Flow helper, a ScrollView, a CardView, two
 * ConstraintLayouts, four FrameLayouts, a title TextView and two plain Views. Callers obtain it
 * through inflate or bind and hand the model to setModel, which a subclass implements; getModel
 * returns the stored field. Overloads without a component use DataBindingUtil's default component.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.BasePopupViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class PopupBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonActionLeft;

  @NonNull
  public final MaterialButton buttonActionMiddle;

  @NonNull
  public final MaterialButton buttonActionRight;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonHeaderAction;

  @NonNull
  public final CardView cardviewContent;

  @NonNull
  public final ConstraintLayout constraintlayoutContent;

  @NonNull
  public final ConstraintLayout constraintlayoutPopup;

  /**
   * A ConstraintLayout Flow is a virtual helper: it positions the views it references but draws
   * nothing itself.
   */
  @NonNull
  public final Flow flowButtons;

  @NonNull
  public final FrameLayout framelayoutButtonLeft;

  @NonNull
  public final FrameLayout framelayoutButtonMiddle;

  @NonNull
  public final FrameLayout framelayoutButtonRight;

  @NonNull
  public final FrameLayout framelayoutContent;

  /**
   * Guidelines are invisible ConstraintLayout anchors that only give other views something to
   * constrain against. The four here follow the same rule.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * A ScrollView accepts one direct child, and adding a second direct child throws
   * IllegalStateException, so runtime content must go into a container inside it.
   */
  @NonNull
  public final ScrollView scrollviewContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewBottomContentDelimiter;

  @NonNull
  public final View viewTopContentDelimiter;

  /**
   * Written by the subclass's setModel; getModel returns null until then.
   */
  @Bindable
  protected BasePopupViewModel mModel;

  /**
   * The twenty-one views are passed positionally, in alphabetical order of field name. If a
   * subclass swaps two views of the same type, the code still compiles but wires them to the wrong
   * fields.
   */
  protected PopupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonActionLeft, MaterialButton buttonActionMiddle,
      MaterialButton buttonActionRight, MaterialButton buttonClose,
      MaterialButton buttonHeaderAction, CardView cardviewContent,
      ConstraintLayout constraintlayoutContent, ConstraintLayout constraintlayoutPopup,
      Flow flowButtons, FrameLayout framelayoutButtonLeft, FrameLayout framelayoutButtonMiddle,
      FrameLayout framelayoutButtonRight, FrameLayout framelayoutContent,
      Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight,
      Guideline guidelineTop, ScrollView scrollviewContent, TextView title,
      View viewBottomContentDelimiter, View viewTopContentDelimiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonActionLeft = buttonActionLeft;
    this.buttonActionMiddle = buttonActionMiddle;
    this.buttonActionRight = buttonActionRight;
    this.buttonClose = buttonClose;
    this.buttonHeaderAction = buttonHeaderAction;
    this.cardviewContent = cardviewContent;
    this.constraintlayoutContent = constraintlayoutContent;
    this.constraintlayoutPopup = constraintlayoutPopup;
    this.flowButtons = flowButtons;
    this.framelayoutButtonLeft = framelayoutButtonLeft;
    this.framelayoutButtonMiddle = framelayoutButtonMiddle;
    this.framelayoutButtonRight = framelayoutButtonRight;
    this.framelayoutContent = framelayoutContent;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.scrollviewContent = scrollviewContent;
    this.title = title;
    this.viewBottomContentDelimiter = viewBottomContentDelimiter;
    this.viewTopContentDelimiter = viewTopContentDelimiter;
  }

  /**
   * The concrete subclass implements this. getModel only returns mModel, so reads reflect the last
   * value that implementation stored.
   */
  public abstract void setModel(@Nullable BasePopupViewModel model);

  @Nullable
  public BasePopupViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static PopupBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every attached or parented inflate ends here with the popup_base layout id.
    return ViewDataBinding.<PopupBaseBinding>inflateInternal(inflater, R.layout.popup_base, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<PopupBaseBinding>inflateInternal(inflater, R.layout.popup_base, null, false, component);
  }

  public static PopupBaseBinding bind(@NonNull View view) {
    // Expects a view inflated from popup_base, because the binding is looked up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupBaseBinding)bind(component, view, R.layout.popup_base);
  }
}
