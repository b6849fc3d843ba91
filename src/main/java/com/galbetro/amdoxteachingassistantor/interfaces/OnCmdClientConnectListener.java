package com.galbetro.amdoxteachingassistantor.interfaces;

import org.json.JSONObject;

public interface OnCmdClientConnectListener {
    /**
     * 连接失败
     */
    void onCmdClientConnectFailedListener(String msg);

    /**
     * 断开连接
     */
    void onCmdClientDisconnectListener(boolean remote);

    /**
     * 收到指令
     */
    void onCmdClientMessageListener(JSONObject msg);
}
