/*
 * Declares the drawer headline binding, holding final references to eleven of its views and six
 * bindable variables. The variables are a content model, two Booleans, the own-user info, a player
 * holder and a profile helper. Static bind and inflate factories create instances for the drawer
 * headline layout. Each overload without a component delegates to one that takes
 * DataBindingUtil.getDefaultComponent(). The setters are abstract and left to a subclass, while
 * the getters read the protected fields those setters store into.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.utils.ProfileUtils;

public abstract class LayoutDrawerHeadlineBinding extends ViewDataBinding {
    @NonNull
    public final Barrier buttonsBarrier;
    @NonNull
    public final ImageButton cancelMulti;
    @NonNull
    public final View drawerHeadlineBody;
    @NonNull
    public final ImageButton female;
    @NonNull
    public final ImageButton groupBtn;
    @NonNull
    public final ConstraintLayout headlineRoot;
    @NonNull
    public final ImageButton male;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView profile;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout tokens;
    /**
     * Protected so a subclass setter can store the value the getters return; each stays null until
     * its setter is called.
     */
    @Bindable
    protected ContentModel mContentModel;
    /**
     * Boxed Boolean, so null is a distinct state from false.
     */
    @Bindable
    protected Boolean mIsActive;
    @Bindable
    protected Boolean mIsBgOn;
    @Bindable
    protected OwnUserInfo mOwn;
    @Bindable
    protected PlayerHolder mPlayerHolder;
    @Bindable
    protected ProfileUtils mProfileUtils;

    /**
     * _localFieldCount sizes the superclass's observer slots; every view reference is fixed here
     * once and never reassigned.
     */
    protected LayoutDrawerHeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier buttonsBarrier, ImageButton cancelMulti, View drawerHeadlineBody, ImageButton female,
            ImageButton groupBtn, ConstraintLayout headlineRoot, ImageButton male, TextView name, ImageView profile,
            TextView title, LinearLayout tokens) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsBarrier = buttonsBarrier;
        this.cancelMulti = cancelMulti;
        this.drawerHeadlineBody = drawerHeadlineBody;
        this.female = female;
        this.groupBtn = groupBtn;
        this.headlineRoot = headlineRoot;
        this.male = male;
        this.name = name;
        this.profile = profile;
        this.title = title;
        this.tokens = tokens;
    }

    public static LayoutDrawerHeadlineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDrawerHeadlineBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the binding the superclass returns for this view under the drawer headline layout
        // id.
        return (LayoutDrawerHeadlineBinding)bind(component, view, R.layout.layout_drawer_headline);
    }

    public static LayoutDrawerHeadlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDrawerHeadlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated hierarchy is added to root; otherwise root only
        // supplies layout parameters.
        return (LayoutDrawerHeadlineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_drawer_headline, root, attachToRoot, component);
    }

    public static LayoutDrawerHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDrawerHeadlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add getRoot() to a
        // container.
        return (LayoutDrawerHeadlineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_drawer_headline, null, false, component);
    }

    /**
     * Getters after each abstract setter return only what was last stored in the matching
     * protected field.
     */
    public abstract void setContentModel(@Nullable ContentModel contentModel);

    @Nullable
    public ContentModel getContentModel() {
        return mContentModel;
    }

    public abstract void setIsActive(@Nullable Boolean isActive);

    @Nullable
    public Boolean getIsActive() {
        return mIsActive;
    }

    public abstract void setIsBgOn(@Nullable Boolean isBgOn);

    @Nullable
    public Boolean getIsBgOn() {
        return mIsBgOn;
    }

    public abstract void setOwn(@Nullable OwnUserInfo own);

    @Nullable
    public OwnUserInfo getOwn() {
        return mOwn;
    }

    public abstract void setPlayerHolder(@Nullable PlayerHolder playerHolder);

    @Nullable
    public PlayerHolder getPlayerHolder() {
        return mPlayerHolder;
    }

    public abstract void setProfileUtils(@Nullable ProfileUtils profileUtils);

    @Nullable
    public ProfileUtils getProfileUtils() {
        return mProfileUtils;
    }
}
