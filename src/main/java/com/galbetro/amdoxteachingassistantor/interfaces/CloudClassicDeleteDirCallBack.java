package com.galbetro.amdoxteachingassistantor.interfaces;

public interface CloudClassicDeleteDirCallBack {
    /**
     * 确认删除时回调
     */
    void onCloudClassicDeleteDirCallBack(int id, int index);
}
