/*
 * Renders the game-room chat feed in a RecyclerView from the message array that ChatModel
 * publishes. The constructor subscribes to that stream and diffs each new array against the
 * previous one by common prefix, so only changed rows are notified. getItemViewType maps each
 * message's type string to a view type. onCreateViewHolder chooses a layout per type, and
 * onBindViewHolder builds styled text with user links, tinted spans and a leading icon. The icon
 * is drawn by an ImageSpan placed on the first character of each system-style line.
 */
package com.privinix.spinthebottle.adapter;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder;
import com.privinix.spinthebottle.api.data.HaremUser;
import com.privinix.spinthebottle.api.data.UserShort;
import com.privinix.spinthebottle.api.data.response.AchievementMessage;
import com.privinix.spinthebottle.api.data.response.BaseGameMessage;
import com.privinix.spinthebottle.api.data.response.BaseGiftMessage;
import com.privinix.spinthebottle.api.data.response.ChatMessage;
import com.privinix.spinthebottle.api.data.response.GameBottleMessage;
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage;
import com.privinix.spinthebottle.api.data.response.MusicChatMessage;
import com.privinix.spinthebottle.api.data.response.SystemMessage;
import com.privinix.spinthebottle.api.data.synthetic.ChatAction;
import com.privinix.spinthebottle.databinding.ActionMessageBinding;
import com.privinix.spinthebottle.databinding.ChatMessageBinding;
import com.privinix.spinthebottle.databinding.SystemMessageBinding;
import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.content.ChatActions;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.game.PlayerModels;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.UserLinkUtils;
import com.privinix.spinthebottle.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * View types: 0 is a user chat line, 1 to 6 and 10 are system-style lines, 7 to 9 are action rows,
 * and -1 is unsupported and stays blank.
 */
public class ChatAdapter extends RecyclerView.Adapter<ItemHolder> {

	/**
	 * Package-private so the generated members injector can assign them; all are set during the
	 * inject call in the constructor.
	 */
	Assets assets;
	BottleState bottleState;
	ChatModel chatModel;
	GameModel gameModel;
	OwnUserInfo ownUserInfo;
	PlayerHolder playerHolder;
	PopupModel popupModel;

	ChatActions chatActions;
	Resources res;
	UserLinkUtils userLinkUtils;
	Utils utils;

	/**
	 * These span objects are shared by every bound chat line rather than created per row.
	 */
	private StyleSpan boldSpan;
	private ForegroundColorSpan darkSpan;
	private ForegroundColorSpan achievementSpan;
	/**
	 * Font metrics captured from the first icon drawn, then reused by every icon span this adapter
	 * creates.
	 */
	private Paint.FontMetrics systemMessageFM;
	/**
	 * Current snapshot shown by the list; null until the first emission, which getItemCount
	 * reports as zero rows.
	 */
	private BaseGameMessage[] messages;

	public ChatAdapter() {
		// Must run first, because utils, chatModel and bottleState are read in the lines below.
		Bottle.component.inject(this);
		boldSpan = new StyleSpan(Typeface.BOLD);
		darkSpan = new ForegroundColorSpan(utils.getColor(2131034183));
		achievementSpan = new ForegroundColorSpan(utils.getColor(2131034174));
		// The subscription ends when the stop observable fires, and results arrive on the main
		// thread, so messages and the notify calls change only on the UI thread.
		chatModel.observeMessages().takeUntil(bottleState.getStopSubscriptionObservable())
			.observeOn(AndroidSchedulers.mainThread()).subscribe(baseGameMessages -> {
			final BaseGameMessage[] previousMessages = messages;
			int previousCount = previousMessages == null ? 0 : previousMessages.length;
			// With nothing shown yet, a full refresh is enough.
			if (previousCount == 0) {
				messages = baseGameMessages;
				notifyDataSetChanged();
			} else {
				// startChange ends as the length of the shared prefix, comparing by equals.
				// Example: previous [A,B,C] and new [A,X,C] give 1.
				int startChange = 0;
				for (int i = 0; i < previousCount; i++) {
					if (baseGameMessages.length > i && previousMessages[i].equals(baseGameMessages[i])) {
						startChange++;
					} else {
						break;
					}
				}
				// No shared first item: every old row is removed and every new row inserted.
				if (startChange == 0) {
					messages = baseGameMessages;
					notifyItemRangeRemoved(0, previousCount);
					notifyItemRangeInserted(0, baseGameMessages.length);
				} else if (startChange < baseGameMessages.length) {
					// Same size: rows from the first difference onward are redrawn, so [A,B,C] to
					// [A,X,C] changes 2 rows from index 1. Growth covers appends: [A,B,C] to
					// [A,B,C,D] inserts 1 row at 3.
					if (previousCount == baseGameMessages.length) {
						messages = baseGameMessages;
						notifyItemRangeChanged(startChange, baseGameMessages.length - startChange);
					} else if (previousCount < baseGameMessages.length) {
						messages = baseGameMessages;
						notifyItemRangeChanged(startChange, previousCount - startChange);
						notifyItemRangeInserted(previousCount, baseGameMessages.length - previousCount);
					} else if (previousCount > baseGameMessages.length) {
						messages = baseGameMessages;
						notifyItemRangeRemoved(baseGameMessages.length, previousCount - baseGameMessages.length);
						notifyItemRangeChanged(startChange, baseGameMessages.length - startChange);
					}
				} else if (startChange < previousCount) {
					// Reached when the new array is a strict prefix of the old one, so [A,B,C] to
					// [A,B] removes 1 row at 2. If both arrays are equal, no branch runs and
					// messages keeps the old array.
					messages = baseGameMessages;
					notifyItemRangeRemoved(baseGameMessages.length, previousCount - baseGameMessages.length);
				}
			}
		});
	}

	@Override
	public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		switch (viewType) {
			case 0: {
				final ItemHolder holder = new ItemHolder(inflater.inflate(2131361829, parent, false));
				ChatMessageBinding binding = holder.getBinding(ChatMessageBinding.class);
				// LinkMovementMethod makes the clickable user-name spans in the text respond to
				// taps.
				binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
				// Long-press opens the chat actions popup for the pressed message; returning true
				// consumes the press even for the user's own messages, which get no popup.
				binding.messageText.setOnLongClickListener(view -> {
					ChatMessage chatMessage = (ChatMessage) binding.getMessage();
					if (ownUserInfo.isOwnId(chatMessage.user.id)) {
						// No context menu for own messages
						return true;
					}
					// The message is stored on ChatActions before the popup is queued.
					chatActions.setChatMessage(chatMessage);
					popupModel.enqueuePopup(PopupModel.Popup.CHAT_ACTIONS);
					return true;
				});
				return holder;
			}
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 10: {
				final ItemHolder holder = new ItemHolder(inflater.inflate(2131361924, parent, false));
				SystemMessageBinding binding = holder.getBinding(SystemMessageBinding.class);
				binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
				return holder;
			}
			case 7:
			case 8:
			case 9: {
				final ItemHolder holder = new ItemHolder(inflater.inflate(2131361820, parent, false));
				return holder;
			}
		}
		// Any other view type, including -1, gets this layout; onBindViewHolder then leaves it
		// unbound.
		return new ItemHolder(inflater.inflate(2131361854, parent, false), true);
	}

	@Override
	public void onBindViewHolder(ItemHolder holder, int position) {
		// The type is recomputed here, so it must give the same answer as when the holder was
		// created.
		int type = getItemViewType(position);
		if (type == -1) {
			// Given adapter view type is not supported
			return;
		}
		switch (type) {
			case 0: {
				ChatMessage chatMessage = (ChatMessage) messages[position];
				ChatMessageBinding binding = holder.getBinding(ChatMessageBinding.class);
				binding.setMessage(chatMessage);
				SpannableStringBuilder sb = new SpannableStringBuilder();
				// Sender link first with its colon. startOfMessage marks where the receiver prefix
				// and the body begin.
				sb.append(makeUserLink(chatMessage.user, true));
				int startOfMessage = sb.length();
				String receiver = gameModel.getUserName(chatMessage.receiver_id, chatMessage.receiver_name);
				if (!TextUtils.isEmpty(receiver)) {
					sb.append(receiver).append(", ");
				}
				sb.append(chatMessage.body);
				// If the user sent or received the line, the receiver prefix and the body are set
				// bold and dark; the sender name is never restyled.
				if (ownUserInfo.isOwnId(chatMessage.user.id) ||
						ownUserInfo.isOwnId(chatMessage.receiver_id)) {
					sb.setSpan(boldSpan, startOfMessage, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					sb.setSpan(darkSpan, startOfMessage, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				binding.messageText.setText(sb);
				binding.executePendingBindings();
				break;
			}
			case 1:
			case 6: {
				BaseGiftMessage gift = (BaseGiftMessage) messages[position];
				SystemMessageBinding binding = holder.getBinding(SystemMessageBinding.class);
				SpannableStringBuilder sb = new SpannableStringBuilder();
				boolean isMagic = gift.magic == 1;
				buildGiftMessage(sb, gift, isMagic);
				int count = gift.getCount();
				// Counter key by count: 5 gives gifts_counter:5, and 12 gives gifts_counter:10+.
				// The default key is kept only for counts of 1 or less, which the check below
				// never appends.
				String ending = "gifts_counter:1-";
				if (count < 10 && count > 1) {
					ending = "gifts_counter:" + String.valueOf(count);
				} else if (count >= 10) {
					ending = "gifts_counter:10+";
				}
				if (count > 1) {
					sb.append(" ").append(assets.getFormatString(ending, count));
				}
				String suffix = gift.getSuffix();
				// Magic gifts never show the suffix.
				if (!TextUtils.isEmpty(suffix) && !isMagic) {
					sb.append(suffix);
				}
				binding.messageText.setText(sb);
				binding.executePendingBindings();
				break;
			}

			case 2: {
				AchievementMessage achievement = (AchievementMessage) messages[position];
				SystemMessageBinding binding = holder.getBinding(SystemMessageBinding.class);
				SpannableStringBuilder sb = new SpannableStringBuilder();
				String achName = assets.getAchievementName(achievement.achievement_id, achievement.level,
						achievement.user.male);
				// The leading space is the character that setIconSpan covers with the icon.
				sb.append(" ").append(makeUserLink(achievement.user, false))
						.append(" ").append(assets.getFormatString("achievement:chat",
						achievement.user.male)).append(" ");
				int startBody = sb.length();
				sb.append(achName);
				int level = achievement.level;
				// Levels are stored from zero and shown from one, so level 2 displays as 3; a
				// negative level adds no level text.
				if (level >= 0) {
					sb.append(" ").append(assets.getText("achievement:level")).append(" ").append(String.valueOf(level + 1));
				}
				setIconSpan(2131165529, sb);
				// Only the achievement name is tinted; the level text after it is not.
				sb.setSpan(achievementSpan, startBody, startBody + achName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				binding.messageText.setText(sb);
				binding.executePendingBindings();
				break;
			}
			case 3: {
				MusicChatMessage m = (MusicChatMessage) messages[position];
				SystemMessageBinding binding = holder.getBinding(SystemMessageBinding.class);
				SpannableStringBuilder sb = new SpannableStringBuilder();
				// A missing receiver yields an empty name, which skips the "for user" tail below.
				String receiverName = m.receiver == null ? "" : gameModel.getUserName(m.receiver.id, m.receiver.name);
				sb.append(" ").append(makeUserLink(m.sender, false)).append(" ").append(assets.getFormatString("chat:start_music", m.sender.male)).append(" \"");
				setIconSpan(2131165530, sb);
				// Shows only the part that is present, or "artist - title" when both are; if both
				// are empty the quotes stay empty.
				if (TextUtils.isEmpty(m.artist) && !TextUtils.isEmpty(m.title)) {
					sb.append(m.title);
				} else if (TextUtils.isEmpty(m.title) && !TextUtils.isEmpty(m.artist)) {
					sb.append(m.artist);
				} else if (!TextUtils.isEmpty(m.title) && !TextUtils.isEmpty(m.artist)) {
					sb.append(m.artist).append(" - ").append(m.title);
				}
				sb.append("\"");
				if (!TextUtils.isEmpty(receiverName)) {
					sb.append(" ")
							.append(assets.getText("chat:for_user")).append(" ");
					sb.append(makeUserLink(m.receiver, false));
				}
				binding.messageText.setText(sb);
				binding.executePendingBindings();
				break;
			}
			case 4: {
				SystemMessage message = (SystemMessage) messages[position];
				SystemMessageBinding binding = holder.getBinding(SystemMessageBinding.class);
				String propertyIDPrexix = "chat:system:";
				// Starts with the space for the icon; an unknown message_type leaves only the
				// icon.
				SpannableStringBuilder ssb = new SpannableStringBuilder(" ");
				switch (message.message_type) {
					case "admin_chat":
						ssb.append(assets.getFormatString(propertyIDPrexix + "admin_chat",
								message.data_params.get("message")));
						break;
					case "ban":
						ssb.append(assets.getFormatString(propertyIDPrexix + "ban",
								message.data_params.get("username")));
						break;
					case "flood_error":
						ssb.append(assets.getText(propertyIDPrexix + "flood_error"));
						break;
				}
				setIconSpan(2131165523, ssb);
				binding.messageText.setText(ssb);
				binding.executePendingBindings();
				break;
			}
			case 5: {
				GameBottleMessage message = (GameBottleMessage) messages[position];
				SystemMessageBinding binding = holder.getBinding(SystemMessageBinding.class);
				SpannableStringBuilder ssb = new SpannableStringBuilder();
				ssb.append(" ").append(makeUserLink(message.user, false)).append(" ").append(
						assets.getBottleChatPhrase(message.bottle_type, message.user.male));
				setIconSpan(2131165523, ssb);
				binding.messageText.setText(ssb);
				binding.executePendingBindings();
				break;
			}
			case 7:
			case 8:
			case 9: {
				ChatAction action = (ChatAction) messages[position];
				ActionMessageBinding binding = holder.getBinding(ActionMessageBinding.class);
				binding.setAction(action);
				binding.executePendingBindings();
				break;
			}
			case 10: {
				HaremPurchaseMessage haremPurchaseMessage = (HaremPurchaseMessage) messages[position];
				SystemMessageBinding binding = holder.getBinding(SystemMessageBinding.class);
				SpannableStringBuilder ssb = new SpannableStringBuilder();
				HaremUser newOwner = haremPurchaseMessage.getNew_owner();
				HaremUser target = haremPurchaseMessage.getTarget();
				HaremUser oldOwner = haremPurchaseMessage.getOld_owner();
				PlayerModels players = gameModel.getPlayers();
				float density = res.getDisplayMetrics().density;
				ssb.append(" ");

				// Picks the phrase: the target bought themselves from a previous owner, or a new
				// owner who is not a player in this room took them from an old owner who is, or
				// otherwise the new owner bought the target.
				if (TextUtils.equals(target.id, newOwner.id) && oldOwner != null) {
					//target bought themselves from the old owner
					ssb.append(assets.getFormatString("chat:harem:target:target", gameModel.getUserName(target.id, target.name), target.male,
							gameModel.getUserName(oldOwner.id, oldOwner.name)));
					// highlightUser is called for each user named in the phrase so those names
					// become styled links.
					userLinkUtils.highlightUser(ssb, target);
					userLinkUtils.highlightUser(ssb, oldOwner);
				} else if (!players.isPlayer(newOwner) && players.isPlayer(oldOwner) && !TextUtils.equals(target.id, oldOwner.id)) {
					//new owner is not a player here, old owner is
					ssb.append(assets.getFormatString("chat:harem:target:old", gameModel.getUserName(target.id, target.name), target.male,
							gameModel.getUserName(oldOwner.id, oldOwner.name)));
					userLinkUtils.highlightUser(ssb, target);
					userLinkUtils.highlightUser(ssb, oldOwner);
				} else {
					//buying for any other case
					ssb.append(assets.getFormatString("chat:harem:new:target", gameModel.getUserName(newOwner.id, newOwner.name), newOwner.male,
							gameModel.getUserName(target.id, target.name)));
					userLinkUtils.highlightUser(ssb, newOwner);
					userLinkUtils.highlightUser(ssb, target);
				}

				// Appends " ( N)". For a length L before the bracket's space, coinsStart is L,
				// priceStart is L+1, and a price of 150 styles [L+1, L+4).
				ssb.append(" (");
				int coinsStart = ssb.length();
				ssb.append(" ");
				//price appearance
				int priceStart = ssb.length();
				final String price = String.valueOf(haremPurchaseMessage.getPrice());
				ssb.append(price).append(")");

				// Self-purchases use a different icon from other purchases.
				setIconSpan(TextUtils.equals(target.id, newOwner.id) ?
						2131165527 : 2131165526, ssb);

				// The coin icon replaces the single space at coinsStart; the price after it is
				// enlarged by 5% and set bold.
				ssb.setSpan(utils.createIconSpan(2131165589, 0.8f, 0f, 0f, density),
						coinsStart, coinsStart + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				ssb.setSpan(new RelativeSizeSpan(1.05f), priceStart, priceStart + price.length(),
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				ssb.setSpan(new StyleSpan(Typeface.BOLD), priceStart, priceStart + price.length(),
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

				binding.messageText.setText(ssb);
				binding.executePendingBindings();
				break;
			}
		}
	}

	/**
	 * Writes " sender phrase", with every receiver name joined by commas into the phrase, then
	 * sets the icon and highlights each receiver in the text; magic gifts use a fixed icon and
	 * phrase.
	 */
	private SpannableStringBuilder buildGiftMessage(SpannableStringBuilder sb, BaseGiftMessage giftMessage, boolean isMagic) {
		List<UserShort> receivers = giftMessage.getReceivers();
		List<String> names = new ArrayList<>(receivers.size());
		for (UserShort receiver : receivers) {
			names.add(gameModel.getUserName(receiver.id, receiver.name));
		}
		int iconResId = isMagic ? 2131165531 : assets.getGiftChatIconResId(giftMessage);
		String phraseEnter = isMagic ?
				assets.getFormatString("random:random:chat", giftMessage.user.male,
						TextUtils.join(", ", names)) :
				assets.getGiftChatText(giftMessage, giftMessage.user.male,
						TextUtils.join(", ", names));
		sb.append(" ").append(makeUserLink(giftMessage.user, false)).append(" ").append(phraseEnter);
		setIconSpan(iconResId, sb);
		for (UserShort user : receivers) {
			userLinkUtils.highlightUser(sb, user);
		}
		return sb;
	}

	/**
	 * Example: user "Ann" with withColumn gives "Ann: ", with the highlight over "Ann:" (indices 0
	 * to 4) and not the trailing space.
	 */
	private Spannable makeUserLink(UserShort user, boolean withColumn) {
		final String userName = gameModel.getUserName(user.id, user.name);
		Spannable spannable = new SpannableString(withColumn ? userName + ": " : userName);
		spannable.setSpan(userLinkUtils.createUserHighlight(user), 0, withColumn ? userName.length() + 1 : userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	@Override
	public int getItemViewType(int position) {
		// The type string decides the row; any type not listed gives -1.
		BaseGameMessage message = messages[position];

		switch (message.type) {
			case "game_chat":
				return 0;
			case "game_gift":
			case "game_drink":
			case "game_hat":
			case "gift_batch":
				BaseGiftMessage gift = (BaseGiftMessage) message;
				// Gift-like types split on magic: exactly 1 gives type 6, and any other value
				// gives type 1.
				return gift.magic != 1 ? 1 : 6;
			case "game_achievement":
				// Achievements that Assets rejects get -1 and render blank.
				return assets.verifyAchievement((AchievementMessage) message) ? 2 : -1;
			case "game_music_chat":
				return 3;
			case "game_system_message":
				return 4;
			case "game_bottle":
				return 5;
			case "newbie_chat":
				return 7;
			case "birthday_chat":
				return 8;
			case "action_vip_chat":
				return 9;
			case "harem_purchase":
				return 10;
		}
		return -1;
	}

	@Override
	public int getItemCount() {
		return messages == null ? 0 : messages.length;
	}

	/**
	 * Puts an icon over character 0 of sb, so callers must start the text with a placeholder
	 * space. Each icon id picks a vertical offset, as a fraction of icon height, and a left
	 * margin.
	 */
	private void setIconSpan(int iconId, Spannable sb) {
		final Drawable icon = utils.getDrawable(iconId);
		float bottomPadding = 0f;
		switch (iconId) {
			case 2131165525:
			case 2131165528:
			case 2131165529:
			case 2131165531:
				bottomPadding = 0.225f;
				break;
			case 2131165530:
				bottomPadding = 0.25f;
				break;
			case 2131165523:
				bottomPadding = 0.15f;
				break;
			case 2131165524:
				bottomPadding = 0.175f;
				break;
		}
		// Only the two harem purchase icons get a 5 dp left margin; the others get none.
		float leftMargin = 0f;
		switch (iconId) {
			case 2131165526:
			case 2131165527:
				leftMargin = 5 * res.getDisplayMetrics().density;
				break;
		}
		final float iconBottomPadding = bottomPadding;
		final float iconLeftMargin = leftMargin;
		sb.setSpan(new ImageSpan(icon) {
			@Override
			public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
				// Metrics come from whichever paint first draws an icon and are not refreshed
				// afterwards.
				if (systemMessageFM == null)
					systemMessageFM = paint.getFontMetrics();
				int iconSize = icon.getIntrinsicHeight();
				canvas.save();
				// Lifts the icon's bottom to the line bottom minus the font's bottom extent, then
				// lowers it by padding times height. Example: a 40 px icon with 0.25 drops 10 px.
				canvas.translate(x + iconLeftMargin, bottom - iconSize - systemMessageFM.bottom + iconSize * iconBottomPadding);
				icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
				icon.draw(canvas);
				// Bounds are reset after drawing, since the drawable object is shared with
				// whatever else holds it.
				icon.setBounds(0, 0, 0, 0);
				canvas.restore();
			}

			@Override
			public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
				// Width reserved is the icon width plus the left margin counted twice, rounded to
				// whole pixels.
				return Math.round(icon.getIntrinsicWidth() + iconLeftMargin + iconLeftMargin);
			}
		}, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
