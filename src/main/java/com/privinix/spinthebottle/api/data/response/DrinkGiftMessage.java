/*
 * Drink gift of type "game_drink" whose gift id is drink_type, with a running count and its change
 * in count_diff. getCount reports that count, for example to batching, and getSuffix maps it to a
 * drunk-degree text. Equality and hashing add the drink type, count and count_diff.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.utils.Assets;

import java.util.Locale;

public class DrinkGiftMessage extends BaseGiftMessage {

    public static final String DRINK_DEGREE_KEY = "drink_degree:%d";
    /**
     * Thresholds in ascending order; each one reached moves the text to the next degree key.
     */
    public static final int[] DRUNK_DEGREES = {5, 10, 15, 21, 28, 36, 45};

    public String drink_type;
    public int count;
    public int count_diff;

    public DrinkGiftMessage() {
        super("game_drink");
    }

    @Override
    public String getGiftType() {
        return drink_type;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String getSuffix() {
        // No suffix when the count did not change. Otherwise the loop keeps the text for the
        // highest threshold reached. For example, count 17 passes 5, 10 and 15 and stops at 21,
        // giving key "drink_degree:3"; a count below 5 gives "".
        if (count_diff == 0) return "";
        String res = "";
        for (int i = 0; i < DRUNK_DEGREES.length; i++) {
            if (count < DRUNK_DEGREES[i]) break;
            // Locale.ROOT keeps the number formatting fixed, so the key does not change with the
            // device locale.
            res = bottle.assets.getText(String.format(Locale.ROOT, DRINK_DEGREE_KEY, i + 1));
        }
        return res;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DrinkGiftMessage)) return false;
        if (!super.equals(o)) return false;

        DrinkGiftMessage that = (DrinkGiftMessage) o;

        if (count != that.count) return false;
        if (count_diff != that.count_diff) return false;
        return drink_type != null ? drink_type.equals(that.drink_type) : that.drink_type == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (drink_type != null ? drink_type.hashCode() : 0);
        result = 31 * result + count;
        result = 31 * result + count_diff;
        return result;
    }
}
