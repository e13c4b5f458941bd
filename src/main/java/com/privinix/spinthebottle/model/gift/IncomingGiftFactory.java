/*
 * Picks the IncomingGift subclass for a gift message and starts its flight before returning it.
 */
package com.privinix.spinthebottle.model.gift;

import com.privinix.spinthebottle.api.data.response.BaseGiftMessage;
import com.privinix.spinthebottle.model.game.PlayerModel;

public class IncomingGiftFactory {

    public IncomingGift createIncomingGift(BaseGiftMessage message, PlayerModel sender, PlayerModel receiver) {
        IncomingGift incomingGift;
        // "game_drink" makes a drink gift and "game_hat" a hat gift; every other type, unknown
        // ones included, makes an avatar gift.
        switch (message.type) {
            case "game_drink":
                incomingGift = new IncomingDrinkGift(message, sender, receiver);
                break;
            case "game_hat":
                incomingGift = new IncomingHatGift(message, sender, receiver);
                break;
            default:
                incomingGift = new IncomingAvaGift(message, sender, receiver);
                break;
        }
        // Starting the flight here also plays the start sound, so callers always receive a gift
        // that is already animating.
        incomingGift.flyUp();
        return incomingGift;
    }
}
