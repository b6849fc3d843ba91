/*
 * Wraps a download event for an event bus: a one-byte id, one of the constants below, paired with
 * a payload of any type whose meaning depends on that id.
 */
package com.galbetro.amdoxteachingassistantor.entity;

public class DownloadEventBusMassge<T> {

    public static final byte CALL_TRANSMISSION_DOWNLOAD_PROGRESS = 0x02; //下载进度回调
    public static final byte CALL_TRANSMISSION_DOWNLOAD_SUCCESS = 0x03; //下载成功的回调
    public static final byte CALL_TRANSMISSION_DOWNLOAD_FAIL = 0x04; //下载失败的回调
    public static final byte CALL_TRANSMISSION_DOWNLOAD_CALLBACK = 0x05; //下载暂停与取消的回调

    //eventbus消息的id
    public byte id;

    //数据填充
    public T t;

    public DownloadEventBusMassge(byte id,T t) {
        this.id = id;
        this.t = t;
    }
}
