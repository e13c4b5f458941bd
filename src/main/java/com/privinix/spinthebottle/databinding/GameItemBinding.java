/*
 * Declares the view fields and the ChangeGameItem variable for the game_item layout, and provides
 * static factories that inflate that layout or bind an existing view to it. The overloads without
 * a component argument pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads cast the result of ViewDataBinding's internal inflate or bind to this type.
 * GameItemBindingImpl supplies setGame and fills the protected mGame field that getGame returns.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.ChangeGameItem;
import com.privinix.spinthebottle.view.RoundedImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class GameItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView gameTitle;
    @NonNull
    public final ImageView iconMan;
    @NonNull
    public final ImageView iconWoman;
    @NonNull
    public final FrameLayout linearlayoutKickedTimer;
    @NonNull
    public final LinearLayout linearlayoutUserCount;
    @NonNull
    public final TextView manCount;
    @NonNull
    public final RoundedImageView photo;
    @NonNull
    public final MaterialTextView textviewKickedTimer;
    @NonNull
    public final TextView womanCount;
    @Bindable
    protected ChangeGameItem mGame;

    /**
     * Views arrive already resolved, so the fields are final and never reassigned;
     * _localFieldCount tells the base class how many observable slots to track.
     */
    protected GameItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView gameTitle,
            ImageView iconMan, ImageView iconWoman, FrameLayout linearlayoutKickedTimer,
            LinearLayout linearlayoutUserCount, TextView manCount, RoundedImageView photo,
            MaterialTextView textviewKickedTimer, TextView womanCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameTitle = gameTitle;
        this.iconMan = iconMan;
        this.iconWoman = iconWoman;
        this.linearlayoutKickedTimer = linearlayoutKickedTimer;
        this.linearlayoutUserCount = linearlayoutUserCount;
        this.manCount = manCount;
        this.photo = photo;
        this.textviewKickedTimer = textviewKickedTimer;
        this.womanCount = womanCount;
    }

    public abstract void setGame(@Nullable ChangeGameItem game);

    @Nullable
    public ChangeGameItem getGame() {
        return mGame;
    }

    @NonNull
    public static GameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // As with LayoutInflater, root supplies layout params and receives the inflated view as a
        // child only when attachToRoot is true.
        return (GameItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.game_item, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static GameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // With no parent, the inflated root is not attached and gets no parent layout params.
        return (GameItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.game_item, null, false, _bindingComponent);
    }
    public static GameItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GameItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Expects a view whose hierarchy was inflated from game_item.
        return (GameItemBinding)bind(_bindingComponent, view, R.layout.game_item);
    }
}
