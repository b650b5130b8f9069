/*
 * Opens a WebSocket to a fixed collector URL when constructed and sends Traffic messages over it
 * as JSON. SocketListener sets the connected flag, so send succeeds only after the connection
 * opens.
 */
package app.socket;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Timer;

import app.log.Logger;
import messaging.Traffic;
import app.websocket.SocketEventListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

public final class WebSocketClient {

    public final WebSocket socket;
    public final Gson gson;
    public Timer heartbeatTimer;
    public boolean connected = false;

    public WebSocketClient(final SocketEventListener listener) {
        final GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        gson = builder.create();
        Logger.log("constructor");
        final OkHttpClient okClient = new OkHttpClient.Builder().build();
        final Request request = new Request.Builder()
                .url("wss://tracker.example:443/collector")
                .build();
        socket = okClient.newWebSocket(request, new SocketListener(this, listener));
    }


    public final boolean send(final Traffic message) {
        String data = gson.toJson(message);
        // The && skips socket.send while not connected; OkHttp's send can also return false, and
        // only a true result is logged.
        boolean result = connected && socket.send(data);
        if (result)
            Logger.debug("send: %s", data);
        return result;
    }
}
