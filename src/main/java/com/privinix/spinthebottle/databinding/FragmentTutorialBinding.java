/*
 * Gives the tutorial screen typed access to the eleven views of R.layout.fragment_tutorial and two
 * bindable values, a TutorialModel and a nullable Boolean named isInputPulsarVisible. Instances
 * come from the static inflate overloads, which inflate that layout, or from bind, which wraps a
 * view already inflated from it, each through ViewDataBinding. Values reach the layout only
 * through the abstract setters, while the getters return the protected fields as last stored.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.game.TutorialModel;
import com.privinix.spinthebottle.view.GdxTableView;
import com.privinix.spinthebottle.view.PulsarView;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final Button changeTableBtn;

  @NonNull
  public final RecyclerView chatMessages;

  @NonNull
  public final RecyclerView gifts;

  @NonNull
  public final PulsarView inputPulsar;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final GdxTableView table;

  @NonNull
  public final ImageView tutorialChatPointer;

  @NonNull
  public final TextView tutorialFinishPointerText;

  @NonNull
  public final ImageView tutorialPointer;

  /**
   * Boxed Boolean, so it has three states: true, false, and null before any setter call; unboxing
   * the getter's result without a null check would throw a NullPointerException.
   */
  @Bindable
  protected Boolean mIsInputPulsarVisible;

  @Bindable
  protected TutorialModel mModel;

  /**
   * Views are stored in parameter order, so a caller must pass them in exactly this sequence;
   * _localFieldCount sizes the observable tracking inside ViewDataBinding.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changeTableBtn, RecyclerView chatMessages, RecyclerView gifts, PulsarView inputPulsar,
      EditText messageEditText, ImageButton sendButton, TextView stepText, GdxTableView table,
      ImageView tutorialChatPointer, TextView tutorialFinishPointerText, ImageView tutorialPointer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeTableBtn = changeTableBtn;
    this.chatMessages = chatMessages;
    this.gifts = gifts;
    this.inputPulsar = inputPulsar;
    this.messageEditText = messageEditText;
    this.sendButton = sendButton;
    this.stepText = stepText;
    this.table = table;
    this.tutorialChatPointer = tutorialChatPointer;
    this.tutorialFinishPointerText = tutorialFinishPointerText;
    this.tutorialPointer = tutorialPointer;
  }

  /**
   * Abstract; the concrete subclass stores the value and schedules the layout update, and null is
   * allowed.
   */
  public abstract void setIsInputPulsarVisible(@Nullable Boolean isInputPulsarVisible);

  @Nullable
  public Boolean getIsInputPulsarVisible() {
    return mIsInputPulsarVisible;
  }

  public abstract void setModel(@Nullable TutorialModel model);

  @Nullable
  public TutorialModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component; as with LayoutInflater, attachToRoot decides whether the root view
   * is added to root or root only lends layout params.
   */
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads with an explicit component, which the non-deprecated ones delegate to with the
   * default component filled in.
   */
  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  /**
   * Wraps an existing view from fragment_tutorial instead of inflating a new one.
   */
  public static FragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding for the given layout id, hence the
    // cast.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
