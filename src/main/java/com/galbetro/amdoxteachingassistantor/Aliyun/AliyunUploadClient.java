/*
 * Queues file-upload requests and sends each file to OSS object storage as a resumable upload,
 * recording progress in the local transmission database. One background thread takes each queued
 * request, builds a check bean from the file suffixes and sizes, and hands it to the init-info
 * presenter. That presenter's success callback decrypts the returned storage options and rebuilds
 * the shared static OSS client from them. It then inserts or looks up one database row per file
 * and starts one io-scheduler upload per row. Each upload blocks its thread until done, posts
 * EventBus progress, success and failure messages, and can report the file to the server.
 */
package com.galbetro.amdoxteachingassistantor.Aliyun;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.galbetro.amdoxteachingassistantor.AES;
import com.galbetro.amdoxteachingassistantor.App;
import com.galbetro.amdoxteachingassistantor.entity.AliyunEncodeBean;
import com.galbetro.amdoxteachingassistantor.entity.AliyunInfoBean;
import com.galbetro.amdoxteachingassistantor.entity.ReqFileUploadCheckBean;
import com.galbetro.amdoxteachingassistantor.entity.ReqUploadCallBackBean;
import com.galbetro.amdoxteachingassistantor.entity.UploadEntity;
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetaliyunInitInfoContract;
import com.galbetro.amdoxteachingassistantor.mvp.contract.UploadCallBackContract;
import com.galbetro.amdoxteachingassistantor.mvp.present.GetAliyunInitInfoPresenter;
import com.galbetro.amdoxteachingassistantor.mvp.present.UploadCallBackPresenter;
import com.galbetro.amdoxteachingassistantor.room.SearchRecordDataBase;
import com.galbetro.amdoxteachingassistantor.room.TransmissionEntity;
import com.galbetro.amdoxteachingassistantor.utils.FileSizeUtil;
import com.galbetro.amdoxteachingassistantor.utils.FileUtils;
import com.galbetro.amdoxteachingassistantor.utils.MediaFile;
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils;
import com.galbetro.player.player.galbetro_player_core.EventBusMessage;
import com.google.gson.Gson;
import com.kitso.kt.TLog;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

import org.greenrobot.eventbus.EventBus;

public class AliyunUploadClient {
    /**
     * Filled by startUpload and drained by UploadWork; it has no capacity bound, so adding
     * effectively never blocks or fails.
     */
    private BlockingDeque<UploadRequest> blockingDeque = new LinkedBlockingDeque<>();//请求队列
    private UploadWork uploadWork;
    /**
     * Static and replaced by every init call, so each upload uses whichever client the most recent
     * init built at the moment upload runs.
     */
    private static OSS oss;
    private List<UploadEntity> uploadEntitys = new ArrayList<>();
    /**
     * Overwritten with each decoded presenter response and read again inside every upload
     * subscription for bucket, dir and host.
     */
    private AliyunInfoBean aliyunInfoBean;
    private UploadCallBackPresenter uploadCallBackPresenter;
    /**
     * Maps a transmission row id, as a string, to its running upload task; filled in upload,
     * emptied when the server callback succeeds, and read on failure.
     */
    private Map<String, OSSAsyncTask> oSSAsyncTaskMap = new HashMap<>();
    private GetaliyunInitInfoContract.getInitinfoPresenter getInitinfoPresenter;

    /**
     * Returns the live map itself, so callers can look up and cancel a running upload by row id.
     */
    public Map<String, OSSAsyncTask> getoSSAsyncTaskMap() {
        return oSSAsyncTaskMap;
    }

    /**
     * Run once from each constructor; the isAlive check keeps start from being called on a running
     * thread, which Thread forbids.
     */
    private void start() {
        if (uploadWork == null)
            uploadWork = new UploadWork();
        if (!uploadWork.isAlive()) {
            uploadWork.start();
        }
    }

    /**
     * Only enqueues the request; all further work happens on the UploadWork thread that the
     * constructor already started.
     */
    public void startUpload(UploadRequest uploadRequest) {
        blockingDeque.add(uploadRequest);
    }

    /**
     * Runs for the life of the process, handling queued requests one at a time in arrival order.
     */
    class UploadWork extends Thread {
        @Override
        public void run() {
            super.run();

            while (true) {
                try {
                    // take blocks this thread until a request is queued.
                    UploadRequest uploadRequest = blockingDeque.take();
                    ReqFileUploadCheckBean reqFileUploadCheckBean = new ReqFileUploadCheckBean();
                    List<String> suffixList = new ArrayList<>();
                    // Builds one suffix entry per path, in the same order as uploadFilePath.
                    for (String path : uploadRequest.uploadFilePath) {
                        suffixList.add("." + FileUtils.INSTANCE.getPathlastName(path));
                        reqFileUploadCheckBean.setTotalFileSize((long) FileSizeUtil.getFileOrFilesSize(path, 1));
                    }
                    reqFileUploadCheckBean.setFileSuffixArry(suffixList);
                    reqFileUploadCheckBean.setResourceType(uploadRequest.resourceType);
                    // Passes the request itself along so the presenter's success callback can
                    // continue with the same paths, ids and flags.
                    getInitinfoPresenter.getInfo(reqFileUploadCheckBean, uploadRequest);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Wires both presenters so that any failure or error they report is forwarded as a plain
     * message to errorCallback.
     */
    private AliyunUploadClient(onError errorCallback) {
        start();
        uploadCallBackPresenter = new UploadCallBackPresenter(new UploadCallBackContract.View() {
            @Override
            public void success(int id) {
                // Marks the row as reported to the server, posts message code 3 with the row id,
                // and drops the finished task from the task map.
                SearchRecordDataBase.Companion.getInstance(App.instance).getTransmissionDao().updateHaveCallBack(id, 1);
                EventBus.getDefault().post(new EventBusMessage<>((byte) 3, id));
                TLog.w("aliyunUpload:通知后台成功：数据库id:" + id);
                oSSAsyncTaskMap.remove("" + id);
            }

            @Override
            public void onFailure(String reason, String url) {
                errorCallback.onErrorCallBack(reason);
            }

            @Override
            public void onError(int errorCode, String e, int id) {
                errorCallback.onErrorCallBack(e);

            }
        });
        getInitinfoPresenter = new GetAliyunInitInfoPresenter(new GetaliyunInitInfoContract.getInitinfoView() {

            @Override
            public void success(AliyunEncodeBean aliyunEncodeBean, UploadRequest uploadRequest) {
                // The encrypted options are decrypted with the IV sent alongside them, then parsed
                // from JSON into the storage settings bean.
                aliyunInfoBean = new Gson()
                        .fromJson(AES.decrypt(aliyunEncodeBean.getOssOptions(), "YOUR_AES_KEY", aliyunEncodeBean.getSecretIv())
                                , AliyunInfoBean.class);
                // The prefix from the response is passed as the endpoint and expire as the token
                // expiration.
                init(aliyunInfoBean.getAccessKeyId()
                        , aliyunInfoBean.getAccessKeySecret()
                        , aliyunInfoBean.getSecurityToken()
                        , aliyunInfoBean.getPrefix()
                        , aliyunInfoBean.getExpire());
                // A null ids list is replaced by a new one; ids of newly inserted rows are
                // appended to whichever list is used, including the caller's.
                List<Integer> ids = uploadRequest.ids == null ? new ArrayList<>() : uploadRequest.ids;
                List<String> md5list = new ArrayList<>();
                for (int i = 0; i < uploadRequest.uploadFilePath.size(); i++) {
                    int id = -1;
                    // Stored ids are reused only when there is exactly one per path. With three
                    // paths and ids [7, 8, 9], file i uses row ids.get(i); with null or empty ids,
                    // every file gets a new row.
                    if (ids != null && !ids.isEmpty() && ids.size() == uploadRequest.uploadFilePath.size()) {
                        //已经有id  说明前面已经入过数据库   不需要再入库
                        id = ids.get(i);
                    }
                    String path = uploadRequest.uploadFilePath.get(i);
                    String timeMillisMd5;
                    // A new file gets a key made of the current millisecond count followed by its
                    // file name, for example 12345 and clip.mp4 giving 12345clip.mp4. The insert
                    // returns the new row id as a long, which is cast to int and appended to ids,
                    // so on an empty list index i of ids matches path i.
                    if (id <= -1) {
                        //没有ID  没入过数据库   执行保存数据库存储操作
                        timeMillisMd5 = System.currentTimeMillis() + FileUtils.INSTANCE.getFileName(path);
                        //插入数据库
                        ids.add((int) SearchRecordDataBase.Companion.getInstance(App.getInstance()).getTransmissionDao().insert(
                                new TransmissionEntity(SharedPreferencesUtils.Companion.get().getUserInfo().getUserId()
                                        , FileUtils.INSTANCE.getFileName(path)
                                        , timeMillisMd5
                                        , path
                                        , uploadRequest.appFolderId+""//文件夹id
                                        , aliyunInfoBean.getDir()
                                        , aliyunInfoBean.getHost()
                                        , 0L
                                        , (long) FileSizeUtil.getFileOrFilesSize(path, 1)
                                        , 1)
                        ));
                    } else {
                        // An existing row keeps its stored key, so a retried file is uploaded to
                        // the same object key as before.
                        timeMillisMd5 = SearchRecordDataBase.Companion.getInstance(App.getInstance()).getTransmissionDao().queryByid(id).getTimeMillisMd5();
                    }
                    // md5list is filled in path order, so index i of md5list, ids and
                    // uploadFilePath all describe the same file.
                    md5list.add(timeMillisMd5);
                }
                // One Observable per row; subscribeOn(io) runs each upload on its own io thread,
                // so files upload in parallel and the blocking wait inside upload does not hold
                // the presenter callback.
                for (int i = 0; i < ids.size(); i++) {
                    int finalI = i;
                    Observable
                            .create(new ObservableOnSubscribe<TransmissionEntity>() {

                                @Override
                                public void subscribe(ObservableEmitter<TransmissionEntity> e) throws Exception {
                                    // The object key comes from md5list, and bucket, dir and host
                                    // come from the settings bean as it stands when this
                                    // subscription runs.
                                    upload(
                                            md5list.get(finalI),
                                            ids.get(finalI),
                                            aliyunInfoBean.getBucket(),
                                            FileUtils.INSTANCE.getFileName(uploadRequest.uploadFilePath.get(finalI)),
                                            uploadRequest.uploadFilePath.get(finalI),
                                            aliyunInfoBean.getDir(),
                                            uploadRequest.appFolderId,
                                            aliyunInfoBean.getHost(),
                                            uploadRequest
                                    );
                                }
                            })
                            .observeOn(Schedulers.io())
                            .subscribeOn(Schedulers.io())
                            .subscribe();
                }
            }

            @Override
            public void onFailure(String reason, String url) {
                // Init-info failures are forwarded to the same error callback as upload-report
                // failures.
                errorCallback.onErrorCallBack(reason);
            }

            @Override
            public void onError(int errorCode, String e, int id) {
                errorCallback.onErrorCallBack(e);
            }
        });
    }

    /**
     * Same pipeline as the callback constructor, except that presenter failures and errors are
     * ignored and each object key gets .png appended.
     */
    private AliyunUploadClient() {
        start();
        uploadCallBackPresenter = new UploadCallBackPresenter(new UploadCallBackContract.View() {
            @Override
            public void success(int id) {
                SearchRecordDataBase.Companion.getInstance(App.instance).getTransmissionDao().updateHaveCallBack(id, 1);
                EventBus.getDefault().post(new EventBusMessage<>((byte) 3, id));
                TLog.w("aliyunUpload:通知后台成功：数据库id:" + id);
                oSSAsyncTaskMap.remove("" + id);
            }

            @Override
            public void onFailure(String reason, String url) {

            }

            @Override
            public void onError(int errorCode, String e, int id) {

            }
        });
        getInitinfoPresenter = new GetAliyunInitInfoPresenter(new GetaliyunInitInfoContract.getInitinfoView() {

            @Override
            public void success(AliyunEncodeBean aliyunEncodeBean, UploadRequest uploadRequest) {
                // The decrypted JSON string is kept in a local before parsing; the result is the
                // same as in the callback constructor.
                String s = AES.decrypt(aliyunEncodeBean.getOssOptions(), "YOUR_AES_KEY", aliyunEncodeBean.getSecretIv());
                aliyunInfoBean = new Gson()
                        .fromJson(s
                                , AliyunInfoBean.class);
                init(aliyunInfoBean.getAccessKeyId()
                        , aliyunInfoBean.getAccessKeySecret()
                        , aliyunInfoBean.getSecurityToken()
                        , aliyunInfoBean.getPrefix()
                        , aliyunInfoBean.getExpire());
                List<Integer> ids = uploadRequest.ids == null ? new ArrayList<>() : uploadRequest.ids;
                List<String> md5list = new ArrayList<>();
                for (int i = 0; i < uploadRequest.uploadFilePath.size(); i++) {
                    int id = -1;
                    if (ids != null && !ids.isEmpty() && ids.size() == uploadRequest.uploadFilePath.size()) {
                        //已经有id  说明前面已经入过数据库   不需要再入库
                        id = ids.get(i);
                    }
                    String path = uploadRequest.uploadFilePath.get(i);
                    String timeMillisMd5;
                    if (id <= -1) {
                        //没有ID  没入过数据库   执行保存数据库存储操作
                        timeMillisMd5 = System.currentTimeMillis() + FileUtils.INSTANCE.getFileName(path);
                        //插入数据库
                        ids.add((int) SearchRecordDataBase.Companion.getInstance(App.getInstance()).getTransmissionDao().insert(
                                new TransmissionEntity(SharedPreferencesUtils.Companion.get().getUserInfo().getUserId()
                                        , FileUtils.INSTANCE.getFileName(path)
                                        , timeMillisMd5
                                        , path
                                        , uploadRequest.appFolderId+""
                                        , aliyunInfoBean.getDir()
                                        , aliyunInfoBean.getHost()
                                        , 0L
                                        , (long) FileSizeUtil.getFileOrFilesSize(path, 1)
                                        , 1)
                        ));
                    } else {
                        timeMillisMd5 = SearchRecordDataBase.Companion.getInstance(App.getInstance()).getTransmissionDao().queryByid(id).getTimeMillisMd5();
                    }
                    md5list.add(timeMillisMd5);
                }
                for (int i = 0; i < ids.size(); i++) {
                    int finalI = i;
                    Observable
                            .create(new ObservableOnSubscribe<TransmissionEntity>() {

                                @Override
                                public void subscribe(ObservableEmitter<TransmissionEntity> e) throws Exception {
                                    // With key 12345clip.mp4 the object is stored under
                                    // dir/12345clip.mp4.png.
                                    upload(
                                            md5list.get(finalI) + ".png",
                                            ids.get(finalI),
                                            aliyunInfoBean.getBucket(),
                                            FileUtils.INSTANCE.getFileName(uploadRequest.uploadFilePath.get(finalI)),
                                            uploadRequest.uploadFilePath.get(finalI),
                                            aliyunInfoBean.getDir(),
                                            uploadRequest.appFolderId,
                                            aliyunInfoBean.getHost(),
                                            uploadRequest
                                    );
                                }
                            })
                            .observeOn(Schedulers.io())
                            .subscribeOn(Schedulers.io())
                            .subscribe();
                }
            }

            @Override
            public void onFailure(String reason, String url) {

            }

            @Override
            public void onError(int errorCode, String e, int id) {

            }
        });
    }


    /**
     * volatile lets the double-checked locking below publish a fully constructed instance to other
     * threads.
     */
    private static volatile AliyunUploadClient client;


    /**
     * The callback is used only if this call creates the instance; later calls return the existing
     * client and ignore the argument, so whichever overload runs first decides which error
     * handling is wired.
     */
    public static AliyunUploadClient getClientInstant(onError callBack) {
        if (client == null) {
            synchronized (AliyunUploadClient.class) {
                if (client == null) {
                    client = new AliyunUploadClient(callBack);
                }
            }
        }
        return client;
    }

    /**
     * Builds the instance without an error callback, so presenter failures are then silently
     * dropped for the life of the process.
     */
    public static AliyunUploadClient getClientInstant() {
        if (client == null) {
            synchronized (AliyunUploadClient.class) {
                if (client == null) {
                    client = new AliyunUploadClient();
                }
            }
        }
        return client;
    }


    /**
     * Every time the SDK asks for a token, the provider returns a new token built from the same
     * four values, so the credentials change only when init runs again.
     */
    public void init(String AccessKeyId, String SecretKeyId, String SecurityToken,
                     String endpoint, String expiration) {
        OSSFederationCredentialProvider
                credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() throws ClientException {
                return new OSSFederationToken(AccessKeyId, SecretKeyId, SecurityToken, expiration);
            }
        };
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(15 * 1000); // 连接超时15秒
        config.setSocketTimeout(15 * 1000); // socket超时15秒
        config.setMaxConcurrentRequest(100); // 最大并发请求数
        config.setMaxErrorRetry(2); // 失败后最大重试次数
        // Replaces the static client; uploads that already hold their task keep running, while
        // later uploads use this new client.
        oss = new OSSClient(App.instance, endpoint, credentialProvider, config);
    }

    /**
     * Blocks the calling thread until this one file finishes or fails; the object key is joined to
     * the storage directory, and progress and results are tied to row id.
     */
    public void upload(final String objectKey, int id, String bucketName, String fileName, String uploadFilePath, String aliyunFloder, int appFolder, String aliyunHost, UploadRequest uploadRequest) {
        // The SDK writes checkpoint records to this directory on external storage, which lets a
        // repeated request for the same file and key continue where it stopped.
        String recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_record/";
        File recordDir = new File(recordDirectory);
        // 要保证目录存在，如果不存在则主动创建
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }
        // 创建断点上传请求，参数中给出断点记录文件的保存路径
        ResumableUploadRequest request = new ResumableUploadRequest(bucketName, aliyunFloder + "/" + objectKey, uploadFilePath, recordDirectory);

        // Keeps the parts already uploaded when the task is cancelled, so a later request can
        // resume instead of starting over.
        request.setDeleteUploadOnCancelling(false);
        // 设置上传进度回调
        request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            // Starts at 0, so the first progress callback always posts an event; it belongs to
            // this one request's listener.
            long preTime = 0;

            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                long currentTimeMillis = System.currentTimeMillis();

                // The database progress is written on every callback, but the event is throttled.
                // Callbacks at 1500, 1900 and 2600 ms post at 1500 and 2600 only, since 1900 is
                // just 400 ms after the last post.
                if (uploadRequest.needSaveTransmission) {
                    SearchRecordDataBase.Companion.getInstance(App.instance).getTransmissionDao().updateProgress(id, currentSize);


                    TLog.w("间隔" + (currentTimeMillis - preTime));
                    if (currentTimeMillis - preTime > 1000) {
                        EventBus.getDefault().post(new EventBusMessage<>((byte) 2, id));
                        preTime = currentTimeMillis;
                    }
                }
                TLog.w("aliyunUpload:" + "localPath:" + request.getUploadFilePath() + "--" + "currentSize:" + currentSize + "--" + "totalSize:" + totalSize);
            }
        });
        // 异步调用断点上传方法，阻塞等待直到上传结束
        OSSAsyncTask resumableTask = oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                // The caller's callback gets the location exactly as the SDK returned it, before
                // any change of scheme.
                if (uploadRequest.callBack != null) {
                    uploadRequest.callBack.uploadSuccess(result.getLocation(), uploadFilePath);
                }
                if (uploadRequest.needCallService) {
                    ReqUploadCallBackBean reqUploadCallBackBean = new ReqUploadCallBackBean();
                    String location = result.getLocation();
                    // Only the copy sent to the server is switched to https; the cover URLs below
                    // are built from the original location.
                    if (location.contains("http://")) {
                        location = location.replace("http://", "https://");
                    }
                    Logger.e("提交上传文件路径：" + location);
                    reqUploadCallBackBean.setPath(location);
                    reqUploadCallBackBean.setDirectoryId(uploadRequest.appFolderId);
                    reqUploadCallBackBean.setFileSize((long) FileSizeUtil.getFileOrFilesSize(uploadFilePath, 1));
                    reqUploadCallBackBean.setResourceName(FileUtils.INSTANCE.getFileNameNolastName(uploadFilePath));
                    reqUploadCallBackBean.setFileSuffix(FileUtils.INSTANCE.getPathlastName(uploadFilePath));
                    // Type 3 is the default for files MediaFile classes as neither audio, video
                    // nor image. Video gets type 2 and a JPEG snapshot cover at 2000 ms, 400 by
                    // 300. An image gets type 1 and a 200-wide thumbnail at quality 30. Audio gets
                    // type 2 and no cover.
                    int fileType = 3;
                    if (MediaFile.isAudioFileType(uploadFilePath)) {
                        fileType = 2;
                    } else if (MediaFile.isVideoFileType(uploadFilePath)) {
                        reqUploadCallBackBean.setCoverPath(result.getLocation() + "?x-oss-process=video/snapshot,t_2000,f_jpg,w_400,h_300,m_fast");
                        fileType = 2;
                    } else if (MediaFile.isImageFileType(uploadFilePath)) {
                        reqUploadCallBackBean.setCoverPath(result.getLocation() + "?x-oss-process=image/resize,m_fill,w_200,quality,q_30");
                        fileType = 1;
                    }
                    if (MediaFile.isAudioFileType(uploadFilePath)) {
                        //音频
                        fileType = 2;
                    }
                    reqUploadCallBackBean.setFileType(fileType);
                    reqUploadCallBackBean.setIsFolder(0);
                    // On success the presenter's view marks the row as reported and removes the
                    // task from the map, keyed by this id.
                    uploadCallBackPresenter.callBack(uploadRequest.resourceType, reqUploadCallBackBean, id);
                }
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Marks the row as failed, posts message code 4, clears the row's in-progress
                // flag, and cancels the stored task for this id.
                SearchRecordDataBase.Companion.getInstance(App.instance).getTransmissionDao().updateError(id, 1);
                EventBus.getDefault().post(new EventBusMessage<>((byte) 4, 1));
                SearchRecordDataBase.Companion.getInstance(App.instance).getTransmissionDao().updateIsPressing(id, 0);
                OSSAsyncTask failedTask = oSSAsyncTaskMap.get("" + id);
                if (failedTask != null) {
                    failedTask.cancel();
                }
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    TLog.w("aliyunUpload:本地异常，如网络异常:" + clientExcepion);
                    Log.e("123", clientExcepion + "");
                    if (uploadRequest.callBack != null) {
                        uploadRequest.callBack.onfaild("本地异常:" + clientExcepion);
                    }
                }
                if (serviceException != null) {
                    // 服务异常
                    TLog.w("aliyunUpload:服务异常:" + serviceException);
                    if (uploadRequest.callBack != null) {
                        uploadRequest.callBack.onfaild("服务异常:" + serviceException);
                    }
                    Log.e("123", serviceException + "");
                }
            }
        });
        // The task is stored before the wait, so it can be found and cancelled by id while the
        // upload is still running.
        oSSAsyncTaskMap.put(id + "", resumableTask);
        // Holds this io thread until the task ends; the callbacks above have run by the time this
        // returns.
        resumableTask.waitUntilFinished();
    }


    /**
     * 获取指定位数的随机字符串(包含小写字母、数字,0<length)
     *
     * @param length 随机字符串长度
     * @return 随机字符串
     */
    public static String getRandomStringByLength(int length) {
        // Draws from 36 characters; length 4 gives four independent draws such as k3x9, and a
        // length of 0 or less returns an empty string.
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }


    /**
     * Carries one batch of files through the queue; the client reads its package-private fields
     * directly.
     */
    public static class UploadRequest {
        int appFolderId;
        int resourceType;
        CallBack callBack;
        List<Uri> uriList;
        List<String> uploadFilePath;
        /**
         * When set, a finished upload is reported to the server with its https path, size, name,
         * suffix, type and cover.
         */
        boolean needCallService;
        /**
         * When set, each progress callback writes the byte count to the row and posts throttled
         * progress events.
         */
        boolean needSaveTransmission;
        /**
         * Optional row ids, one per path; the client appends new ids to this same list, so a
         * caller's list changes.
         */
        List<Integer> ids;

        /**
         * Stores the given lists by reference; uploadFilePath must not be null, because the worker
         * iterates over it.
         */
        public UploadRequest(int resourceType, List<String> uploadFilePath, boolean needCallService, boolean needSaveTransmission, CallBack callBack, int appFolderId, List<Integer> ids, List<Uri> uriList) {
            this.callBack = callBack;
            this.resourceType = resourceType;
            this.uploadFilePath = uploadFilePath;
            this.needCallService = needCallService;
            this.needSaveTransmission = needSaveTransmission;
            this.appFolderId = appFolderId;
            this.ids = ids;
            this.uriList = uriList;
        }

    }

    /**
     * Called from the SDK callback thread, once per file on success and up to twice on failure.
     */
    public interface CallBack {
        void uploadSuccess(String url, String localPath);

        void onfaild(String msg);
    }

    /**
     * Defaults are both flags false, folder id 0 and null lists; setUploadFilePath must be called
     * before the request is queued.
     */
    public static class Builder {
        int resourceType;
        CallBack callBack;
        List<Uri> uriList;
        List<String> uploadFilePath;
        List<Integer> ids;
        int appFolderId;
        boolean needCallService = false;
        boolean needSaveTransmission = false;

        public List<Uri> getUriList() {
            return uriList;
        }

        public Builder setUriList(List<Uri> uriList) {
            this.uriList = uriList;
            return this;
        }

        public Builder setResourceType(int resourceType) {
            this.resourceType = resourceType;
            return this;
        }

        public Builder setNeedCallService(boolean needCallService) {
            this.needCallService = needCallService;
            return this;
        }

        public List<Integer> getIds() {
            return ids;
        }

        public Builder setIds(List<Integer> ids) {
            this.ids = ids;
            return this;
        }

        public Builder setUploadFilePath(List<String> uploadFilePath) {
            this.uploadFilePath = uploadFilePath;
            return this;
        }

        public Builder setNeedSaveTransmission(boolean needSaveTransmission) {
            this.needSaveTransmission = needSaveTransmission;
            return this;
        }

        public CallBack getCallBack() {
            return callBack;
        }

        public Builder setCallBack(CallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public int getAppFolderId() {
            return appFolderId;
        }

        public Builder setAppFolderId(int appFolderId) {
            this.appFolderId = appFolderId;
            return this;
        }

        /**
         * Each call builds a new request that shares the builder's current list references.
         */
        public UploadRequest create() {
            return new UploadRequest(resourceType, uploadFilePath, needCallService, needSaveTransmission, callBack, appFolderId, ids, uriList);
        }
    }

    /**
     * Receives reason strings from the presenters, but only on an instance built with the callback
     * overload.
     */
    public interface onError {
        void onErrorCallBack(String msg);
    }
}
