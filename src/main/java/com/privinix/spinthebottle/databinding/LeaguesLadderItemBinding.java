/*
 * Declares the view holder for leagues_ladder_item: six views (a cup image, a guideline, a prize
 * button, two rounded profile images and a title) and the three values a layout binds to them: a
 * selected profile, the user's own profile and a league number. Subclasses implement the setters
 * that store these values and schedule a rebind, and the getters here return the stored fields.
 * The static inflate and bind factories create an instance or attach one to an existing view,
 * using the default binding component unless one is passed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.view.RoundedImageView;

public abstract class LeaguesLadderItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cup;
    @NonNull
    public final Guideline cupAxis;
    @NonNull
    public final ImageButton prize;
    @NonNull
    public final RoundedImageView selectedProfileImage;
    @NonNull
    public final RoundedImageView selfProfileImage;
    @NonNull
    public final TextView title;
    /**
     * Written by the subclass setters; read back by the getters below and by the subclass when it
     * rebinds.
     */
    protected com.privinix.spinthebottle.api.data.UserShort mSelectedProfile;
    protected com.privinix.spinthebottle.api.data.UserShort mProfile;
    protected java.lang.Integer mLeague;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass picks
     * the view references out of the mapped layout.
     */
    protected LeaguesLadderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cup
        , Guideline cupAxis
        , ImageButton prize
        , RoundedImageView selectedProfileImage
        , RoundedImageView selfProfileImage
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cup = cup;
        this.cupAxis = cupAxis;
        this.prize = prize;
        this.selectedProfileImage = selectedProfileImage;
        this.selfProfileImage = selfProfileImage;
        this.title = title;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind, so the views do not
     * change until bindings run.
     */
    public abstract void setSelectedProfile(@Nullable com.privinix.spinthebottle.api.data.UserShort SelectedProfile);
    @Nullable
    public com.privinix.spinthebottle.api.data.UserShort getSelectedProfile() {
        return mSelectedProfile;
    }
    public abstract void setProfile(@Nullable com.privinix.spinthebottle.api.data.UserShort Profile);
    @Nullable
    public com.privinix.spinthebottle.api.data.UserShort getProfile() {
        return mProfile;
    }
    public abstract void setLeague(@Nullable java.lang.Integer League);
    @Nullable
    public java.lang.Integer getLeague() {
        return mLeague;
    }

    /**
     * Uses DataBindingUtil's default component; attachToRoot decides whether the inflated view is
     * added to root.
     */
    @NonNull
    public static LeaguesLadderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LeaguesLadderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, using the given component.
     */
    @Deprecated
    @NonNull
    public static LeaguesLadderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LeaguesLadderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.leagues_ladder_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LeaguesLadderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LeaguesLadderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.leagues_ladder_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    @NonNull
    public static LeaguesLadderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LeaguesLadderItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LeaguesLadderItemBinding)bind(bindingComponent, view, R.layout.leagues_ladder_item);
    }
}
