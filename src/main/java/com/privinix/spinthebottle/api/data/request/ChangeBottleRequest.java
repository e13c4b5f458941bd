/*
 * Request to change the bottle, sent with type game_bottle; receiver_id starts as an empty string.
 */
package com.privinix.spinthebottle.api.data.request;

import com.privinix.spinthebottle.api.data.BaseData;

public class ChangeBottleRequest extends BaseData {
    public String bottle_type;
    public String receiver_id = "";

    public ChangeBottleRequest(String bottle_type) {
        super("game_bottle");
        this.bottle_type = bottle_type;
    }
}
