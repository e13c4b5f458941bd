/*
 * Declares the view handles and factory methods for the bottle pass booster prize layout, which
 * shows one SimpleBoosterViewModel. Callers inflate or bind an instance, then pass a model to
 * setBoosterViewModel, which a concrete binding implements. getBoosterViewModel returns the last
 * model set, or null before any has been set.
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
import com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel;

public abstract class BottlePassBoosterPrizeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout boosterPrizeItemContent;
    @NonNull
    public final TextView counter;
    @NonNull
    public final ImageView pic;

    /** Variables **/
    @Nullable
    protected SimpleBoosterViewModel mBoosterViewModel;

    /**
     * Keeps references to the content container, the counter text and the picture that were found
     * in the layout.
     */
    protected BottlePassBoosterPrizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout boosterPrizeItemContent, TextView counter, ImageView pic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boosterPrizeItemContent = boosterPrizeItemContent;
        this.counter = counter;
        this.pic = pic;
    }
    /**
     * Abstract: how the model reaches the views is left to the concrete binding.
     */
    public abstract void setBoosterViewModel(@Nullable SimpleBoosterViewModel boosterViewModel);

    @Nullable
    public SimpleBoosterViewModel getBoosterViewModel() {
        return mBoosterViewModel;
    }

    /**
     * The short factories pass DataBindingUtil's default component on to the explicit-component
     * versions.
     */
    @NonNull
    public static BottlePassBoosterPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottlePassBoosterPrizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottlePassBoosterPrizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.bottle_pass_booster_prize with an explicit component, and attaches it to
     * root only when attachToRoot is true.
     */
    @Deprecated
    @NonNull
    public static BottlePassBoosterPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottlePassBoosterPrizeBinding>inflateInternal(inflater, R.layout.bottle_pass_booster_prize, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static BottlePassBoosterPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached.
        return ViewDataBinding.<BottlePassBoosterPrizeBinding>inflateInternal(inflater, R.layout.bottle_pass_booster_prize, null, false, component);
    }
    @NonNull
    @Deprecated
    public static BottlePassBoosterPrizeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from bottle_pass_booster_prize, because
        // the lookup picks the class by that layout id.
        return (BottlePassBoosterPrizeBinding)bind(component, view, R.layout.bottle_pass_booster_prize);
    }
}
