/*
 * Runs the main game table screen: a libGDX game view, the chat list with its input field, and the
 * headline bar, all bound to models held by one shared Bottle. onCreate gets the Bottle and
 * subscribes to screen changes for the whole fragment lifetime. onCreateView wires data binding,
 * the chat listeners, the game view, resizing and insets, and onDestroyView removes those
 * view-scoped registrations in turn. The chat code keeps the model's atBottom and isNewMessages
 * flags in step with scrolling and inserts. It also clears the addressed receiver once the typed
 * text loses its name prefix.
 */
package com.privinix.spinthebottle.fragment

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.android.GdxApplication
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.activity.NavigationActivity
import com.privinix.spinthebottle.adapter.ChatAdapter
import com.privinix.spinthebottle.api.data.assets.Purchasable
import com.privinix.spinthebottle.api.data.response.ChatMessage
import com.privinix.spinthebottle.databinding.FragmentTableBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.popup.ExistingAccountDialogModel
import com.privinix.spinthebottle.model.popup.HeartsBought
import com.privinix.spinthebottle.model.popup.TokensStoreModel
import com.privinix.spinthebottle.utils.asFlow
import com.privinix.spinthebottle.utils.getBottle
import com.privinix.spinthebottle.utils.safeToastWrap
import com.privinix.spinthebottle.utils.unbindAll
import com.privinix.spinthebottle.view.ChatMessageAnimator
import com.privinix.spinthebottle.view.SlowScrollLinearLayoutManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import rx.Subscription

class TableFragment : Fragment()
{
    private lateinit var binding: FragmentTableBinding

    private lateinit var bottle: Bottle

    /**
     * Created anew in each onCreateView and handed to the Gdx application on pause, resume and
     * view destruction.
     */
    private var gdxView: View? = null

    /**
     * Kept in fields so deinitMessagesView can remove the very same observer and decoration
     * instances that initMessagesView registered.
     */
    private var autoScroller: RecyclerView.AdapterDataObserver? = null
    private var messagesTopShadowDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Lives from onCreate until onDestroy, so it outlasts each view; onScreenChanged therefore
     * touches only models, never the binding.
     */
    private var navigationSubscription: Subscription? = null

    private val chatReceiverChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable, i: Int) {
            // 255 is the data binding id of the chat receiver property
            if (i == 255 && bottle.chatModel.receiver != null) {
                binding.messageEditText.requestFocusFromTouch()
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(binding.messageEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    private val messageTextWatcher = object : TextWatcher {
        // Caret captured before each edit, taking the lower end of any selected range, so
        // onTextChanged can shift it by the edit's net length.
        private var selection = 0

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            selection = binding.messageEditText.selectionStart
                .coerceAtMost(binding.messageEditText.selectionEnd)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val receiver = bottle.chatModel.receiver
            if (receiver != null) {
                val text = s.toString()
                // The receiver survives only while the text still begins with the shown name plus
                // ", ". For example, deleting the comma from "Name, hi" clears the receiver.
                val receiverStart = bottle.gameModel.getUserName(receiver.id, receiver.name) + ", "
                if (!text.startsWith(receiverStart))
                    bottle.chatModel.receiver = null
            }
            // Shifts the caret by the net length change. Caret 5, typing one char at 5 (before 0,
            // count 1) gives 6. If the edit began after the caret, or the result is 0 or less, the
            // caret stays where the EditText left it.
            if (selection >= start && (selection - before + count) > 0)
                binding.messageEditText.setSelection(selection - before + count)
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * The observer is unregistered through messages.adapter, so this must run while the adapter is
     * still attached.
     */
    private fun deinitMessagesView(messages: RecyclerView)
    {
        messages.clearOnScrollListeners()
        messagesTopShadowDecoration?.let { messages.removeItemDecoration(it) }
        autoScroller?.let { messages.adapter?.unregisterAdapterDataObserver(it) }
    }

    /**
     * stackFromEnd keeps a short chat pinned to the bottom; a fresh ChatAdapter is attached each
     * time the view is built.
     */
    private fun initMessagesView(messages: RecyclerView)
    {
        val context = messages.context

        val layoutManager = SlowScrollLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        layoutManager.stackFromEnd = true
        messages.layoutManager = layoutManager

        messages.itemAnimator = ChatMessageAnimator()

        messages.adapter = ChatAdapter(bottle)

        messagesTopShadowDecoration = object : RecyclerView.ItemDecoration() {
            private val paint = Paint().apply {
                color = bottle.utils.getColor(R.color.transparent_30_black)
            }

            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State)
            {
                if (messages.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // The strip is 1dp tall; at density 2.0 it is a 2px line along the top edge,
                    // drawn over the items and only in portrait.
                    c.drawRect(0f, 0f, c.width.toFloat(), 1f * messages.resources.displayMetrics.density, paint)
                }
            }
        }

        // Message scroll handling
        autoScroller = object : RecyclerView.AdapterDataObserver() {
            // A full data refresh jumps to the last message without a smooth scroll.
            override fun onChanged() {
                // Scroll to the end
                messages.scrollToPosition(bottle.chatModel.messages.size - 1)
            }

            // There are three cases. A single insert while the user is at the bottom
            // smooth-scrolls to it. An own message jumps straight there. Anything else only raises
            // the new-messages flag.
            override fun onItemRangeInserted(firstPosition: Int, count: Int) {
                if (count == 0) return

                // lastMessage is the newest message whatever range was inserted, so the
                // own-message check uses it for multi-item inserts as well.
                val newMessage = bottle.chatModel.lastMessage
                if (count == 1 && bottle.chatModel.atBottom) {
                    Log.d("ChatScroll", "One item inserted, smooth scrolling to $firstPosition")
                    messages.smoothScrollToPosition(firstPosition)
                    return
                }

                if (newMessage is ChatMessage && bottle.ownInfo.isOwnId(newMessage.user.id)) {
                    // When own message was added to chat, trigger instant scroll to the end
                    messages.scrollToPosition(firstPosition)
                    messages.apply {
                        // Terminating all the animations after the scroll.
                        post {
                            itemAnimator?.endAnimations()
                        }
                    }
                } else {
                    // Otherwise mark that new messages arrived
                    bottle.chatModel.isNewMessages = true
                }
            }
        }

        messages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any upward scroll clears atBottom, which stops later single inserts from
                // auto-scrolling.
                if (dy < 0) {
                    bottle.chatModel.atBottom = false
                    return
                }
                recyclerView.adapter?.let {
                    // A downward or zero scroll that shows the last adapter item marks the chat as
                    // read and at the bottom again.
                    if (layoutManager.findLastVisibleItemPosition() == it.itemCount - 1) {
                        bottle.chatModel.isNewMessages = false
                        bottle.chatModel.atBottom = true
                    }
                }
            }
        })

        messages.addItemDecoration(messagesTopShadowDecoration!!)
        messages.adapter?.registerAdapterDataObserver(autoScroller!!)
    }

    private fun onScreenChanged(screen: NavigationModel.Screen)
    {
        // Clearing passedTutorial makes this fire once per set flag, not on every later GAME
        // screen.
        if (bottle.preferences.passedTutorial && screen === NavigationModel.Screen.GAME) {
            bottle.preferences.passedTutorial = false
            if (bottle.ownInfo.isNew) {
                // The whole gold balance is removed and shown as the amount in HeartsBought. For
                // example, gold 50 gives changeGold(-50) and a popup with 50.
                val gold: Int = bottle.ownInfo.gold
                bottle.ownInfo.changeGold(-gold, Purchasable.PurchaseType.UNDEFINED)
                HeartsBought(
                    bottle,
                    gold,
                    true,
                    bottle.popupModel,
                    bottle.storeHeart,
                    bottle.assets,
                    bottle.resources,
                    bottle.utils
                ).show()
            } else {
                ExistingAccountDialogModel(bottle.assets, bottle.popupModel).show()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        // Every result is forwarded to the social network, whatever its request code.
        bottle.social.network.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        bottle = activity.getBottle()
        navigationSubscription = bottle.navigationModel.observeScreen().subscribe(::onScreenChanged)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_table, container, false)
        binding = FragmentTableBinding.bind(view)

        binding.apply {
            game = bottle.gameModel
            clicker = bottle.clicker
            ownInfo = bottle.ownInfo
            storeHeartModel = bottle.storeHeart
            contentModel = bottle.contentModel
            chatModel = bottle.chatModel
            audioModel = bottle.audioPlayer
            videoModel = bottle.videoPlayerManager
            headline.setPlayerHolder(bottle.playerHolder)
            headline.setProfileUtils(bottle.profileUtils)
            leagueModel = bottle.ownInfo.leagueModel

            // Returning true consumes every editor action, so the keyboard's default action does
            // not run after send.
            messageEditText.setOnEditorActionListener { textView, _, _ ->
                bottle.chatModel.send(textView)
                true
            }
            messageEditText.addTextChangedListener(messageTextWatcher)

            // chatModel outlives the view, so this callback is removed again in onDestroyView.
            bottle.chatModel.addOnPropertyChangedCallback(chatReceiverChangedCallback)

            initMessagesView(chatMessages)

            gdxView = (Gdx.app as GdxApplication).initializeView(context)
            bottle.gdxGame.isTutorial = false
            gameLayout.addView(gdxView)

            // The headline is active only when both resource flags hold, i.e. portrait on a phone.
            headline.setIsActive(resources.getBoolean(R.bool.isPort) && resources.getBoolean(R.bool.isPhone))
            headline.tokens.setOnClickListener { TokensStoreModel(bottle).show(true) }

            // Tied to viewLifecycleOwner, so collection stops when the view is destroyed. flowOn
            // moves only the upstream emission to Default, while the toast runs on the scope's
            // main dispatcher.
            viewLifecycleOwner.lifecycleScope.launch {
                bottle.ownInfo.asFlow(BR.leagueKiss2xUpto)
                    .flowOn(Dispatchers.Default)
                    .collect { (info, _) ->
                        if (info.leagueKiss2xUpto <= 0L) {
                            val titleId = bottle.assets.getText("dlg:booster_info:league_kiss2x:title")
                            Toast.makeText(
                                context?.safeToastWrap,
                                bottle.assets.getFormatString("game:choose:booster_over", titleId), Toast.LENGTH_SHORT,
                            ).show()
                        }
                    }
            }
        }

        binding.version.text = "3.8.9"

        // The handler is replaced on each view creation so that it holds this view's binding.
        bottle.resizeManager.resizeHandler =
            TableResizeHandler(
                resources, bottle.contentModel,
                bottle.gdxGame,
                binding
            )
        // The unsubscribe in onDestroyView looks up the same game_root view. forceUpdate then
        // applies the current size at once instead of waiting for a change.
        bottle.resizeManager.subscribe((context as NavigationActivity).findViewById(R.id.game_root))
        bottle.resizeManager.forceUpdate(view)
        // Replaces the decor view's own inset handling with a listener that passes the insets on
        // unchanged.
        ViewCompat.setOnApplyWindowInsetsListener((view.context as NavigationActivity).window.decorView) { _, insets -> insets }
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            bottle.resizeManager.updateInsets(v, windowInsets)
            // Read after updateInsets, so bottle.insets reflects the insets just delivered.
            val safeArea = bottle.resizeManager.getSafeArea(v)
            bottle.insets = safeArea.insetsRect
            return@setOnApplyWindowInsetsListener windowInsets
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        (view.context as? NavigationActivity)?.findViewById<View>(R.id.game_root) ?: return
        // This returns early unless the context is a NavigationActivity containing game_root. The
        // root view's width and height are 0 if it has not been laid out yet.
        bottle.resizeManager.updateSize(view, view.rootView.width, view.rootView.height)
    }

    override fun onDestroy()
    {
        navigationSubscription?.unsubscribe()
        super.onDestroy()
    }

    override fun onDestroyView()
    {
        // Teardown mirrors onCreateView. The resize subscription and listeners come first, then
        // the chat observers while the adapter is still attached, and unbindAll after that.
        bottle.resizeManager.unsubscribe((context as NavigationActivity).findViewById(R.id.game_root))
        binding.messageEditText.setOnEditorActionListener(null)
        binding.messageEditText.removeTextChangedListener(messageTextWatcher)
        bottle.chatModel.removeOnPropertyChangedCallback(chatReceiverChangedCallback)
        deinitMessagesView(binding.chatMessages)
        binding.root.unbindAll()
        (Gdx.app as GdxApplication).onDestroyView(gdxView)
        super.onDestroyView()
    }

    override fun onPause()
    {
        super.onPause()
        (Gdx.app as GdxApplication).onPause(gdxView)
    }

    override fun onResume()
    {
        super.onResume()
        // Makes the insets listener run again so bottle.insets is refreshed after returning to the
        // screen.
        view?.requestApplyInsets()
        (Gdx.app as GdxApplication).onResume(gdxView)
        bottle.permissionManager.processNotificationPermission(false)
    }
}
