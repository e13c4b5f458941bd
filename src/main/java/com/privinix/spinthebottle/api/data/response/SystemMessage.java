/*
 * A system game message with a message_type string and a map of string parameters, compared by
 * value. equals first requires BaseGameMessage equality, then compares the type and the map entry
 * by entry. A null map and an empty map count as different. hashCode mixes the same fields into
 * the base hash.
 */
package com.privinix.spinthebottle.api.data.response;

import java.util.Map;
import java.util.Set;

public class SystemMessage extends BaseGameMessage {

    /**
     * String constants for message_type and the parameters. Nothing in this class reads them.
     */
    public static final String BAN = "ban";
    public static final String FLOOD_ERROR = "flood_error";
    public static final String ADMIN_CHAT = "admin_chat";
    public static final String USERNAME = "username";
    public static final String MESSAGE = "message";

    public String message_type;

    public Map<String, String> data_params;

    public SystemMessage() {
        super("game_system_message");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SystemMessage)) return false;
        // Base fields must match first, so messages that differ there are unequal whatever their
        // type or parameters.
        if (!super.equals(o)) return false;

        SystemMessage message = (SystemMessage) o;

        if (message_type != null ? !message_type.equals(message.message_type) : message.message_type != null){
            return false;
        }


        // With equal sizes, checking every key of this map one way is enough. A null value also
        // needs the key in the other map, so {a:null} differs from {b:null}.
        if (data_params != null && message.data_params != null) {
            Set<String> keys = data_params.keySet();
            Set<String> otherKeys = message.data_params.keySet();
            if (keys.size() != otherKeys.size()) {
                return false;
            }

            for (String key : keys) {
                String value = data_params.get(key);
                String otherValue = message.data_params.get(key);
                // Example: {a:"x"} against {a:"y"} fails at "x".equals("y"). {a:null} against
                // {a:null} passes, because the other value is null and the key is present.
                if (value != null ? !value.equals(otherValue) : (otherValue != null || !message.data_params.containsKey(key))) {
                    return false;
                }
            }
            return true;
        } else if (data_params != null || message.data_params != null) {
            return false;
        }

        return true;
    }

    /**
     * Entry hashes are summed, so two equal maps hash alike whatever their iteration order.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (message_type != null ? message_type.hashCode() : 0);
        // A null map and an empty map both add nothing, so they hash alike even though equals
        // tells them apart.
        if (data_params != null && !data_params.isEmpty()) {
            for (Map.Entry<String, String> entry : data_params.entrySet()) {
                result += (entry.getKey() != null ? entry.getKey().hashCode() : 0)
                        ^ (entry.getValue() != null ? entry.getValue().hashCode() : 0);
            }
        }

        return result;
    }
}
