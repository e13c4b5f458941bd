/*
 * Binds a profile screen to a ProfileModel and a PopupModel through the Android data binding
 * library, filling names, ranks, city, status, photos, owner info and action buttons. The setters
 * and observable change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits and updates just the views that depend on what
 * changed. Bit 0x1 means the profile changed, 0x2 the popup model, 0x4 one profile field, and 0x8
 * a full invalidation. Higher bits record which side of each condition was taken during one pass.
 * The seven fixed click listeners and the zodiac listener read the current model only at click
 * time.
 */
package com.privinix.spinthebottle.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.privinix.spinthebottle.api.data.HaremUser;
import com.privinix.spinthebottle.api.data.response.ProfileMessage;
import com.privinix.spinthebottle.generated.callback.OnClickListener;
import com.privinix.spinthebottle.model.content.ProfileModel;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;
import com.privinix.spinthebottle.view.RoundedImageView;
import com.privinix.spinthebottle.view.ScrollViewHardtop;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Acts as its own click dispatcher: every OnClickListener built in the constructor calls back into
 * _internalCallbackOnClick with its own id.
 */
public class ContentProfileBindingImpl extends ContentProfileBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array (23 to 27). These views are
        // looked up by id because they have no binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230771, 23);
        sViewsWithIds.put(2131230770, 24);
        sViewsWithIds.put(2131230939, 25);
        sViewsWithIds.put(2131230851, 26);
        sViewsWithIds.put(2131230909, 27);
    }
    // variables
    private OnClickListenerImpl mProfileOnZodiacClickAndroidViewViewOnClickListener;

    /**
     * Maps the inflated hierarchy into 28 slots, indexed as the private constructor expects.
     */
    public ContentProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observable locals this binding tracks: profile as
     * local 0 and popupModel as local 1. The order of the cast slots must match the superclass
     * constructor's parameters.
     */
    private ContentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageButton) bindings[21]
            , (FlexboxLayout) bindings[18]
            , (ImageButton) bindings[3]
            , (ConstraintLayout) bindings[24]
            , (ScrollViewHardtop) bindings[23]
            , (Button) bindings[17]
            , (TextView) bindings[12]
            , (ImageView) bindings[11]
            , (TextView) bindings[16]
            , (ImageView) bindings[26]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (ImageButton) bindings[20]
            , (View) bindings[27]
            , (View) bindings[13]
            , (ImageView) bindings[25]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageButton) bindings[22]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (RoundedImageView) bindings[14]
            , (RoundedImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[19]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            );
        // Fails early if the supplied DataBindingComponent is missing the ImageAdapter that
        // executeBindings relies on.
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        // Bound views carry tags that mapBindings used to find them. Clearing the tags here stops
        // them from being found again as bindable views.
        this.achievements.setTag(null);
        this.actions.setTag(null);
        this.alert.setTag(null);
        this.buy.setTag(null);
        this.city.setTag(null);
        this.cityIcon.setTag(null);
        this.courtshipPrice.setTag(null);
        this.djRank.setTag(null);
        this.djScore.setTag(null);
        this.gift.setTag(null);
        this.haremBorderTop.setTag(null);
        this.kissRank.setTag(null);
        this.kissScore.setTag(null);
        this.label.setTag(null);
        this.message.setTag(null);
        this.name.setTag(null);
        this.ownerName.setTag(null);
        this.ownerPhoto.setTag(null);
        this.photo.setTag(null);
        this.profileContent.setTag(null);
        this.social.setTag(null);
        this.status.setTag(null);
        this.zodiac.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 5);
        mCallback28 = new OnClickListener(this, 6);
        mCallback25 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 4);
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 7);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8, so the first pass binds
        // everything and also attaches the fixed click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x8 already makes every guarded block in
                // executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no child bindings, pending work exists exactly when some dirty bit is still set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the two variable ids this layout declares are accepted. Any other id returns false
        // so the caller knows the variable does not belong here.
        if (242 == variableId) {
            setProfile((ProfileModel) variable);
        }
        else if (229 == variableId) {
            setPopupModel((PopupModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(ProfileModel Profile) {
        // Registers a property-change listener on the new model under local id 0, matching case 0
        // in onFieldChange, and drops the one on the previous model.
        updateRegistration(0, Profile);
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, then schedules executeBindings rather than
        // binding right away.
        notifyPropertyChanged(242);
        super.requestRebind();
    }
    @Override
    public void setPopupModel(PopupModel PopupModel) {
        // Local id 1 ties later changes on the popup model to onChangePopupModel. Bit 0x2 drives
        // no view update in executeBindings, because the popup model is only read when the alert
        // is clicked.
        updateRegistration(1, PopupModel);
        this.mPopupModel = PopupModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when the change marked something dirty, which tells the framework to
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((ProfileModel) object, fieldId);
            case 1 :
                return onChangePopupModel((PopupModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(ProfileModel Profile, int fieldId) {
        // Field id 0 means all properties changed. This sets 0x1, so every profile-dependent view
        // is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopupModel(PopupModel PopupModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // being set marks new work instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read into a local once, so a concurrent setProfile cannot change the model
        // partway through this pass.
        ProfileModel profile = mProfile;
        String profileCity = null;
        String profileId = null;
        Drawable buyBackgroundDrawable = null;
        String haremButtonText = null;
        String profileOwnerId = null;
        HaremUser profileOwner = null;
        String profilePhotoUrl = null;
        Drawable sendGiftBackgroundDrawable = null;
        Drawable sendMessageBackgroundDrawable = null;
        String profileNameAndAge = null;
        View.OnClickListener profileOnZodiacClickListener = null;
        String profileMessageUserId = null;
        String profileStatus = null;
        int profileDjRank = 0;
        int profileTopRank = 0;
        boolean profileVip = false;
        boolean profileIsTop = false;
        boolean isCityEmpty = false;
        boolean djRankPositive = false;
        boolean profileIsSelf = false;
        boolean topRankPositive = false;
        boolean ownerMissing = false;
        long profileBirthdayTs = 0;
        float photoTopMargin = 0f;
        int profileKisses = 0;
        int profileSocialButtonResource = 0;
        int profilePriceRank = 0;
        int profileDjScore = 0;
        int profileSocialButtonIconResource = 0;
        int profilePrice = 0;
        int statusVisibility = 0;

        // Mask 0xd covers profile replaced, field 59 changed, or full invalidation. Mask 0x9
        // leaves out the field-59-only case.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                boolean profileOwned = false;
                boolean profileSelfHaremed = false;
                ProfileMessage profileMessage = null;
                int profileAge = 0;
                String profileName = null;

                // With a null profile, every value keeps its default (null, 0 or false), and the
                // views below are cleared to match.
                if (profile != null) {
                    profileId = profile.getId();
                    profileKisses = profile.getKisses();
                    profileName = profile.getName();
                    profilePhotoUrl = profile.getPhotoUrl();
                    profilePriceRank = profile.getPriceRank();
                    profileBirthdayTs = profile.getBirthdayTs();
                    profilePrice = profile.getPrice();
                    profileAge = profile.getAge();
                    profileIsTop = profile.isTop();
                    // read profile::onZodiacClick
                    profileOnZodiacClickListener = ((mProfileOnZodiacClickAndroidViewViewOnClickListener == null) ? (mProfileOnZodiacClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mProfileOnZodiacClickAndroidViewViewOnClickListener).setValue(profile);
                    profileCity = profile.getCity();
                    profileSocialButtonResource = profile.getSocialButtonResource();
                    profileOwned = profile.isOwned();
                    profileDjRank = profile.getDjRank();
                    profileSelfHaremed = profile.getSelfHaremed();
                    profileIsSelf = profile.isSelf();
                    profileVip = profile.getVip();
                    profileStatus = profile.getStatus();
                    profileMessage = profile.getProfileMessage();
                    profileTopRank = profile.getTopRank();
                    profileDjScore = profile.getDjScore();
                    profileSocialButtonIconResource = profile.getSocialButtonIconResource();
                    profileOwner = profile.getOwner();
                }

                // mark the branches taken by the values read above
                if (profileIsTop) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
                if (profileOwned) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
                if (profileSelfHaremed) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
                if (profileVip) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                if ((dirtyFlags & 0x100000L) != 0) {
                    if (profileVip) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }

                // Plain concatenation: name "Anna" and age 25 give "Anna, 25". A null name with
                // age 0 gives "null, 0".
                String profileNamePrefix = profileName + ", ";
                // The shown courtship price is one above the stored price: getPrice() of 10 passes
                // 11 to setCourtshipPrice.
                profilePrice++;
                isCityEmpty = TextUtils.isEmpty(profileCity);
                // The buy button uses one of two background drawables, chosen by whether the
                // profile is owned.
                buyBackgroundDrawable = getDrawableFromResource(this.buy, profileOwned ? 2131165389 : 2131165388);
                djRankPositive = profileDjRank > 0;
                // These are text keys that setAssetsText resolves. They are not literal button
                // text, and the choice depends on whether the profile is self-haremed.
                haremButtonText = profileSelfHaremed ? "dlg:profile:harem:leave" : "dlg:profile:harem:btn";
                boolean isStatusEmpty = TextUtils.isEmpty(profileStatus);
                topRankPositive = profileTopRank > 0;
                ownerMissing = profileOwner == null;

                if (isCityEmpty) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
                if (djRankPositive) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
                if (isStatusEmpty) {
                    // An empty status sets two branch bits at once. One covers the margin choice
                    // and one covers the visibility choice.
                    dirtyFlags = dirtyFlags | 0x200L | 0x8000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x4000000000L;
                }
                if (topRankPositive) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
                if (ownerMissing) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }

                // The user id for the gift and message buttons comes from the nested
                // ProfileMessage and stays null when there is none.
                profileMessageUserId = profileMessage != null ? profileMessage.getUser_id() : null;
                if (profileOwner != null) {
                    // read profile.owner.id
                    profileOwnerId = profileOwner.id;
                }
                profileNameAndAge = profileNamePrefix + profileAge;
                // The photo's top margin is one of two dimension resources, chosen by whether a
                // status line is shown.
                photoTopMargin = this.photo.getResources().getDimension(isStatusEmpty ? 2131099991 : 2131099809);
                // 8 is View.GONE, so an empty status takes no space. 0 is View.VISIBLE.
                statusVisibility = isStatusEmpty ? 8 : 0;
            }

            boolean profileOnTable = false;
            if (profile != null) {
                // isOnTable is read outside the 0x9 block because it must be refreshed on field-59
                // changes too.
                profileOnTable = profile.isOnTable();
            }
            if (profileOnTable) {
                dirtyFlags = dirtyFlags | 0x800L | 0x200000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x400L | 0x100000000L;
            }
            // The gift and message buttons switch background together depending on whether the
            // profile is on the table.
            sendGiftBackgroundDrawable = getDrawableFromResource(this.gift, profileOnTable ? 2131165289 : 2131165288);
            sendMessageBackgroundDrawable = getDrawableFromResource(this.message, profileOnTable ? 2131165290 : 2131165288);
        }

        float haremTopMargin = 0f;
        if ((dirtyFlags & 0x9L) != 0) {
            // VIP takes precedence; otherwise isTop decides. Either one selects the larger margin
            // above the harem border.
            boolean vipOrTop = profileVip ? true : profileIsTop;
            if (vipOrTop) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
            haremTopMargin = this.haremBorderTop.getResources().getDimension(vipOrTop ? 2131099901 : 2131099809);
        }

        boolean isCityUndefined = (dirtyFlags & 0x1000000L) != 0 ? TextUtils.equals(profileCity, "undefined") : false;
        // A DJ rank is shown only when it is positive and no more than 5000. Ranks 0 and 6000 are
        // hidden, and 120 is shown.
        boolean djRankShown = (dirtyFlags & 0x8000L) != 0 && profileDjRank <= 5000;
        Drawable labelDrawable = (dirtyFlags & 0x100000L) != 0 && profileVip ? getDrawableFromResource(this.label, 2131165574) : null;
        boolean topRankShown = (dirtyFlags & 0x80000000L) != 0 && profileTopRank <= 5000;
        boolean ownerPhotoHidden = false;
        if ((dirtyFlags & 0x10000L) != 0) {
            // The owner photo is hidden when the profile owns itself, meaning the owner id equals
            // the profile id.
            ownerPhotoHidden = TextUtils.equals(profileOwnerId, profileId);
        }

        int djRankVisibility = 0;
        int cityVisibility = 0;
        int kissRankVisibility = 0;
        // These steps finish the short-circuit conditions begun above, so each visibility sees the
        // full condition. For example, a city "" gives visibility 4 (View.INVISIBLE), and
        // "undefined" does too.
        if ((dirtyFlags & 0x9L) != 0) {
            if (!djRankPositive) {
                djRankShown = false;
            }
            if (ownerMissing) {
                ownerPhotoHidden = true;
            }
            if (profileIsTop) {
                labelDrawable = getDrawableFromResource(this.label, 2131165573);
            }
            if (isCityEmpty) {
                isCityUndefined = true;
            }
            if (!topRankPositive) {
                topRankShown = false;
            }
            if (djRankShown) {
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x400000L;
            }
            if (ownerPhotoHidden) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            if (isCityUndefined) {
                dirtyFlags |= 0x2000000000L;
            } else {
                dirtyFlags |= 0x1000000000L;
            }
            if (topRankShown) {
                dirtyFlags |= 0x800000000L;
            } else {
                dirtyFlags |= 0x400000000L;
            }
            djRankVisibility = djRankShown ? 0 : 8;
            // INVISIBLE rather than GONE keeps the city row's space in the layout. Icon and text
            // share the value.
            cityVisibility = isCityUndefined ? 4 : 0;
            kissRankVisibility = topRankShown ? 0 : 8;
        } else {
            // Outside a profile rebind these values are never applied, so they are reset to their
            // defaults.
            labelDrawable = null;
            ownerPhotoHidden = false;
        }

        String profileOwnerPhotoUrl = null;
        // The owner's photo_url is read only when the owner photo is meant to be shown.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (profileOwner != null) {
                    // read profile.owner.photo_url
                    profileOwnerPhotoUrl = profileOwner.photo_url;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (ownerPhotoHidden) {
                // A missing or self-owner gets an empty URL instead of a photo address, so
                // setProfilePhoto has nothing to load.
                profileOwnerPhotoUrl = "";
            }
        } else {
            profileOwnerPhotoUrl = null;
        }

        // The seven fixed listeners never change, so they are attached only on full invalidation.
        // They find the current model when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.achievements.setOnClickListener(mCallback28);
            this.alert.setOnClickListener(mCallback23);
            this.buy.setOnClickListener(mCallback25);
            this.gift.setOnClickListener(mCallback27);
            this.message.setOnClickListener(mCallback29);
            this.ownerPhoto.setOnClickListener(mCallback24);
            this.social.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Action layout justification depends on whether the profile is the user's own,
            // together with two boolean resources.
            mBindingComponent.getLayoutPropertiesAdapter().setJustifyActions(this.actions, profileIsSelf, this.actions.getResources().getBoolean(2130968580), this.actions.getResources().getBoolean(2130968581));
            mBindingComponent.getProfileAdapter().setForMyself(this.alert, false, profileId);
            ViewBindingAdapter.setBackground(this.buy, buyBackgroundDrawable);
            mBindingComponent.getTextAdapter().setAssetsText(this.buy, haremButtonText, (String) null);
            TextViewBindingAdapter.setText(this.city, profileCity);
            this.city.setVisibility(cityVisibility);
            this.cityIcon.setVisibility(cityVisibility);
            mBindingComponent.getTextAdapter().setCourtshipPrice(this.courtshipPrice, profilePrice, profilePriceRank);
            mBindingComponent.getTextAdapter().setDjTopRank(this.djRank, profileDjRank);
            this.djRank.setVisibility(djRankVisibility);
            mBindingComponent.getTextAdapter().setTopScore(this.djScore, profileDjScore);
            mBindingComponent.getProfileAdapter().setForMyself(this.gift, false, profileMessageUserId);
            mBindingComponent.getLayoutPropertiesAdapter().setTopMargin(this.haremBorderTop, haremTopMargin);
            mBindingComponent.getTextAdapter().setTopRank(this.kissRank, profileTopRank);
            this.kissRank.setVisibility(kissRankVisibility);
            mBindingComponent.getTextAdapter().setTopScore(this.kissScore, profileKisses);
            ImageViewBindingAdapter.setImageDrawable(this.label, labelDrawable);
            mBindingComponent.getProfileAdapter().setForMyself(this.message, false, profileMessageUserId);
            TextViewBindingAdapter.setText(this.name, profileNameAndAge);
            // Receives the possibly null owner object and the profile id, so the adapter can
            // handle a missing owner or a self-owner itself.
            mBindingComponent.getTextAdapter().setProfileMasterName(this.ownerName, profileOwner, profileId);
            mBindingComponent.getImageAdapter().setProfilePhoto(this.ownerPhoto, profileOwnerPhotoUrl, profileOwnerId);
            mBindingComponent.getLayoutPropertiesAdapter().setTopMargin(this.photo, photoTopMargin);
            mBindingComponent.getImageAdapter().setProfilePhoto(this.photo, profilePhotoUrl, (String) null);
            mBindingComponent.getImageAdapter().setBackground(this.social, profileSocialButtonResource);
            mBindingComponent.getImageAdapter().setImageResource(this.social, profileSocialButtonIconResource);
            this.status.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.status, profileStatus);
            mBindingComponent.getImageAdapter().setZodiacPicture(this.zodiac, profileBirthdayTs);
            // Passing null here, which happens for a null profile, removes any earlier zodiac
            // listener.
            this.zodiac.setOnClickListener(profileOnZodiacClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Applied under the wider 0xd mask so a field-59 change alone still refreshes these
            // backgrounds.
            ViewBindingAdapter.setBackground(this.gift, sendGiftBackgroundDrawable);
            ViewBindingAdapter.setBackground(this.message, sendMessageBackgroundDrawable);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback27;
    /**
     * Built once in the constructor and final, so the same listener objects stay attached for the
     * binding's lifetime.
     */
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback29;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies the model field into a local before the null check, so a concurrent
        // setter cannot clear it between the check and the call. A click with no model bound does
        // nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // profile != null
                boolean profileJavaLangObjectNull = false;
                // profile
                ProfileModel profile = mProfile;


                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {


                    profile.sendGift();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // profile != null
                boolean profileJavaLangObjectNull = false;
                // profile
                ProfileModel profile = mProfile;


                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {


                    profile.openAchievements();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // profile != null
                boolean profileJavaLangObjectNull = false;
                // profile
                ProfileModel profile = mProfile;


                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {


                    profile.own();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // profile != null
                boolean profileJavaLangObjectNull = false;
                // profile
                ProfileModel profile = mProfile;


                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {


                    // Only the social button passes the clicked view on to the model.
                    profile.openSocialPage(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // popupModel != null
                boolean popupModelJavaLangObjectNull = false;
                // popupModel
                PopupModel popupModel = mPopupModel;


                popupModelJavaLangObjectNull = (popupModel) != (null);
                if (popupModelJavaLangObjectNull) {


                    // The alert button is the only one backed by the popup model: it queues the
                    // complaints popup.
                    popupModel.enqueuePopup(PopupModel.Popup.PROFILE_COMPLAINTS);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // profile != null
                boolean profileJavaLangObjectNull = false;
                // profile
                ProfileModel profile = mProfile;


                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {


                    profile.goToOwner();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // profile != null
                boolean profileJavaLangObjectNull = false;
                // profile
                ProfileModel profile = mProfile;


                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {


                    profile.sendMessage();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ProfileModel value;
        /**
         * Returning null for a null profile makes the caller install no listener. That way onClick
         * always has a non-null value to forward to.
         */
        public OnClickListenerImpl setValue(ProfileModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the profile that was bound most recently, since
            // setValue overwrites the value on every rebind.
            this.value.onZodiacClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
