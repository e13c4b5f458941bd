/*
 * Exposes the views of the popup_tokens layout as final fields: a close ImageButton, a
 * RecyclerView list, a title text and the root FrameLayout. It also provides static factories to
 * inflate or bind that layout. No bindable variables are declared, so whatever the list shows and
 * whatever the close button does must be set up directly on these fields. The factories without a
 * component pass the default one to the deprecated overloads, which delegate to ViewDataBinding
 * using R.layout.popup_tokens.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.R;

@SuppressWarnings("unchecked")
public abstract class PopupTokensBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout tokensPopup;

  /**
   * The subclass supplies the views in this order after mapping the layout.
   */
  protected PopupTokensBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, RecyclerView list, TextView title, FrameLayout tokensPopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.list = list;
    this.title = title;
    this.tokensPopup = tokensPopup;
  }

  @NonNull
  public static PopupTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupTokensBinding>inflateInternal(inflater, R.layout.popup_tokens, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTokensBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupTokensBinding>inflateInternal(inflater, R.layout.popup_tokens, null, false, component);
  }

  public static PopupTokensBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTokensBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for the root view of a popup_tokens layout, since the library picks
    // the binding class from that layout id.
    return (PopupTokensBinding)bind(component, view, R.layout.popup_tokens);
  }
}
