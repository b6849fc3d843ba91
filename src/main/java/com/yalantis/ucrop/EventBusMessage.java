/*
 * Carries a typed payload tagged with a one-byte id, such as UPDATE_PHOTO.
 */
package com.yalantis.ucrop;

public class EventBusMessage<T> {
    public byte id;
    public T t;

    public EventBusMessage(byte id, T payload) {
        this.id = id;
        this.t = payload;
    }

    public static final byte UPDATE_PHOTO = 18;
}
