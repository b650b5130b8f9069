package app.socket;

import java.util.TimerTask;

import pl.obsalix.iwamobilesdk.traffic.datatype.send.AliveData;

/**
 * The heartbeat SocketListener schedules once the socket is open: each run sends an alive message
 * through the client (kind 0 is the only kind).
 */
public final class HeartbeatTask extends TimerTask {
    public final WebSocketClient client;
    public final int kind;

    public HeartbeatTask(WebSocketClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.send(new AliveData());
    }
}
