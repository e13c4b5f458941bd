/*
 * Gives the table screen typed access to the views of R.layout.fragment_table and to the nine
 * models that layout binds, so a fragment never has to look views up by id. An instance comes from
 * the static inflate overloads, which inflate the layout fresh, or from bind, which wraps a view
 * already inflated from it. All of these paths go through ViewDataBinding with either the default
 * binding component or one passed in. Models reach the layout only through the abstract setters,
 * which a concrete subclass implements. The getters just return the protected fields, which stay
 * null until something assigns them.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.Clicker;
import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.model.game.LeagueModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.music.AudioPlayer;
import com.privinix.spinthebottle.model.music.VideoPlayerManager;
import com.privinix.spinthebottle.model.store.StoreHeartModel;
import com.privinix.spinthebottle.view.TableLayout;
import com.privinix.spinthebottle.view.VerticalTextView;

public abstract class FragmentTableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView achievementsIndicator;

  /**
   * Child binding of an embedded layout: its inner views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final AudioPlayerLayoutBinding audioPlayer;

  @NonNull
  public final ImageView bigRollArrow;

  @NonNull
  public final ImageView bigRollTxt;

  @NonNull
  public final Button bottlePassBtn;

  @NonNull
  public final ImageView bottlePassIndicator;

  @NonNull
  public final TextView bottlePassState;

  @NonNull
  public final Button btnMiscellaneous;

  @NonNull
  public final TextView changeTableBtn;

  @NonNull
  public final RecyclerView chatMessages;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView contentClose;

  @NonNull
  public final Flow dockHelper;

  @NonNull
  public final FrameLayout gameLayout;

  /**
   * Like audioPlayer, this is a binding for an embedded layout, so the headline's views sit one
   * level deeper.
   */
  @NonNull
  public final LayoutDrawerHeadlineBinding headline;

  @NonNull
  public final TextView heartsAmount;

  @NonNull
  public final TextView kissQuestion;

  @NonNull
  public final TextView kissTimer;

  @NonNull
  public final Button leagueButton;

  @NonNull
  public final ImageView leagueLimits;

  @NonNull
  public final TextView leagueState;

  @NonNull
  public final ImageView leagueWelcome;

  /**
   * A third embedded layout binding; its views are reached through this object, like audioPlayer
   * and headline.
   */
  @NonNull
  public final YoutubePlayerLayoutBinding mediaPlayerLayout;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final Button newChatMessages;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final Button settingsBtn;

  @NonNull
  public final ImageButton storeHeart;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView tableNumber;

  @NonNull
  public final VerticalTextView version;

  @Bindable
  protected AudioPlayer mAudioModel;

  @Bindable
  protected ChatModel mChatModel;

  @Bindable
  protected Clicker mClicker;

  @Bindable
  protected ContentModel mContentModel;

  @Bindable
  protected GameModel mGame;

  @Bindable
  protected LeagueModel mLeagueModel;

  @Bindable
  protected OwnUserInfo mOwnInfo;

  @Bindable
  protected StoreHeartModel mStoreHeartModel;

  @Bindable
  protected VideoPlayerManager mVideoModel;

  /**
   * Takes the views in the exact order the parameters list them and copies each into its final
   * field, so reordering arguments at the call site would silently wire a field to the wrong
   * widget of the same type. _localFieldCount tells ViewDataBinding how many observable values it
   * should track.
   */
  protected FragmentTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView achievementsIndicator, AudioPlayerLayoutBinding audioPlayer, ImageView bigRollArrow,
      ImageView bigRollTxt, Button bottlePassBtn, ImageView bottlePassIndicator,
      TextView bottlePassState, Button btnMiscellaneous, TextView changeTableBtn,
      RecyclerView chatMessages, ConstraintLayout content, ImageView contentClose,
      Flow dockHelper, FrameLayout gameLayout, LayoutDrawerHeadlineBinding headline,
      TextView heartsAmount, TextView kissQuestion, TextView kissTimer, Button leagueButton,
      ImageView leagueLimits, TextView leagueState, ImageView leagueWelcome,
      YoutubePlayerLayoutBinding mediaPlayerLayout, EditText messageEditText, Button newChatMessages,
      ConstraintLayout parent, ImageButton sendButton, Button settingsBtn, ImageButton storeHeart,
      TableLayout table, TextView tableNumber, VerticalTextView version) {
    // Java requires the superclass constructor first; ViewDataBinding sets up its root view and
    // binding component here, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementsIndicator = achievementsIndicator;
    this.audioPlayer = audioPlayer;
    this.bigRollArrow = bigRollArrow;
    this.bigRollTxt = bigRollTxt;
    this.bottlePassBtn = bottlePassBtn;
    this.bottlePassIndicator = bottlePassIndicator;
    this.bottlePassState = bottlePassState;
    this.btnMiscellaneous = btnMiscellaneous;
    this.changeTableBtn = changeTableBtn;
    this.chatMessages = chatMessages;
    this.content = content;
    this.contentClose = contentClose;
    this.dockHelper = dockHelper;
    this.gameLayout = gameLayout;
    this.headline = headline;
    this.heartsAmount = heartsAmount;
    this.kissQuestion = kissQuestion;
    this.kissTimer = kissTimer;
    this.leagueButton = leagueButton;
    this.leagueLimits = leagueLimits;
    this.leagueState = leagueState;
    this.leagueWelcome = leagueWelcome;
    this.mediaPlayerLayout = mediaPlayerLayout;
    this.messageEditText = messageEditText;
    this.newChatMessages = newChatMessages;
    this.parent = parent;
    this.sendButton = sendButton;
    this.settingsBtn = settingsBtn;
    this.storeHeart = storeHeart;
    this.table = table;
    this.tableNumber = tableNumber;
    this.version = version;
  }

  /**
   * Abstract, so how the model is stored and when the layout refreshes is left to the concrete
   * subclass; null is accepted by the annotation.
   */
  public abstract void setAudioModel(@Nullable AudioPlayer audioModel);

  @Nullable
  public AudioPlayer getAudioModel() {
    return mAudioModel;
  }

  public abstract void setChatModel(@Nullable ChatModel chatModel);

  @Nullable
  public ChatModel getChatModel() {
    return mChatModel;
  }

  public abstract void setClicker(@Nullable Clicker clicker);

  @Nullable
  public Clicker getClicker() {
    return mClicker;
  }

  public abstract void setContentModel(@Nullable ContentModel contentModel);

  @Nullable
  public ContentModel getContentModel() {
    return mContentModel;
  }

  public abstract void setGame(@Nullable GameModel game);

  @Nullable
  public GameModel getGame() {
    return mGame;
  }

  public abstract void setLeagueModel(@Nullable LeagueModel leagueModel);

  @Nullable
  public LeagueModel getLeagueModel() {
    return mLeagueModel;
  }

  public abstract void setOwnInfo(@Nullable OwnUserInfo ownInfo);

  @Nullable
  public OwnUserInfo getOwnInfo() {
    return mOwnInfo;
  }

  public abstract void setStoreHeartModel(@Nullable StoreHeartModel storeHeartModel);

  @Nullable
  public StoreHeartModel getStoreHeartModel() {
    return mStoreHeartModel;
  }

  public abstract void setVideoModel(@Nullable VideoPlayerManager videoModel);

  @Nullable
  public VideoPlayerManager getVideoModel() {
    return mVideoModel;
  }

  /**
   * Uses the app-wide default component. With attachToRoot false, root only supplies layout params
   * and the caller must add the returned root view itself; with true, the view is added to root
   * right away.
   */
  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated root gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every non-deprecated inflate overload ends up here or in the two-argument variant below, with
   * the default component filled in.
   */
  @NonNull
  @Deprecated
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_table and returns the binding for its root; the type
    // argument fixes the return type to this class.
    return ViewDataBinding.<FragmentTableBinding>inflateInternal(inflater, R.layout.fragment_table, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attaching, matching inflate(inflater).
    return ViewDataBinding.<FragmentTableBinding>inflateInternal(inflater, R.layout.fragment_table, null, false, component);
  }

  /**
   * For a view that already exists; no new views are inflated.
   */
  public static FragmentTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding for the given layout id, hence the
    // cast to this type.
    return (FragmentTableBinding)bind(component, view, R.layout.fragment_table);
  }
}
