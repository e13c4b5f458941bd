/*
 * Base for typed messages: the type string alone decides equality, hashing and, through getDataId,
 * the key under which persistInData stores the object in GameData. Subclasses pass their type to
 * the constructor and may override getDataId, getTimestamp and isValid.
 */
package com.privinix.spinthebottle.api.data;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.GameData;

import java.util.Objects;

public class BaseData implements Cloneable {

    /**
     * Transient, so Gson and Java serialization skip it; it is filled in later through setBottle.
     */
    protected transient Bottle bottle;
    public String type;

    public BaseData(String type) {
        this.type = type;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseData)) return false;
        BaseData that = (BaseData) o;
        // Only type is compared, so two instances of one subclass with different field values are
        // equal.
        return Objects.equals(type, that.type);
    }

    public Object getDataId() {
        return type;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return type != null ? type.hashCode() : 0;
    }

    public void persistInData(GameData gameData) {
        gameData.setData(getDataId(), this);
    }

    public void setBottle(Bottle bottle) {
        this.bottle = bottle;
    }

    public long getTimestamp() {
        return 0;
    }

    public boolean isValid() {
        return true;
    }
}
