/*
 * Holds typed references to the views of the popup_kickout layout and the KickoutViewModel bound
 * to them. Subclasses store the model and implement setModel. The static inflate and bind
 * overloads all route to the data binding library, either inflating R.layout.popup_kickout or
 * attaching to a view already inflated from it. The overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.kickout.KickoutViewModel;
import com.privinix.spinthebottle.view.ChatTextView;
import com.privinix.spinthebottle.view.KickoutLinearProgressBar;
import com.privinix.spinthebottle.view.RoundedImageView;

public abstract class PopupKickoutBinding extends ViewDataBinding {

    @Bindable
    protected KickoutViewModel mModel;

    protected PopupKickoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Barrier barrierDescriptionAndAvatar, ImageView imageviewCheck, RoundedImageView imageviewKickerAvatar,
                                  KickoutLinearProgressBar kickoutProgressBarAnimated, KickoutLinearProgressBar kickoutProgressBarTimed,
                                  LinearLayout linearlayoutProgress, ChatTextView textviewDescription, TextView textviewKickHint,
                                  TextView textviewTimer) {
        // _localFieldCount tells the base class how many observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierDescriptionAndAvatar = barrierDescriptionAndAvatar;
        this.imageviewCheck = imageviewCheck;
        this.imageviewKickerAvatar = imageviewKickerAvatar;
        this.kickoutProgressBarAnimated = kickoutProgressBarAnimated;
        this.kickoutProgressBarTimed = kickoutProgressBarTimed;
        this.linearlayoutProgress = linearlayoutProgress;
        this.textviewDescription = textviewDescription;
        this.textviewKickHint = textviewKickHint;
        this.textviewTimer = textviewTimer;
    }

    public abstract void setModel(@Nullable KickoutViewModel model);

    @Nullable
    public KickoutViewModel getModel() {
        return mModel;
    }

    @NonNull
    public final Barrier barrierDescriptionAndAvatar;
    @NonNull
    public final ImageView imageviewCheck;
    @NonNull
    public final RoundedImageView imageviewKickerAvatar;
    @NonNull
    public final KickoutLinearProgressBar kickoutProgressBarAnimated;
    @NonNull
    public final KickoutLinearProgressBar kickoutProgressBarTimed;
    @NonNull
    public final LinearLayout linearlayoutProgress;
    @NonNull
    public final ChatTextView textviewDescription;
    @NonNull
    public final TextView textviewKickHint;
    @NonNull
    public final TextView textviewTimer;
    @NonNull
    public static PopupKickoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupKickoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through, so the parent can size the root view, and the root
        // is added to the parent only when attachToRoot is true.
        return ViewDataBinding.<PopupKickoutBinding>inflateInternal(inflater, R.layout.popup_kickout, root, attachToRoot, component);
    }
    @NonNull
    public static PopupKickoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupKickoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root's layout parameters are not
        // resolved against any container.
        return ViewDataBinding.<PopupKickoutBinding>inflateInternal(inflater, R.layout.popup_kickout, null, false, component);
    }

    public static PopupKickoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupKickoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class for this layout. The cast holds
        // only for views inflated from popup_kickout.
        return (PopupKickoutBinding)bind(component, view, R.layout.popup_kickout);
    }
}
