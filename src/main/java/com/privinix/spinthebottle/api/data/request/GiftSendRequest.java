/*
 * Sends a gift under a message type chosen by the caller. Of the gift and player objects, only
 * their ids are kept, alongside multi and serial.
 */
package com.privinix.spinthebottle.api.data.request;

import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.api.data.Player;
import com.privinix.spinthebottle.api.data.assets.GiftData;

public class GiftSendRequest extends BaseData {

    public String gift_type;
    public String receiver_id;
    public int multi;
    public int serial;

    /**
     * gift and player must be non-null, because their id fields are read at once.
     */
    public GiftSendRequest(String type, GiftData gift, Player player, int multi, int serial) {
        super(type);
        this.gift_type = gift.id;
        this.receiver_id = player.id;
        this.multi = multi;
        this.serial = serial;
    }

}
