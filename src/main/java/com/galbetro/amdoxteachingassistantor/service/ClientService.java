/*
 * Runs as a foreground service that keeps a command connection open and turns its events into
 * broadcasts. onCreate holds a partial wake lock, posts a persistent notification and marks the
 * app as running. Each start intent carries a URL in the "result" extra, which is used to build a
 * CmdClient only when the app holds none. The service is that client's listener. Failures and
 * disconnects clear the app's client, broadcast an action and stop the service. Each message's cmd
 * code is mapped to its own broadcast action. onDestroy releases the lock, destroys the client and
 * clears the running flag.
 */
package com.galbetro.amdoxteachingassistantor.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import com.galbetro.amdoxteachingassistantor.App;
import com.galbetro.amdoxteachingassistantor.R;
import com.galbetro.amdoxteachingassistantor.interfaces.OnCmdClientConnectListener;
import com.galbetro.amdoxteachingassistantor.webrtc.CmdClient;
import com.kitso.kt.TLog;
import com.kitso.kt.view.RxToast;

import org.json.JSONObject;

public class ClientService extends Service implements OnCmdClientConnectListener {
    private final static String TAG = "ClientService";
    private CmdClient cmdClient;
    Handler handler = new Handler(Looper.getMainLooper());
    private NotificationManager mManager;
    /**
     * Partial wake lock held from onCreate to onDestroy, so the CPU keeps running while the screen
     * is off. It stays null when no PowerManager was returned.
     */
    private PowerManager.WakeLock wakeLock;

    public ClientService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding always throws, so the service can only be used as a started service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("链接链接", "onCreate: ");
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (null != powerManager) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ClientService.class.getName());
            wakeLock.acquire();
        }
        mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O. The id "ClientService" must match the one
        // getNotification sets on the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("ClientService", "安道投屏服务", NotificationManager.IMPORTANCE_HIGH);
            mManager.createNotificationChannel(channel);
        }
        // Must come after the channel is created, because on O and later the notification needs an
        // existing channel. The id 103 identifies this service's notification.
        startForeground(103, getNotification());

        // App-wide flag, cleared again as the last step of onDestroy.
        App.getInstance().setRunning(true);
    }

    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("安道授课助手投屏服务")
                .setContentText("为安道授课助手发送端提供服务");
        // The channel id is set only where channels exist, matching the channel onCreate created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("ClientService");
        }
        return builder.build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default onStartCommand returns START_STICKY, so the system may restart the service
        // with a null intent. In that case the service keeps whatever client it already holds.
        if (intent != null) {
            Log.e("链接链接", "onStartCommand: ");
            // The app-wide client is read first, so createSocket builds a new one only when the
            // app holds none. An existing client is reused as it is, without this service being
            // set as its listener.
            cmdClient = App.getInstance().getCmdClient();
            String url = intent.getStringExtra("result");
            createSocket(url);
        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Any exception thrown while building the client is logged and stops the service, which then
     * runs onDestroy.
     */
    private void createSocket(String url) {
        try {
            if (cmdClient == null) {
                TLog.e(TAG, "url:" + url);
                cmdClient = new CmdClient(url);
                cmdClient.setListener(this);
                // The URL is kept in app state as the client host.
                App.getInstance().setClientHost(url);
                TLog.e(TAG, "**************新建一个指令客户端***************");
            }
        } catch (Exception e) {
            TLog.e(TAG, "exception:" + e.toString());
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
        // Destroys the client and clears the app's service host even when the client was already
        // null.
        closeCmdClient();
        if (null != mManager) {
            mManager.cancelAll();
        }
        // Passing true also removes the foreground notification.
        stopForeground(true);
        super.onDestroy();
        App.getInstance().setRunning(false);
    }

    /**
     * Nulls the field after destroy, so a second call does not destroy the same client twice.
     */
    private void closeCmdClient() {
        if (cmdClient != null) {
            cmdClient.destroy();
            cmdClient = null;
        }
        App.getInstance().setServiceHost(null);
    }

    @Override
    public void onCmdClientConnectFailedListener(String msg) {
        TLog.e(TAG, "----------connect failed-------------" + msg);
        // Clearing the app's client lets the next start build a fresh one in createSocket.
        App.getInstance().setCmdClient(null);
        Intent intent = new Intent("connectFailedAction");
        sendBroadcast(intent);
        stopSelf();
    }

    @Override
    public void onCmdClientDisconnectListener(boolean remote) {
        TLog.e(TAG, "-------disconnect--------" + remote);
        App.getInstance().setCmdClient(null);
        Intent intent = new Intent("disconnectAction");
        sendBroadcast(intent);
        stopSelf();
    }

    @Override
    public void onCmdClientMessageListener(JSONObject msg) {
        // A null message sends no broadcast.
        if (msg == null) return;
        Intent intent = new Intent();

        // optInt yields 0 when "cmd" is missing or not numeric, which falls to the default case.
        // The intent is then still broadcast with no action set.
        int cmd = msg.optInt("cmd");
        switch (cmd) {
            case 200:
                intent.setAction("connectSuccessAction");
                TLog.e(TAG, "***********connect success**************");
                break;
            case 100:
                intent.setAction("agreedVoteScreenAction");
                // The photo count goes into app state, not into the broadcast.
                App.getInstance().setPhotoNum(msg.optInt("photos"));
                break;
            case 105:
                intent.setAction("refusedVoteScreenAction");
                break;
            case 404:
                // Shows the error toast on a new thread that prepares its own Looper, since a
                // toast needs a looper on the calling thread. This case returns without
                // broadcasting.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Looper.prepare();
                        RxToast.error(getString(R.string.connect_failed));
                        Looper.loop();
                    }
                }.start();
                return;
            case 8:
                intent.setAction("closeAudioVideoAction");
                break;
            case 6:
                intent.setAction("exitAction");
                break;
            case 101:
                intent.setAction("autoRefusedAction");
                intent.putExtra("message", msg.optString("message"));
                break;
            case 5:
                intent.setAction("telescreenAction");
                intent.putExtra("type", msg.optInt("type"));
                break;
            case 32:
            // Three codes share one action. The raw cmd is passed along so receivers can tell them
            // apart.
            case 109:
            case 20:
                intent.setAction("closeWindowAction");
                intent.putExtra("cmd", cmd);
                break;
            case 403:
                intent.setAction("connectLimitAction");
                break;
            case 18:
                intent.setAction("sendPhotoAction");
                intent.putExtra("type", msg.optInt("type"));
                intent.putExtra("photos", msg.optInt("photos"));
                break;
            case 17:
                intent.setAction("volumeLimitAction");
                intent.putExtra("isAdd", msg.optBoolean("isAdd"));
                break;
            case 13:
                intent.setAction("updateVideoPlayerAction");
                intent.putExtra("isPlay", msg.optBoolean("isPlay"));
                break;
            case 11:
                intent.setAction("updateVideoProgressAction");
                intent.putExtra("progress", msg.optInt("progress"));
                break;
            case 12:
                intent.setAction("updateVideoScreenAction");
                intent.putExtra("fullScreen", msg.optBoolean("fullScreen"));
                break;
            case 19:
                intent.setAction("screenWindowChangeAction");
                intent.putExtra("fullScreen", msg.optBoolean("fullScreen"));
                break;
            default:
                break;
        }
        sendBroadcast(intent);
    }
}
