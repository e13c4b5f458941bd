/*
 * Shared base for gift-style messages with a sender, one receiver and the random, gold and magic
 * values. Subclasses supply the gift id through getGiftType, which drives validation, the chat
 * suffix lookup and same-type batching. canBatchWith decides whether two gifts may merge, and
 * batchWith then wraps both in a GiftBatch. The receiver helpers compare users by id through
 * getReceivers, so a subclass that returns several receivers reuses the same matching logic.
 */
package com.privinix.spinthebottle.api.data.response;

import android.text.TextUtils;

import com.privinix.spinthebottle.api.data.UserShort;
import com.privinix.spinthebottle.api.data.assets.GiftStoreData;
import com.privinix.spinthebottle.api.data.synthetic.GiftBatch;
import com.privinix.spinthebottle.utils.AssetUtils;

import java.util.Arrays;
import java.util.List;

public abstract class BaseGiftMessage extends BaseGameMessage implements TargetedBaseGameMessage {

    private static final String SUFFIX_FORMAT = "%s:%s:suffix";

    public UserShort user;
    public UserShort receiver;
    public int random;
    public int gold;
    public int magic;

    public BaseGiftMessage(String type) {
        super(type);
    }

    public abstract String getGiftType();

    /**
     * A plain gift counts as one; DrinkGiftMessage returns its own count instead.
     */
    public int getCount() {
        return 1;
    }

    public BaseGiftMessage batchWith(BaseGiftMessage other) {
        return new GiftBatch(this, other);
    }

    public boolean canBatchWith(BaseGiftMessage other) {
        // Batching needs the same sender id and either the same non-magic gift type or both gifts
        // magic. For example, two magic gifts of different types batch, but a magic and a
        // non-magic gift never do. Both user fields are read directly, so they must be set.
        return TextUtils.equals(user.id, other.user.id) && (isSameType(other) || isMagicStackable(other));
    }

    public String getSuffix() {
        String gift = getGiftType();
        GiftStoreData giftStoreData = (GiftStoreData) bottle.assets.getGifts().get(gift);
        // A non-empty chat suffix key on the store entry wins. Otherwise the key is built from
        // category and gift id: category "flowers" and gift "rose" give "flowers:rose:suffix".
        if (!TextUtils.isEmpty(giftStoreData.getChatSuffix())) {
            return bottle.assets.getText(giftStoreData.getChatSuffix());
        } else {
            return bottle.assets.getText(String.format(SUFFIX_FORMAT, giftStoreData.getCategory(), gift));
        }
    }

    protected boolean isSameType(BaseGiftMessage other) {
        // Gifts with magic == 1 are excluded here, so they combine only through isMagicStackable.
        return TextUtils.equals(getGiftType(), other.getGiftType())
                && magic != 1
                && other.magic != 1;
    }

    protected boolean isMagicStackable(BaseGiftMessage other) {
        return magic == 1
                && other.magic == 1;
    }

    @Override
    public UserShort getMessageUser() {
        return user;
    }

    @Override
    public UserShort getMessageReceiver() {
        return receiver;
    }

    public List<UserShort> getReceivers() {
        // Wraps the single receiver in a fixed-size one-element list.
        return Arrays.asList(receiver);
    }

    protected boolean isReceiversMatching(BaseGiftMessage other) {
        List<UserShort> receivers = getReceivers();
        List<UserShort> otherReceivers = other.getReceivers();
        // Both lists must have equal size, and each id here must appear somewhere in the other.
        // Repeats are not counted, so receivers [a, a] match [a, b].
        if (receivers.size() != otherReceivers.size()) return false;
        for (UserShort receiver : receivers) {
            boolean contains = false;
            for (UserShort otherReceiver : otherReceivers) {
                if (TextUtils.equals(receiver.id, otherReceiver.id)) {
                    contains = true;
                    break;
                }
            }
            if (!contains) return false;
        }
        return true;
    }

    public boolean hasCommonReceivers(BaseGiftMessage other) {
        // Returns true on the first shared receiver id; if either list is empty, the result is
        // false.
        for (UserShort receiver : getReceivers()) {
            for (UserShort otherReceiver : other.getReceivers()) {
                if (TextUtils.equals(receiver.id, otherReceiver.id)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isValid() {
        // Validity depends only on whether the asset helper accepts the gift id.
        return AssetUtils.INSTANCE.verifyGift(bottle.assets, getGiftType());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseGiftMessage)) return false;
        if (!super.equals(o)) return false;

        BaseGiftMessage that = (BaseGiftMessage) o;

        if (random != that.random) return false;
        if (gold != that.gold) return false;
        if (magic != that.magic) return false;
        if (user != null ? !user.equals(that.user) : that.user != null) return false;
        return receiver != null ? receiver.equals(that.receiver) : that.receiver == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (receiver != null ? receiver.hashCode() : 0);
        result = 31 * result + random;
        result = 31 * result + gold;
        result = 31 * result + magic;
        return result;
    }
}
