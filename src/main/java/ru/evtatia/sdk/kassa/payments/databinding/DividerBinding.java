package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the divider included in a bank list row; the divider view itself is the root.
 */
public final class DividerBinding implements ViewBinding {

  public final View rootView;

  public DividerBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
