/*
 * Abstract holder for the profile layout: twenty-eight view references, each a non-null final
 * field assigned once by the constructor, plus two bindable variables, a PopupModel and a
 * ProfileModel. A subclass supplies the setters and any logic that ties those models to the views;
 * this class only stores references. The static bind methods attach an instance to a view already
 * inflated from content_profile.
 */
package com.privinix.spinthebottle.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.content.ProfileModel;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.view.RoundedImageView;
import com.privinix.spinthebottle.view.ScrollViewHardtop;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ContentProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton achievements;
    /**
     * Fields keep their concrete view types, so callers can use FlexboxLayout, ScrollViewHardtop
     * and RoundedImageView methods without casting.
     */
    @NonNull
    public final FlexboxLayout actions;
    @NonNull
    public final ImageButton alert;
    @NonNull
    public final ConstraintLayout body;
    @NonNull
    public final ScrollViewHardtop bodyScroll;
    @NonNull
    public final Button buy;
    @NonNull
    public final TextView city;
    @NonNull
    public final ImageView cityIcon;
    @NonNull
    public final TextView courtshipPrice;
    @NonNull
    public final ImageView djIcon;
    @NonNull
    public final TextView djRank;
    @NonNull
    public final TextView djScore;
    @NonNull
    public final ImageButton gift;
    /**
     * Typed as plain View, so only View methods are available here without a cast.
     */
    @NonNull
    public final View haremBorderBottom;
    @NonNull
    public final View haremBorderTop;
    @NonNull
    public final ImageView kissIcon;
    @NonNull
    public final TextView kissRank;
    @NonNull
    public final TextView kissScore;
    @NonNull
    public final ImageView label;
    @NonNull
    public final ImageButton message;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView ownerName;
    @NonNull
    public final RoundedImageView ownerPhoto;
    @NonNull
    public final RoundedImageView photo;
    @NonNull
    public final ConstraintLayout profileContent;
    @NonNull
    public final ImageButton social;
    @NonNull
    public final TextView status;
    @NonNull
    public final ImageView zodiac;
    @Bindable
    protected PopupModel mPopupModel;
    /**
     * Set through setProfile rather than setProfileModel, because the setter name follows the
     * variable name, not its type.
     */
    @Bindable
    protected ProfileModel mProfile;
    /**
     * localFieldCount tells the base class how many observable slots the subclass will register.
     * The views arrive in alphabetical order of their field names. A subclass must pass them in
     * exactly that order, because many share a type and a swap would still compile.
     */
    protected ContentProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageButton achievements
        , FlexboxLayout actions
        , ImageButton alert
        , ConstraintLayout body
        , ScrollViewHardtop bodyScroll
        , Button buy
        , TextView city
        , ImageView cityIcon
        , TextView courtshipPrice
        , ImageView djIcon
        , TextView djRank
        , TextView djScore
        , ImageButton gift
        , View haremBorderBottom
        , View haremBorderTop
        , ImageView kissIcon
        , TextView kissRank
        , TextView kissScore
        , ImageView label
        , ImageButton message
        , TextView name
        , TextView ownerName
        , RoundedImageView ownerPhoto
        , RoundedImageView photo
        , ConstraintLayout profileContent
        , ImageButton social
        , TextView status
        , ImageView zodiac
    ) {
        // The base class is initialised before any field is assigned, so none of the view fields
        // is set yet during that call.
        super(bindingComponent, root, localFieldCount);
        this.achievements = achievements;
        this.actions = actions;
        this.alert = alert;
        this.body = body;
        this.bodyScroll = bodyScroll;
        this.buy = buy;
        this.city = city;
        this.cityIcon = cityIcon;
        this.courtshipPrice = courtshipPrice;
        this.djIcon = djIcon;
        this.djRank = djRank;
        this.djScore = djScore;
        this.gift = gift;
        this.haremBorderBottom = haremBorderBottom;
        this.haremBorderTop = haremBorderTop;
        this.kissIcon = kissIcon;
        this.kissRank = kissRank;
        this.kissScore = kissScore;
        this.label = label;
        this.message = message;
        this.name = name;
        this.ownerName = ownerName;
        this.ownerPhoto = ownerPhoto;
        this.photo = photo;
        this.profileContent = profileContent;
        this.social = social;
        this.status = status;
        this.zodiac = zodiac;
    }
    /**
     * Both setters accept null, and what a null model shows is left to the subclass.
     */
    public abstract void setPopupModel(@Nullable PopupModel popupModel);
    public abstract void setProfile(@Nullable ProfileModel profile);
    @NonNull
    public static ContentProfileBinding bind(@NonNull View root) {
        // Uses the process-wide default DataBindingComponent, which is null unless one has been
        // set.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentProfileBinding bind(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Casts the base bind result, so the view must have been inflated from content_profile.
        return (ContentProfileBinding)bind(bindingComponent, root, R.layout.content_profile);
    }
}
