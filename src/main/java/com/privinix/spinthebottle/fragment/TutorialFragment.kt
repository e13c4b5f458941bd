/*
 * Runs the tutorial screen: the game view from gdxApp is placed inside the layout's table, the
 * tutorial model is bound to the layout, and a gifts grid and a chat list are built from the
 * model's data. The model drives the screen. Each added message calls messagesAddListener to
 * insert a chat row, and each change of step makes the resize manager recompute the layout.
 * Sending a message depends on the step and turns off its own listeners after the first non-empty
 * send. Any "needs_auto_login" emission starts a Google login, and the listeners and subscriptions
 * set up in onCreateView are released in onDestroyView.
 */
package com.privinix.spinthebottle.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.activity.NavigationActivity
import com.privinix.spinthebottle.adapter.TutorialGiftsAdapter
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.api.data.UserShort
import com.privinix.spinthebottle.databinding.ChatMessageBinding
import com.privinix.spinthebottle.databinding.FragmentTutorialBinding
import com.privinix.spinthebottle.model.game.TutorialModel
import com.privinix.spinthebottle.model.popup.AuthorizationClarifyingDialogModel
import com.privinix.spinthebottle.social.SocialManager.SocialName
import com.privinix.spinthebottle.utils.asFlow
import com.privinix.spinthebottle.utils.getBottle
import com.privinix.spinthebottle.view.SlowScrollLinearLayoutManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import rx.Subscription

class TutorialFragment : Fragment() {
    private lateinit var bottle: Bottle
    /**
     * Lazy, so bottle is read only on first use; bottle is lateinit and assigned in onCreate, so
     * reading this earlier would throw.
     */
    private val eventsLogger by lazy { bottle.eventsLogger }

    private lateinit var gdxView: View

    private lateinit var binding: FragmentTutorialBinding

    /**
     * Called on each global layout pass of the root view; it forces the chat list to lay out and
     * redraw again unless a layout request is already pending.
     */
    private val forceChatLayout = ViewTreeObserver.OnGlobalLayoutListener {
        binding.chatMessages.takeIf { !it.isLayoutRequested }?.let {
            it.requestLayout()
            it.invalidate()
        }
    }

    /**
     * Kept so onDestroyView can unsubscribe and stop onAutoLogin from running after the view is
     * destroyed.
     */
    private var autoLoginSubscription: Subscription? = null

    private lateinit var loginHandler: LoginHandler

    /**
     * If the Google login fails, a clarifying dialog opens. Its first callback logs the warning as
     * true and tries the Google login again; its second closes the dialog, logs false and moves
     * the tutorial to the next screen. A successful login moves to the next screen directly.
     */
    private fun onAutoLogin() {
        lifecycleScope.launch {
            val authorized = loginHandler.login(SocialName.GOOGLE)
            if (!authorized) {
                AuthorizationClarifyingDialogModel(bottle.assets, bottle.popupModel, {
                    eventsLogger.trackLoginWarning(true)
                    lifecycleScope.launch {
                        loginHandler.login(SocialName.GOOGLE)
                    }
                }, { model ->
                    model.close()
                    eventsLogger.trackLoginWarning(false)
                    bottle.tutorialModel.nextScreen(true)
                }).show()
            } else {
                bottle.tutorialModel.nextScreen(true)
            }
        }
    }

    @Deprecated("This method is deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes every activity result to the social network object, whatever the request code.
        bottle.social.network.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottle = context.getBottle()
        // The three callbacks are empty, so what happens after a login is decided only by the
        // Boolean that onAutoLogin reads.
        loginHandler = LoginHandler(bottle, lifecycleScope, requireActivity(), {}, {}, {})
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tutorial, container, false)
        binding = FragmentTutorialBinding.bind(view)
        // A new game view is created each time the fragment view is created, and the game is
        // flagged as tutorial before the view is added.
        gdxView = bottle.gdxApp.initializeView(context)
        bottle.gdxGame.isTutorial = true
        binding.table.addView(gdxView)
        binding.model = bottle.tutorialModel
        binding.messageEditText.setOnFocusChangeListener { _, hasFocus ->
            bottle.tutorialModel.onFocus(hasFocus)
        }

        binding.gifts.layoutManager = GridLayoutManager(view.context, resources.getInteger(R.integer.content_grid_columns))
        // Taps that yield a null gift are ignored; any other gift is sent to the model as the
        // tutorial's gift response.
        binding.gifts.adapter = TutorialGiftsAdapter(bottle, TutorialModel.storeGifts) { gift ->
            gift?.let {
                bottle.tutorialModel.sendGiftResponse(gift)
            }
        }

        val chatLayoutManager = SlowScrollLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
            // Stacks rows from the bottom, so the newest message sits next to the input field.
            stackFromEnd = true
        }

        binding.chatMessages.layoutManager = chatLayoutManager
        binding.chatMessages.adapter = object : RecyclerView.Adapter<ItemHolder>() {
            private fun makeUserLink(user: UserShort): Spannable {
                val userLink = SpannableString("${user.name}: ")
                val span = bottle.userLinkUtils.createUserHighlight(user)
                // The span covers the name and the colon but not the trailing space; for example,
                // "Ann" gives "Ann: " with the span over 0..4. A null name throws here.
                userLink.setSpan(span, 0, user.name!!.length + 1, SPAN_INCLUSIVE_EXCLUSIVE)
                return userLink
            }

            override fun getItemCount(): Int = bottle.tutorialModel.messages.size

            override fun onBindViewHolder(holder: ItemHolder, position: Int) {
                val message = bottle.tutorialModel.messages[position]
                val binding = holder.getBinding<ChatMessageBinding>() ?: throw IllegalStateException("ItemHolder has no binding of type ${ChatMessageBinding::class.java}")

                val builder = SpannableStringBuilder().apply {
                    append(makeUserLink(message.user))
                    // len marks where the user link ends, so the bold and dark spans cover only
                    // the receiver prefix and the body. For example, "Ann: " plus "Bob, " plus
                    // "hi" gives spans over 5..12.
                    val len = length
                    val receiver =
                        bottle.gameModel.getUserName(message.receiver_id, message.receiver_name)
                    if (receiver.isNullOrEmpty().not()) {
                        append(receiver).append(", ")
                    }
                    append(message.body)
                    setSpan(boldSpan, len, length, SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(darkSpan, len, length, SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                binding.messageText.text = builder
                binding.executePendingBindings()
            }

            // One span instance of each kind is shared by every row this adapter binds.
            val boldSpan = StyleSpan(Typeface.BOLD)
            val darkSpan =
                ForegroundColorSpan(bottle.utils.getColor(R.color.chat_message_own))

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
                val chatView = inflater.inflate(R.layout.chat_message, parent, false)
                return ItemHolder(chatView)
            }
        }
        // Assumes the model appends each new message at the end of the list, so only the last
        // position is inserted.
        bottle.tutorialModel.messagesAddListener = {
            binding.chatMessages.adapter?.notifyItemInserted(bottle.tutorialModel.messages.size - 1)
        }
        binding.sendButton.setOnClickListener {
            // The button sends only from step 4 on; the editor action below has no such check.
            if (bottle.tutorialModel.step >= 4f) {
                onSend()
            }
        }
        binding.messageEditText.setOnEditorActionListener { _, _, _ ->
            onSend()
        }
        // At step 4, lifting the finger hides the input pulsar and tells the model the chat has
        // focus. Returning false lets the EditText still handle the touch itself.
        binding.messageEditText.setOnTouchListener { _, event ->
            if (bottle.tutorialModel.step == 4f) {
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    binding.isInputPulsarVisible = false
                    bottle.tutorialModel.onChatFocus()
                }
            }
            false
        }
        binding.root.rootView.viewTreeObserver.addOnGlobalLayoutListener(forceChatLayout)
        // The emitted value is ignored; every emission starts an auto-login attempt.
        autoLoginSubscription = bottle.gameData.observeDataNext<Any>("needs_auto_login").subscribe {
            onAutoLogin()
        }

        // Replaces whatever resize handler the resize manager held before with one bound to this
        // view's binding.
        bottle.resizeManager.resizeHandler = TutorialResizeHandler(resources, bottle.tutorialModel,  bottle.gdxGame, binding)

        // Stores the safe-area rect on bottle and returns the insets unchanged, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { insetsView, windowInsets ->
            bottle.resizeManager.updateInsets(insetsView, windowInsets)
            val safeArea = bottle.resizeManager.getSafeArea(insetsView)
            bottle.insets = safeArea.insetsRect
            windowInsets
        }

        // The cast throws if the fragment is hosted by any activity other than NavigationActivity.
        bottle.resizeManager.subscribe((context as NavigationActivity).findViewById(R.id.game_root))
        bottle.resizeManager.forceUpdate(view)
        // Collected in the view lifecycle scope, so each step change recomputes the layout only
        // while the view exists.
        bottle.tutorialModel.asFlow(BR.step).onEach {
            bottle.resizeManager.forceUpdate(view)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        return view
    }

    override fun onDestroyView() {
        // Unsubscribes the same game_root view that onCreateView subscribed, before the view
        // hierarchy is torn down.
        bottle.resizeManager.unsubscribe((context as NavigationActivity).findViewById(R.id.game_root))

        super.onDestroyView()
        bottle.gdxApp.onDestroyView(gdxView)
        bottle.tutorialModel.messagesAddListener = null
        binding.sendButton.setOnClickListener(null)
        binding.messageEditText.setOnEditorActionListener(null)
        binding.root.rootView.viewTreeObserver.removeOnGlobalLayoutListener(forceChatLayout)
        autoLoginSubscription?.unsubscribe()
        autoLoginSubscription = null
    }

    override fun onPause() {
        super.onPause()
        bottle.gdxApp.onPause(gdxView)
    }

    override fun onResume() {
        super.onResume()
        bottle.gdxApp.onResume(gdxView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ((view.context as? NavigationActivity)?.findViewById<View>(R.id.game_root)) ?.let {
            // Runs only under a NavigationActivity that has game_root; the root view's size can
            // still be zero if no layout pass has happened yet.
            bottle.resizeManager.updateSize(view, view.rootView.width, view.rootView.height)
        }
    }

    /**
     * Returns true only when non-empty text was sent. It then clears the field and removes both
     * send listeners, so only one message can be sent until the view is created again. Null or
     * empty text returns false and changes nothing.
     */
    private fun onSend(): Boolean {
        val message = binding.messageEditText.text?.toString()
        if (message?.isNotEmpty() == true) {
            bottle.tutorialModel.sendMessage(message)
            binding.messageEditText.text.clear()
            binding.sendButton.setOnClickListener(null)
            binding.messageEditText.setOnEditorActionListener(null)
            return true
        }
        return false
    }
}
