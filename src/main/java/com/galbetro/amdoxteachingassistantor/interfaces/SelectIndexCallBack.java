package com.galbetro.amdoxteachingassistantor.interfaces;

import java.util.List;

public interface SelectIndexCallBack {
    /**
     * 选中项变化时回调
     */
    void onSelectIndexCallBack(List<Integer> ids);
}
