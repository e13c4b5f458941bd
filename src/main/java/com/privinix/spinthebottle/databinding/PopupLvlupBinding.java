/*
 * Base type for the level-up popup binding. It exposes the popup's views as public final fields
 * captured once at construction, and it holds the bound LevelUpMessage in mLvlup, which subclasses
 * fill through setLvlup and read when refreshing views. The superclass receives the root view and
 * the number of observable locals.
 */
package com.privinix.spinthebottle.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.privinix.spinthebottle.api.data.response.LevelUpMessage;

public abstract class PopupLvlupBinding extends ViewDataBinding {

    @NonNull
    public final TextView clarification;

    @NonNull
    public final TextView description;

    @NonNull
    public final ConstraintLayout levelUpPopup;

    @NonNull
    public final Button ok;

    @NonNull
    public final ImageView pic;

    @NonNull
    public final AppCompatCheckBox share;

    @NonNull
    public final TextView title;

    @Bindable
    protected LevelUpMessage mLvlup;

    /**
     * The views arrive already located and cast, so the constructor only stores them.
     */
    protected PopupLvlupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView clarification, TextView description, ConstraintLayout levelUpPopup, Button ok,
        ImageView pic, AppCompatCheckBox share, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clarification = clarification;
        this.description = description;
        this.levelUpPopup = levelUpPopup;
        this.ok = ok;
        this.pic = pic;
        this.share = share;
        this.title = title;
    }

    /**
     * Accepts null. Implementations store the message and schedule a rebind.
     */
    public abstract void setLvlup(@Nullable LevelUpMessage lvlup);

}
