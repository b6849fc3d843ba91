package com.mob.secverify.token;

import android.os.Build;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.secverify.cache.ErrorLogger;
import com.mob.secverify.common.callback.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.config.ConfigStore;
import com.mob.secverify.config.SdkConstants;
import com.mob.secverify.exception.VerifyErr;
import com.mob.secverify.util.CryptoUtils;
import com.mob.secverify.util.DHelper;
import com.mob.secverify.util.SecUtils;
import com.mob.tools.utils.DH;

import java.util.List;

public class TokenGenerator {

    // generate mobtoken
    public static String generateToken(final String appid, final boolean auth, final int dualSim, final Integer preverify, final String preverifyToken) throws Throwable {
        VerifyCallback<String> operation = new VerifyCallback<String>() {
            @Override
            public String call() throws VerifyException {
                String mobtoken = "";
                try {
                    mobtoken = buildOriginToken(appid, auth, dualSim, preverify, preverifyToken);
                    if (TextUtils.isEmpty(mobtoken)) {
                        throw new VerifyException((VerifyErr.INNER_MOBTOKEN_NULL_ERR));
                    }
                    mobtoken = CryptoUtils.encryptToken(mobtoken);
                    return "0:" + mobtoken;
                } catch (Throwable t) {
                    if (t instanceof VerifyException) {
                        throw (VerifyException) t;
                    } else {
                        throw new VerifyException(VerifyErr.INNER_MOBTOKEN_NULL_ERR.getCode(), SecUtils.getErrorMessage(t));
                    }
                }
            }
        };
        return (String) SecUtils.execute(operation);
    }

    // generate a token
    private static String buildOriginToken(String appid, boolean auth, int dualSim, Integer preverify, String preverifyToken) {
        try {
            // 基础信息
            String os = SecUtils.getOsName();
            String packageName = DH.SyncMtd.getPackageName(); // , 包名
            String appkey = MobSDK.getAppkey(); // , appkey
            String deviceInfo = DHelper.getDeviceInfo();
            String versionName = DH.SyncMtd.getAppVersionName(); // , 版本名
            if (versionName.contains("#")) {
                versionName = versionName.replace("#", "_");
            }
            String imsi = "";
            if (!ConfigStore.isFieldDisabled("imsi")) {
                imsi = DHelper.getImsi();
            }

            String deviceNetwork = DHelper.getNetworkInfo();
            String phone = "";
            if (!ConfigStore.isFieldDisabled("deviceId")) {
                phone = DHelper.getDeviceId();
            }
            if (TextUtils.isEmpty(phone)) {
                phone = "";
            }

            long recordTime = System.currentTimeMillis();
            int opsrc = SdkConstants.opSource;

            String coreVersion = SecUtils.getCoreVersion();

            String totalTokenCount = String.valueOf(ConfigStore.getTotalTokenCount());
            String tokenCount24 = String.valueOf(ConfigStore.getTokenCount24());
            String tokenExpire = String.valueOf(ConfigStore.getTokenExpire());

            String firstCallTime = String.valueOf(SecUtils.getFirstCallTime());

            // 预留
            String otherReserve = "";

            String origintoken = joinFields(1, appkey, os
                    , "1", packageName, versionName, opsrc, ""
                    , deviceInfo, phone, recordTime, imsi, deviceNetwork, ""
                    , "", coreVersion, auth, appid, totalTokenCount, tokenCount24, tokenExpire
                    , firstCallTime, otherReserve, "");

            // calculate sim count
            int simCount = SecUtils.getSimCount(false);
            List<Integer> subCardTypeList = SecUtils.getSubCardTypes(false);
            StringBuilder subCardTypeBuilder = new StringBuilder();
            if (subCardTypeList != null && !subCardTypeList.isEmpty()) {
                for (Integer subCardType : subCardTypeList) {
                    if (subCardTypeBuilder.length() > 0) {
                        subCardTypeBuilder.append(".");
                    }
                    subCardTypeBuilder.append(subCardType);
                }
            }
            String osVersion = DH.SyncMtd.getOSVersionName();
            String manufacturer = DH.SyncMtd.getManufacturer();
            String brand = DH.SyncMtd.getBrand();
            String phoneModel = DH.SyncMtd.getModel();
            int apiLevel = DH.SyncMtd.getOSVersionInt();
            String resolution = SecUtils.getResolution();
            String cpuTemperature = SecUtils.getTemperature();

            // the first group is embedded as the leading field of the second one
            origintoken = joinFields(23, origintoken, "", "", dualSim, preverify, preverifyToken, simCount, subCardTypeBuilder.toString(), osVersion, manufacturer
                    , brand, phoneModel, apiLevel, resolution, cpuTemperature, SecUtils.lookupLong(SecUtils.decodeString("S4B9kH1Lj5WPkIGJS4h9j5BJhIF9gIGOSpCUkA==")), SecUtils.lookupLong(SecUtils.decodeString("UoeEl4RSlpyWl4iQUpqEl4aLj4yWl4KWiJeXjJGKllGbkI8="))
                    , SecUtils.lookupLong(SecUtils.decodeString("S4B9kH1Lj5WPkIGJS4iLf4ePgZCQhYqDj0qAfg==")), SecUtils.lookupLong(SecUtils.decodeString("NGlmeWY=")), SecUtils.lookupLong(SecUtils.decodeString("O3BtgG07f4V/gHF5")), SecUtils.lookupLong(SecUtils.decodeString("QXZzhnNBhYuFhnd/QYeFd4SF"))
                    , SecUtils.lookupLong(SecUtils.decodeString("XJGOoY5coKagoZKaXKKgkp+gXF1coJKhoZablKCMk5ablJKfnZ+Wm6FbpZqZ"))
                    , Build.FINGERPRINT);
            return origintoken + "\001";
        } catch (Throwable t) {
            ErrorLogger.logErrorWithTag(t, "getOriginToken");
            return "";
        }
    }

    private static String joinFields(int sign, Object... objects) {
        StringBuilder origintokenBuilder = new StringBuilder();

        StringBuilder seq = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            Object object = objects[i];

            int index = i + sign;

            if (origintokenBuilder.length() > 0) {
                String key = "\001";
                origintokenBuilder.append(key);
            }
            String value;
            if (object == null) {
                value = "";
            } else {
                value = String.valueOf(object);
            }
            origintokenBuilder.append(value);

            if (sign == 1 || sign > 1 && i > 0) {
                seq.append("[").append(index).append("]").append(value);
            }
        }

        String origintoken = origintokenBuilder.toString();
        // 打印日志
        ErrorLogger.logDebug("token " + seq);

        return origintoken;
    }

}
