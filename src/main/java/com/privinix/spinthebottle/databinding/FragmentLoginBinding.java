/*
 * Abstract binding for the fragment_login layout. It gives typed references to the layout's named
 * views, such as login buttons, pages, the logo, a progress indicator and guidelines, as public
 * final fields that are set once in the constructor. It also holds one bindable
 * LoginFragment.Authorizer. Instances come from the static inflate and bind methods, which let the
 * data binding library create the binding for R.layout.fragment_login. setAuthorizer is left
 * abstract for the concrete binding to implement.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.fragment.LoginFragment;
import com.privinix.spinthebottle.view.LoadingPattern;
import com.privinix.spinthebottle.view.LoginBackground;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected LoginFragment.Authorizer mAuthorizer;

    /**
     * The view fields are final and assigned only in the constructor, so a binding always refers
     * to the views it was created with. Holders can call methods on those views but cannot swap
     * them.
     */
    public final FrameLayout appearing;
    public final LinearLayout backButton;
    public final LoginBackground background;
    public final Button debugBtn;
    public final LinearLayout fbButton;
    public final LinearLayout ggButton;
    public final LinearLayout haveLoginButton;
    public final LoadingPattern icons;
    public final FlexboxLayout loginButtons;
    public final ScrollView loginButtonsScroll;
    public final TextView loginDefaultText;
    public final Guideline loginGuidelineLand;
    public final Guideline loginGuidelinePort;
    public final Group loginLogo;
    public final ImageView loginLogoImage;
    public final TextView loginOthersText;
    public final LinearLayout mmButton;
    public final ImageButton more;
    public final LinearLayout noLoginButton;
    public final TextView notPosting;
    public final LinearLayout okButton;
    public final LinearLayout page1;
    public final FlexboxLayout page1Buttons;
    public final LinearLayout page2;
    public final TextView phase;
    public final CircularProgressIndicator progress;
    public final TextView termsPolicy;
    public final LinearLayout vkButton;

    // methods
    public abstract void setAuthorizer(@Nullable com.privinix.spinthebottle.fragment.LoginFragment.Authorizer Authorizer);
    @Nullable
    public com.privinix.spinthebottle.fragment.LoginFragment.Authorizer getAuthorizer() {
        // Returns the authorizer last stored by setAuthorizer, or null until one is set.
        return mAuthorizer;
    }

    // inflate
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default binding component comes from DataBindingUtil and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root only supplies layout params; with true the inflated
        // view is also added to the root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // This overload has no parent, so it leads to the two-argument form that inflates without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, any layout params that a container would give the root element are
        // not applied.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    // static bind
    @NonNull
    public static FragmentLoginBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.fragment_login.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }

    /**
     * The view arguments arrive in the same order as the fields. A subclass must pass each view
     * here, because the final fields cannot be assigned later.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout appearing
        , LinearLayout backButton
        , LoginBackground background
        , Button debugBtn
        , LinearLayout fbButton
        , LinearLayout ggButton
        , LinearLayout haveLoginButton
        , LoadingPattern icons
        , FlexboxLayout loginButtons
        , ScrollView loginButtonsScroll
        , TextView loginDefaultText
        , Guideline loginGuidelineLand
        , Guideline loginGuidelinePort
        , Group loginLogo
        , ImageView loginLogoImage
        , TextView loginOthersText
        , LinearLayout mmButton
        , ImageButton more
        , LinearLayout noLoginButton
        , TextView notPosting
        , LinearLayout okButton
        , LinearLayout page1
        , FlexboxLayout page1Buttons
        , LinearLayout page2
        , TextView phase
        , CircularProgressIndicator progress
        , TextView termsPolicy
        , LinearLayout vkButton
    ) {
        // _localFieldCount tells the base class how many observable slots to reserve for change
        // tracking.
        super(_bindingComponent, _root, _localFieldCount
        );
        this.appearing = appearing;
        this.backButton = backButton;
        this.background = background;
        this.debugBtn = debugBtn;
        this.fbButton = fbButton;
        this.ggButton = ggButton;
        this.haveLoginButton = haveLoginButton;
        this.icons = icons;
        this.loginButtons = loginButtons;
        this.loginButtonsScroll = loginButtonsScroll;
        this.loginDefaultText = loginDefaultText;
        this.loginGuidelineLand = loginGuidelineLand;
        this.loginGuidelinePort = loginGuidelinePort;
        this.loginLogo = loginLogo;
        this.loginLogoImage = loginLogoImage;
        this.loginOthersText = loginOthersText;
        this.mmButton = mmButton;
        this.more = more;
        this.noLoginButton = noLoginButton;
        this.notPosting = notPosting;
        this.okButton = okButton;
        this.page1 = page1;
        this.page1Buttons = page1Buttons;
        this.page2 = page2;
        this.phase = phase;
        this.progress = progress;
        this.termsPolicy = termsPolicy;
        this.vkButton = vkButton;
    }
}
