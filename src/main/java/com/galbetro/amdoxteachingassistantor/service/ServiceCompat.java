package com.galbetro.amdoxteachingassistantor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.galbetro.amdoxteachingassistantor.R;

//前台服务的基类：8.0起以前台服务启动，创建时立即挂上通知
public abstract class ServiceCompat extends Service {

    public static void startAdapterService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createAdapterNotification();
    }

    /**
     * 创建通知并调用startForeground
     */
    protected abstract void createAdapterNotification();

    protected abstract int getChannelId();

    protected abstract String getChannelName();

    protected int getSmallIcon() {
        return R.mipmap.ic_launcher;
    }

    protected Bitmap getLargeIcon() {
        return BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
    }
}
