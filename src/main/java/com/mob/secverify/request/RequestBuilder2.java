package com.mob.secverify.request;

import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.secverify.cache.RequestParams;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.exception.VerifyErr;
import com.mob.secverify.util.DHelper;
import com.mob.tools.utils.DH;

import java.util.HashMap;

public class RequestBuilder2 {

    public static HashMap<String, Object> buildVerifyRequest(String operater, RequestParams request) throws VerifyException {
        if (MobSDK.isForb()) {
            throw new VerifyException(VerifyErr.C_PRIVACY_NOT_ACCEPTED_ERROR);
        }
        if (TextUtils.isEmpty(MobSDK.getAppkey())) {
            throw new VerifyException(VerifyErr.C_APPKEY_NULL);
        }
        String token = TokenFactory.create(3, request);
        final String operator = operater;
        // appkey/packageName/deviceInfo
        StringBuilder bdr = new StringBuilder()
                .append(MobSDK.getAppkey())
                .append("/")
                .append(DH.SyncMtd.getPackageName())
                .append("/")
                .append(DHelper.getDeviceInfo());
        final String url = token + bdr.toString();
        return ApiClient.getInstance().verify(url, operator, request);
    }

    public static HashMap<String, Object> buildPreVerifyRequest(RequestParams request) throws VerifyException {
        if (MobSDK.isForb()) {
            throw new VerifyException(VerifyErr.C_PRIVACY_NOT_ACCEPTED_ERROR);
        }
        if (TextUtils.isEmpty(MobSDK.getAppkey())) {
            throw new VerifyException(VerifyErr.C_APPKEY_NULL);
        }
        HashMap<String, Object> myRecord = RecordMapper.buildPreVerifyBody();
        String token = TokenFactory.create(1, request);
        return ApiClient.getInstance().post(myRecord, token);
    }

    public static HashMap<String, Object> buildRequest(String token, String operatorType, String operatorToken, int errorCode) throws Throwable {
        HashMap<String, Object> bodyMap = RecordMapper.buildOperatorBody(operatorType, operatorToken, errorCode);
        return ApiClient.getInstance().post(bodyMap, token);
    }


}
