/*
 * Declares the typed binding for the league reward popup: public final fields hold its views, and
 * static inflate and bind methods create or attach a binding for R.layout.popup_league_reward. A
 * RewardModel is its bindable variable, kept in mModel and returned by getModel. The prizes field
 * holds a LayoutLeaguePrizesBinding rather than a view, so that part of the popup has its own
 * binding object. Overloads without a component use DataBindingUtil's default component.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.rewarddialogs.RewardModel;
import com.privinix.spinthebottle.view.LeaguePrizeShineView;

public abstract class PopupLeagueRewardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout body;
    @NonNull
    public final ImageView chest;
    @NonNull
    public final ImageView chestOpen;
    @NonNull
    public final View chestOpenPlace;
    @NonNull
    public final TextView description;
    @NonNull
    public final ConstraintLayout leagueRewardPopup;
    @NonNull
    public final ImageView openShine;
    @NonNull
    public final View openShinePlace;
    @NonNull
    public final Button openUp;
    @NonNull
    public final TextView prizeTitle;
    @NonNull
    public final LayoutLeaguePrizesBinding prizes;
    @NonNull
    public final LeaguePrizeShineView shine;
    @NonNull
    public final TextView title;
    @Bindable
    protected RewardModel mModel;
    /**
     * Stores the views the subclass resolved, including the prizes binding. _localFieldCount is
     * the number of observables the subclass watches.
     */
    protected PopupLeagueRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout body, ImageView chest, ImageView chestOpen, View chestOpenPlace,
        TextView description, ConstraintLayout leagueRewardPopup, ImageView openShine,
        View openShinePlace, Button openUp, TextView prizeTitle, LayoutLeaguePrizesBinding prizes,
        LeaguePrizeShineView shine, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.chest = chest;
        this.chestOpen = chestOpen;
        this.chestOpenPlace = chestOpenPlace;
        this.description = description;
        this.leagueRewardPopup = leagueRewardPopup;
        this.openShine = openShine;
        this.openShinePlace = openShinePlace;
        this.openUp = openUp;
        this.prizeTitle = prizeTitle;
        this.prizes = prizes;
        this.shine = shine;
        this.title = title;
    }
    @NonNull
    public static PopupLeagueRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupLeagueRewardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopupLeagueRewardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated layout is added to root or root only supplies
        // layout parameters.
        return (PopupLeagueRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_league_reward, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static PopupLeagueRewardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (PopupLeagueRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_league_reward, null, false, bindingComponent);
    }
    @Nullable
    public static PopupLeagueRewardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static PopupLeagueRewardBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds an existing view of popup_league_reward instead of inflating one; the result is
        // cast to this type.
        return (PopupLeagueRewardBinding)bind(bindingComponent, view, com.privinix.spinthebottle.R.layout.popup_league_reward);
    }

    /**
     * Abstract; the concrete subclass decides how a new model is stored and applied.
     */
    public abstract void setModel(@Nullable RewardModel Model);

    @Nullable
    public RewardModel getModel() {
        // Returns the last stored model, possibly null.
        return mModel;
    }
}
