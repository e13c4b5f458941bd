/*
 * Declares the typed handle for the new-gift popup layout: final references to its text views,
 * gift FlexboxLayout, OK button and share checkbox. It also holds three bindable slots, one for an
 * UnlockedItemModel and two for SpannableStringBuilder texts. Callers create it with inflate or
 * bind on R.layout.popup_new_gift, then supply values through the abstract setters that the
 * concrete subclass implements. The getters return whatever those setters stored. The constructor
 * only records view references the subclass resolved from the inflated tree.
 */
package com.privinix.spinthebottle.databinding;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.unlockeditems.UnlockedItemModel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class PopupNewGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView clarification;

  @NonNull
  public final TextView description;

  @NonNull
  public final FlexboxLayout giftsLayout;

  @NonNull
  public final ConstraintLayout newGiftPopup;

  @NonNull
  public final Button ok;

  @NonNull
  public final AppCompatCheckBox share;

  @NonNull
  public final TextView title;

  /**
   * Stored by setButtonText. getButtonText returns it, and it is null until set.
   */
  @Bindable
  protected SpannableStringBuilder mButtonText;

  /**
   * The unlocked-item model last passed to setData. The subclass observes it and reads the popup's
   * contents from it.
   */
  @Bindable
  protected UnlockedItemModel mData;

  @Bindable
  protected SpannableStringBuilder mDescriptionText;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks. The
   * view arguments must come from the inflated popup_new_gift tree.
   */
  protected PopupNewGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clarification, TextView description, FlexboxLayout giftsLayout,
      ConstraintLayout newGiftPopup, Button ok, AppCompatCheckBox share, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clarification = clarification;
    this.description = description;
    this.giftsLayout = giftsLayout;
    this.newGiftPopup = newGiftPopup;
    this.ok = ok;
    this.share = share;
    this.title = title;
  }

  public abstract void setButtonText(@Nullable SpannableStringBuilder ButtonText);

  @Nullable
  public SpannableStringBuilder getButtonText() {
    return mButtonText;
  }

  /**
   * Implementations store the model and schedule a rebind. Passing null makes the model-backed
   * views bind from default values.
   */
  public abstract void setData(@Nullable UnlockedItemModel Data);

  @Nullable
  public UnlockedItemModel getData() {
    return mData;
  }

  public abstract void setDescriptionText(@Nullable SpannableStringBuilder DescriptionText);

  @Nullable
  public SpannableStringBuilder getDescriptionText() {
    return mDescriptionText;
  }

  @NonNull
  public static PopupNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the overload that takes the process-wide default binding component, which
    // may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and resolves its binding. With attachToRoot false, root
    // only supplies layout params.
    return ViewDataBinding.<PopupNewGiftBinding>inflateInternal(inflater, R.layout.popup_new_gift, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopupNewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the inflated root has no layout params until it is added to a
    // container.
    return ViewDataBinding.<PopupNewGiftBinding>inflateInternal(inflater, R.layout.popup_new_gift, null, false, bindingComponent);
  }

  public static PopupNewGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupNewGiftBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of popup_new_gift for the cast to hold.
    return (PopupNewGiftBinding)bind(bindingComponent, view, R.layout.popup_new_gift);
  }
}
