package com.galbetro.amdoxteachingassistantor.mvp.base;

/**
 * 请求结果回调（不带数据）
 */
public interface BaseCallback2 {
    void success();

    /**
     * 业务失败
     */
    void failure(String reason);

    /**
     * 网络异常等其他错误
     */
    void error(int errorCode, String reason, int step);
}
