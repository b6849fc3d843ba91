package com.galbetro.amdoxteachingassistantor.webrtc;

import org.json.JSONObject;

//投屏信令：一次投屏一个实例，退出登录或结束投屏时销毁
public class SignalingClient {
    private static SignalingClient instance;

    public static synchronized SignalingClient getInstance() {
        if (instance == null) {
            instance = new SignalingClient();
        }
        return instance;
    }

    public void destroy() {
        synchronized (SignalingClient.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    public interface Callback {
        void onConnectSuccess(String uuid);

        void onConnectFailed(String errorMessage);

        void onDisconnect(boolean remote, String message);

        void onOfferReceived(JSONObject data);

        void onAnswerReceived(JSONObject data);

        void onIceCandidateReceived(JSONObject data);
    }
}
