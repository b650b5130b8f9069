/*
 * Receives OkHttp WebSocket events for a WebSocketClient, keeps that client's connected flag in
 * step with the socket, and forwards every event unchanged to a SocketEventListener. Opening
 * starts a heartbeat timer on the client; closing, closed and failure events all clear the flag.
 */
package app.socket;

import java.util.Timer;

import okio.ByteString;
import app.websocket.SocketEventListener;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class SocketListener extends WebSocketListener {

    public final WebSocketClient owner;
    public final SocketEventListener delegate;

    public SocketListener(WebSocketClient owner,
                          SocketEventListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        WebSocketClient webSocketClient = owner;
        owner.connected = true;
        webSocketClient.heartbeatTimer = new Timer();
        final HeartbeatTask heartbeatTask = new HeartbeatTask(webSocketClient, 0);
        int PING_DELAY = 25000;
        int PING_INTERVAL = 50000;
        // Timer counts in milliseconds, so the first heartbeat runs 25 seconds after opening and
        // then every 50 seconds.
        webSocketClient.heartbeatTimer.schedule(heartbeatTask, PING_DELAY, PING_INTERVAL);

        // The flag and timer are set before the delegate hears of the open, so a send made from
        // inside its onOpen is not refused.
        delegate.onOpen(webSocket, response);
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        delegate.onMessage(webSocket, text);
    }

    @Override
    public final void onMessage(WebSocket webSocket, ByteString bytes) {
        delegate.onMessage(webSocket, bytes);
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        owner.connected = false;
        delegate.onClosing(webSocket, code, reason);
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        owner.connected = false;
        delegate.onClosed(webSocket, code, reason);
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        owner.connected = false;
        delegate.onFailure(webSocket, t, response);

    }
}
