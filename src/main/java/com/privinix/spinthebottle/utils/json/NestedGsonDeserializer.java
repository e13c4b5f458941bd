/*
 * Base for Gson deserializers that want to fall back to Gson's ordinary reflective parsing from
 * inside their own deserialize method.
 */
package com.privinix.spinthebottle.utils.json;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public abstract class NestedGsonDeserializer<T> implements JsonDeserializer<T> {

    /**
     * This separate plain instance has no custom adapters registered on it. Delegating to it
     * therefore cannot re-enter the subclass's deserializer.
     */
    private Gson gson = new Gson();

    protected <V> V regularDeserialize(JsonElement json, Class<V> clazz) {
        return gson.fromJson(json, clazz);
    }

    protected T regularDeserialize(JsonElement json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    @Override
    public abstract T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException;
}
