/*
 * Binding of the same shape as ViewAnimatorComposeBinding. The ViewAnimator is the root from
 * getRoot(), the ComposeView is held beside it, and the caller supplies both.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ViewAnimatorComposeDialogBinding implements ViewBinding {

  public final ViewAnimator animator;

  public final ComposeView composeView;

  public ViewAnimatorComposeDialogBinding(ViewAnimator animator,
      ComposeView composeView) {
    this.animator = animator;
    this.composeView = composeView;
  }

  @Override
  public View getRoot() {
    return animator;
  }
}
