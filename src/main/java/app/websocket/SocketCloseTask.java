/*
 * Runs a WebSocket close callback on the client's executor. Kind 0 handles the closing notice and
 * any other kind the closed notice. Both branches log the close code and reason with their own
 * prefix and then call TrafficSocketClient.disconnect. A close from either side therefore tears
 * down the connection and drops the executor tasks still queued.
 */
package app.websocket;

import app.log.Logger;

public final class SocketCloseTask implements Runnable {
    public final int code;
    public final SocketEventListener listener;
    public final String reason;
    public final int kind;

    public SocketCloseTask(SocketEventListener listener, int code, String reason, int i) {
        this.kind = i;
        this.listener = listener;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public final void run() {
        if(kind == 0) {
            SocketEventListener socketEventListener = listener;
            int code = this.code;
            String reason = this.reason;
            Logger.log("ws:onClosing: " + code + " / " + reason);
            TrafficSocketClient trafficSocketClient = socketEventListener.manager;
            trafficSocketClient.disconnect();
        } else {
            SocketEventListener socketEventListener2 = listener;
            int i = this.code;
            String reason2 = this.reason;
            Logger.log("ws:onClosed: " + i + " / " + reason2);
            TrafficSocketClient trafficSocketClient2 = socketEventListener2.manager;
            trafficSocketClient2.disconnect();
        }
    }
}
