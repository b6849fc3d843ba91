package com.galbetro.amdoxteachingassistantor.activitys

import android.content.ContentUris
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.GridLayoutManager
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.base.BaseActivity
import com.galbetro.amdoxteachingassistantor.adapter.AlbumAdapter
import com.galbetro.amdoxteachingassistantor.config.Constants
import com.galbetro.amdoxteachingassistantor.databinding.ActivityPhotoBinding
import com.galbetro.amdoxteachingassistantor.entity.ImageInfo
import com.galbetro.amdoxteachingassistantor.utils.MediaCursorUtils
import com.galbetro.amdoxteachingassistantor.utils.StatusBarUtils
import com.google.gson.Gson
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.view.RxToast
import java.util.Locale

/**
 * 相册：选择要上传的图片，选中结果以 json（"data"）返回
 */
class PhotoActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityPhotoBinding
    private var mAdapter: AlbumAdapter? = null
    private val photos: MutableList<ImageInfo> = ArrayList()
    private val maxSize = 9

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBarTool.setStatusBarColor(this, R.color.white)
        StatusBarUtils.setTextDark(this, true)
        binding = ActivityPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.photoTitleTxt.text = "相册"
        binding.ivBack.setOnClickListener(this)
        binding.photoBackImg.setOnClickListener(this)
        binding.rlUpload.setOnClickListener(this)
        binding.tvPreview.setOnClickListener(this)
        // 已选中的图片（拍照页传入）
        val json = intent.getStringExtra("images")
        if (json != null) {
            val selected: List<ImageInfo>? = Gson().fromJson(json, PhotoActivityInitViewImageInfoListClosure().type)
            selected?.forEach {
                it.isSelected = true
                photos.add(it)
            }
        }
        binding.tvUpload.text = "${photos.size}/$maxSize"
        binding.photoRv.layoutManager = GridLayoutManager(this, 4)
        mAdapter = AlbumAdapter(maxSize, false, binding.tvUpload)
        mAdapter!!.setOnSelectedIconCallBack(object : AlbumAdapter.OnSelectedIconCallBack {
            override fun callback(position: Int) {
                toggle(position)
            }
        })
        mAdapter!!.setOnRefreshSelectedCallBack(object : AlbumAdapter.OnRefreshSelectedCallBack {
            override fun callback(position: Int) {
                preview(photos[position])
            }
        })
        binding.photoRv.adapter = mAdapter
        mAdapter!!.updateAll(photos)
    }

    override fun initData() {
        Thread {
            val album = queryAlbum()
            runOnUiThread {
                val names = photos.map { it.name }
                album.filter { it.name !in names }.forEach { photos.add(it) }
                mAdapter?.updateAll(photos)
            }
        }.start()
    }

    /**
     * 读取系统相册中的图片
     */
    private fun queryAlbum(): List<ImageInfo> {
        try {
            MediaCursorUtils.queryImages()
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
        return Constants.photoBeanList.map {
            val info = ImageInfo()
            info.name = it.image_name
            info.uri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.image_id.toLong()
            ).toString()
            val suffix = it.image_name?.substringAfterLast('.', "")?.lowercase(Locale.ROOT)
            info.mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix) ?: "image/jpeg"
            info
        }
    }

    /**
     * 选中或取消选中
     */
    private fun toggle(position: Int) {
        val info = photos[position]
        if (!info.isSelected && selectedImages().size >= maxSize) {
            RxToast.info("最多只能选择" + maxSize + "张图片")
            return
        }
        info.isSelected = !info.isSelected
        if (!info.isSelected) {
            mAdapter!!.selectImages.remove(info)
        }
        binding.tvUpload.text = "${selectedImages().size}/$maxSize"
        mAdapter!!.notifyItemChanged(position)
    }

    private fun selectedImages(): List<ImageInfo> = photos.filter { it.isSelected }

    /**
     * 预览已选中的图片（及点击的图片）
     */
    private fun preview(current: ImageInfo?) {
        val list: MutableList<ImageInfo> = selectedImages().toMutableList()
        if (current != null && !list.contains(current)) {
            list.add(current)
        }
        if (list.isEmpty()) {
            RxToast.info("请先选择图片")
            return
        }
        list.forEach { it.isInQuery = it.isSelected }
        val bundle = Bundle()
        bundle.putString("data", Gson().toJson(list))
        bundle.putInt("index", if (current == null) 0 else list.indexOf(current))
        bundle.putBoolean("isPhoto", false)
        RxActivityTool.skipActivityForResult(this, PreviewSelectedImagesActivity::class.java, bundle, 251)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back, R.id.photo_back_img -> finish()
            R.id.tv_preview -> preview(null)
            R.id.rl_upload -> {
                val intent = Intent()
                intent.putExtra("data", Gson().toJson(selectedImages()))
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val json = data?.getStringExtra("data") ?: return
        if (requestCode == 251) {
            // 预览页返回的选中图片
            val selected: MutableList<ImageInfo> = Gson().fromJson(json, PhotoActivityOnActivityResultClosure().type)
            val names = selected.map { it.name }
            mAdapter!!.selectImages.clear()
            photos.forEach { it.isSelected = it.name in names }
            binding.tvUpload.text = "${selectedImages().size}/$maxSize"
            mAdapter!!.notifyDataSetChanged()
        }
    }
}
