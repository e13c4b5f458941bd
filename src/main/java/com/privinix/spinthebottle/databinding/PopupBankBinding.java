/*
 * Typed handle over the inflated popup_bank layout. It exposes ten views as public final fields
 * and a nullable BankPopupModel as the bindable variable. Instances come from inflate or bind.
 * setModel is left to the subclass, which fills the balance texts and heart image and wires the
 * close button, while getModel returns the stored field. Overloads without an explicit component
 * fall back to DataBindingUtil's default component, which the subclass needs for its image and
 * text adapters.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.BankPopupModel;
import com.privinix.spinthebottle.view.RoundedLayout;

public abstract class PopupBankBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bankPopup;

  @NonNull
  public final RoundedLayout bankPopupBody;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Held only as a reference. The binding sets no adapter or items on it, so that is left to
   * callers.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView sbp;

  @NonNull
  public final FrameLayout sbpContainer;

  @NonNull
  public final FrameLayout socialBalanceContainer;

  @NonNull
  public final ImageView socialBalanceHeart;

  @NonNull
  public final TextView socialBalanceText;

  @NonNull
  public final TextView title;

  /**
   * Set by the subclass's setModel; null until then.
   */
  @Bindable
  protected BankPopupModel mModel;

  /**
   * Views arrive in constructor-argument order, which the subclass matches to its mapped slots. If
   * two views of the same type are swapped, the code still compiles but binds the wrong view.
   */
  protected PopupBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bankPopup, RoundedLayout bankPopupBody, ImageButton closeButton,
      RecyclerView list, TextView sbp, FrameLayout sbpContainer,
      FrameLayout socialBalanceContainer, ImageView socialBalanceHeart,
      TextView socialBalanceText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankPopup = bankPopup;
    this.bankPopupBody = bankPopupBody;
    this.closeButton = closeButton;
    this.list = list;
    this.sbp = sbp;
    this.sbpContainer = sbpContainer;
    this.socialBalanceContainer = socialBalanceContainer;
    this.socialBalanceHeart = socialBalanceHeart;
    this.socialBalanceText = socialBalanceText;
    this.title = title;
  }

  public abstract void setModel(@Nullable BankPopupModel model);

  @Nullable
  public BankPopupModel getModel() {
    return mModel;
  }

  @NonNull
  public static PopupBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every attached or parented inflate reaches this call with the popup_bank layout id.
    return ViewDataBinding.<PopupBankBinding>inflateInternal(inflater, R.layout.popup_bank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so root-level layout params from a parent are not resolved.
    return ViewDataBinding.<PopupBankBinding>inflateInternal(inflater, R.layout.popup_bank, null, false, component);
  }

  public static PopupBankBinding bind(@NonNull View view) {
    // Expects a view inflated from popup_bank, because the lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBankBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupBankBinding)bind(component, view, R.layout.popup_bank);
  }
}
