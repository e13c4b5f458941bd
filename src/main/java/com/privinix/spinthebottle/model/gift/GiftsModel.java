/*
 * Tracks the gifts currently flying between players and exposes them as a bindable list. Gift
 * messages from three game-data streams are matched to the sender and receiver player models. The
 * factory turns each match into an animated IncomingGift, which is appended to the list and
 * removes itself from it when its flight ends. Entering a game clears the list, leaving a game
 * drops gifts aimed at the departing user, and reset cancels running flights. A new gift also
 * fades the receiver's earlier gifts that occupy the same stick point.
 */
package com.privinix.spinthebottle.model.gift;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Handler;
import android.text.TextUtils;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.data.assets.GiftData;
import com.privinix.spinthebottle.api.data.response.BaseGiftMessage;
import com.privinix.spinthebottle.api.data.response.GameLeaveMessage;
import com.privinix.spinthebottle.model.game.PlayerModel;
import com.privinix.spinthebottle.model.game.PlayerModels;
import com.privinix.spinthebottle.utils.Assets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GiftsModel extends BaseObservable {

    @Inject
    Handler handler;
    @Inject
    PlayerModels players;
    @Inject
    Assets assets;
    @Inject
    GameData gameData;
    /**
     * Shared with every IncomingGift, which removes itself from this list through getIncomingGifts
     * when its flight animation ends.
     */
    private List<IncomingGift> incomingGifts = new ArrayList<>();
    private IncomingGiftFactory incomingGiftFactory = new IncomingGiftFactory();

    GiftsModel() {
        // Injection has to run before the subscriptions below, because gameData is only set by it.
        Bottle.component.inject(this);
        // The three streams carry gift messages and are merged, so every gift kind goes through
        // onGift.
        Observable.merge(gameData.observeDataNotEmpty(Integer.valueOf(34)),
                gameData.observeDataNotEmpty(Integer.valueOf(35)),
                gameData.observeDataNotEmpty(Integer.valueOf(36)))
                .subscribe(this::onGift);
        gameData.observeDataUpdates(9).subscribe(aVoid -> onGameEnter());
        gameData.observeDataNotEmpty(8).subscribe(this::onGameLeave);
    }

    public void onGift(BaseGiftMessage message) {
        PlayerModel sender = null;
        PlayerModel receiver = null;
        // The sender is matched by message.user.id and the receiver by message.receiver.id; the
        // else-if means one player never fills both roles.
        for (PlayerModel player : players) {
            if (player.isIdEquals(message.user.id)) {
                sender = player;
            } else if (player.isIdEquals(message.receiver.id)) {
                receiver = player;
            }
        }
        // A gift whose sender or receiver is not among the current players is ignored and nothing
        // is notified.
        if (sender == null || receiver == null) {
            return;
        }

        // The factory has already started the flight animation, so the gift is moving when it is
        // added here.
        IncomingGift incomingGift = incomingGiftFactory.createIncomingGift(message, sender, receiver);
        incomingGifts.add(incomingGift);

        // check for incompatible gifts
        GiftData data = incomingGift.getGiftData();
        GiftData.StickPoint stickPoint = data.stickPoint;
        GiftData.Category category = data.category;

        for (IncomingGift g : receiver.getPlayerGifts()) {
            GiftData tmp = g.getGiftData();
            // The new gift itself and gifts already fading are skipped, so a running fade is never
            // restarted.
            if (g != incomingGift && tmp.stickPoint == stickPoint && !g.isFadeStarted()) {
                // Drink and hat gifts push out any gift on the same stick point; ears, glasses,
                // mask and mustache gifts do so only when the category also matches; other stick
                // points never fade anything. Each fade lasts 2000 ms with no delay.
                switch (stickPoint) {
                    case DRINK:
                    case HAT:
                        receiver.fadeGift(g, 2000L, 0L);
                        break;
                    case EARS:
                    case GLASSES:
                    case MASK:
                    case MUSTACHE:
                        if (tmp.category == category) {
                            receiver.fadeGift(g, 2000L, 0L);
                        }
                        break;
                }
            }
        }

        notifyPropertyChanged(14);
    }

    /**
     * Cancels running flights but leaves the gifts in the list.
     */
    public void reset() {
        for (int i = 0; i < incomingGifts.size(); i++) {
            incomingGifts.get(i).deactivate();
        }
    }

    public void onGameEnter() {
        incomingGifts.clear();
        notifyChange();
    }

    public void onGameLeave(GameLeaveMessage gameLeaveMessage) {
        // The size is recorded first so that property 14 is only notified when at least one gift
        // was removed.
        int giftsSize = incomingGifts.size();

        Iterator<IncomingGift> iterator = incomingGifts.iterator();
        while (iterator.hasNext()) {
            IncomingGift incomingGift = iterator.next();
            if (TextUtils.equals(incomingGift.getMessage().receiver.id, gameLeaveMessage.user.id)) {
                iterator.remove();
            }
        }

        if (giftsSize != incomingGifts.size()) {
            notifyPropertyChanged(14);
        }
    }

    @Bindable
    public List<IncomingGift> getIncomingGifts() {
        return incomingGifts;
    }
}
