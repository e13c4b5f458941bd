/*
 * Reads length-prefixed JSON messages from a TCP server on its own thread and passes each parsed
 * message to a Handler. The constructor looks up host and port for the current social network and
 * builds a Gson that can fall back to default values for some field types. run() connects, posts
 * the Socket with what=1 so a writer can use it, then loops: read a two-byte length, read that
 * many bytes, parse to BaseData and post it with what=0. A remote close posts what=2, and read or
 * JSON failures post what=-1.
 */
package com.privinix.spinthebottle.api;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.api.data.ServerInfo;
import com.privinix.spinthebottle.api.data.UserShort;
import com.privinix.spinthebottle.api.data.response.KissBonusMessage;
import com.privinix.spinthebottle.api.data.response.LevelUpMessage;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.json.DataDeserializer;
import com.privinix.spinthebottle.utils.json.UserShortDeserializer;
import com.privinix.spinthebottle.utils.json.WrongTypeDeserializer;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

public class SocketLooper extends Thread {

  @Inject
  Assets assets;
  @Inject
  SocialManager socialManager;
  private Handler socketEventsHandler;
  private ServerInfo serverInfo;
  private InputStream is;
  /**
   * Set true when run starts and cleared by done(); it is checked only before each length read, so
   * a read that is blocked still waits for data or a close.
   */
  private volatile boolean running = false;
  private Socket socket;
  private Gson gson;

  public SocketLooper(Handler socketEventsHandler) {
    Bottle.component.inject(this);
    this.socketEventsHandler = socketEventsHandler;
    serverInfo = assets.getServerInfo(socialManager.getSocialNetworkName());
    // Each WrongTypeDeserializer gets a supplier of a fallback value (an empty map, an empty
    // string, or zero) for Map, String, int and Integer fields.
    gson = new GsonBuilder()
        .registerTypeAdapter(BaseData.class, new DataDeserializer())
        .registerTypeHierarchyAdapter(UserShort.class, new UserShortDeserializer())
        .registerTypeAdapter(Map.class, new WrongTypeDeserializer(Collections::emptyMap))
        .registerTypeAdapter(String.class, new WrongTypeDeserializer(() -> ""))
        .registerTypeAdapter(int.class, new WrongTypeDeserializer(() -> 0))
        .registerTypeAdapter(Integer.class, new WrongTypeDeserializer(() -> 0))
        .create();
  }

  @Override
  public void run() {
    running = true;
    int len;
    // The buffer is reused across messages and grows only when a longer message arrives, so it may
    // hold stale bytes past len.
    byte[] data = new byte[0];

    // Declared outside the try so the malformed-JSON handler can log the text that failed.
    String lastMessage = null;

    try {
      socket = new Socket(serverInfo.server, serverInfo.port);
      // what=1 carries the connected Socket; SocketSender's case 1 stores a socket sent this way.
      socketEventsHandler.sendMessage(Message.obtain(socketEventsHandler, 1,
          socket));

      is = socket.getInputStream();
      while (running && isSocketReadable()) {
        len = readMessageLength();

        // A zero length matches neither branch, so the loop simply reads the next length.
        if (len > 0) {
          int offset = 0;
          int read;
          if (data.length < len) {
            data = new byte[len];
          }
          // A single read may return fewer bytes than asked, so keep reading until len bytes
          // arrive; -1 (end of stream) stops early with offset short.
          while (offset < len) {
            read = is.read(data, offset, len - offset);
            if (read == -1) break;
            offset += read;
          }
          // A short message is logged and dropped, and the loop goes on to the next length read.
          if (offset == len) {
            // Decoded with the platform default charset.
            lastMessage = new String(data, 0, len);
            Log.d("SocketLooper", "Got message of length " + len + ": " + lastMessage);
            BaseData baseData = gson.fromJson(lastMessage, BaseData.class);
            // Level-up and kiss-bonus messages are posted 5000 ms late, so messages that arrive
            // after them can reach the handler first.
            if (baseData instanceof LevelUpMessage || baseData instanceof KissBonusMessage) {
              socketEventsHandler.sendMessageDelayed(Message.obtain(socketEventsHandler, 0, baseData),
                  5000);
            } else {
              socketEventsHandler.sendMessage(Message.obtain(socketEventsHandler, 0, baseData));
            }
          } else {
            Log.e("SocketLooper",
                "Read only " + offset + " from " + len);
          }
        } else if (len == -1) {
          Log.e("SocketLooper", "Socket closed remotely");
          socketEventsHandler.sendEmptyMessage(2);
          break;
        }
      }

    } catch (MalformedJsonException | JsonParseException e) {
      Crashlytics.log(Log.ERROR, "SocketLooper", "Last message: " + lastMessage);
      Log.e("SocketLooper", "Broken json", e);
      socketEventsHandler.sendMessage(Message.obtain(socketEventsHandler, -1, e));
    } catch (IOException e) {
      Log.e("SocketLooper", "Error reading socket input stream", e);
      socketEventsHandler.sendEmptyMessage(-1);
    }
  }

  /**
   * Combines two bytes big-endian, e.g. 0x01 then 0x2C gives 256 + 44 = 300; returns -1 if either
   * byte hits end of stream, so the range is 0..65535 or -1.
   */
  private int readMessageLength() throws IOException {
    final int h = is.read();
    final int l = is.read();
    if (h != -1 && l != -1) {
      return (h << 8) | l;
    } else {
      return -1;
    }
  }

  /**
   * isConnected stays true after the peer closes, so a remote close is detected through
   * readMessageLength returning -1, not here.
   */
  private boolean isSocketReadable() {
    return socket != null && socket.isConnected() && !socket.isInputShutdown();
  }


  public void done() {
    running = false;
  }
}
