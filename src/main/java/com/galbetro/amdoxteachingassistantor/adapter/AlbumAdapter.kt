/*
 * Binds a photo picker grid in which an optional camera tile takes position 0 and each other
 * position shows one ImageInfo from photos. Selection is tracked in selectImages: photos whose
 * isSelected flag is true are added as they are bound, and tvUpload then reads "count/max". Taps
 * on a photo or its check icon are not handled here but are forwarded as adapter positions to the
 * two callback interfaces. A camera tap goes to OnCameraClickListener.
 */
package com.galbetro.amdoxteachingassistantor.adapter

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.databinding.PhotoItemBinding
import com.galbetro.amdoxteachingassistantor.databinding.PhotoItemCameraBinding
import com.galbetro.amdoxteachingassistantor.entity.ImageInfo
import com.galbetro.amdoxteachingassistantor.interfaces.OnCameraClickListener
import com.galbetro.amdoxteachingassistantor.interfaces.OnPhotoSelectListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder

class AlbumAdapter(
    private var mMaxCount: Int,
    private var useCamera: Boolean,
    private val tvUpload: TextView
) :
    RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        private const val TAG = "AlbumAdapter"
        private const val TYPE_CAMERA = 1
        private const val TYPE_IMAGE = 2
    }

    private var onCameraClick: OnCameraClickListener? = null

    private var onSelectedIconCallBack: OnSelectedIconCallBack? = null
    /**
     * This list is filled only from onBindViewHolder, so it holds selected photos that have been
     * bound at least once; the contains check keeps each photo in it at most once.
     */
    val selectImages: MutableList<ImageInfo> = ArrayList()
    private var refreshSelectedCallBack: OnRefreshSelectedCallBack? = null
    private val mSelectTextView: ArrayList<AppCompatTextView> = ArrayList()
    private var photos: List<ImageInfo> = ArrayList()


    init {
        this.selectImages.clear()
        this.mSelectTextView.clear()
    }


    private var onPhotoSelectListener: OnPhotoSelectListener? = null

    /**
     * This only changes the denominator shown in tvUpload the next time a selection is added
     * during binding.
     */
    fun setMaxCount(maxCount: Int) {
        mMaxCount = maxCount
    }

    /**
     * Swaps the photos but keeps selectImages, so earlier selections stay counted; the
     * two-argument form below also resets the camera flag and clears the selection.
     */
    fun updateAll(photoFiles: List<ImageInfo>) {
        this.photos = photoFiles
        notifyDataSetChanged()
    }


    fun updateAll(useCamera: Boolean, photoFiles: List<ImageInfo>) {
        this.useCamera = useCamera
        this.photos = photoFiles
        this.selectImages.clear()
        mSelectTextView.clear()
        notifyDataSetChanged()
    }

    fun setOnPhotoSelectListener(onPhotoSelectListener: OnPhotoSelectListener?) {
        this.onPhotoSelectListener = onPhotoSelectListener
    }

    fun setOnRefreshSelectedCallBack(onRefreshSelectedCallBack: OnRefreshSelectedCallBack) {
        refreshSelectedCallBack = onRefreshSelectedCallBack
    }

    fun setOnSelectedIconCallBack(selectedIconCallBack: OnSelectedIconCallBack) {
        onSelectedIconCallBack = selectedIconCallBack
    }

    fun setOnCameraClick(onCameraClick: OnCameraClickListener?) {
        this.onCameraClick = onCameraClick
    }

    /**
     * Any view type other than TYPE_IMAGE gets the camera layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == TYPE_IMAGE) {
            val binding: PhotoItemBinding = PhotoItemBinding.inflate(LayoutInflater.from(parent.context))
            val baseViewHolder = BaseViewHolder(binding.root)
            baseViewHolder
        } else {
            val binding: PhotoItemCameraBinding = PhotoItemCameraBinding.inflate(LayoutInflater.from(parent.context))
            BaseViewHolder(binding.root)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_IMAGE) {
            // With the camera tile in slot 0, every photo is shifted by one: with useCamera true,
            // position 3 reads photos[2].
            val currentPosition = if (useCamera) position - 1 else position
            val photoFile: ImageInfo = photos[currentPosition]
            val imageView: ImageView = holder.getView(R.id.photo_item_icon_img)

            val iv_seleced_icon = holder.getView<ImageView>(R.id.iv_seleced_icon)
            val textView: AppCompatTextView = holder.getView(R.id.photo_item_num_txt)
            val uri = Uri.parse(photoFile.uri)
            Glide.with(App.instance).load(uri).apply(App.instance.imageOption)
                .into(imageView)
            // The number badge stays visible only for photos already in selectImages; otherwise it
            // is emptied and hidden.
            setItemSelect(textView, this.selectImages.contains(photoFile))

            // isSelected must be non-null here. A true value shows the checked icon and, the first
            // time, adds the photo and updates the counter, e.g. "3/9" after the third selection
            // with mMaxCount 9.
            if (photoFile.isSelected!!) {
                iv_seleced_icon.setBackgroundResource(R.mipmap.am_icon_checkbox3)
                if (!this.selectImages.contains(photoFile)) {
                    this.selectImages.add(photoFile)
                    tvUpload.text = "${this.selectImages.size}/${mMaxCount}"
                }
            } else {
                iv_seleced_icon.setBackgroundResource(R.mipmap.am_icon_checkbox4)
            }



            iv_seleced_icon.setOnClickListener {
                // The callback gets the adapter position, which counts the camera slot. It must be
                // set before any tap, since it is dereferenced with !!.
                onSelectedIconCallBack!!.callback(position)

            }

            imageView.setOnClickListener {
                // This also passes the adapter position, but unlike the icon callback it may be
                // left unset.
                this.refreshSelectedCallBack?.callback(position)


            }

        } else if (getItemViewType(position) == TYPE_CAMERA) {
            holder.itemView
                .setOnClickListener {
                    if (this.onCameraClick != null) {
                        this.onCameraClick!!.onCameraClick()
                    }
                }
        }
    }

    /**
     * Null input gives null, and a uri with no scheme or the file scheme gives its path. A content
     * uri gives the DATA column of the first row the resolver returns, and any other scheme gives
     * null.
     */
    fun getRealFilePath(context: Context, uri: Uri?): String? {
        if (null == uri) return null
        val scheme: String? = uri.scheme
        var data: String? = null
        if (scheme == null) data =
            uri.path else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri
                .path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor: Cursor? = context.contentResolver.query(
                uri,
                arrayOf(MediaStore.Images.ImageColumns.DATA),
                null, null, null
            )
            // A null cursor, an empty result or a missing column leaves data null; a cursor that
            // was obtained is closed.
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    val index: Int = cursor
                        .getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        data = cursor.getString(index)
                    }
                }
                cursor.close()
            }
        }
        return data
    }

    /**
     * An empty payload list means a full bind. Any payload only refreshes the number text, and
     * only for a positive number, so 0 leaves the old text in place.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val currentPosition = if (useCamera) position - 1 else position
            val photoFile: ImageInfo = this.photos[currentPosition]
            val number: Int = photoFile.number
            if (number > 0) {
                val textView: AppCompatTextView = holder.getView(R.id.photo_item_num_txt)
                val numStr: String = String.format("%d", number)
                textView.text = numStr
            }
        }
    }


    interface OnRefreshSelectedCallBack {
        fun callback(position: Int)
    }

    interface OnSelectedIconCallBack {
        fun callback(position: Int)
    }

    /**
     * Hides every stored number text view, then rebinds everything. Photos whose isSelected is
     * still true are added back to selectImages during that rebind.
     */
    fun clearAllSelected() {
        this.selectImages.clear()
        val size = this.mSelectTextView.size
        for (i in 0 until size) {
            val textView = this.mSelectTextView[i]
            setItemSelect(textView, false)
        }
        this.mSelectTextView.clear()
        notifyDataSetChanged()
    }

    private fun setItemSelect(textView: AppCompatTextView, isSelect: Boolean) {
        if (isSelect) {
            textView.visibility = View.VISIBLE
        } else {
            textView.text = ""
            textView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // The camera tile adds one item, so 5 photos with the camera gives 6.
        return if (useCamera) photos.size + 1 else photos.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (useCamera && position == 0) TYPE_CAMERA else TYPE_IMAGE
    }
}
