/*
 * Foreground service that owns the single static DownLoadManager. onCreate posts a persistent
 * notification and builds the manager with DownLoadCallback as its listener for all tasks.
 * onStartCommand rebuilds the manager if it has been cleared, and onDestroy stops every task and
 * clears it. Other code reaches the manager only through the static getter.
 */
package com.galbetro.amdoxteachingassistantor.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.galbetro.amdoxteachingassistantor.App;
import com.galbetro.amdoxteachingassistantor.R;

/**
 * 文件下载前台服务.
 */
public class DownLoadService extends Service {
    /**
     * Shared across the process. It is null until onCreate runs and null again after onDestroy.
     */
    private static DownLoadManager downLoadManager;
    private static final String TAG = "DownLoadService";
    private String notificationId = "downloadService";
    private String notificationName = "DownLoadService";
    NotificationManager notificationManager;

    /**
     * Returns null whenever the service is not running, so callers must check for null.
     */
    public static DownLoadManager getDownLoadManager() {
        return downLoadManager;
    }

    public DownLoadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service works only in started mode.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate");
        keepAliveTrick();
        downLoadManager = new DownLoadManager(App.getInstance());
        downLoadManager.setAllTaskListener(new DownLoadCallback());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        downLoadManager.stopAllTask();
        downLoadManager = null;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        // Rebuilds the manager only when it is null, using the service itself as context instead
        // of the application instance.
        if (downLoadManager == null) {
            downLoadManager = new DownLoadManager(this);
            downLoadManager.setAllTaskListener(new DownLoadCallback());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void keepAliveTrick(){
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, a notification must belong to a channel. Creating a channel
            // that already exists with this ID does nothing.
            NotificationChannel channel = new NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // Makes the service a foreground service with notification ID 1; startForeground does not
        // accept an ID of zero.
        startForeground(1, getNotification());
    }

    private Notification getNotification(){
        Notification.Builder builder = new Notification.Builder(this)
                        .setSmallIcon(R.mipmap.am_signin_logo)
                        .setContentTitle("下载服务")
                        .setContentText("");

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Ties the notification to the channel created in keepAliveTrick.
            builder.setChannelId(notificationId);
        }
        return builder.build();
    }
}
