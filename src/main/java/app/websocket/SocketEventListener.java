/*
 * Receives OkHttp WebSocket events and forwards each one as a task to the owning client's
 * executor. That executor is a single-thread pool, so events are handled one at a time in arrival
 * order and not on OkHttp's thread. Closing and closed events become SocketCloseTasks; the other
 * events go to runnables selected by a numeric kind argument.
 */
package app.websocket;

import app.dispatch.DispatchRunnable;

import app.callbacks2.SwitchRunnable;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public final class SocketEventListener extends WebSocketListener {
    public final TrafficSocketClient manager;

    public SocketEventListener(TrafficSocketClient trafficSocketClient) {
        manager = trafficSocketClient;
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String string) {
        manager.executor.execute(
            new SocketCloseTask(this, code, string, 1));
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        manager.executor.execute(
            new SocketCloseTask(this, code, reason, 0));
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable th, Response response) {
        manager.executor.execute(
            new SwitchRunnable(this, th, response, 14));
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        manager.executor.execute(
            new DispatchRunnable(18, this, text));
    }

    @Override
    public final void onMessage(WebSocket webSocket, ByteString bytes) {
        // Only the bytes are passed on here, not this listener.
        manager.executor.execute(
            new app.DispatchRunnable(bytes, 26));
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        manager.executor.execute(
            new app.DispatchRunnable(this, 25));
    }
}
