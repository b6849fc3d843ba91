// Stand-in for the wave-channel receiver (com.cfwang.wavechannel): the real one decodes data sent as sound through the
// microphone in native code. This one records nothing; while receiving, it hands on to the result listener whatever
// bytes are given to it through receive().
package com.cfwang.wavechannel;

public class RecvThread {

    /** The receiver started last: what the microphone hears goes to it. */
    public static volatile RecvThread listening;

    private ResultLister mResultLister;
    private volatile boolean mReceiving;

    public void setResultLister(ResultLister resultLister) {
        mResultLister = resultLister;
    }

    public void startRecv() {
        mReceiving = true;
        listening = this;
    }

    public void stopRecv() {
        mReceiving = false;
    }

    /** Bytes decoded from the sound channel: passed on while receiving. */
    public void receive(byte[] buf, int size) {
        ResultLister lister = mResultLister;
        if (mReceiving && lister != null) {
            lister.onResult(buf, size);
        }
    }

    public interface ResultLister {
        void onResult(byte[] buf, int size);
    }
}
