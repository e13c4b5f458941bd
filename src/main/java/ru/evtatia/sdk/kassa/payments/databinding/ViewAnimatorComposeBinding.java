/*
 * Binding pairing a ViewAnimator with a ComposeView. The ViewAnimator is the root returned by
 * getRoot(), and both views come in through the constructor since no bind or inflate method
 * exists.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ViewAnimatorComposeBinding implements ViewBinding {

  public final ViewAnimator animator;

  public final ComposeView composeView;

  public ViewAnimatorComposeBinding(ViewAnimator animator,
      ComposeView composeView) {
    this.animator = animator;
    this.composeView = composeView;
  }

  @Override
  public View getRoot() {
    return animator;
  }
}
