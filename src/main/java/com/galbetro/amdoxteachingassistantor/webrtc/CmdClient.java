package com.galbetro.amdoxteachingassistantor.webrtc;

import androidx.annotation.NonNull;

import com.galbetro.amdoxteachingassistantor.interfaces.OnCmdClientConnectListener;
import com.kitso.kt.TLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

//指令客户端：和电脑端（白板）之间的指令通道，收到的指令以JSONObject交给监听者
public class CmdClient extends WebSocketListener {
    private final static String TAG = "CmdClient";

    private final WebSocket webSocket;
    private OnCmdClientConnectListener listener;
    private volatile boolean connected;
    private volatile boolean destroyed;

    public CmdClient(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .pingInterval(10, TimeUnit.SECONDS)
                .build();
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), this);
    }

    public OnCmdClientConnectListener getListener() {
        return listener;
    }

    public void setListener(OnCmdClientConnectListener listener) {
        this.listener = listener;
    }

    public boolean isConnected() {
        return connected;
    }

    public void send(String message) {
        webSocket.send(message);
    }

    public void publish(String message) {
        send(message);
    }

    public void destroy() {
        destroyed = true;
        webSocket.close(1000, null);
    }

    @Override
    public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
        connected = true;
        TLog.e(TAG, "connected");
    }

    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
        OnCmdClientConnectListener l = listener;
        if (l == null) return;
        try {
            l.onCmdClientMessageListener(new JSONObject(text));
        } catch (JSONException e) {
            TLog.e(TAG, "not a command:" + text);
        }
    }

    @Override
    public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        connected = false;
        OnCmdClientConnectListener l = listener;
        if (l != null) l.onCmdClientDisconnectListener(!destroyed);
    }

    @Override
    public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, Response response) {
        boolean wasConnected = connected;
        connected = false;
        OnCmdClientConnectListener l = listener;
        if (l == null) return;
        if (wasConnected) {
            l.onCmdClientDisconnectListener(!destroyed);
        } else {
            l.onCmdClientConnectFailedListener(String.valueOf(t.getMessage()));
        }
    }
}
