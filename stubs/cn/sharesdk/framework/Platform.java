// Stand-in for ShareSDK (cn.sharesdk.framework): a social platform (WeChat, QQ, ...). Its client app is not reachable
// here: every action reports, on the main thread, an error saying that the client is not installed.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class Platform {

    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener platformActionListener;

    protected Platform(String name) {
        this.name = name;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        platformActionListener = listener;
    }

    /** Signs in and fetches the user's profile (of the given account, or of the signed-in user when null). */
    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    private void fail(final int action) {
        final PlatformActionListener listener = platformActionListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(Platform.this, action, new IllegalStateException(name + " client is not installed"));
            }
        });
    }

    /** What to share. */
    public static class ShareParams {
        public String text;
        public String title;
        public String titleUrl;
        public String url;
        public Bitmap imageData;
        public int shareType;
    }
}
