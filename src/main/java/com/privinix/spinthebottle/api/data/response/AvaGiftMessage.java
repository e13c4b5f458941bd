/*
 * Gift message of type "game_gift" whose gift id is gift_type. Validity adds one rule on top of
 * the shared asset check: a gift whose store entry attaches at one of the listed stick points is
 * rejected. Equality and hashing add the gift type and series to the base gift fields.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.assets.GiftStoreData;
import com.privinix.spinthebottle.api.data.assets.GiftStoreData.StickPoint;

import java.util.ArrayList;
import java.util.Arrays;

public class AvaGiftMessage extends BaseGiftMessage {

    // Gifts with these stick points make the message invalid
    public static final ArrayList<StickPoint> NOT_SUPPORTED_STICK_POINTS = new ArrayList<>(Arrays.asList(
            StickPoint.EARS,
            StickPoint.GLASSES,
            StickPoint.MUSTACHE,
            StickPoint.MASK,
            StickPoint.BOW,
            StickPoint.DOUBLE_BOW,
            StickPoint.SLUG
    ));

    public String gift_type;
    public int series;

    public AvaGiftMessage() {
        super("game_gift");
    }

    @Override
    public String getGiftType() {
        return gift_type;
    }

    @Override
    public boolean isValid() {
        // The && short-circuits, so the store lookup and GiftStoreData cast run only after the
        // base asset check accepts gift_type. For example, a known gift whose stick point is
        // GLASSES still fails.
        return super.isValid() && !NOT_SUPPORTED_STICK_POINTS.contains(((GiftStoreData) bottle.assets.getGifts().get(gift_type)).getStickPoint());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AvaGiftMessage)) return false;
        if (!super.equals(o)) return false;

        AvaGiftMessage that = (AvaGiftMessage) o;

        // Series takes part in equality and hash, so the same gift type from two series gives two
        // distinct messages.
        if (series != that.series) return false;
        return gift_type != null ? gift_type.equals(that.gift_type) : that.gift_type == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (gift_type != null ? gift_type.hashCode() : 0);
        result = 31 * result + series;
        return result;
    }
}
