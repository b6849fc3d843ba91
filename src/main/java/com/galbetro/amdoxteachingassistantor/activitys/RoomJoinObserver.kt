/*
 * Handles an ApiResp<Int> result. When isSuccess is true and roomId is non-empty, it finishes any
 * FileTransferActivity through AppActivityManager, then starts a new one from mainActivity with
 * roomId in the extras under "roomId". Any other response does nothing, and onComplete and onError
 * are empty, so errors pass silently.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.galbetro.amdoxteachingassistantor.net.ApiResp
import com.galbetro.amdoxteachingassistantor.utils.AppActivityManager
import io.reactivex.observers.DisposableObserver

class RoomJoinObserver internal constructor(private val roomId: String, private val mainActivity: MainActivity) : DisposableObserver<ApiResp<Int>>() {
    override fun onNext(t: ApiResp<Int>) {
        if (t.isSuccess && !TextUtils.isEmpty(roomId)) {
            AppActivityManager.finishActivity(FileTransferActivity::class.java)
            val intent = Intent(mainActivity, FileTransferActivity::class.java)
            val bundle = Bundle()
            bundle.putString("roomId", roomId)
            intent.putExtras(bundle)
            mainActivity.startActivity(intent)
        }
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }
}
