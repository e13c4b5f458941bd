/*
 * Base for game messages that carry a server timestamp. getTimestamp exposes it, and equality and
 * hashing add it to whatever the parent compares.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.BaseData;

public class BaseGameMessage extends BaseData {

    public long timestamp;

    public BaseGameMessage(String type) {
        super(type);
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseGameMessage)) return false;
        if (!super.equals(o)) return false;

        BaseGameMessage that = (BaseGameMessage) o;

        return timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves, as
        // Long.hashCode does.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }
}
