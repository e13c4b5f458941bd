/*
 * Writes requests to the server socket on its own HandlerThread. Callers post what=1 with the
 * Socket, as SocketLooper does, and what=0 with a BaseData. The looper handles messages in order,
 * so a request that comes before the socket is logged and dropped. Each request is turned into
 * JSON, prefixed with a two-byte big-endian length, then written and flushed. A failed write sends
 * what=-1 to apiManagerHandler.
 */
package com.privinix.spinthebottle.api;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.api.data.request.GiftSendRequest;
import com.privinix.spinthebottle.utils.json.GiftRequestSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class SocketSender extends HandlerThread {

  private Handler handler;
  private Socket socket;
  private Gson gson;
  private Handler apiManagerHandler;
  private String requestString;

  public SocketSender(Handler apiManagerHandler) {
    super("SocketSender");
    this.apiManagerHandler = apiManagerHandler;
    gson = new GsonBuilder().registerTypeAdapter(GiftSendRequest.class, new
        GiftRequestSerializer()).create();
  }

  private boolean isConnected() {
    return socket != null && socket.isConnected() && !socket.isInputShutdown() && !socket
        .isOutputShutdown();
  }

  public String getLastRequest() {
    return requestString;
  }

  /**
   * Synchronized so that two first calls at the same time still create only one Handler; the
   * thread must be started first, because getLooper has no looper before that.
   */
  public synchronized Handler getHandler() {
    if (handler == null) {
      handler = new Handler(getLooper()) {
        @Override
        public void handleMessage(Message msg) {
          switch (msg.what) {
            case 0:
              BaseData baseData = (BaseData) msg.obj;
              // Set before the connection check, so getLastRequest returns the last attempted
              // request even if it was never sent.
              requestString = gson.toJson(baseData);
              Log.d("ApiManager", "Try send " + requestString);
              if (isConnected()) {
                byte[] bytes = requestString.getBytes();
                // The length is counted in encoded bytes, not characters; a 300-byte payload gets
                // the prefix 0x01 0x2C, matching SocketLooper's reader.
                int len = bytes.length;
                byte[] data = new byte[len + 2];
                data[0] = (byte) ((len >> 8) & 0xff);
                data[1] = (byte) (len & 0xff);
                System.arraycopy(bytes, 0, data, 2, len);
                try {
                  OutputStream outputStream = socket.getOutputStream();
                  outputStream.write(data);
                  outputStream.flush();
                } catch (IOException e) {
                  Log.e("ApiManager", "Error sending data", e);
                  apiManagerHandler.sendEmptyMessage(-1);
                }
              } else {
                Log.e("ApiManager", "Can't send " + requestString);
              }
              break;
            case 1:
              socket = (Socket) msg.obj;
              break;
            default:
              break;
          }
        }
      };
    }
    return handler;
  }
}
