/*
 * Merges gift messages into one message that grows in place as more gifts arrive. The constructor
 * joins two messages. If they share receivers, it keeps one receiver with count 2; otherwise it
 * keeps both receivers with count 1. canBatchWith decides whether another message fits, and
 * batchWith then applies it. When receivers match, batchWith raises count; when counts agree and
 * the receivers are disjoint, it appends the new receivers. clone copies the receiver list, so
 * batching a copy leaves the original unchanged.
 */
package com.privinix.spinthebottle.api.data.synthetic;

import android.text.TextUtils;

import com.privinix.spinthebottle.api.data.UserShort;
import com.privinix.spinthebottle.api.data.response.BaseGiftMessage;

import java.util.ArrayList;
import java.util.List;

public class GiftBatch extends BaseGiftMessage {
    public static final String TYPE = "gift_batch";

    private String giftType;
    private ArrayList<UserShort> receivers = new ArrayList<>();
    private int count;
    private String suffix;

    public GiftBatch(BaseGiftMessage message1, BaseGiftMessage message2) {
        super(TYPE);
        final boolean g1ReceiverMatchesG2 = message1.hasCommonReceivers(message2);
        if (g1ReceiverMatchesG2) {
            count = 2;
            receivers.add(message1.receiver);
        } else {
            count = 1;
            receivers.add(message1.receiver);
            receivers.add(message2.receiver);
        }
        // magic stays 1 only when both parts have it; for example, magic 1 and 0 give 0.
        magic = message1.magic == 1 && message2.magic ==  1 ? 1 : 0;
        giftType = message1.getGiftType();
        user = message1.user;
        timestamp = message1.timestamp;
        // The second message's suffix replaces the first's unless it is null or empty.
        suffix = message1.getSuffix();

        String suffix2 = message2.getSuffix();
        if (!TextUtils.isEmpty(suffix2)) {
            suffix = suffix2;
        }
    }

    @Override
    public boolean canBatchWith(BaseGiftMessage message) {
        if (message == null) {
            return false;
        }
        // User ids are compared null-safely, but user and message.user must themselves be
        // non-null.
        if (!TextUtils.equals(user.id, message.user.id)) {
            return false;
        }
        // A different gift type is still accepted when isMagicStackable holds.
        if (!isSameType(message) && !isMagicStackable(message)) {
            return false;
        }
        // Either the receivers line up, in which case batchWith adds one to count, or both have
        // the same count with no shared receiver, in which case batchWith appends receivers.
        boolean receiversMatching = isReceiversMatching(message) || count == message.getCount() && !hasCommonReceivers(message);
        return receiversMatching;
    }

    @Override
    public BaseGiftMessage batchWith(BaseGiftMessage message) {
        // Any message that canBatchWith refuses, including null, is rejected with
        // IllegalArgumentException. The checks below repeat its receiver test to choose which
        // change to make.
        if (!canBatchWith(message)) {
            throw new IllegalArgumentException("Can't merge with " + message);
        }

        if (isReceiversMatching(message)) {
            count++;
        } else if (count == message.getCount() && !hasCommonReceivers(message)) {
            receivers.addAll(message.getReceivers());
        }

        String messageSuffix = message.getSuffix();
        // As in the constructor, a later non-empty suffix wins.
        if (!TextUtils.isEmpty(messageSuffix)) {
            this.suffix = messageSuffix;
        }
        return this;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        GiftBatch clone = (GiftBatch) super.clone();

        // Builds a fresh list of cloned receivers. The shallow copy would otherwise share this
        // list, and a later batchWith on either object would append to both.
        clone.receivers = new ArrayList<>();
        for (UserShort receiver : this.receivers) {
            clone.receivers.add((UserShort) receiver.clone());
        }

        return clone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GiftBatch)) return false;
        if (!super.equals(o)) return false;

        GiftBatch giftBatch = (GiftBatch) o;

        if (count != giftBatch.count) return false;
        if (giftType != null ? !giftType.equals(giftBatch.giftType) : giftBatch.giftType != null)
            return false;

        // Receivers are compared position by position, so the same users in a different order make
        // the batches unequal.
        if (receivers.size() != giftBatch.receivers.size()) return false;

        for (int i = 0; i < receivers.size(); i++) {
            if (!receivers.get(i).equals(giftBatch.receivers.get(i))) {
                return false;
            }
        }

        return suffix != null ? suffix.equals(giftBatch.suffix) : giftBatch.suffix == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (giftType != null ? giftType.hashCode() : 0);
        result = 31 * result + count;

        for (UserShort receiver : receivers) {
            result = 31 * result + receiver.hashCode();
        }
        result = 31 * result + (suffix != null ? suffix.hashCode() : 0);
        return result;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String getGiftType() {
        return giftType;
    }

    @Override
    public List<UserShort> getReceivers() {
        // Returns the live list, so any change a caller makes alters this batch.
        return receivers;
    }

    @Override
    public String getSuffix() {
        return suffix;
    }
}
