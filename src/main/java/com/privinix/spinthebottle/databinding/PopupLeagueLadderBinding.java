/*
 * Declares the typed binding for the league ladder popup: each public final field holds one view
 * of that layout and is set once by the constructor. The static inflate and bind methods create or
 * attach a binding for that layout. Overloads without a component argument forward to the ones
 * that take one, passing DataBindingUtil's default component, and those call the ViewDataBinding
 * base class with R.layout.popup_league_ladder. The layout has no bindable variables, so there are
 * no setters.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.view.RoundedLayout;

public abstract class PopupLeagueLadderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView background;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Guideline endGuideline;
    /**
     * headerBig is a ConstraintLayout Group, which changes the visibility of the views it
     * references together.
     */
    @NonNull
    public final Group headerBig;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout leagueLadderPopup;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RoundedLayout popupBody;
    @NonNull
    public final View secondHeader;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final Guideline topGuideline;
    /**
     * Receives the views the subclass already resolved from the inflated layout, in this parameter
     * order. _localFieldCount is the number of observables the subclass watches, and
     * PopupLeagueLadderBindingImpl passes 0.
     */
    protected PopupLeagueLadderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView background, Guideline bottomGuideline, ImageButton closeButton, Guideline endGuideline,
        Group headerBig, ImageView icon, ConstraintLayout leagueLadderPopup, RecyclerView list,
        RoundedLayout popupBody, View secondHeader, Guideline startGuideline, TextView subTitle,
        TextView title, Guideline topGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.bottomGuideline = bottomGuideline;
        this.closeButton = closeButton;
        this.endGuideline = endGuideline;
        this.headerBig = headerBig;
        this.icon = icon;
        this.leagueLadderPopup = leagueLadderPopup;
        this.list = list;
        this.popupBody = popupBody;
        this.secondHeader = secondHeader;
        this.startGuideline = startGuideline;
        this.subTitle = subTitle;
        this.title = title;
        this.topGuideline = topGuideline;
    }
    @NonNull
    public static PopupLeagueLadderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is not attached to any view group.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupLeagueLadderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new layout is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopupLeagueLadderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (PopupLeagueLadderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_league_ladder, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static PopupLeagueLadderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (PopupLeagueLadderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_league_ladder, null, false, bindingComponent);
    }
    @Nullable
    public static PopupLeagueLadderBinding bind(@NonNull View view) {
        // Wraps a view already inflated from popup_league_ladder instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static PopupLeagueLadderBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (PopupLeagueLadderBinding)bind(bindingComponent, view, com.privinix.spinthebottle.R.layout.popup_league_ladder);
    }
}
