/*
 * Binding holding a LinearLayout root and one FrameLayout inside it; both arrive already found, as
 * the class has no bind or inflate method.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearFrameBinding implements ViewBinding {

  public final LinearLayout root;

  public final FrameLayout frameLayout;

  public LinearFrameBinding(LinearLayout root, FrameLayout frameLayout) {
    this.root = root;
    this.frameLayout = frameLayout;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
