// Stand-in for Matisse (com.zhihu.matisse): told when "original image" is checked or unchecked.
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
