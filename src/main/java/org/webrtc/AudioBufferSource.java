/*
 * Media source that hands captured audio buffers, with sample rate, channel count and timestamp,
 * to native code through the native handle held by MediaSource.
 */
package org.webrtc;

import java.nio.ByteBuffer;

public class AudioBufferSource extends MediaSource {


    public AudioBufferSource(long mdeiaSource) {
        super(mdeiaSource);
    }

    public void OnAudioBuffer(ByteBuffer buffer, int samplerate, int channel, long timestamp) {
        nativeOnCapturedBuffer(getNativeAudioSource(),buffer,samplerate,channel,timestamp);
    }
    long getNativeAudioSource(){return getNativeMediaSource();}

    private static native void nativeOnCapturedBuffer(long native_source,
                                                      ByteBuffer buffer, int samplerate, int channels, long timestamp);
}
