package com.galbetro.amdoxteachingassistantor.interfaces;

public interface OnCameraClickListener {
    /**
     * 点击拍照时回调
     */
    void onCameraClick();
}
