/*
 * Owns one WebSocket connection for traffic messages, plus a single-thread executor on which setup
 * and socket events run in order. The constructor queues the first task with the params builder.
 * connect creates the WebSocketClient with a SocketEventListener that posts back to this executor,
 * and disconnect closes and forgets that connection.
 */
package app.websocket;

import app.dispatch.DispatchRunnable;

import app.socket.WebSocketClient;

import android.content.Context;

import app.log.Logger;

import messaging.Traffic;

import setup.SetupParamsAware;

import setup.SetupParamsBuilder;

import java.util.Timer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;

import pl.obsalix.iwamobilesdk.traffic.datatype.send.LoadData;
import pl.obsalix.iwamobilesdk.traffic.datatype.send.PageData;
import pl.obsalix.iwamobilesdk.traffic.datatype.send.SetupParams;
import pl.obsalix.iwamobilesdk.traffic.datatype.send.SharedData;

public final class TrafficSocketClient {
    public final Context context;
    public WebSocketClient connection;
    public final ThreadPoolExecutor executor;
    public boolean connected = false;
    public final LoadData loadData;
    public String clientId;
    public String currentUrl;
    public SetupParams setupParams;
    public final LinkedBlockingQueue taskQueue = new LinkedBlockingQueue<>();
    public final LinkedBlockingQueue outbox = new LinkedBlockingQueue();
    public PageData pageData;

    public TrafficSocketClient(SetupParamsBuilder paramsBuilder, Context context, LoadData loadData) {
        this.context = context;
        this.loadData = loadData;
        // One core and one maximum thread over the unbounded taskQueue, so tasks run strictly one
        // after another; this is the same queue that disconnect clears.
        this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, taskQueue);
        this.executor.execute(new DispatchRunnable(17, this, paramsBuilder));
    }

    public final void connect() {
        // Does nothing while a connection exists, so repeated calls never open a second socket.
        if (this.connection == null) {
            this.connection = new WebSocketClient(new SocketEventListener(this));
        }
    }

    public final void disconnect() {
        WebSocketClient socketClient = this.connection;
        if (socketClient != null) {
            Logger.log("disconnect");
            WebSocket currentSocket = socketClient.socket;
            String reason = "ENDED BY CLIENT";
            // Sends the normal-closure code 1000 first; the cancel below then releases the socket
            // even if the close handshake has not finished.
            currentSocket.close(1000, reason);
            Logger.log("destroy");
            Timer timerData = socketClient.heartbeatTimer;
            if (timerData != null) {
                timerData.cancel();
                socketClient.heartbeatTimer = null;
            }
            socketClient.socket.cancel();
            this.connection = null;
        }
        this.connected = false;
        // Drops executor tasks still waiting in the queue; the task that is currently running is
        // not affected.
        this.taskQueue.clear();
    }

    public final boolean send(Traffic traffic) {
        Traffic traffic2 = traffic;
        // Messages are completed before sending: SetupParamsAware ones get the current setupParams
        // and SharedData ones get clientId as the page view id, either of which may still be null.
        if (traffic2 instanceof SetupParamsAware) {
            SetupParamsAware paramsAware = (SetupParamsAware) traffic2;
            SetupParams params = this.setupParams;
            paramsAware.applySetupParams(params);
        }
        if (traffic2 instanceof SharedData) {
            SharedData sharedData = (SharedData) traffic2;
            String id = this.clientId;
            sharedData.setPageViewId(id);
        }
        boolean sent = this.connection != null && this.connection.send(traffic);
        // Returns false without sending when there is no connection. connected turns true only
        // after a successful send of a message whose requiresPageView is true; other sends leave
        // it unchanged.
        if (sent && traffic.requiresPageView()) {
            this.connected = true;
        }
        return sent;
    }
}
