package com.galbetro.amdoxteachingassistantor.interfaces;

public interface CloudClassicReNameCallBack {
    /**
     * 确认重命名时回调
     */
    void onCloudClassicReNameCallBack(String content, int id, int index);
}
