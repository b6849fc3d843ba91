/*
 * Runs Room DAO reads and writes on transmission records through the shared database instance and
 * hands each result to a callback. Every method wraps its DAO call in Observable.create, runs that
 * body on the io thread, moves emissions to the Android main thread, and then subscribes with
 * doOnNext forwarding the value to the callback. The class keeps no state of its own; all data
 * lives in the database.
 */
package com.galbetro.amdoxteachingassistantor.mvp.model

import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2
import com.galbetro.amdoxteachingassistantor.mvp.contract.TransmissionContract
import com.galbetro.amdoxteachingassistantor.room.SearchRecordDataBase
import com.galbetro.amdoxteachingassistantor.room.TransmissionEntity
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.kitso.kt.TLog
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TransmissionModle : TransmissionContract.Model {
    override fun getItemForId(id: Int, baseCallback: BaseCallback<TransmissionEntity>) {
        // The DAO is queried twice, once to test for a row and once to emit it. When no row
        // matches the id, nothing is emitted and the callback is never called.
        val create = Observable.create<TransmissionEntity> { e: ObservableEmitter<TransmissionEntity> ->
            TLog.w("aliyunUpload-开始getItemForId")
            if (SearchRecordDataBase.getInstance(App.instance)!!.transmissionDao.queryByid(id) != null) {
                e.onNext(SearchRecordDataBase.getInstance(App.instance)!!.transmissionDao.queryByid(id)!!)
            }
        }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        create.doOnNext { baseCallback.success(it) }.subscribe()
    }

    override fun getAll(baseCallback: BaseCallback<List<TransmissionEntity>>) {
        val create = Observable.create<List<TransmissionEntity>> { e: ObservableEmitter<List<TransmissionEntity>> ->
            TLog.w("aliyunUpload-开始getAll")
            // The user id comes from stored preferences. If the preferences or the user info are
            // absent, the safe-call chain yields null, and toString() turns that into the text
            // "null", which is then used as the query key.
            e.onNext(SearchRecordDataBase.getInstance(App.instance)!!.transmissionDao.queryByUserId(SharedPreferencesUtils.get()?.userInfo?.userId.toString()))
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        // This block runs on the main thread. It logs each record and the count, then passes the
        // whole list, which may be empty, to the callback.
        create.doOnNext { list: List<TransmissionEntity> ->
            val current = Thread.currentThread()
            for (transmission in list) {
                TLog.w("aliyunUpload$transmission")
            }
            TLog.w("aliyunUpload-查询所有数据size" + list.size)
            baseCallback.success(list)
        }.subscribe()
    }

    override fun updateCurrentSizeById(
        baseCallback: BaseCallback2,
        id: Int,
        currentSize: Long
    ) {
        // subscribeOn still puts this body on the io thread even though it comes after observeOn.
        // The emitted message is only a trigger for the no-argument success callback.
        val create = Observable.create<String> { e: ObservableEmitter<String> ->
            SearchRecordDataBase.getInstance(App.instance)!!.transmissionDao.updateProgress(id, currentSize)
            e.onNext("更新成功")
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        create.doOnNext { baseCallback.success() }.subscribe()
    }

    override fun updateisProcesSingByid(baseCallback: BaseCallback2, id: Int, isProcesSing: Int) {
        val create = Observable.create<String> { e: ObservableEmitter<String> ->
            SearchRecordDataBase.getInstance(App.instance)!!.transmissionDao.updateIsPressing(id, isProcesSing)
            e.onNext("更新成功")
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        create.doOnNext { baseCallback.success() }.subscribe()
    }

}
