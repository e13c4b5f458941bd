/*
 * Declares the base binding for a player view: the constructor stores the heart, kisses, name and
 * photo views once as public final fields, and the bound PlayerModel is held in mModel for
 * subclasses to set through setModel. The root view and binding component go to ViewDataBinding,
 * together with the count of locally observed fields.
 */
package com.privinix.spinthebottle.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public abstract class PlayerBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView heart;
    @NonNull
    public final android.widget.TextView kisses;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final com.privinix.spinthebottle.view.RoundedImageView photo;
    // variables
    @Nullable
    protected com.privinix.spinthebottle.model.game.PlayerModel mModel;

    protected PlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView heart, android.widget.TextView kisses, android.widget.TextView name, com.privinix.spinthebottle.view.RoundedImageView photo
        ) {
        super(bindingComponent, root, localFieldCount);
        this.heart = heart;
        this.kisses = kisses;
        this.name = name;
        this.photo = photo;
    }

    // variables
    public abstract void setModel(@Nullable com.privinix.spinthebottle.model.game.PlayerModel Model);

}
