package com.galbetro.amdoxteachingassistantor.socket;

import androidx.annotation.NonNull;

import com.galbetro.amdoxteachingassistantor.config.ServerAddress;
import com.kitso.kt.TLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

//批注通道：把画板的笔迹发给电脑端
public class WebSocketClient extends WebSocketListener {
    private final static String TAG = "WebSocketClient";

    private final String address;
    private final Callback callback;
    private final WebSocket webSocket;
    private volatile boolean opened;
    private volatile boolean destroyed;

    public WebSocketClient(String address, Callback callback) {
        this.address = address;
        this.callback = callback;
        OkHttpClient client = new OkHttpClient.Builder()
                .pingInterval(10, TimeUnit.SECONDS)
                .build();
        webSocket = client.newWebSocket(new Request.Builder().url(ServerAddress.rewrite(address)).build(), this);
    }

    public boolean isOpened() {
        return opened;
    }

    public void sendMessage(String message) {
        if (!webSocket.send(message)) {
            TLog.e(TAG, "not sent:" + message);
        }
    }

    public void destroy() {
        destroyed = true;
        webSocket.close(1000, null);
    }

    @Override
    public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
        opened = true;
        callback.onConnectSuccess(address);
    }

    @Override
    public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        opened = false;
        callback.onDisconnect(!destroyed, reason);
    }

    @Override
    public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, Response response) {
        boolean wasOpened = opened;
        opened = false;
        if (wasOpened) {
            callback.onDisconnect(!destroyed, String.valueOf(t.getMessage()));
        } else {
            callback.onConnectFailed(String.valueOf(t.getMessage()));
        }
    }

    public interface Callback {
        default void onConnectSuccess(String address) {
        }

        default void onConnectFailed(String errorMessage) {
        }

        default void onDisconnect(boolean remote, String message) {
        }
    }
}
