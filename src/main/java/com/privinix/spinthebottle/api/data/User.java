/*
 * Full user profile that extends UserShort with VIP and verified flags, age, city, region,
 * country, a birthday timestamp and a ban count. equals compares all of these fields, and hashCode
 * combines the same set, so equal users hash alike.
 */
package com.privinix.spinthebottle.api.data;

public class User extends UserShort {

    public boolean vip;
    public boolean verified;
    public int age;
    public String city;
    public String region;
    public String country;
    public long birthday_ts;
    public int banned_count;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check admits subclasses, but super.equals compares getClass(), so only
        // objects of exactly the same class can be equal.
        if (!(o instanceof User)) return false;
        if (!super.equals(o)) return false;

        User that = (User) o;

        if (vip != that.vip) return false;
        if (verified != that.verified) return false;
        if (age != that.age) return false;
        if (birthday_ts != that.birthday_ts) return false;
        if (banned_count != that.banned_count) return false;
        // Null-safe string comparison: two nulls match, but a null against a value does not.
        if (city != null ? !city.equals(that.city) : that.city != null) return false;
        if (region != null ? !region.equals(that.region) : that.region != null) return false;
        return !(country != null ? !country.equals(that.country) : that.country != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (vip ? 1 : 0);
        result = 31 * result + (verified ? 1 : 0);
        result = 31 * result + age;
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (region != null ? region.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        // Folds the long into an int by xoring its high and low halves, e.g. 4294967301 (2^32+5)
        // becomes 5 ^ 1 = 4.
        result = 31 * result + (int) (birthday_ts ^ (birthday_ts >>> 32));
        result = 31 * result + banned_count;
        return result;
    }
}
