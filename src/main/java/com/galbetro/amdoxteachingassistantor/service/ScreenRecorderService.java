/*
 * Keeps a foreground service alive while the screen is shared and relays capture requests and
 * orientation changes. createAdapterNotification takes a wake lock, records the real display size,
 * posts the notification and registers a configuration-change receiver. A start intent's "data"
 * extra is handed to the app's CallViewModel to begin screen capture. Orientation changes reported
 * to onConfigurationChanged pass a halved size to the same view model. startCaptureScreen and
 * stopVideoCapture build and tear down a WebRTC screen capturer, video source and tracks through
 * the app's PeerConnectionFactory. onDestroy unregisters the receiver, releases the lock and the
 * capture, and removes the notification.
 */
package com.galbetro.amdoxteachingassistantor.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.projection.MediaProjection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.galbetro.amdoxteachingassistantor.App;
import com.galbetro.amdoxteachingassistantor.R;
import com.galbetro.player.player.galbetro_player_core.util.PlayerUtils;
import com.kitso.kt.TLog;

import io.livekit.android.sample.CallViewModel;

import org.webrtc.AudioTrack;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class ScreenRecorderService extends ServiceCompat {
    private final static String TAG = "ScreenRecorderService";
    private VideoCapturer videoCapturer;
    private MediaStream mediaStream;
    private AudioTrack audioTrack;
    private final MyBinder binder;
    private NotificationManager mManager;
    private PowerManager.WakeLock wakeLock;
    /**
     * Real display size in pixels, set in createAdapterNotification. Both values are zero until
     * then.
     */
    private int VIDEO_WIDTH;
    private int VIDEO_HEIGHT;
    private final int FRAME_RATE = 60;
    /**
     * Reorders the stored size to suit the current orientation and changes the capturer's format.
     * For a 1080x2340 display, landscape gives 2340x1080 and portrait gives 1080x2340, both at 60
     * fps. Any orientation other than portrait is treated as landscape. Nothing happens before a
     * capturer exists.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (videoCapturer == null) return;
            int shortSide = Math.min(VIDEO_WIDTH, VIDEO_HEIGHT);
            int longSide = Math.max(VIDEO_WIDTH, VIDEO_HEIGHT);
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                videoCapturer.changeCaptureFormat(longSide, shortSide, FRAME_RATE);
            } else {
                videoCapturer.changeCaptureFormat(shortSide, longSide, FRAME_RATE);
            }
        }
    };

    public ScreenRecorderService() {
        binder = new MyBinder();
    }

    @Override
    protected void createAdapterNotification() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (null != powerManager) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ScreenRecorderService.class.getName());
            // The timeout is 12 × 60 × 60 × 1000 = 43,200,000 ms, so the lock ends by itself after
            // 12 hours even if onDestroy never releases it.
            wakeLock.acquire(12 * 60 * 60 * 1000);
        }
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // getRealMetrics counts the full screen, including system decorations.
        // updateScreenCaptureSize uses getMetrics instead, which leaves them out.
        display.getRealMetrics(realDisplayMetrics);
        int width = realDisplayMetrics.widthPixels;
        int height = realDisplayMetrics.heightPixels;
        VIDEO_WIDTH = width;
        VIDEO_HEIGHT = height;
        TLog.e(TAG, "width:" + VIDEO_WIDTH + ",height:" + VIDEO_HEIGHT);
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
            // mManager is set only on O and later, so onDestroy cancels notifications only there.
            mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            mManager.createNotificationChannel(channel);
        }
        Notification notification = builder.build();
        startForeground(getChannelId(), notification);
        // Registered last. onDestroy unregisters it, and unregistering a receiver that was never
        // registered throws IllegalArgumentException, so this method must run before the service
        // is destroyed.
        registerReceiver(mReceiver,new IntentFilter("android.intent.action.CONFIGURATION_CHANGED"));
    }

    private PendingIntent getDefaultIntent(int flags) {
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, new Intent(), flags);
        return pendingIntent;
    }

    @Override
    protected int getChannelId() {
        return 104;
    }

    @Override
    protected String getChannelName() {
        return "录屏服务";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * May return null, since stopVideoCapture clears the field.
     */
    public MediaStream getMediaStream() {
        return mediaStream;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Intent data;
            // Capture starts only with a non-null "data" extra and a view model in app state.
            // Otherwise the start request is ignored.
            if ((data = intent.getParcelableExtra("data")) != null) {
                TLog.e(TAG, "data:" + data);
                CallViewModel callViewModel = App.getInstance().getViewModel();
                if (null != callViewModel) {
                    callViewModel.startScreenCapture(data);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void startCaptureScreen(Intent data) {
        PeerConnectionFactory peerConnectionFactory = App.getInstance().getPeerConnectionFactory();
        // Any earlier capture is torn down before the factory check, so a missing factory still
        // clears the old capture before the service stops itself.
        stopVideoCapture();
        if (peerConnectionFactory == null) {
            stopSelf();
            return;
        }
        // The projection callback stops the service when the system ends the projection.
        videoCapturer = new ScreenCapturerAndroid(data, new MediaProjection.Callback() {
            @Override
            public void onStop() {
                super.onStop();
                stopSelf();
                TLog.e(TAG, "-----------ScreenCaptureAndroidOnStop--------------");
            }
        });
        // Frames are handled on a thread named "CaptureThread" with a newly created EGL context.
        SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", EglBase.create().getEglBaseContext());
        VideoSource videoSource = peerConnectionFactory.createVideoSource(false);
        videoCapturer.initialize(surfaceTextureHelper, getApplicationContext(), videoSource.getCapturerObserver());
        // Capture starts at the full real display size at 60 fps. The receiver later changes the
        // format when the orientation changes.
        videoCapturer.startCapture(VIDEO_WIDTH, VIDEO_HEIGHT, FRAME_RATE);
        VideoTrack videoTrack = peerConnectionFactory.createVideoTrack("VideoTrack", videoSource);
        videoTrack.setEnabled(true);
        audioTrack = peerConnectionFactory.createAudioTrack("AudioTrack", peerConnectionFactory.createAudioSource(new MediaConstraints()));
        // Only the video track goes to app state. The audio track stays in its field so
        // stopVideoCapture can remove it from the stream.
        App.getInstance().setVideoTrack(videoTrack);
    }


    private void stopVideoCapture() {
        // stopCapture can throw InterruptedException. It is caught so that the app's media stream
        // is still cleared below.
        try {
            if (videoCapturer != null) {
                videoCapturer.stopCapture();
                videoCapturer.dispose();
                videoCapturer = null;
            }
            if (mediaStream != null) {
                if (null != audioTrack) mediaStream.removeTrack(audioTrack);
                mediaStream.dispose();
                mediaStream = null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        App.getInstance().setMediaStream(null);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape maps to code 0 and portrait to code 1. Any other orientation leaves the size
        // unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e(TAG, "onConfigurationChanged: 当前处于横屏模式");
            updateScreenCaptureSize(0);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.e(TAG, "onConfigurationChanged: 当前处于竖屏模式");
            updateScreenCaptureSize(1);
        }
    }

    /**
     * For code 0 the metric width and height are swapped, then both are halved with integer
     * division. Any other code halves them as they are. With metrics 1920 wide and 1080 high, code
     * 0 gives width 540 and height 960, and code 1 gives width 960 and height 540. Odd sizes round
     * down, so 1081 becomes 540. The view model receives the height first, then the width.
     */
    public void updateScreenCaptureSize(int code) {
        int height;
        int width;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = PlayerUtils.getWindowManager(App.getInstance());
        windowManager.getDefaultDisplay().getMetrics(metrics);
        if (code == 0) {
            width = metrics.heightPixels;
            height = metrics.widthPixels;
            height = height / 2;
            width = width / 2;
        } else {
            height = metrics.heightPixels;
            width = metrics.widthPixels;
            height = height / 2;
            width = width / 2;
        }
        Log.e(TAG, "updateScreenCaptureSize: " + height + "*********" + width);
        CallViewModel callViewModel = App.getInstance().getViewModel();
        if (callViewModel != null) {
            callViewModel.updateScreenShareSize(height, width);
        }
    }


    @Override
    public void onDestroy() {
        TLog.e(TAG, "*************service destroyed***************");
        // Unregistered before the capture is released, so the receiver can no longer reformat a
        // capturer that is being disposed.
        unregisterReceiver(mReceiver);
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
        stopVideoCapture();
        if (null != mManager) {
            mManager.cancelAll();
        }
        // Passing true also removes the foreground notification.
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Lets a locally bound client reach the service, for example to read getMediaStream.
     */
    public class MyBinder extends Binder {
        public ScreenRecorderService getService() {
            return ScreenRecorderService.this;
        }
    }
}
