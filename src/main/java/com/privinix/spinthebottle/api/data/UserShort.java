/*
 * Minimal user record (id, male flag, name, photo link) with field-by-field equality and hashing,
 * which the subclasses extend with their own fields.
 */
package com.privinix.spinthebottle.api.data;

public class UserShort implements Cloneable {

    public String id;
    public boolean male;
    public String name;
    public String photo_url;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass() rather than instanceof, so a UserShort never equals a User or
        // UserShortMusic that has the same fields.
        if (o == null || getClass() != o.getClass()) return false;

        UserShort userShort = (UserShort) o;

        if (male != userShort.male) return false;
        if (id != null ? !id.equals(userShort.id) : userShort.id != null) return false;
        if (name != null ? !name.equals(userShort.name) : userShort.name != null) return false;
        return !(photo_url != null ? !photo_url.equals(userShort.photo_url) : userShort.photo_url != null);

    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, e.g. a male user with all strings null goes 0, then 1, 31, 961.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (male ? 1 : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (photo_url != null ? photo_url.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow field copy, so the clone shares the same String objects. It
        // does not throw, because the class implements Cloneable.
        return super.clone();
    }
}
