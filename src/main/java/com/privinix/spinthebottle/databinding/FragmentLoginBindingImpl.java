/*
 * Binds the login layout to one Authorizer variable and turns taps on nine buttons into calls on
 * it. The constructor resolves the layout's views into a 29-slot array and hands them to the
 * superclass. It also builds one click listener per button, each holding this binding and a
 * numeric source id. invalidateAll sets flag 0x2 so that the next executeBindings pass attaches
 * those listeners, while setAuthorizer only stores the value and sets flag 0x1.
 * _internalCallbackOnClick switches on a source id and calls the matching Authorizer method on
 * whatever authorizer is stored at that moment. mDirtyFlags is shared between these methods and
 * guarded by synchronizing on the binding.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to fixed slots 10 to 28 of the bindings array. Slots 0 to 9 are not in
     * this table.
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
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each listener is final and created once in the constructor. The number in a field name is
     * not its source id: mCallback11, for example, carries id 9.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks root and fills a 29-slot array, using sViewsWithIds to place the views it
     * lists, before the private constructor unpacks it.
     */
    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameters, and a slot holding a
        // different view type fails its cast with ClassCastException. The 0 is the count of
        // observed fields, which is why onFieldChange has nothing to handle.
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
        // Clears the tags on the bound buttons once they have been captured from the array.
        this.backButton.setTag(null);
        this.fbButton.setTag(null);
        this.ggButton.setTag(null);
        this.haveLoginButton.setTag(null);
        // The root ConstraintLayout has no superclass field, so it is kept here from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mmButton.setTag(null);
        this.more.setTag(null);
        this.noLoginButton.setTag(null);
        this.okButton.setTag(null);
        this.vkButton.setTag(null);
        // Tags the root with this binding so that the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 9);
        // Source ids 1 to 9 match the cases in _internalCallbackOnClick. executeBindings decides
        // which button gets which listener; mCallback8 (id 6), for example, goes on mmButton and
        // leads to login with MOY_MIR.
        mCallback8 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 7);
        mCallback7 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        // Requests the first pass instead of attaching listeners here, so they are set inside
        // executeBindings.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x2, the only bit executeBindings acts on. A pending 0x1 from
     * setAuthorizer is overwritten, and since that bit triggers no view work, nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, for example right after setAuthorizer sets 0x1, until
     * executeBindings resets the field to 0.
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
     * Only BR.authorizer is accepted. Any other id returns false and leaves the binding unchanged,
     * and a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.authorizer == variableId) {
            setAuthorizer((com.privinix.spinthebottle.fragment.LoginFragment.Authorizer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x1 only schedules a pass; executeBindings does no view work for it, because listeners
     * read mAuthorizer on each tap. Passing null makes later taps do nothing rather than throw.
     */
    @Override
    public void setAuthorizer(com.privinix.spinthebottle.fragment.LoginFragment.Authorizer Authorizer) {
        this.mAuthorizer = Authorizer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.authorizer);
        super.requestRebind();
    }

    /**
     * No observed fields are registered, so there is never a field change to react to and no
     * rebind is requested from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a setAuthorizer call that lands after the
     * copy keeps its bit for the next pass instead of losing it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches listeners. A pass triggered solely by setAuthorizer, with flags
        // 0x1, skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairing by source id: back 9, fb 5, gg 3, haveLogin 2, mm 6, more 8, noLogin 1, ok
            // 7, vk 4. Changing a listener here changes which Authorizer call the button makes.
            this.backButton.setOnClickListener(mCallback11);
            this.fbButton.setOnClickListener(mCallback7);
            this.ggButton.setOnClickListener(mCallback5);
            this.haveLoginButton.setOnClickListener(mCallback4);
            this.mmButton.setOnClickListener(mCallback8);
            this.more.setOnClickListener(mCallback10);
            this.noLoginButton.setOnClickListener(mCallback3);
            this.okButton.setOnClickListener(mCallback9);
            this.vkButton.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mAuthorizer into a local first, so the null check and the call use the
        // same reference even if setAuthorizer runs in between. An id outside 1 to 9 matches no
        // case and does nothing. A vkButton tap, for example, carries id 4 and ends in login with
        // VKONTAKTE.
        switch(sourceId) {
            case 9: {
                // localize variables for thread safety
                // authorizer
                com.privinix.spinthebottle.fragment.LoginFragment.Authorizer authorizer = mAuthorizer;
                // authorizer != null
                boolean authorizerJavaLangObjectNull = false;



                authorizerJavaLangObjectNull = (authorizer) != (null);
                // With no authorizer set, the tap is silently ignored; the same guard repeats in
                // every case.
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
