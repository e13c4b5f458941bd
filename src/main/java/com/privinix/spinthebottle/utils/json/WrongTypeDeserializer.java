/*
 * Gson deserializer that tolerates malformed or mistyped JSON. It substitutes a caller-supplied
 * default value instead of failing.
 */
package com.privinix.spinthebottle.utils.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class WrongTypeDeserializer extends NestedGsonDeserializer {

    private DefaultFactory defaultFactory;

    public WrongTypeDeserializer(DefaultFactory defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // Any exception from ordinary parsing, not just a type mismatch, is caught. The
            // factory's value then replaces the whole element.
            return regularDeserialize(json, typeOfT);
        } catch (Exception e) {
            return defaultFactory.create();
        }
    }

    public interface DefaultFactory {
        Object create();
    }
}
