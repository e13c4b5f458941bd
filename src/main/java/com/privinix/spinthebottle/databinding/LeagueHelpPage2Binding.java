/*
 * Exposes the views of the league_help_page2 layout as final fields and offers static factories
 * that inflate or bind it. The overloads without a component parameter pass DataBindingUtil's
 * default component. The other overloads use the given component, which may be null. Every path
 * ends in the base class's inflateInternal or bind, keyed by the layout id. The class declares no
 * bindable variables, so callers only read the view fields.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

public abstract class LeagueHelpPage2Binding extends ViewDataBinding {
  /**
   * The fields are marked non-null and are assigned once in the constructor from whatever the
   * subclass passes in.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView iconRule2;

  @NonNull
  public final ImageView iconRule3;

  @NonNull
  public final ImageView iconRule4;

  @NonNull
  public final ConstraintLayout leaguesHelp2Layout;

  @NonNull
  public final TextView leaguesHelp2Text1;

  @NonNull
  public final TextView leaguesHelp2Text2;

  @NonNull
  public final TextView leaguesHelp2Text3;

  @NonNull
  public final TextView leaguesHelp2Text4;

  @NonNull
  public final TextView leaguesHelp2Text5;

  @NonNull
  public final TextView leaguesHelp2Text6;

  /**
   * Stores the views in the order they are passed. A subclass must supply them in this order after
   * mapping the layout.
   */
  protected LeagueHelpPage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView iconRule2, ImageView iconRule3,
      ImageView iconRule4, ConstraintLayout leaguesHelp2Layout, TextView leaguesHelp2Text1,
      TextView leaguesHelp2Text2, TextView leaguesHelp2Text3, TextView leaguesHelp2Text4,
      TextView leaguesHelp2Text5, TextView leaguesHelp2Text6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.iconRule2 = iconRule2;
    this.iconRule3 = iconRule3;
    this.iconRule4 = iconRule4;
    this.leaguesHelp2Layout = leaguesHelp2Layout;
    this.leaguesHelp2Text1 = leaguesHelp2Text1;
    this.leaguesHelp2Text2 = leaguesHelp2Text2;
    this.leaguesHelp2Text3 = leaguesHelp2Text3;
    this.leaguesHelp2Text4 = leaguesHelp2Text4;
    this.leaguesHelp2Text5 = leaguesHelp2Text5;
    this.leaguesHelp2Text6 = leaguesHelp2Text6;
  }

  @NonNull
  public static LeagueHelpPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeagueHelpPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. If attachToRoot is true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeagueHelpPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding created for that layout. A null component is
    // allowed by the signature.
    return ViewDataBinding.<LeagueHelpPage2Binding>inflateInternal(inflater, R.layout.league_help_page2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LeagueHelpPage2Binding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates without a parent, so parent-dependent layout parameters of the root are not
    // resolved.
    return ViewDataBinding.<LeagueHelpPage2Binding>inflateInternal(inflater, R.layout.league_help_page2, null, false, component);
  }

  @NonNull
  public static LeagueHelpPage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeagueHelpPage2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout id. The cast relies on that lookup
    // returning a binding made for league_help_page2.
    return (LeagueHelpPage2Binding)bind(component, view, R.layout.league_help_page2);
  }
}
