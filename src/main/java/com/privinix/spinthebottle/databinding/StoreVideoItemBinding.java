/*
 * Declares the bound views and variables of the store_video_item layout, along with the factory
 * methods that inflate it or bind an existing view. The three buttons are set once by the
 * constructor. The model and rewardedVideoCooldown fields are stored here but assigned through the
 * abstract setters, which the implementing class uses to mark dirty bits and schedule a rebind.
 * Every factory goes through the data binding library with R.layout.store_video_item and casts the
 * result to this type.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.ads.AdsModel;

public abstract class StoreVideoItemBinding extends ViewDataBinding {

    @NonNull
    public final Button btnDisabled;
    @NonNull
    public final Button btnShowVideo;
    @NonNull
    public final Button btnWait;

    /**
     * Assigned through setModel, which also registers the model for change notifications.
     */
    @Bindable
    protected AdsModel mModel;
    @Bindable
    protected Long mRewardedVideoCooldown;

    protected StoreVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button btnDisabled, Button btnShowVideo, Button btnWait) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDisabled = btnDisabled;
        this.btnShowVideo = btnShowVideo;
        this.btnWait = btnWait;
    }

    public abstract void setModel(@Nullable AdsModel Model);

    @Nullable
    public AdsModel getModel() {
        return mModel;
    }

    public abstract void setRewardedVideoCooldown(@Nullable Long RewardedVideoCooldown);

    @Nullable
    public Long getRewardedVideoCooldown() {
        return mRewardedVideoCooldown;
    }

    /**
     * Uses the default binding component; the implementing class requires a non-null one because
     * its bind pass calls a TextAdapter from it.
     */
    @NonNull
    public static StoreVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StoreVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return (StoreVideoItemBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.store_video_item, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static StoreVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root still supplies layout params but the inflated view is
        // not added to it.
        return (StoreVideoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.store_video_item, root, attachToRoot, bindingComponent);
    }


    /**
     * Wraps a view already inflated from store_video_item, using the default component.
     */
    public static StoreVideoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static StoreVideoItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (StoreVideoItemBinding)bind(bindingComponent, view, R.layout.store_video_item);
    }

}
