/*
 * Records the screen to an MP4 file while running as a foreground service. A start intent carries
 * the screen-capture grant as a "resultCode" int and a "data" intent. With both present,
 * startRecord gets a MediaProjection and builds a prepared MediaRecorder on a new file. It then
 * mirrors the screen into the recorder's surface through a virtual display and broadcasts
 * START_RECORD_ACTION. Missing data, or any failure while starting, broadcasts STOP_RECORD_ACTION
 * instead. stopRecorder, used on failure and in onDestroy, releases the display, the recorder and
 * the projection in that order. MyBinder gives bound clients the service itself.
 */
package com.galbetro.amdoxteachingassistantor.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import com.galbetro.amdoxteachingassistantor.App;
import com.galbetro.amdoxteachingassistantor.R;
import com.kitso.kt.TLog;
import com.kitso.kt.view.RxToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class RecordService extends ServiceCompat {
    private static final String TAG = "RecordService";
    private MediaProjectionManager mManager;
    private final MyBinder mBinder;
    private MediaProjection mMediaProjection;
    private MediaRecorder mMediaRecorder;
    private VirtualDisplay virtualDisplay;
    /**
     * Current output file, replaced by each createMediaRecorder call.
     */
    private File recorderFile;
    /**
     * The output is a fixed 1280x720. TIME_INTERNAL is used as the frame rate (30 per second), and
     * SCREEN_DENSITY is passed as the virtual display's density.
     */
    private final int SCREEN_WIDTH = 1280;
    private final int SCREEN_HEIGHT = 720;
    private final int SCREEN_DENSITY = 1;
    private final int TIME_INTERNAL = 30;

    public static final String START_RECORD_ACTION = "startRecordAction";
    public static final String STOP_RECORD_ACTION = "stopRecordAction";

    public RecordService() {
        mBinder = new MyBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onStartCommand skips recording and broadcasts a stop while this is null.
        mManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
    }

    @Override
    protected void createAdapterNotification() {
        String channelId = getChannelId() + "";
        String channelName = getChannelName();
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        builder.setContentTitle(getString(R.string.app_name))
                .setContentText(channelName)
                .setSmallIcon(getSmallIcon())
                .setLargeIcon(getLargeIcon())
                .setWhen(System.currentTimeMillis())
                .setContentIntent(getDefaultIntent(2))
                .setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
        }
        Notification notification = builder.build();
        // Makes the notification play the default sound when it is posted.
        notification.defaults = Notification.DEFAULT_SOUND;
        startForeground(getChannelId(), notification);
    }

    @Override
    protected int getChannelId() {
        return 101;
    }

    private PendingIntent getDefaultIntent(int flags) {
        // Uses request code 1 with an empty intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, new Intent(), flags);
        return pendingIntent;
    }

    @Override
    protected String getChannelName() {
        return getString(R.string.screen_record);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Defaults to -1 when the extra is absent. The value is only used when "data" is
            // present.
            int resultCode = intent.getIntExtra("resultCode", -1);
            Intent data = intent.getParcelableExtra("data");
            if (data != null && mManager != null) {
                startRecord(resultCode, data);
            } else {
                Intent stopIntent = new Intent(STOP_RECORD_ACTION);
                sendBroadcast(stopIntent);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void startRecord(int resultCode, Intent data) {
        // Turns the capture grant into a projection. A grant that was already used or is invalid
        // makes this fail before the try block.
        mMediaProjection = mManager.getMediaProjection(resultCode, data);
        try {
            // A recorder left over from a previous start is reset and released before a new one is
            // built, so each start writes to a new file.
            if (mMediaRecorder == null) {
                mMediaRecorder = createMediaRecorder();
            } else {
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = createMediaRecorder();
            }
            // AUTO_MIRROR copies the default display into the recorder's surface at 1280x720. That
            // surface exists only after prepare, which createMediaRecorder has already called.
            virtualDisplay =  mMediaProjection.createVirtualDisplay("RecordService", SCREEN_WIDTH, SCREEN_HEIGHT, SCREEN_DENSITY,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mMediaRecorder.getSurface(), null, null);
            // Started only after the virtual display feeds the surface.
            mMediaRecorder.start();
            Intent intent = new Intent(START_RECORD_ACTION);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, listeners are told to stop and everything acquired so far is
            // released.
            Intent intent = new Intent(STOP_RECORD_ACTION);
            sendBroadcast(intent);
            stopRecorder();
            // On a FileNotFoundException the half-made file is deleted, the field is cleared and
            // the user is asked to grant storage permission.
            if (e instanceof FileNotFoundException) {
                recorderFile.delete();
                recorderFile = null;
                RxToast.info(getString(R.string.grant_storage_permission));
            }
            TLog.e(TAG, "startRecordException:" + e.toString());
        }
    }

    /**
     * Uses the first external media directory plus "/Movies", creating it if needed, or the app's
     * external Movies directory when that entry is null. The file name is the current millisecond
     * clock value plus ".mp4".
     */
    private MediaRecorder createMediaRecorder() throws IOException {
        TLog.e(TAG, "Create MediaRecorder");
        File dir;
        File[] mediaDirs = getExternalMediaDirs();
        File mediaDir = mediaDirs[0];
        if (mediaDir != null) {
            dir = new File(mediaDir.getAbsolutePath() + "/Movies");
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } else {
            dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        }
        recorderFile = new File(dir, System.currentTimeMillis() + ".mp4");
        TLog.e(TAG, "mp4文件路径:" + recorderFile.getAbsolutePath());
        MediaRecorder recorder = new MediaRecorder();
        // The setter order follows MediaRecorder's state rules: source before output format,
        // format before encoder and size settings, and prepare last.
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(SCREEN_WIDTH, SCREEN_HEIGHT);
        recorder.setVideoFrameRate(TIME_INTERNAL);
        // Five bits per pixel per second: 5 × 1280 × 720 = 4,608,000 bits per second.
        recorder.setVideoEncodingBitRate(5 * SCREEN_WIDTH * SCREEN_HEIGHT);
        recorder.setOutputFile(recorderFile.getAbsolutePath());
        recorder.prepare();
        // The path is published to app state only after prepare succeeds.
        App.getInstance().setRecordFilePath(recorderFile.getAbsolutePath());
        return recorder;
    }

    private void stopRecorder() {
        // The display is released first, so it stops drawing into the recorder's surface before
        // the recorder stops.
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        try {
            if (null != mMediaRecorder) {
                // stop throws a RuntimeException when no valid data was recorded. The catch lets
                // the projection below still be stopped.
                mMediaRecorder.stop();
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    @Override
    public void onDestroy() {
        stopRecorder();
        super.onDestroy();
    }

    /**
     * Lets a locally bound client call the service's public methods directly.
     */
    public class MyBinder extends Binder {
        public RecordService getService() {
            return RecordService.this;
        }
    }
}
