/*
 * Shows a list of ImageInfo entries as a RecyclerView gallery of image cards. Each card view is
 * inflated and handed to a CardAdapterHelper when it is created. It is passed to the helper again
 * at bind time, with its position and the item count. Glide then loads the image from the entry's
 * uri string, and tapping the image shows its position through RxToast.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.ImageInfo
import com.galbetro.amdoxteachingassistantor.utils.CardAdapterHelper
import com.bumptech.glide.Glide
import com.kitso.kt.view.RxToast

class AdapterCardGallery(var context: Activity, private var mList: List<ImageInfo>) :
    RecyclerView.Adapter<AdapterCardGallery.ViewHolder>() {

    /**
     * One helper instance is shared by every holder this adapter creates and binds.
     */
    private val mCardAdapterHelper = CardAdapterHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_card_item, parent, false)
        mCardAdapterHelper.onCreateViewHolder(parent, itemView)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, itemCount)
        // The uri is kept as a string and parsed on every bind, then loaded with the app-wide
        // Glide options.
        val uri = Uri.parse(mList[position].uri)
        Glide.with(context).load(uri).apply(App.instance.imageOption).into(holder.mImageView)
        holder.mImageView.setOnClickListener {
            // The position captured at bind time is shown as text, so the third card shows "2".
            RxToast.normal(holder.mImageView.context, "" + position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mImageView: ImageView = view.findViewById(R.id.imageView)

    }

}
