package com.mob.secverify.cache;

import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.secverify.config.ConfigStore;
import com.mob.secverify.request.ApiClient;
import com.mob.secverify.request.RecordMapper;
import com.mob.secverify.request.TokenFactory;
import com.mob.secverify.util.CryptoUtils;
import com.mob.secverify.util.SecUtils;
import com.mob.secverify.util.StringCodec;
import com.mob.tools.utils.Hashon;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportCache {

    private static Boolean firstRun;
    private static ArrayList<HashMap<String, Object>> recrods;
    private static String authorization;
    private static byte[] key;
    private static ExecutorService executorService = Executors.newSingleThreadExecutor();

    public static void upload(RequestParams request) {
        final RequestParams req = request;
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ensurePending();
                    if (recrods.isEmpty()) {
                        return;
                    }
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("list", recrods);
                    if (TextUtils.isEmpty(authorization)) {
                        authorization = TokenFactory.create(4, req);
                    }
                    ApiClient.getInstance().post(map, authorization);
                    recrods = null;
                    ConfigStore.savePendingRecords(null);
                } catch (Throwable t) {
                    ErrorLogger.logError(t);
                }
            }
        });
    }

    private static ArrayList<HashMap<String, Object>> loadPending() {
        try {
            String cached = ConfigStore.getPendingRecords();
            if (!TextUtils.isEmpty(cached)) {
                String[] cachedData = cached.split("&&");
                if (cachedData.length == 2) {
                    byte[] result = StringCodec.decode(cachedData[0]);
                    String iv = cachedData[1];
                    String text = CryptoUtils.decrypt(result, iv);
                    Hashon json = new Hashon();
                    ArrayList<HashMap<String, Object>> arr = json.fromJson(text.trim(), ArrayList.class);
                    return arr;
                } else {
                    ConfigStore.savePendingRecords(null);
                }
            }
        } catch (Throwable t) {
            // ignored
        }
        return null;
    }

    private static boolean isFirstRun() {
        if (firstRun == null) {
            File file = new File(MobSDK.getContext().getFilesDir(), ".preverfy_xhs");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    // ignored
                }
                firstRun = true;
            } else {
                firstRun = false;
            }
        }
        return firstRun;
    }

    private static HashMap<String, Object> toRecordMap(VerifyRecord record, boolean firstRun) {
        record.setFirstRun(firstRun);
        return RecordMapper.fromRecord(record);
    }

    public static void addRecord(VerifyRecord cache) {
        final VerifyRecord record = cache;
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (record.getEvent().equals("start")) {
                        SecUtils.getSimCount(true);
                        SecUtils.getSubCardTypes(true);
                    }
                    ensurePending();

                    HashMap<String, Object> last = toRecordMap(record, isFirstRun());
                    recrods.add(last);

                    String text = (new Hashon()).fromObject(recrods);
                    if (!TextUtils.isEmpty(text)) {
                        String[] ivandkey = CryptoUtils.encrypt(getKey(), text);
                        String output = ivandkey[0] + "&&" + ivandkey[1];
                        ConfigStore.savePendingRecords(output);
                    }

                } catch (Throwable t) {
                    ErrorLogger.logError(t);
                    ConfigStore.savePendingRecords(null);
                }

            }
        });
    }

    private static void ensurePending() {
        if (recrods == null) {
            recrods = loadPending();
            if (recrods == null) {
                recrods = new ArrayList<HashMap<String, Object>>();
            }
        }
    }

    private static byte[] getKey() {
        if (key == null) {
            try {
                key = CryptoUtils.generateKey();
            } catch (Throwable t) {
                ErrorLogger.logError(t);
            }
        }
        return key;
    }

}
