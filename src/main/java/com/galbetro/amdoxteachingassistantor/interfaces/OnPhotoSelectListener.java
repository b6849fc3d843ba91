/*
 * Receives the new count of selected photos whenever it changes.
 */
package com.galbetro.amdoxteachingassistantor.interfaces;

public interface OnPhotoSelectListener {//Listener,一般是“与之相关的xxx改变时告诉我”
    /**
     * 选中图片数量变化时回调
     */
    void onPhotoSelectListener(int numberOfPictureSelected);
}
