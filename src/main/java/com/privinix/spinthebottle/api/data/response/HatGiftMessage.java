/*
 * Gift message of type "game_hat" whose gift id is hat_type. It reuses the base batching, suffix
 * and validity logic unchanged.
 */
package com.privinix.spinthebottle.api.data.response;

public class HatGiftMessage extends BaseGiftMessage {

    public String hat_type;

    public HatGiftMessage() {
        super("game_hat");
    }

    @Override
    public String getGiftType() {
        return hat_type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HatGiftMessage)) return false;
        if (!super.equals(o)) return false;

        HatGiftMessage that = (HatGiftMessage) o;

        // Adds hat_type to the base gift comparison, so hats of different types are never equal.
        return hat_type != null ? hat_type.equals(that.hat_type) : that.hat_type == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (hat_type != null ? hat_type.hashCode() : 0);
        return result;
    }
}
