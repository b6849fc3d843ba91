/*
 * Implements DialogManger2.AskClickCallBack with empty cancel and confirm handlers, so neither
 * choice runs any action here.
 */
package com.galbetro.amdoxteachingassistantor.fragments

import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2

class MainFragmentSendCmdStartClosure internal constructor() : DialogManger2.AskClickCallBack {
    override fun onAskCancleCallBack() {
    }

    override fun onAskSureCallBack() {

    }

}
