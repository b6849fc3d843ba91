package com.galbetro.amdoxteachingassistantor.views.banner.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 轮播图适配器：子类只需创建条目和绑定数据
 */
abstract class BannerAdapter<T, VH : RecyclerView.ViewHolder>(datas: List<T>) : RecyclerView.Adapter<VH>() {
    private val mDatas: MutableList<T> = ArrayList(datas)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return onCreateHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        onBindView(holder, mDatas[position], position, mDatas.size)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindView(holder, mDatas[position], position, mDatas.size)
    }

    override fun getItemCount(): Int = mDatas.size

    abstract fun onCreateHolder(parent: ViewGroup?, viewType: Int): VH

    abstract fun onBindView(holder: VH, data: T, position: Int, size: Int)
}
