/*
 * A seated user with table state such as seat, kisses, hat, drink and gift. Equality and hashing
 * extend User's, so two players match only when both the user part and every field here match.
 */
package com.privinix.spinthebottle.api.data;

public class Player extends User {
	public int seat;
	public int kisses;
	public String hat;
	public String drink;
	public boolean is_new;
	public int drink_count;
	public String ava_gift;
	public int ava_gift_random;
	public int drink_random;
	public int hat_random;
	public boolean block_music;
	public int recorder_level;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Player)) return false;
		if (!super.equals(o)) return false;

		Player player = (Player) o;

		if (seat != player.seat) return false;
		if (kisses != player.kisses) return false;
		if (is_new != player.is_new) return false;
		if (drink_count != player.drink_count) return false;
		if (ava_gift_random != player.ava_gift_random) return false;
		if (drink_random != player.drink_random) return false;
		if (hat_random != player.hat_random) return false;
		if (block_music != player.block_music) return false;
		if (recorder_level != player.recorder_level) return false;
		// Nullable strings count as equal when both are null; otherwise they are compared with
		// equals.
		if (hat != null ? !hat.equals(player.hat) : player.hat != null) return false;
		if (drink != null ? !drink.equals(player.drink) : player.drink != null) return false;
		return ava_gift != null ? ava_gift.equals(player.ava_gift) : player.ava_gift == null;

	}

	@Override
	public int hashCode() {
		// Starts from User's hash and folds in each field with multiplier 31: a user hash of 1 and
		// a seat of 3 give 31*1+3 = 34 after the seat step, and overflow just wraps. Any field
		// folded in here must also be compared in equals, or equal players could get different
		// hashes.
		int result = super.hashCode();
		result = 31 * result + seat;
		result = 31 * result + kisses;
		result = 31 * result + (is_new ? 1 : 0);
		result = 31 * result + (hat != null ? hat.hashCode() : 0);
		result = 31 * result + (drink != null ? drink.hashCode() : 0);
		result = 31 * result + drink_count;
		result = 31 * result + (ava_gift != null ? ava_gift.hashCode() : 0);
		result = 31 * result + ava_gift_random;
		result = 31 * result + drink_random;
		result = 31 * result + hat_random;
		result = 31 * result + (block_music ? 1 : 0);
		result = 31 * result + recorder_level;
		return result;
	}
}
