/*
 * Binds the portrait login layout to a single Authorizer and routes nine button taps to it. The
 * binding has the same slots, flags and click cases as the landscape-neutral variant, but it uses
 * its own listener objects and a literal variable id of 27. Construction maps the views, builds
 * the listeners with source ids 1 to 9, and calls invalidateAll. The first executeBindings pass
 * then attaches the listeners when it sees bit 0x2. setAuthorizer stores the Authorizer and sets
 * bit 0x1, and each tap reads the stored Authorizer afresh in _internalCallbackOnClick. Access to
 * mDirtyFlags is serialized by locking on the binding object.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import com.privinix.spinthebottle.R;

public class FragmentLoginBindingPortImpl extends FragmentLoginBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    /**
     * null because the layout includes no other binding layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 10 to 28 are placed by view id from this table. Slots 0 to 9 come from elsewhere in
     * the layout and are absent here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 10);
        sViewsWithIds.put(R.id.icons, 11);
        sViewsWithIds.put(R.id.login_guideline_port, 12);
        sViewsWithIds.put(R.id.login_guideline_land, 13);
        sViewsWithIds.put(R.id.login_logo, 14);
        sViewsWithIds.put(R.id.login_logo_image, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.terms_policy, 17);
        sViewsWithIds.put(R.id.appearing, 18);
        sViewsWithIds.put(R.id.page1, 19);
        sViewsWithIds.put(R.id.page1_buttons, 20);
        sViewsWithIds.put(R.id.page2, 21);
        sViewsWithIds.put(R.id.login_buttons_scroll, 22);
        sViewsWithIds.put(R.id.login_buttons, 23);
        sViewsWithIds.put(R.id.login_default_text, 24);
        sViewsWithIds.put(R.id.login_others_text, 25);
        sViewsWithIds.put(R.id.not_posting, 26);
        sViewsWithIds.put(R.id.phase, 27);
        sViewsWithIds.put(R.id.debug_btn, 28);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback89;
    /**
     * The listeners are final and assigned once. Field-name numbers differ from source ids;
     * mCallback90, for example, carries id 9.
     */
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback85;
    private final android.view.View.OnClickListener mCallback83;

    /**
     * Fills a 29-element array from the view tree rooted at root, guided by sViewsWithIds, and
     * passes it to the private constructor.
     */
    public FragmentLoginBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the superclass parameter order and the layout's view types, or
        // inflation throws ClassCastException. The leading 0 tells the superclass that no fields
        // are observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (com.privinix.spinthebottle.view.LoginBackground) bindings[10]
            , (android.widget.Button) bindings[28]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.privinix.spinthebottle.view.LoadingPattern) bindings[11]
            , (com.google.android.flexbox.FlexboxLayout) bindings[23]
            , (android.widget.ScrollView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.flexbox.FlexboxLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Drops the tags from the captured buttons now that their references are held.
        this.backButton.setTag(null);
        this.fbButton.setTag(null);
        this.ggButton.setTag(null);
        this.haveLoginButton.setTag(null);
        // Slot 0 is the root ConstraintLayout, held only in this class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mmButton.setTag(null);
        this.more.setTag(null);
        this.noLoginButton.setTag(null);
        this.okButton.setTag(null);
        this.vkButton.setTag(null);
        // Associates this binding with root so it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback89 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 8);
        // Same id scheme as the cases below; mCallback87, for example, is id 6, which ends up on
        // mmButton and calls login with MOY_MIR.
        mCallback87 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 6);
        mCallback86 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 5);
        mCallback84 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 3);
        mCallback82 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        mCallback90 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 9);
        mCallback88 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 7);
        mCallback85 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 4);
        mCallback83 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        // Defers attaching listeners to the first binding pass by marking bit 0x2 and requesting a
        // rebind.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2, discarding any 0x1. That is harmless because executeBindings
     * does nothing for 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever a flag remains set, for example 0x1 after setAuthorizer, and false
     * once a pass has zeroed mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 27 and returns false for anything else, with no side effects. A
     * non-Authorizer value throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setAuthorizer((com.privinix.spinthebottle.fragment.LoginFragment.Authorizer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises property id 27, the same id setVariable accepts. The new value takes effect on the
     * next tap, because the click handler reads mAuthorizer directly, and null makes taps do
     * nothing.
     */
    @Override
    public void setAuthorizer(com.privinix.spinthebottle.fragment.LoginFragment.Authorizer Authorizer) {
        this.mAuthorizer = Authorizer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * With no observed fields, this always returns false and never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The snapshot-and-clear under the lock means a bit set concurrently after the snapshot stays
     * pending for the following pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x2 is present. A pass caused only by setAuthorizer
        // leaves the views untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            // Button-to-id pairing: back 9, fb 5, gg 3, haveLogin 2, mm 6, more 8, noLogin 1, ok
            // 7, vk 4.
            this.backButton.setOnClickListener(mCallback90);
            this.fbButton.setOnClickListener(mCallback86);
            this.ggButton.setOnClickListener(mCallback84);
            this.haveLoginButton.setOnClickListener(mCallback83);
            this.mmButton.setOnClickListener(mCallback87);
            this.more.setOnClickListener(mCallback89);
            this.noLoginButton.setOnClickListener(mCallback82);
            this.okButton.setOnClickListener(mCallback88);
            this.vkButton.setOnClickListener(mCallback85);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mAuthorizer once into a local, so a concurrent setAuthorizer cannot slip
        // a null between the check and the call. Ids with no case are ignored. An okButton tap,
        // for example, carries id 7 and calls login with ODNOKLASSNIKI.
        switch(sourceId) {
            case 9: {
                // localize variables for thread safety
                // authorizer
                com.privinix.spinthebottle.fragment.LoginFragment.Authorizer authorizer = mAuthorizer;
                // authorizer != null
                boolean authorizerJavaLangObjectNull = false;



                authorizerJavaLangObjectNull = (authorizer) != (null);
                // A missing authorizer turns the tap into a no-op, as in every case.
                if (authorizerJavaLangObjectNull) {



                    authorizer.onPage2Back();
                }
                break;
            }
            // Reached from mmButton.
            case 6: {
                // localize variables for thread safety
                // authorizer
                com.privinix.spinthebottle.fragment.LoginFragment.Authorizer authorizer = mAuthorizer;
                // authorizer != null
                boolean authorizerJavaLangObjectNull = false;



                authorizerJavaLangObjectNull = (authorizer) != (null);
                if (authorizerJavaLangObjectNull) {




                    authorizer.login(com.privinix.spinthebottle.social.SocialManager.SocialName.MOY_MIR);
                }
                break;
            }
            // Reached from vkButton.
            case 4: {
                // localize variables for thread safety
                // authorizer
                com.privinix.spinthebottle.fragment.LoginFragment.Authorizer authorizer = mAuthorizer;
                // authorizer != null
                boolean authorizerJavaLangObjectNull = false;



                authorizerJavaLangObjectNull = (authorizer) != (null);
                if (authorizerJavaLangObjectNull) {




                    authorizer.login(com.privinix.spinthebottle.social.SocialManager.SocialName.VKONTAKTE);
                }
                break;
            }
            // Reached from haveLoginButton.
            case 2: {
                // localize variables for thread safety
                // authorizer
                com.privinix.spinthebottle.fragment.LoginFragment.Authorizer authorizer = mAuthorizer;
                // authorizer != null
                boolean authorizerJavaLangObjectNull = false;



                authorizerJavaLangObjectNull = (authorizer) != (null);
                if (authorizerJavaLangObjectNull) {




                    authorizer.onHaveLogin();
                }
                break;
            }
            // Reached from fbButton.
            case 5: {
                // localize variables for thread safety
                // authorizer
                com.privinix.spinthebottle.fragment.LoginFragment.Authorizer authorizer = mAuthorizer;
                // authorizer != null
                boolean authorizerJavaLangObjectNull = false;



                authorizerJavaLangObjectNull = (authorizer) != (null);
                if (authorizerJavaLangObjectNull) {




                    authorizer.login(com.privinix.spinthebottle.social.SocialManager.SocialName.FACEBOOK);
                }
                break;
            }
            // Reached from ggButton.
            case 3: {
                // localize variables for thread safety
                // authorizer
                com.privinix.spinthebottle.fragment.LoginFragment.Authorizer authorizer = mAuthorizer;
                // authorizer != null
                boolean authorizerJavaLangObjectNull = false;



                authorizerJavaLangObjectNull = (authorizer) != (null);
                if (authorizerJavaLangObjectNull) {




                    authorizer.login(com.privinix.spinthebottle.social.SocialManager.SocialName.GOOGLE);
                }
                break;
            }
            // Reached from okButton.
            case 7: {
                // localize variables for thread safety
                // authorizer
                com.privinix.spinthebottle.fragment.LoginFragment.Authorizer authorizer = mAuthorizer;
                // authorizer != null
                boolean authorizerJavaLangObjectNull = false;



                authorizerJavaLangObjectNull = (authorizer) != (null);
                if (authorizerJavaLangObjectNull) {




                    authorizer.login(com.privinix.spinthebottle.social.SocialManager.SocialName.ODNOKLASSNIKI);
                }
                break;
            }
            // Reached from noLoginButton.
            case 1: {
                // localize variables for thread safety
                // authorizer
                com.privinix.spinthebottle.fragment.LoginFragment.Authorizer authorizer = mAuthorizer;
                // authorizer != null
                boolean authorizerJavaLangObjectNull = false;



                authorizerJavaLangObjectNull = (authorizer) != (null);
                if (authorizerJavaLangObjectNull) {




                    authorizer.onNoLogin();
                }
                break;
            }
            // Reached from the more button.
            case 8: {
                // localize variables for thread safety
                // authorizer
                com.privinix.spinthebottle.fragment.LoginFragment.Authorizer authorizer = mAuthorizer;
                // authorizer != null
                boolean authorizerJavaLangObjectNull = false;



                authorizerJavaLangObjectNull = (authorizer) != (null);
                if (authorizerJavaLangObjectNull) {




                    authorizer.expandMore();
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): authorizer
//   flag 1 (0x2L): null
// end
