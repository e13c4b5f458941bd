/*
 * Declares the view handles and factory methods for the booster prize item layout, which shows a
 * SimpleBoosterViewModel. Callers get an instance from inflate or bind, then hand it a model
 * through setBoosterViewModel, which the concrete subclass implements. getBoosterViewModel returns
 * the model that was last set, or null before any has been set.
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
import com.privinix.spinthebottle.view.ScalableLayout;

public abstract class BoosterPrizeItemBinding extends ViewDataBinding {

    @NonNull
    public final ScalableLayout boosterPrizeItem;
    @NonNull
    public final ConstraintLayout boosterPrizeItemContent;
    @NonNull
    public final TextView counter;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final ImageView picBackground;

    /** Variables **/
    @Nullable
    protected SimpleBoosterViewModel mBoosterViewModel;

    /**
     * Stores the views already found in the layout. The local field count tells the base class how
     * many observed objects the subclass tracks.
     */
    protected BoosterPrizeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScalableLayout boosterPrizeItem, ConstraintLayout boosterPrizeItemContent, TextView counter
        , ImageView pic, ImageView picBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boosterPrizeItem = boosterPrizeItem;
        this.boosterPrizeItemContent = boosterPrizeItemContent;
        this.counter = counter;
        this.pic = pic;
        this.picBackground = picBackground;
    }
    /**
     * The concrete binding stores the model, listens to it and schedules a rebind of the views.
     */
    public abstract void setBoosterViewModel(@Nullable SimpleBoosterViewModel boosterViewModel);

    @Nullable
    public SimpleBoosterViewModel getBoosterViewModel() {
        return mBoosterViewModel;
    }

    /**
     * The three short factories use the app-wide default binding component. If that component is
     * null, construction of the concrete binding fails, because it needs the component's adapters.
     */
    @NonNull
    public static BoosterPrizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BoosterPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BoosterPrizeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.booster_prize_item with an explicit component, which the concrete binding
     * receives as its binding component.
     */
    @Deprecated
    @NonNull
    public static BoosterPrizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BoosterPrizeItemBinding>inflateInternal(inflater, R.layout.booster_prize_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static BoosterPrizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the result is detached and no parent layout parameters are
        // applied.
        return ViewDataBinding.<BoosterPrizeItemBinding>inflateInternal(inflater, R.layout.booster_prize_item, null, false, component);
    }
    @NonNull
    @Deprecated
    public static BoosterPrizeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated. The layout id tells the binding lookup which
        // class to build, so the cast holds only for views from booster_prize_item.
        return (BoosterPrizeItemBinding)bind(component, view, R.layout.booster_prize_item);
    }
}
