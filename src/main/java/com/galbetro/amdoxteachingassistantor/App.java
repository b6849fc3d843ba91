package com.galbetro.amdoxteachingassistantor;

import android.app.Application;
import android.content.Context;
import android.nfc.NfcAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbetro.amdoxteachingassistantor.config.ServerConfig;
import com.bumptech.glide.request.RequestOptions;
import com.galbetro.amdoxteachingassistantor.entity.JsonRootBean;
import com.galbetro.amdoxteachingassistantor.utils.AppActivityManager;
import com.galbetro.amdoxteachingassistantor.webrtc.CmdClient;

import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoTrack;

import java.util.ArrayList;
import java.util.List;

import io.livekit.android.sample.CallViewModel;

/**
 * 应用：各页面和服务共用的状态（与教室大屏的连接、投屏）。
 */
public class App extends Application {
    public static App instance;

    private final RequestOptions imageOption = new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);
    private CallViewModel viewModel;
    private CmdClient cmdClient;
    private String serviceHost;
    private String servicePort;
    private String clientHost;
    private String projectionToken;
    private String network;
    private String sessionId;
    private List<JsonRootBean.Ice> ices = new ArrayList<>();
    private PeerConnectionFactory peerConnectionFactory;
    private VideoTrack videoTrack;
    private MediaStream mediaStream;
    private String recordFilePath;
    private boolean running;
    private int photoNum;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        ServerConfig.rewriteImages(this);
    }

    public static boolean isNfcSupport() {
        return NfcAdapter.getDefaultAdapter(instance) != null;
    }

    public boolean hasNFC(Context context) {
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    /** WebRTC 的工厂，首次使用时创建（会加载 WebRTC 的原生库）。 */
    public PeerConnectionFactory getPeerConnectionFactory() {
        if (peerConnectionFactory == null) {
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(this).createInitializationOptions());
            peerConnectionFactory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        }
        return peerConnectionFactory;
    }

    /** 该类的页面是否在最前面。 */
    public boolean isTopActivity(Class<?> cls) {
        return AppActivityManager.INSTANCE.isCurrentActivity(cls);
    }

    public RequestOptions getImageOption() {
        return imageOption;
    }

    public CallViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CallViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public CmdClient getCmdClient() {
        return cmdClient;
    }

    public void setCmdClient(CmdClient cmdClient) {
        this.cmdClient = cmdClient;
    }

    public String getServiceHost() {
        return serviceHost;
    }

    public void setServiceHost(String serviceHost) {
        this.serviceHost = serviceHost;
    }

    public String getServicePort() {
        return servicePort;
    }

    public void setServicePort(String servicePort) {
        this.servicePort = servicePort;
    }

    public String getClientHost() {
        return clientHost;
    }

    public void setClientHost(String clientHost) {
        this.clientHost = clientHost;
    }

    public String getProjectionToken() {
        return projectionToken;
    }

    public void setProjectionToken(String projectionToken) {
        this.projectionToken = projectionToken;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public List<JsonRootBean.Ice> getIces() {
        return ices;
    }

    public void setVideoTrack(VideoTrack videoTrack) {
        this.videoTrack = videoTrack;
    }

    public void setMediaStream(MediaStream mediaStream) {
        this.mediaStream = mediaStream;
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }
}
