/*
 * Listener that the download service sets for all tasks. It shows a toast when a task starts and
 * posts progress and success events on the default EventBus, with progress limited to one event
 * per second. Stop and error are only logged. On success, finished images, or files whose path
 * contains mp4, are copied into the gallery or video album through FileHelper.
 */
package com.galbetro.amdoxteachingassistantor.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.galbetro.amdoxteachingassistantor.App;
import com.galbetro.amdoxteachingassistantor.download.database.FileHelper;
import com.galbetro.amdoxteachingassistantor.download.database.SQLDownLoadInfo;
import com.galbetro.amdoxteachingassistantor.entity.DownloadEventBusMassge;
import com.kitso.kt.view.RxToast;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class DownLoadCallback implements DownLoadListener {
    public static final String TAG = "DownLoader";
    /**
     * Time of the last posted progress event. Starting at 0 means the first progress call always
     * posts.
     */
    private long firstTime = 0;

    @Override
    public void onStart(SQLDownLoadInfo sqlDownLoadInfo) {
        // Tasks whose ID is "upgrade" start without the toast.
        if (!"upgrade".equals(sqlDownLoadInfo.getTaskID())) {
            RxToast.info("已添加到传输列表");
        }
        Log.e(TAG, "onProgress: 开始下载" + sqlDownLoadInfo.getDownloadSize());
    }

    @Override
    public void onProgress(SQLDownLoadInfo sqlDownLoadInfo, boolean support) {
        // Limits progress events to about one per second. With a post at 0 ms, a call at 500 ms is
        // dropped, and a call at 1100 ms posts and resets the timer.
        if (System.currentTimeMillis() - firstTime > 1000) {
            EventBus.getDefault().post(new DownloadEventBusMassge<SQLDownLoadInfo>((byte) 2, sqlDownLoadInfo));
            Log.e(TAG, "onProgress: 正在下载" + sqlDownLoadInfo.getDownloadSize());
            firstTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean support) {
        Log.e(TAG, "onStop: 停止下载" + sqlDownLoadInfo.getUserID());
    }

    @Override
    public void onError(SQLDownLoadInfo sqlDownLoadInfo) {
        Log.e(TAG, "onError: 下载出错" + sqlDownLoadInfo.getUserID());
    }

    @Override
    public void onSuccess(SQLDownLoadInfo sqlDownLoadInfo) {
        Logger.e(sqlDownLoadInfo.getFilePath());
        // The success event is posted before the gallery or album copy below runs.
        EventBus.getDefault().post(new DownloadEventBusMassge<SQLDownLoadInfo>((byte) 3, sqlDownLoadInfo));
        Log.e(TAG, "onSuccess: 下载成功" + sqlDownLoadInfo.getUserID());
        if (FileHelper.isImageFile(sqlDownLoadInfo.getFilePath())) {
            Bitmap bitmap = BitmapFactory.decodeFile(sqlDownLoadInfo.getFilePath());
            FileHelper.saveImageToGallery2(App.getInstance(), bitmap);
        } else if (sqlDownLoadInfo.getFilePath().contains("mp4") || sqlDownLoadInfo.getFilePath().contains("MP4")) {
            FileHelper.saveVideoToAlbum(App.getInstance(), sqlDownLoadInfo.getFilePath());
        }
    }
}
