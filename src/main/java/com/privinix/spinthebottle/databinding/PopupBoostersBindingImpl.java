/*
 * Binds the boosters popup layout to a BoostersViewModel. It reads the title, the description and
 * two section texts into text views through the binding component's TextAdapter, hands five
 * BoosterInfoItemModel values to five included booster_item bindings, and routes clicks on seven
 * views to model methods. Pending work is kept as bits in mDirtyFlags: setModel, the field-change
 * handlers and invalidateAll set bits, and executeBindings takes a snapshot of them, clears them
 * under the lock, and updates only the views whose bits are set. Invalidation, lifecycle owner and
 * pending-binding checks are passed on to the five included bindings.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupBoostersBindingImpl extends PopupBoostersBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    /**
     * Marks the five booster_item layouts included under root slot 0, which land in binding slots
     * 7 to 11. The 17 is the total slot count that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the four guidelines and the background to slots 12 to 16, so mapBindings can
     * capture these views even though they carry no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"booster_item", "booster_item", "booster_item", "booster_item", "booster_item"},
            new int[] {7, 8, 9, 10, 11},
            new int[] {R.layout.booster_item, R.layout.booster_item, R.layout.booster_item, R.layout.booster_item, R.layout.booster_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 12);
        sViewsWithIds.put(R.id.endGuideline, 13);
        sViewsWithIds.put(R.id.topGuideline, 14);
        sViewsWithIds.put(R.id.bottomGuideline, 15);
        sViewsWithIds.put(R.id.background, 16);
    }
    // views
    private final android.widget.ImageButton mboundView2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x800
     * before any binding pass runs. The bit meanings are listed in the flag mapping at the end of
     * the class.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Each callback wraps this binding with a source id, and _internalCallbackOnClick switches on
     * that id. For example, mCallback75 has id 1, is attached to mboundView2 and calls onHelp,
     * while mCallback81 has id 7, is attached to closeButton and calls close.
     */
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback81;

    /**
     * mapBindings walks the root's view tree and returns a 17-slot array of views and included
     * bindings, positioned as sIncludes and sViewsWithIds describe; the private constructor
     * unpacks that array.
     */
    public PopupBoostersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PopupBoostersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observation slots, matching the cases 0 to 10 in onFieldChange.
        // The casts must follow the parent constructor's parameter order, so slot numbers and
        // field names line up only through this list.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.privinix.spinthebottle.databinding.BoosterItemBinding) bindings[7]
            , (com.privinix.spinthebottle.databinding.BoosterItemBinding) bindings[11]
            , (com.privinix.spinthebottle.databinding.BoosterItemBinding) bindings[9]
            , (com.privinix.spinthebottle.databinding.BoosterItemBinding) bindings[10]
            , (com.privinix.spinthebottle.databinding.BoosterItemBinding) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            );
        // Text bindings call mBindingComponent.getTextAdapter(), so this checks at construction
        // that a component supplying a TextAdapter was given, instead of failing on the first
        // binding pass.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        // Clears the tags that mapBindings used to locate these views, now that the views are held
        // in fields.
        this.boostersPopup.setTag(null);
        this.closeButton.setTag(null);
        this.desc.setTag(null);
        // Registers each included item binding as a child of this one.
        setContainedBinding(this.kissFire);
        setContainedBinding(this.league5);
        setContainedBinding(this.leagueKiss2x);
        setContainedBinding(this.leagueKissLim10);
        // The one bound view held by this class rather than by the parent; it is the button wired
        // to onHelp through callback id 1.
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.refuseSlap);
        this.sectionChoice.setTag(null);
        this.sectionLeague.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback79 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 5);
        mCallback77 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 3);
        mCallback80 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 6);
        mCallback78 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 4);
        mCallback76 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        mCallback75 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        mCallback81 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 7);
        // Sets bit 0x800, so the first executeBindings attaches the click listeners and reads
        // every model property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than ORed, because 0x800 alone satisfies every mask in
        // executeBindings and leaves no other bit worth keeping. Each child is invalidated and a
        // rebind is then scheduled.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        kissFire.invalidateAll();
        refuseSlap.invalidateAll();
        leagueKiss2x.invalidateAll();
        leagueKissLim10.invalidateAll();
        league5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then reports true if any of the
        // five included bindings still has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (kissFire.hasPendingBindings()) {
            return true;
        }
        if (refuseSlap.hasPendingBindings()) {
            return true;
        }
        if (leagueKiss2x.hasPendingBindings()) {
            return true;
        }
        if (leagueKissLim10.hasPendingBindings()) {
            return true;
        }
        if (league5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted. Any other id returns false, so the caller knows the variable
        // was not used. A value of the wrong type for BR.model fails at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.boosters.BoostersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.boosters.BoostersViewModel Model) {
        // Moves observation in slot 0 from the previous model to this one, so whole-object changes
        // come back through onFieldChange case 0. Bit 0x1 is part of every model-driven mask, so
        // all texts and item models are read again. A null model is allowed: the locals in
        // executeBindings stay null.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding, so observation inside the items follows
        // the popup's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        kissFire.setLifecycleOwner(lifecycleOwner);
        refuseSlap.setLifecycleOwner(lifecycleOwner);
        leagueKiss2x.setLifecycleOwner(lifecycleOwner);
        leagueKissLim10.setLifecycleOwner(lifecycleOwner);
        league5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slots 0, 1, 5, 6, 7 and 10 hold
        // model objects, and slots 2, 3, 4, 8 and 9 hold included bindings. Returning true asks
        // for a rebind. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.privinix.spinthebottle.model.popup.boosters.BoostersViewModel) object, fieldId);
            case 1 :
                return onChangeModelRefuseSlapModel((com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel) object, fieldId);
            case 2 :
                return onChangeKissFire((com.privinix.spinthebottle.databinding.BoosterItemBinding) object, fieldId);
            case 3 :
                return onChangeLeagueKissLim10((com.privinix.spinthebottle.databinding.BoosterItemBinding) object, fieldId);
            case 4 :
                return onChangeRefuseSlap((com.privinix.spinthebottle.databinding.BoosterItemBinding) object, fieldId);
            case 5 :
                return onChangeModelKissFireModel((com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel) object, fieldId);
            case 6 :
                return onChangeModelLeagueKissLim10Model((com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel) object, fieldId);
            case 7 :
                return onChangeModelLeague5Model((com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel) object, fieldId);
            case 8 :
                return onChangeLeague5((com.privinix.spinthebottle.databinding.BoosterItemBinding) object, fieldId);
            case 9 :
                return onChangeLeagueKiss2x((com.privinix.spinthebottle.databinding.BoosterItemBinding) object, fieldId);
            case 10 :
                return onChangeModelLeagueKiss2xModel((com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.boosters.BoostersViewModel Model, int fieldId) {
        // Only whole-object notifications (BR._all) set bit 0x1. A change reported under a single
        // property id returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRefuseSlapModel(com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel ModelRefuseSlapModel, int fieldId) {
        // Bit 0x2 belongs to mask 0x803, so this causes model.getRefuseSlapModel() to be read
        // again and passed to the refuseSlap item, without rewriting the texts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKissFire(com.privinix.spinthebottle.databinding.BoosterItemBinding KissFire, int fieldId) {
        // Bits 0x4, 0x8, 0x10, 0x100 and 0x200 for the included bindings appear in none of the
        // masks in executeBindings. Setting them only brings on a rebind pass, in which
        // executeBindingsOn refreshes the children.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeagueKissLim10(com.privinix.spinthebottle.databinding.BoosterItemBinding LeagueKissLim10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefuseSlap(com.privinix.spinthebottle.databinding.BoosterItemBinding RefuseSlap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelKissFireModel(com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel ModelKissFireModel, int fieldId) {
        // Bit 0x20 belongs to mask 0x821. A whole-object change of the kissFire item model
        // therefore reads it again, registers it again in slot 5, and hands it to the kissFire
        // item.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLeagueKissLim10Model(com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel ModelLeagueKissLim10Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLeague5Model(com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel ModelLeague5Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeague5(com.privinix.spinthebottle.databinding.BoosterItemBinding League5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeagueKiss2x(com.privinix.spinthebottle.databinding.BoosterItemBinding LeagueKiss2x, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLeagueKiss2xModel(com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel ModelLeagueKiss2xModel, int fieldId) {
        // Bit 0x400 belongs to mask 0xc01, which refreshes only the leagueKiss2x item.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside one lock, so a change that arrives during this
        // pass sets new bits for the next pass instead of being lost. The locals below start as
        // null, so a null model clears the texts and gives each item null.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelChoiceSection = null;
        com.privinix.spinthebottle.model.popup.boosters.BoostersViewModel model = mModel;
        java.lang.String modelDescription = null;
        com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel modelKissFireModel = null;
        com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel modelLeague5Model = null;
        com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel modelLeagueKiss2xModel = null;
        com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel modelLeagueKissLim10Model = null;
        java.lang.String modelLeagueSection = null;
        java.lang.String modelTitle = null;
        com.privinix.spinthebottle.model.popup.boosters.BoosterInfoItemModel modelRefuseSlapModel = null;

        // 0xce3 is the union of every model-dependent mask: bits 0, 1, 5, 6, 7, 10 and 11. When
        // only included-binding bits are dirty, all model reads are skipped.
        if ((dirtyFlags & 0xce3L) != 0) {


            // The four texts depend only on the model itself (0x1) or on a full invalidate
            // (0x800).
            if ((dirtyFlags & 0x801L) != 0) {

                if (model != null) {
                    // read model.choiceSection
                    modelChoiceSection = model.getChoiceSection();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.leagueSection
                    modelLeagueSection = model.getLeagueSection();
                    // read model.title
                    modelTitle = model.getTitle();
                }
            }
        // Each item mask combines 0x801 with that item's own bit. For example, 0x803 is model
        // (0x1), refuseSlapModel (0x2) and invalidateAll (0x800). A BR._all on the refuse-slap
        // item therefore reads only that item again.
        if ((dirtyFlags & 0x803L) != 0) {

                if (model != null) {
                    // read model.refuseSlapModel
                    modelRefuseSlapModel = model.getRefuseSlapModel();
                }
                // Moves slot 1 to the current item object; when the model or its getter yields
                // null, the slot observes nothing.
                updateRegistration(1, modelRefuseSlapModel);
        }
        if ((dirtyFlags & 0x821L) != 0) {

                if (model != null) {
                    // read model.kissFireModel
                    modelKissFireModel = model.getKissFireModel();
                }
                updateRegistration(5, modelKissFireModel);
        }
        if ((dirtyFlags & 0x841L) != 0) {

                if (model != null) {
                    // read model.leagueKissLim10Model
                    modelLeagueKissLim10Model = model.getLeagueKissLim10Model();
                }
                updateRegistration(6, modelLeagueKissLim10Model);
        }
        if ((dirtyFlags & 0x881L) != 0) {

                if (model != null) {
                    // read model.league5Model
                    modelLeague5Model = model.getLeague5Model();
                }
                updateRegistration(7, modelLeague5Model);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

                if (model != null) {
                    // read model.leagueKiss2xModel
                    modelLeagueKiss2xModel = model.getLeagueKiss2xModel();
                }
                updateRegistration(10, modelLeagueKiss2xModel);
        }
        }
        // Listeners are attached only on the full-invalidate pass. Clicks read mModel when they
        // happen, so setModel does not need to attach them again.
        if ((dirtyFlags & 0x800L) != 0) {

            this.closeButton.setOnClickListener(mCallback81);
            // The item's root view gets the listener, so a tap anywhere on the item calls the
            // matching model action.
            this.kissFire.getRoot().setOnClickListener(mCallback76);
            this.league5.getRoot().setOnClickListener(mCallback80);
            this.leagueKiss2x.getRoot().setOnClickListener(mCallback78);
            this.leagueKissLim10.getRoot().setOnClickListener(mCallback79);
            this.mboundView2.setOnClickListener(mCallback75);
            this.refuseSlap.getRoot().setOnClickListener(mCallback77);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            // Texts go through the component's TextAdapter rather than TextView.setText; null
            // values from a null model are passed on as they are.
            this.mBindingComponent.getTextAdapter().setText(this.desc, modelDescription);
            this.mBindingComponent.getTextAdapter().setText(this.sectionChoice, modelChoiceSection);
            this.mBindingComponent.getTextAdapter().setText(this.sectionLeague, modelLeagueSection);
            this.mBindingComponent.getTextAdapter().setText(this.title, modelTitle);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            // Each setter uses the same mask as the block that read its local, so it always
            // receives the value just read in this pass.
            this.kissFire.setBoosterInfoItemModel(modelKissFireModel);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            this.league5.setBoosterInfoItemModel(modelLeague5Model);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.leagueKiss2x.setBoosterInfoItemModel(modelLeagueKiss2xModel);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.leagueKissLim10.setBoosterInfoItemModel(modelLeagueKissLim10Model);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            this.refuseSlap.setBoosterInfoItemModel(modelRefuseSlapModel);
        }
        // Runs each child's pending bindings now, after the new item models were set above, so the
        // items show the new models in this same pass.
        executeBindingsOn(kissFire);
        executeBindingsOn(refuseSlap);
        executeBindingsOn(leagueKiss2x);
        executeBindingsOn(leagueKissLim10);
        executeBindingsOn(league5);
    }
    /**
     * Clicks do nothing while mModel is null, because every case checks the local copy before
     * calling.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.privinix.spinthebottle.model.popup.boosters.BoostersViewModel model = mModel;



        // Source ids follow the constructor: 1 is mboundView2, 2 is kissFire, 3 is refuseSlap, 4
        // is leagueKiss2x, 5 is leagueKissLim10, 6 is league5 and 7 is closeButton. An id not
        // listed does nothing.
        switch(sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onKissFire();
                }
                break;
            }
            case 5: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLeagueKissLim10();
                }
                break;
            }
            case 4: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLeagueKiss2x();
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onRefuseSlap();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onHelp();
                }
                break;
            }
            case 7: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.close();
                }
                break;
            }
            case 6: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLeague5();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.refuseSlapModel
        flag 2 (0x4L): kissFire
        flag 3 (0x8L): leagueKissLim10
        flag 4 (0x10L): refuseSlap
        flag 5 (0x20L): model.kissFireModel
        flag 6 (0x40L): model.leagueKissLim10Model
        flag 7 (0x80L): model.league5Model
        flag 8 (0x100L): league5
        flag 9 (0x200L): leagueKiss2x
        flag 10 (0x400L): model.leagueKiss2xModel
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
