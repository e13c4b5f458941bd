/*
 * Keeps one socket connection to the game server open for a logged-in user and routes traffic over
 * it. A SocketLooper opens the socket and a SocketSender writes to it, and both report back
 * through socketEventsHandler. That handler updates BottleState's socket status, stores received
 * data in GameData and decides whether to retry. Outgoing data goes to the sender's handler as
 * what 0, and a new socket is handed to it as what 1. Connecting starts once the social phase
 * reaches SOCIAL_LOGGED_IN and restarts on network changes, with reconnectCount bounding the
 * retries.
 */
package com.privinix.spinthebottle.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.UiThread;
import android.util.Log;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.api.data.ServerInfo;
import com.privinix.spinthebottle.api.data.SocketError;
import com.privinix.spinthebottle.api.data.request.PurchaseRequest;
import com.privinix.spinthebottle.api.data.response.ClaimKissBonusMessage;
import com.privinix.spinthebottle.api.data.response.SetPushTokenMessage;
import com.privinix.spinthebottle.iab.IabHelper;
import com.privinix.spinthebottle.iab.Purchase;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.TimeUtils;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.net.Socket;

import javax.inject.Inject;

import rx.Observable;

public class ApiManager {

    @Inject SocialManager social;
    @Inject ConnectivityManager connectivityManager;
    @Inject Context context;
    @Inject Assets assets;

    @Inject BottleState bottleState;
    @Inject TimeUtils timeUtils;
    @Inject IabHelper iabHelper;
    @Inject GameData gameData;

    private volatile Socket socket;

    /**
     * Counts connect attempts since the last received message. connect raises it, case 0 resets it
     * to 0, and a drop retries only while it is below 5. After reconnect sets it to 0, five failed
     * attempts bring it to 5 and status turns DISCONNECTED.
     */
    private int reconnectCount;

    private SocketSender socketSender;
    private SocketLooper socketLooper;

    private Handler socketEventsHandler;
    private Handler senderHandler;

    /**
     * isStopped is set by stop and cleared by the next connect. isConnecting lasts from connect
     * until the handler reports a connection or a drop, and it keeps the network receiver from
     * starting a second attempt.
     */
    private boolean isStopped;
    private boolean isConnecting;

    ApiManager() {
        Bottle.component.inject(ApiManager.this);

        // Socket events: 0 - data received, 1 - connected, 2 - fatal disconnect, -1 - disconnected
        socketEventsHandler = new Handler(msg -> {
            switch (msg.what) {
                case 1:
                    // A connection reported after logout is ignored, which leaves isConnecting and
                    // the status as they were.
                    if (!social.isLoggedIn()) {
                        break;
                    }
                    isConnecting = false;

                    gameData.clearData(13);

                    socket = (Socket) msg.obj;
                    // The sender gets the new socket first; the sends below are queued behind this
                    // message on the same handler.
                    senderHandler.sendMessage(Message.obtain(senderHandler,
                            1, socket));
                    bottleState.setSocketStatus(BottleState.SocketStatus.CONNECTED);

                    // Login, then the push token, then every purchase in the inventory are queued
                    // in that order.
                    send(social.getNetwork().getLoginRequest());
                    send(new SetPushTokenMessage(FirebaseInstanceId.getInstance().getToken()));

                    for (Purchase purchase : iabHelper.getInventory().getPurchases()) {
                        send(new PurchaseRequest(purchase.getSku(), purchase.getOrderId(),
                                purchase.getToken(), purchase.getItemType(),
                                purchase.getDeveloperPayload()));
                    }
                    break;
                case 2:
                    // A fatal drop sets the count to the limit and falls through, so it is handled
                    // like a drop that may not retry.
                    reconnectCount = 5;
                case -1:
                    isConnecting = false;

                    if (isStopped) {
                        bottleState.setSocketStatus(BottleState.SocketStatus.STOPPED);
                        break;
                    }

                    // The old socket and looper are torn down before a retry starts a new looper.
                    disconnect();

                    if (reconnectCount < 5) {
                        bottleState.setSocketStatus(BottleState.SocketStatus.RECONNECTING);
                        connect();
                    } else {
                        gameData.setData(13, new SocketError());
                        bottleState.setSocketStatus(BottleState.SocketStatus.DISCONNECTED);

                        // Only a Throwable payload is reported, together with the last request the
                        // sender wrote.
                        if (msg.obj != null && msg.obj instanceof Throwable) {
                            String request = socketSender != null ? socketSender.getLastRequest() : null;
                            Crashlytics.log("Last request: " + request);
                            Crashlytics.logException((Throwable) msg.obj);
                        }
                    }
                    break;
                case 0:
                    BaseData data = (BaseData) msg.obj;

                    long time = data.getTimestamp();
                    // Only a positive timestamp is passed to timeUtils.
                    if (time > 0) {
                        timeUtils.updateFromServerTime(time);
                    }
                    if (data.isValid()) {
                        data.persistInData(gameData);
                    }

                    // Any received message shows the link works, so the retry budget is refilled.
                    reconnectCount = 0;
                    break;
            }
            return true;
        });

        // The sender is started before its handler is read. senderHandler must be set before the
        // GameData observer below can call send.
        socketSender = new SocketSender(socketEventsHandler);
        socketSender.start();
        senderHandler = socketSender.getHandler();

        bottleState.observePhase().subscribe(phase -> {
            if (phase == BottleState.Phase.SOCIAL_LOGGED_IN) {
                connect();
            }
        });

        // The receiver field is already set here, because field initializers run before the
        // constructor body.
        context.registerReceiver(connectionChangedReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        gameData.observeDataNotEmpty(43)
                .subscribe(data -> send(new ClaimKissBonusMessage()));
    }

    /**
     * Reconnects when the device regains a network, but only while logged in, with no attempt in
     * flight and no usable socket; the retry budget is reset first.
     */
    private BroadcastReceiver connectionChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (bottleState.getPhase() != BottleState.Phase.SOCIAL_LOGGED_IN) return;

            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo == null) return;

            if (netInfo.isConnected() && !isConnecting && !isConnected()) {
                reconnectCount = 0;
                connect();
            }
        }
    };

    private boolean isConnected() {
        // A socket counts as usable when it is connected and neither direction is shut down;
        // disconnect sets it to null.
        return socket != null && socket.isConnected()
                && !socket.isInputShutdown() && !socket.isOutputShutdown();
    }

    public void send(BaseData data) {
        senderHandler.sendMessage(Message.obtain(senderHandler, 0, data));
    }

    /**
     * Each item emitted is queued through send(BaseData); errors are only logged.
     */
    public void send(Observable<? extends BaseData> data) {
        data.subscribe(this::send, e -> Log.e("ApiManager", "Error sending data", e));
    }

    @UiThread
    public void connect() {
        bottleState.setSocketStatus(BottleState.SocketStatus.CONNECTING);

        // take(1) uses only the first phase emitted. Below SOCIAL_LOGGED_IN nothing is started and
        // the status stays CONNECTING.
        bottleState.observePhase()
                .take(1)
                .subscribe(phase -> {
                    if (phase.ordinal() >= BottleState.Phase.SOCIAL_LOGGED_IN.ordinal()) {
                        isConnecting = true;
                        isStopped = false;

                        ServerInfo info = assets.getServerInfo(social.getSocialNetworkName());

                        Log.d("ApiManager", String.format("Try connect to %s:%d, attempt %d", info.server, info.port, reconnectCount));

                        // Each attempt gets a new looper, which reports back through
                        // socketEventsHandler.
                        socketLooper = new SocketLooper(socketEventsHandler);
                        socketLooper.start();

                        reconnectCount++;
                    }
                });

    }

    /**
     * Starts a fresh attempt with the full retry budget.
     */
    public void reconnect() {
        Log.d("ApiManager", "Reconnecting");

        reconnectCount = 0;
        connect();
    }

    private void disconnect() {
        Log.d("ApiManager", "Closing socket");

        try {
            // Input and output are shut down before close. An IOException is logged and the field
            // is still cleared.
            if (socket != null && !socket.isClosed()) {
                socket.shutdownInput();
                socket.shutdownOutput();
                socket.close();
            }
        } catch (IOException e) {
            Log.e("ApiManager", "Error closing socket", e);
        }
        socket = null;

        if (socketLooper != null) {
            socketLooper.done();
            socketLooper = null;
        }
    }

    /**
     * isStopped is set first, so a later drop event reports STOPPED instead of retrying.
     */
    public void stop() {
        isStopped = true;
        disconnect();
    }

}
