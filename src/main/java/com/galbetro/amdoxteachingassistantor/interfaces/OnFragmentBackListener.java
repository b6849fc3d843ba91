package com.galbetro.amdoxteachingassistantor.interfaces;

public interface OnFragmentBackListener {
    /**
     * 返回时回调
     */
    void doSomething();
}
