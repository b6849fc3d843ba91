package com.galbetro.amdoxteachingassistantor.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.galbetro.amdoxteachingassistantor.config.ServerConfig;
import com.galbetro.amdoxteachingassistantor.download.database.DataKeeper;
import com.galbetro.amdoxteachingassistantor.download.database.FileHelper;
import com.galbetro.amdoxteachingassistantor.download.database.SQLDownLoadInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载管理：按用户管理下载任务，支持暂停、继续（断点续传）与删除，回调在主线程.
 */
public class DownLoadManager {
    private static final String TAG = "DownLoadManager";
    private static final String DEFAULT_USER = "galbetro";
    private static final long PROGRESS_INTERVAL = 100;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService pool = Executors.newFixedThreadPool(3);
    private final Map<String, DownLoader> taskMap = new LinkedHashMap<>();
    private final Map<String, DownLoadListener> singleListeners = new HashMap<>();
    private DownLoadListener allTaskListener;
    private String userID = DEFAULT_USER;
    private volatile boolean supportBreakpoint = true;

    public DownLoadManager(Context context) {
        this.context = context.getApplicationContext();
        loadUserTasks();
    }

    /**
     * 切换用户：停止当前用户的任务，载入新用户保存的任务
     */
    public void changeUser(String userID) {
        if (String.valueOf(userID).equals(this.userID)) return;
        stopAllTask();
        synchronized (taskMap) {
            taskMap.clear();
        }
        this.userID = String.valueOf(userID);
        loadUserTasks();
    }

    private void loadUserTasks() {
        for (SQLDownLoadInfo info : DataKeeper.getInstnce().getUserDownLoadInfo(userID)) {
            synchronized (taskMap) {
                taskMap.put(info.getTaskID(), new DownLoader(info));
            }
        }
    }

    public void setSupportBreakpoint(boolean supportBreakpoint) {
        this.supportBreakpoint = supportBreakpoint;
    }

    /**
     * 添加并开始一个下载任务，同一 taskID 的旧任务被替换
     */
    public void addTask(String taskID, String url, String fileName) {
        DownLoader old;
        synchronized (taskMap) {
            old = taskMap.remove(taskID);
        }
        if (old != null) old.stop();
        SQLDownLoadInfo info = new SQLDownLoadInfo();
        info.setUserID(userID);
        info.setTaskID(taskID);
        info.setUrl(url);
        info.setFileName(fileName);
        info.setFilePath(new File(FileHelper.getDownloadDir(context), fileName).getAbsolutePath());
        DataKeeper.getInstnce().saveDownLoadInfo(info);
        DownLoader downLoader = new DownLoader(info);
        synchronized (taskMap) {
            taskMap.put(taskID, downLoader);
        }
        downLoader.start();
    }

    /**
     * 删除任务；未下载完的文件一并删除
     */
    public void deleteTask(String taskID) {
        DownLoader downLoader;
        synchronized (taskMap) {
            downLoader = taskMap.remove(taskID);
        }
        singleListeners.remove(taskID);
        if (downLoader == null) return;
        synchronized (downLoader) {
            downLoader.deleted = true;
            downLoader.stop();
        }
        if (!downLoader.isFinished()) {
            new File(downLoader.info.getFilePath()).delete();
        }
        DataKeeper.getInstnce().deleteDownLoadInfo(userID, taskID);
    }

    public void startTask(String taskID) {
        DownLoader downLoader = getDownLoader(taskID);
        if (downLoader != null) downLoader.start();
    }

    public void stopTask(String taskID) {
        DownLoader downLoader = getDownLoader(taskID);
        if (downLoader != null) downLoader.stop();
    }

    public void startAllTask() {
        for (DownLoader downLoader : downLoaders()) {
            downLoader.start();
        }
    }

    public void stopAllTask() {
        for (DownLoader downLoader : downLoaders()) {
            downLoader.stop();
        }
    }

    /**
     * 当前用户的全部任务（含已完成的）
     */
    public ArrayList<TaskInfo> getAllTask() {
        ArrayList<TaskInfo> list = new ArrayList<>();
        for (DownLoader downLoader : downLoaders()) {
            list.add(downLoader.toTaskInfo());
        }
        return list;
    }

    public TaskInfo getTaskInfo(String taskID) {
        DownLoader downLoader = getDownLoader(taskID);
        return downLoader == null ? null : downLoader.toTaskInfo();
    }

    public DownLoadListener getAllTaskListener() {
        return allTaskListener;
    }

    public void setAllTaskListener(DownLoadListener listener) {
        this.allTaskListener = listener;
    }

    public void setSingleTaskListener(String taskID, DownLoadListener listener) {
        singleListeners.put(taskID, listener);
    }

    public void removeAllDownLoadListener() {
        allTaskListener = null;
        singleListeners.clear();
    }

    private DownLoader getDownLoader(String taskID) {
        synchronized (taskMap) {
            return taskMap.get(taskID);
        }
    }

    private ArrayList<DownLoader> downLoaders() {
        synchronized (taskMap) {
            return new ArrayList<>(taskMap.values());
        }
    }

    private interface Event {
        void send(DownLoadListener listener);
    }

    private void dispatch(String taskID, Event event) {
        mainHandler.post(() -> {
            DownLoadListener all = allTaskListener;
            if (all != null) event.send(all);
            DownLoadListener single = singleListeners.get(taskID);
            if (single != null) event.send(single);
        });
    }

    /**
     * 一个任务的下载线程
     */
    private class DownLoader implements Runnable {
        final SQLDownLoadInfo info;
        private final Object fileLock = new Object();
        private volatile Object runToken;
        boolean deleted;

        DownLoader(SQLDownLoadInfo info) {
            this.info = info;
        }

        boolean isFinished() {
            return info.getFileSize() > 0 && info.getDownloadSize() >= info.getFileSize();
        }

        TaskInfo toTaskInfo() {
            TaskInfo taskInfo = new TaskInfo();
            taskInfo.setTaskID(info.getTaskID());
            taskInfo.setFileName(info.getFileName());
            taskInfo.setUrl(info.getUrl());
            taskInfo.setFileSize(info.getFileSize());
            taskInfo.setDownFileSize(info.getDownloadSize());
            taskInfo.setOnDownloading(runToken != null);
            return taskInfo;
        }

        synchronized void start() {
            if (runToken != null || isFinished()) return;
            runToken = new Object();
            dispatch(info.getTaskID(), l -> l.onStart(info));
            pool.execute(this);
        }

        synchronized void stop() {
            runToken = null;
        }

        @Override
        public void run() {
            Object token = runToken;
            if (token == null) return;
            synchronized (fileLock) {
                download(token);
            }
        }

        private void download(Object token) {
            boolean breakpoint = supportBreakpoint;
            File file = new File(info.getFilePath());
            HttpURLConnection connection = null;
            try {
                long start = 0;
                if (breakpoint && info.getDownloadSize() > 0 && file.length() >= info.getDownloadSize()) {
                    start = info.getDownloadSize();
                }
                connection = (HttpURLConnection) new URL(ServerConfig.rewrite(info.getUrl())).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (start > 0) connection.setRequestProperty("Range", "bytes=" + start + "-");
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    start = 0;
                } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code);
                }
                long length = connection.getContentLengthLong();
                info.setFileSize(length < 0 ? 0 : start + length);
                info.setDownloadSize(start);
                File parent = file.getParentFile();
                if (parent != null) parent.mkdirs();
                try (InputStream in = connection.getInputStream();
                     RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.setLength(start);
                    out.seek(start);
                    byte[] buffer = new byte[8192];
                    long lastReport = 0;
                    int len;
                    while (runToken == token && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        info.setDownloadSize(info.getDownloadSize() + len);
                        long now = SystemClock.uptimeMillis();
                        if (info.getFileSize() > 0 && now - lastReport >= PROGRESS_INTERVAL) {
                            lastReport = now;
                            dispatch(info.getTaskID(), l -> l.onProgress(info, breakpoint));
                        }
                    }
                }
                if (runToken != token) {
                    if (!breakpoint) {
                        file.delete();
                        info.setDownloadSize(0);
                    }
                    synchronized (this) {
                        if (!deleted) DataKeeper.getInstnce().saveDownLoadInfo(info);
                    }
                    dispatch(info.getTaskID(), l -> l.onStop(info, breakpoint));
                    return;
                }
                if (info.getFileSize() <= 0) info.setFileSize(info.getDownloadSize());
                clearToken(token);
                DataKeeper.getInstnce().saveDownLoadInfo(info);
                if (info.getFileSize() > 0) dispatch(info.getTaskID(), l -> l.onProgress(info, breakpoint));
                dispatch(info.getTaskID(), l -> l.onSuccess(info));
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "download " + info.getTaskID() + " failed: " + e);
                clearToken(token);
                DataKeeper.getInstnce().saveDownLoadInfo(info);
                dispatch(info.getTaskID(), l -> l.onError(info));
            } finally {
                if (connection != null) connection.disconnect();
            }
        }

        private synchronized void clearToken(Object token) {
            if (runToken == token) runToken = null;
        }
    }
}
