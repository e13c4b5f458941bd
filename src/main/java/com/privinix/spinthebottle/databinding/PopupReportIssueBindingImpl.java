/*
 * Binds a ChatActions object to the report-issue popup: the text view shows a description built
 * from its user name and message, the action button calls sendReport and another button calls
 * cancelReport. The object is registered as an observable in slot 0, so both setChatActions and a
 * change notification from the object set dirty bit 0x1, while invalidateAll sets 0x2.
 * executeBindings uses these bits: either bit refreshes the listeners and the description, and
 * only 0x2 sets the fixed asset texts on the title and both buttons through the binding
 * component's TextAdapter.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.model.content.ChatActions;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupReportIssueBindingImpl extends PopupReportIssueBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id map, all five views are found by their tags: 0 root, 1 title, 2 text, 3 action, 4
    // the cancel button.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.Button mboundView4;
  // listeners
  @Nullable
  private OnClickListenerImpl mChatActionsSendReportAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl1 mChatActionsCancelReportAndroidViewViewOnClickListener;

  public PopupReportIssueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PopupReportIssueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Fails during construction, not at the first bind, when no binding component supplying a
    // TextAdapter was given, because executeBindings calls mBindingComponent.getTextAdapter.
    ensureBindingComponentIsNotNull(TextAdapter.class);
    this.action.setTag(null);
    this.mboundView4 = (android.widget.Button) bindings[4];
    this.mboundView4.setTag(null);
    this.reportIssuePopup.setTag(null);
    this.text.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // The first pass runs with flag 0x2, and only a 0x2 pass applies the asset texts, so they are
    // set here and again only after a later invalidateAll.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 322 is the id of the chatActions variable; other ids return false.
    if (322 == variableId) {
      setChatActions((ChatActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChatActions(@Nullable ChatActions ChatActions) {
    // Moves the change observer from any previous ChatActions to the new one, so later
    // notifications from it reach onFieldChange with local id 0.
    updateRegistration(0, ChatActions);
    this.mChatActions = ChatActions;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(322);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered slot; any other local id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeChatActions((ChatActions) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChatActions(ChatActions ChatActions, int fieldId) {
    // Only field id 0, the id data binding uses for a change to all properties, marks the object
    // dirty; a notification for one named property returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String chatActionsUserName = null;
    java.lang.String chatActionsMessage = null;
    android.view.View.OnClickListener chatActionsCancelReportAndroidViewViewOnClickListener = null;
    com.privinix.spinthebottle.model.content.ChatActions chatActions = mChatActions;
    android.view.View.OnClickListener chatActionsSendReportAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {


        // With a null ChatActions, the name, message and both listeners stay null, so both buttons
        // lose their click handling.
        if (chatActions != null) {
            // read chatActions::userName
            chatActionsUserName = chatActions.getUserName();
            // read chatActions::sendReport(android.view.View)
            chatActionsSendReportAndroidViewViewOnClickListener = (((mChatActionsSendReportAndroidViewViewOnClickListener == null) ? (mChatActionsSendReportAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mChatActionsSendReportAndroidViewViewOnClickListener).setValue(chatActions));
            // read chatActions::message
            chatActionsMessage = chatActions.getMessage();
            // read chatActions::cancelReport(android.view.View)
            chatActionsCancelReportAndroidViewViewOnClickListener = (((mChatActionsCancelReportAndroidViewViewOnClickListener == null) ? (mChatActionsCancelReportAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mChatActionsCancelReportAndroidViewViewOnClickListener).setValue(chatActions));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.action.setOnClickListener(chatActionsSendReportAndroidViewViewOnClickListener);
      this.mboundView4.setOnClickListener(chatActionsCancelReportAndroidViewViewOnClickListener);
      // Runs even when ChatActions is null, in which case null is passed for both the name and the
      // message.
      this.mBindingComponent.getTextAdapter().setReportDescription(this.text, chatActionsUserName, chatActionsMessage);
    }
    // Example: after setChatActions alone the flags are 0x1, and 0x1 & 0x2 is 0, so the fixed
    // texts are not set again; after invalidateAll the flags are 0x2 and all three texts are set.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mBindingComponent.getTextAdapter().setAssetsText(this.action, "dlg:report_issue:ok", null, false, false);
      this.mBindingComponent.getTextAdapter().setAssetsText(this.mboundView4, "dlg:report_issue:cancel", null, false, false);
      this.mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:report_issue:title", null, false, false);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private ChatActions value;
    public OnClickListenerImpl setValue(ChatActions value) {
      this.value = value;
      // A null value gives back null, so the action button ends up with no listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      value.sendReport(view);
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private ChatActions value;
    public OnClickListenerImpl1 setValue(ChatActions value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Uses the ChatActions stored by the most recent setValue, since the one instance is reused
      // across rebinds.
      value.cancelReport(view);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): chatActions
    flag mapping end*/
}
