/*
 * Gathers app-wide constants in one static holder: media label strings, a page size, fixed and
 * reassignable port numbers, device field keys, and three nested holders for action strings
 * (Action), integer command codes (Cmd) and key strings (Key). Nothing here changes at runtime
 * except the four non-final port fields. Everything else is a compile-time constant that Java
 * copies into each class that reads it, so editing one of those values takes effect only in code
 * recompiled against it.
 */
package com.galbetro.amdoxteachingassistantor.config;

/**
 * 全局静态String
 */
public class Constant {
    public static final String AUDIO_ID = "AudioTrack";
    public static final String VIDEO_ID = "VideoTrack";
    public static final String MEDIA_LABEL = "MediaStream";

    public final static int PAGE_SIZE = 50;
    /**
     * These four ports are final, so they cannot be reassigned; the UDP send and receive ports
     * differ by one (18682 and 18683).
     */
    public final static int DLNA_PORT = 8194;
    public final static int UDP_SEND_PORT = 18682;
    public final static int UDP_RECEIVER_PORT = 18683;

    /**
     * Unlike the ports above, these are not final, so any code may assign new values at runtime.
     * Readers see the latest value because non-final fields are not inlined, so read them at the
     * moment of use rather than copying them early.
     */
    public static int SERVER_CMD_PORT = 8887;
    public static int LIVE_PORT = 55045;
    public static int SERVICE_SAME_SCREEN_PORT = 55044;
    public static int CLIENT_SAME_SCREEN_PORT = 9996;

    /**
     * The key is the string value, so two constants must not share text if they index the same
     * store.
     */
    public static final String DEVICE_NAME = "deviceName";
    public static final String DEVICE_IP = "deviceIp";
    public static final String DEVICE_NUMBER = "deviceNumber";

    public static final String UPDATE_TIME = "updateTime";

    /**
     * Each value repeats its field name in lower camel case, which keeps all eighteen strings
     * distinct.
     */
    public static class Action {
        public static final String SURPLUS_PHOTO_ACTION = "surplusPhotoAction";//添加拍照次数广播
        public static final String TELESCREEN_ACTION = "telescreenAction";//透屏广播
        public static final String EXIT_ACTION = "exitAction";//退出界面广播
        public static final String CLOSE_WINDOW_ACTION = "closeWindowAction";//关闭界面广播(视频/图片)
        public static final String CLOSE_AUDIO_VIDEO_ACTION = "closeAudioVideoAction";//关闭界(音频/视频)
        public static final String UPDATE_VIDEO_PROGRESS_ACTION = "updateVideoProgressAction";//更新视频进度
        public static final String UPDATE_VIDEO_PLAYER_ACTION = "updateVideoPlayerAction";//更新视频播放状态
        public static final String UPDATE_VIDEO_SCREEN_ACTION = "updateVideoScreenAction";//更新视频播发界面
        public static final String SCREEN_WINDOW_CHANGE_ACTION = "screenWindowChangeAction";//转屏
        public static final String CONNECT_SUCCESS_ACTION = "connectSuccessAction";//连接成功广播
        public static final String CONNECT_LIMIT_ACTION = "connectLimitAction";//连接数量限制广播
        public static final String CONNECT_FAILED_ACTION = "connectFailedAction";//连接失败广播
        public static final String DISCONNECT_ACTION = "disconnectAction";//断开连接广播
        public static final String SEND_PHOTO_ACTION = "sendPhotoAction";//发送图片广播
        public static final String AGREED_VOTE_SCREEN_ACTION = "agreedVoteScreenAction";//同意投屏
        public static final String REFUSED_VOTE_SCREEN_ACTION = "refusedVoteScreenAction";//拒绝投屏
        public static final String AUTO_REFUSED_ACTION = "autoRefusedAction";//无人同意，自动拒绝投屏
        public static final String VOLUME_LIMIT_ACTION = "volumeLimitAction";//音量调节限制
    }

    /**
     * Integer command codes, grouped by range: 2 to 21, then 25 and 51, 32 and 38, 100 to 109, and
     * 200 to 404. Being int constants, they can be used directly as case labels in a switch.
     */
    public static class Cmd {
        public static final int VIDEO_LINK = 2;//视频链接
        public static final int PHOTO_TYPE = 3;//图片类型
        public static final int FILE_TYPE = 4;//文件类型
        public static final int TELE_SCREEN = 5;//透屏
        public static final int EXIT_SCREEN = 6;//退选界面(图片/视频)
        public static final int EXIT_PROJECTION = 7;//退出投屏
        public static final int CLOSE_AUDIO_VIDEO_PLAY = 8;//关闭界面(音频/视频)
        public static final int SEND_SELF_INFO = 9;//发送自己的信息
        public static final int SEND_DESKTOP = 10;//发送桌面
        public static final int UPDATE_VIDEO_PROGRESS = 11;//更新视频进度
        public static final int CANCEL_VOTE_SCREEN = 11;//取消投屏
        public static final int QUIT_SCREEN = 13;//退出投屏
        public static final int UPDATE_VIDEO_PLAYER_STATE = 13;//更新视频播放状态
        public static final int STOP_VIDEO_PLAYER = 14;//停止播放
        public static final int UPDATE_VIDEO_SCREEN = 12;//更新视频播发界面
        public static final int TOGGLE_VIDEO_PLAYER = 15;//切换视频
        public static final int FILE_DELIVER = 15;//文件分发
        public static final int TOGGLE_VIDEO_SCREEN = 16;//切换视频
        public static final int CHANGE_VIDEO_VOLUME = 17;//调节音量
        public static final int SEND_PHOTO_REQUEST = 18;//发送拍照请求
        public static final int SCREEN_WINDOW_CHANGE = 19;//转屏
        public static final int CLOSE_SCREEN_WINDOW = 20;//关闭界面(图片/视频)
        public static final int SWITCH_LIVE_STATE = 21;//开始或者结束直播

        public static final int TOGGLE_PLAYER = 25;//切换视频播放器
        public static final int CAMERA_SCREEN = 51;//相机

        public static final int ICE_CONNECTION_COMPLETED = 38;//连接成功
        public static final int PROJECTION_SCREEN_FAIL = 32;//投屏失败

        public static final int AGREED_VOTE_SCREEN = 100;//同意投屏
        public static final int AUTO_REFUSED = 101;//无人同意，自动拒绝投屏
        public static final int REFUSED_VOTE_SCREEN = 105;//拒绝投屏
        public static final int SERVER_END_SCREEN = 109;//服务端结束投屏

        public static final int ALLOW_CONNECT = 200;//允许连接
        public static final int DECLINE_CONNECT = 403;//拒绝连接
        public static final int DIFFERENT_NETWORK = 404;//不是同一网络
    }

    /**
     * Each string value is what counts, not the constant name: PLAY_STATE_KEY reads the entry
     * named isPlay and PLAY_VOLUME_KEY the entry named isAdd. Renaming a constant is harmless, but
     * changing its string changes which entry is read.
     */
    public static class Key {
        public static final String CMD_KEY = "cmd";
        public static final String MESSAGE_KEY = "message";
        public static final String FILE_NAME_KEY = "fileName";
        public static final String PROGRESS_KEY = "progress";
        public static final String PLAY_STATE_KEY = "isPlay";
        public static final String PLAY_VOLUME_KEY = "isAdd";
        public static final String FULL_SCREEN_KEY = "fullScreen";
        public static final String READY_KEY = "ready";
        public static final String TYPE_KEY = "type";
        public static final String DEVICE_KEY = "device";
        public static final String LINK_KEY = "link";
        public static final String FORM_KEY = "form";
        public static final String PHOTOS_KEY = "photos";
    }
}
