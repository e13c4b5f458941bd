/*
 * Builds the JSON for a gift request by hand. The key that carries the gift value depends on the
 * request's type, and optional counts are written only when they exceed one.
 */
package com.privinix.spinthebottle.utils.json;

import com.privinix.spinthebottle.api.data.request.GiftSendRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Serializing gift send request depending on type set in POJO
 */
public class GiftRequestSerializer implements JsonSerializer<GiftSendRequest> {

    @Override
    public JsonElement serialize(GiftSendRequest src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();

        // src.type must not be null, because the switch below throws a NullPointerException on
        // null.
        object.addProperty("type", src.type);

        // The default key is gift_type. For example, type "game_hat" with gift value X produces
        // {"type":"game_hat","hat_type":X,"receiver_id":...}.
        String giftType = "gift_type";
        switch (src.type) {
            case "game_drink":
                giftType = "drink_type";
                break;
            case "game_hat":
                giftType = "hat_type";
                break;
            case "game_random":
                giftType = "random_type";
                break;
        }

        object.addProperty(giftType, src.gift_type);

        object.addProperty("receiver_id", src.receiver_id);

        // A multi or serial value of 0 or 1 is left out of the JSON entirely. Only values of 2 or
        // more are sent.
        if (src.multi > 1) {
            object.addProperty("multi", src.multi);
        }

        if (src.serial > 1) {
            object.addProperty("serial", src.serial);
        }

        return object;
    }
}
