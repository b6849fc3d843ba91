package com.galbetro.amdoxteachingassistantor.interfaces;

public interface OnNetWorkChangedCallBack {
    /**
     * 网络状态变化时回调
     */
    void onNetWorkChangedCallBack(boolean isNetWork);
}
