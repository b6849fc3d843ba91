package com.galbetro.amdoxteachingassistantor.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.galbetro.amdoxteachingassistantor.R;
import com.galbetro.amdoxteachingassistantor.entity.UserInfo;
import com.galbetro.amdoxteachingassistantor.interfaces.OnCmdClientConnectListener;
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager;
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils;
import com.galbetro.amdoxteachingassistantor.webrtc.CmdClient;
import com.kitso.kt.TLog;

import org.json.JSONObject;

import io.livekit.android.sample.ConnectConfig;

//指令服务：连接电脑端的指令通道，收到的指令按cmd作为广播发出，data为指令原文
public class MqttService extends ServiceCompat implements OnCmdClientConnectListener {
    private final static String TAG = "MqttService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void createAdapterNotification() {
        String channelId = getChannelId() + "";
        Notification.Builder builder = new Notification.Builder(getApplicationContext())
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getChannelName())
                .setSmallIcon(getSmallIcon());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, getChannelName(), NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(getChannelId(), builder.build());
    }

    @Override
    protected int getChannelId() {
        return 105;
    }

    @Override
    protected String getChannelName() {
        return "指令服务";
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UserInfo userInfo = SharedPreferencesUtils.Companion.get().getUserInfo();
        String url = intent == null ? null : intent.getStringExtra("result");
        if (TextUtils.isEmpty(url) && userInfo != null) {
            url = userInfo.getWebSocketLink();
        }
        if (userInfo != null && userInfo.getMqtt() != null) {
            ConnectConfig.INSTANCE.setSendTopic(userInfo.getMqtt().getSendTopic());
        }
        if (TextUtils.isEmpty(url)) {
            stopSelf();
        } else if (!MqttManager.Companion.isConnected()) {
            TLog.e(TAG, "url:" + url);
            CmdClient connecting = MqttManager.Companion.getClient();
            if (connecting != null) {
                connecting.setListener(null);
                connecting.destroy();
            }
            MqttManager.Companion.getMInstance().creatConnect(url);
            MqttManager.Companion.getClient().setListener(this);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        MqttManager.Companion.release();
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public void onCmdClientConnectFailedListener(String msg) {
        TLog.e(TAG, "connect failed:" + msg);
        stopSelf();
    }

    @Override
    public void onCmdClientDisconnectListener(boolean remote) {
        TLog.e(TAG, "disconnect:" + remote);
        stopSelf();
    }

    @Override
    public void onCmdClientMessageListener(JSONObject msg) {
        String cmd = msg.optString("cmd");
        if (TextUtils.isEmpty(cmd)) return;
        Intent intent = new Intent(cmd);
        intent.setPackage(getPackageName());
        intent.putExtra("data", msg.toString());
        sendBroadcast(intent);
    }
}
