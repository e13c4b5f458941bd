/*
 * Gives typed, non-null references to the four named views of the popup_report_issue layout: the
 * action button, the root ConstraintLayout, and the title and text views. It also holds one
 * bindable ChatActions. The static inflate and bind overloads pass DataBindingUtil's default
 * component down to the deprecated overloads. Those call ViewDataBinding's inflateInternal or bind
 * with the popup_report_issue layout id, and the concrete subclass implements setChatActions.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.content.ChatActions;

public abstract class PopupReportIssueBinding extends ViewDataBinding {
  @NonNull
  public final Button action;

  @NonNull
  public final ConstraintLayout reportIssuePopup;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setChatActions; getChatActions returns it as stored, null until set.
   */
  @Bindable
  protected ChatActions mChatActions;

  /**
   * The views arrive already found in the inflated layout; _localFieldCount is the number of
   * observable slots the subclass may register.
   */
  protected PopupReportIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button action, ConstraintLayout reportIssuePopup, TextView text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.reportIssuePopup = reportIssuePopup;
    this.text = text;
    this.title = title;
  }

  public abstract void setChatActions(@Nullable ChatActions chatActions);

  @Nullable
  public ChatActions getChatActions() {
    return mChatActions;
  }

  /**
   * attachToRoot decides whether the popup is added under root or root only lends layout
   * parameters, following LayoutInflater.
   */
  @NonNull
  public static PopupReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static PopupReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from popup_report_issue, since the component overload casts the result to
   * this type.
   */
  @NonNull
  public static PopupReportIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupReportIssueBinding>inflateInternal(inflater, R.layout.popup_report_issue, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupReportIssueBinding>inflateInternal(inflater, R.layout.popup_report_issue, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PopupReportIssueBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupReportIssueBinding)bind(component, view, R.layout.popup_report_issue);
  }
}
