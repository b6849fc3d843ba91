package com.galbetro.amdoxteachingassistantor.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.CaptureActivity
import com.galbetro.amdoxteachingassistantor.activitys.PreviewClassicActivity
import com.galbetro.amdoxteachingassistantor.adapter.MainClassic01HistoryAdapter
import com.galbetro.amdoxteachingassistantor.adapter.MainClassic02HistoryAdapter
import com.galbetro.amdoxteachingassistantor.databinding.FragmentSecondBinding
import com.galbetro.amdoxteachingassistantor.entity.CategryClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.ChapterEntity
import com.galbetro.amdoxteachingassistantor.entity.ResEntity
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetCategreyContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetChaptersContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetResContract
import com.galbetro.amdoxteachingassistantor.mvp.present.GetCaptersPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.GetCategreyPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.GetResPresenter
import com.galbetro.amdoxteachingassistantor.room.SearchRecordDataBase
import com.galbetro.amdoxteachingassistantor.room.SearchRecordEntity
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.views.wight.WrappedLinearLayoutManager
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxImageTool
import com.kitso.kt.RxKeyboardTool
import com.kitso.kt.RxNetTool
import com.kitso.kt.RxPermissionsTool
import com.kitso.kt.RxRecyclerViewDividerTool
import com.kitso.kt.RxTimeTool
import com.kitso.kt.view.RxToast
import com.kitso.rxui.adapter.AdapterFVP
import com.kitso.rxui.fragment.FragmentLazy
import com.kitso.rxui.model.ModelFVP

/**
 * 资源库：按学段、学科、册别和章节浏览资源，支持关键词搜索和搜索历史
 */
@SuppressLint("NotifyDataSetChanged")
class SecendFragment : FragmentLazy(), View.OnClickListener, View.OnFocusChangeListener,
    GetCategreyContract.View, GetChaptersContract.View {
    var binding: FragmentSecondBinding? = null

    companion object {
        //当前册别Id，打开资源预览时带上
        var volumeId: String = ""

        fun newInstance() = SecendFragment()
    }

    private var stage = "" //学段
    private var subjectId = "" //学科
    private var chapters: MutableList<ChapterEntity> = mutableListOf() //当前册别的章节
    private val modelFVPList = mutableListOf<ModelFVP>()
    private var tabViews = mutableListOf<TextView>()

    override fun inflateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSecondBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_second,
                viewGroup,
                false
            )
        )
        return binding!!.root
    }

    override fun initView() {
        binding!!.llSelectObject.setOnClickListener(this)
        binding!!.llSelectSbObject.setOnClickListener(this)
        binding!!.rlScan.setOnClickListener(this)
        binding!!.tvCancel.setOnClickListener(this)
        binding!!.ivClear.setOnClickListener(this)
        binding!!.tvClearHistory.setOnClickListener(this)
        binding!!.llError.setOnClickListener(this)
        binding!!.etSearch.onFocusChangeListener = this
        binding!!.etSearch.addTextChangedListener(mTextWatcher)
        binding!!.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding!!.etSearch.text.toString().trim())
                return@setOnEditorActionListener true
            }
            false
        }
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        initSearchRecyclerView()
        initSearchRecyclerHistoryView()
    }

    override fun initData() {
        if (RxNetTool.isNetworkAvailable(requireActivity())) {
            binding!!.llError.visibility = View.GONE
            binding!!.lottieLayer.visibility = View.VISIBLE
            GetCategreyPresenter(this).getCategrey
        } else {
            binding!!.lottieLayer.visibility = View.GONE
            binding!!.llError.visibility = View.VISIBLE
        }
    }

    //========================= 学段学科册别 ======================================================================

    override fun getCategreySuccess(responesEntites: List<CategryClassicEntity>?) {
        binding?.lottieLayer?.visibility = View.GONE
        if (responesEntites.isNullOrEmpty()) {
            binding?.llEmptyView?.visibility = View.VISIBLE
            return
        }
        //沿用上一次选择，没有则每一级默认选第一项
        markSelected(responesEntites, readCategreys())
        SharedPreferencesUtils.get().putString("categrey", Gson().toJson(responesEntites))
        applyCategrey()
    }

    private fun readCategreys(): MutableList<CategryClassicEntity>? {
        val json = SharedPreferencesUtils.get().getString("categrey", "")
        if (json.isNullOrEmpty()) return null
        return Gson().fromJson(json, object : TypeToken<MutableList<CategryClassicEntity>?>() {}.type)
    }

    private fun markSelected(list: List<CategryClassicEntity>?, saved: List<CategryClassicEntity>?) {
        if (list.isNullOrEmpty()) return
        val savedSelected = saved?.firstOrNull { it.isSelected }
        val index = list.indexOfFirst { it.id == savedSelected?.id }.coerceAtLeast(0)
        for (i in list.indices) {
            list[i].isSelected = i == index
        }
        markSelected(list[index].children, savedSelected?.children)
    }

    /**
     * 按保存的分类取出学段、学科、册别，再加载册别下的章节
     */
    private fun applyCategrey() {
        val names = mutableListOf<String>()
        var level = readCategreys()
        var depth = 0
        while (!level.isNullOrEmpty()) {
            val selected = level.firstOrNull { it.isSelected } ?: level[0]
            depth++
            when (depth) {
                1 -> stage = selected.ext2.toString()
                2 -> subjectId = selected.ext2.toString()
                else -> volumeId = selected.id.toString()
            }
            selected.cnCodeName?.let { names.add(it) }
            level = selected.children
        }
        binding?.tvObjectName?.text = names.joinToString(" ")
        if ("" == volumeId) return
        binding?.lottieLayer?.visibility = View.VISIBLE
        GetCaptersPresenter(this, volumeId).getChapters
    }

    override fun getChaptersSuccess(responesEntites: List<ChapterEntity>?) {
        binding?.lottieLayer?.visibility = View.GONE
        chapters = responesEntites?.toMutableList() ?: mutableListOf()
        DialogManger.getInstance().positionMain = -1
        DialogManger.getInstance().recordSubPosition = -1
        if (chapters.isEmpty()) {
            binding?.tvSubObjectName?.text = ""
            setPages(mutableListOf(), 0)
            return
        }
        val chapter = chapters[0]
        binding?.tvSubObjectName?.text = chapter.chapterName
        if (chapter.children.isNullOrEmpty()) {
            setPages(mutableListOf(chapter), 0)
        } else {
            setPages(chapter.children!!, 0)
        }
    }

    override fun onFailure(reason: String?, url: String?) {
        if (reason != null) {
            RxToast.error(reason)
        }
        binding?.lottieLayer?.visibility = View.GONE
    }

    override fun onError(errorCode: Int, message: String?, step: Int) {
        if (message != null) {
            RxToast.error(message)
        }
        binding?.lottieLayer?.visibility = View.GONE
    }

    //========================= 章节页 ======================================================================

    /**
     * 每个章节一页，页签放在滚动指示条里
     */
    private fun setPages(pages: MutableList<ChapterEntity>, current: Int) {
        if (modelFVPList.isNotEmpty()) {
            val transaction = childFragmentManager.beginTransaction()
            for (model in modelFVPList) {
                transaction.remove(model.fragment)
            }
            transaction.commitNowAllowingStateLoss()
            modelFVPList.clear()
        }
        for (i in pages.indices) {
            modelFVPList.add(
                ModelFVP(
                    pages[i].chapterName ?: "",
                    FragmentSecondContentTable(requireActivity(), stage, subjectId, i, pages)
                )
            )
        }
        binding!!.llEmptyView.visibility = if (pages.isEmpty()) View.VISIBLE else View.GONE
        binding!!.viewPager.adapter = AdapterFVP(childFragmentManager, modelFVPList)
        initIndicator(pages)
        binding!!.viewPager.currentItem = current
        selectTab(current)
    }

    private fun initIndicator(pages: List<ChapterEntity>) {
        val tabs = LinearLayout(requireActivity())
        tabs.orientation = LinearLayout.HORIZONTAL
        tabViews = mutableListOf()
        val padding = RxImageTool.dp2px(12f)
        for (i in pages.indices) {
            val tab = TextView(requireActivity())
            tab.text = pages[i].chapterName
            tab.gravity = Gravity.CENTER
            tab.setPadding(padding, 0, padding, 0)
            tab.setOnClickListener { binding!!.viewPager.currentItem = i }
            tabs.addView(tab, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
            tabViews.add(tab)
        }
        binding!!.moretabIndicator.removeAllViews()
        binding!!.moretabIndicator.addView(tabs)
    }

    private fun selectTab(position: Int) {
        for (i in tabViews.indices) {
            tabViews[i].setTextColor(
                ContextCompat.getColor(requireActivity(), if (i == position) R.color.mainColorStyle else R.color.subColor)
            )
        }
    }

    private val chapterCallBack = object : DialogManger.ClickCallBack {
        override fun onCallBack(id: String, content: String, chapterEntity: List<ChapterEntity>, type: Int, parentIds: String) {
            binding?.tvSubObjectName?.text = content
            //没有下级的章节自己成一页；选了下级时定位到那一页
            val pages = if (chapterEntity.isEmpty()) {
                chapters.filter { it.id.toString() == id }.toMutableList()
            } else {
                chapterEntity.toMutableList()
            }
            setPages(pages, if (type == 2) id.toInt() else 0)
        }
    }

    private fun showClassificationDialog() {
        if (readCategreys().isNullOrEmpty()) {
            initData()
            return
        }
        DialogManger.getInstance().volumeId = volumeId
        DialogManger.getInstance().showClassificationDialog(
            requireActivity(),
            object : DialogManger.ClickCallBack {
                override fun onCallBack(id: String, content: String, chapterEntity: List<ChapterEntity>, type: Int, parentIds: String) {
                }
            },
            object : DialogManger.onSearchResIdsCallBack {
                override fun onIdsCallBack(stage: String, sujectId: String) {
                }
            },
            object : DialogManger.onVolumeIdCallBack {
                override fun onVolumeIdCallBack(volumeId: String) {
                    //弹窗保存好选择之后再按新的册别加载
                    binding?.root?.post { applyCategrey() }
                }
            })
    }

    //========================= 搜索 ======================================================================

    private var keyWord = ""
    private var pageIndex = 1
    private val pageSize = "20"
    private val searchData: MutableList<ResEntity.List> = mutableListOf()
    private var mAdapter: MainClassic02HistoryAdapter? = null
    private var histryData: MutableList<SearchRecordEntity> = mutableListOf()
    private var mAdapter2: MainClassic01HistoryAdapter? = null

    private fun initSearchRecyclerView() {
        binding!!.searchRefresh.setOnRefreshListener {
            pageIndex = 1
            searchData.clear()
            mAdapter?.notifyDataSetChanged()
            getRes()
        }
        binding!!.searchRefresh.setOnLoadmoreListener {
            pageIndex++
            getRes()
        }
        binding!!.recyclerViewSearch.layoutManager = WrappedLinearLayoutManager(mContext)
        binding!!.recyclerViewSearch.addItemDecoration(RxRecyclerViewDividerTool(RxImageTool.dp2px(5f)))
        mAdapter = MainClassic02HistoryAdapter(searchData, object : MainClassic02HistoryAdapter.ContentListener {
            override fun setListener(position: Int) {
                val bundle = Bundle()
                bundle.putSerializable("class", searchData[position])
                (modelFVPList.getOrNull(binding!!.viewPager.currentItem)?.fragment as? FragmentSecondContentTable)
                    ?.let { bundle.putSerializable("chapter", it.chapterEntity[it.Mposition]) }
                bundle.putString("volumeId", volumeId)
                RxActivityTool.skipActivity(requireActivity(), PreviewClassicActivity::class.java, bundle, true)
            }
        })
        mAdapter!!.bindToRecyclerView(binding!!.recyclerViewSearch)
    }

    private fun initSearchRecyclerHistoryView() {
        binding!!.recyclerViewHistory.layoutManager = WrappedLinearLayoutManager(mContext)
        binding!!.recyclerViewHistory.addItemDecoration(RxRecyclerViewDividerTool(RxImageTool.dp2px(5f)))
        mAdapter2 = MainClassic01HistoryAdapter(histryData, object : MainClassic01HistoryAdapter.ContentListener {
            override fun setListener(position: Int) {
                val word = histryData[position].keyWord
                binding!!.etSearch.text = Editable.Factory.getInstance().newEditable(word)
                binding!!.etSearch.setSelection(word.length)
                search(word)
            }
        })
        mAdapter2!!.bindToRecyclerView(binding!!.recyclerViewHistory)
    }

    private fun refreshHistory() {
        histryData = SearchRecordDataBase.getInstance(requireActivity()).searchRecordDao.queryAllByTimeReverseOrder()
        mAdapter2?.replaceData(histryData)
        binding!!.recyclerViewHistory.visibility = if (histryData.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun search(search: String) {
        if ("" == search) {
            RxToast.info(getString(R.string.keyword))
            return
        }
        val searchRecordEntity = SearchRecordEntity()
        searchRecordEntity.keyWord = search
        searchRecordEntity.createTime = RxTimeTool.getCurTimeString()
        SearchRecordDataBase.getInstance(requireActivity()).searchRecordDao.insert(searchRecordEntity)
        RxKeyboardTool.hideKeyboard(binding!!.etSearch)
        binding!!.rlHistory.visibility = View.GONE
        binding!!.rlSearch.visibility = View.VISIBLE
        binding!!.lottieLayer.visibility = View.VISIBLE
        keyWord = search
        pageIndex = 1
        searchData.clear()
        mAdapter?.notifyDataSetChanged()
        getRes()
    }

    private fun getRes() {
        GetResPresenter(resView, pageIndex.toString(), pageSize, keyWord, stage, subjectId, "").getGetRes()
    }

    private val resView = object : GetResContract.View {
        override fun getResSuccess(responesEntites: ResEntity) {
            val list = responesEntites.list ?: mutableListOf()
            for (item in list) {
                if (item.title?.contains(keyWord) == true) item.keyWord = keyWord
            }
            searchData.addAll(list)
            mAdapter?.notifyDataSetChanged()
            binding?.llEmptyView?.visibility = if (searchData.isEmpty()) View.VISIBLE else View.GONE
            finishSearchLoading()
        }

        override fun onError(errorCode: Int, message: String, step: Int) {
            if (pageIndex > 1) pageIndex--
            RxToast.error(message)
            finishSearchLoading()
        }

        override fun onFailure(reason: String, url: String) {
            if (pageIndex > 1) pageIndex--
            RxToast.error(reason)
            finishSearchLoading()
        }
    }

    private fun finishSearchLoading() {
        binding?.lottieLayer?.visibility = View.GONE
        binding?.searchRefresh?.finishRefresh()
        binding?.searchRefresh?.finishLoadmore()
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.isNullOrEmpty()) {
                binding!!.ivClear.visibility = View.GONE
                binding!!.rlSearch.visibility = View.GONE
                binding!!.llEmptyView.visibility = View.GONE
                if (binding!!.etSearch.hasFocus()) {
                    binding!!.rlHistory.visibility = View.VISIBLE
                    refreshHistory()
                }
            } else {
                binding!!.ivClear.visibility = View.VISIBLE
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (view!!.id == R.id.et_search && hasFocus) {
            binding!!.rlContent.visibility = View.GONE
            binding!!.tvCancel.visibility = View.VISIBLE
            if (binding!!.etSearch.text.isEmpty()) {
                binding!!.rlHistory.visibility = View.VISIBLE
                refreshHistory()
            }
        }
    }

    private fun cancelSearch() {
        binding!!.etSearch.text.clear()
        binding!!.etSearch.clearFocus()
        RxKeyboardTool.hideKeyboard(binding!!.etSearch)
        binding!!.rlHistory.visibility = View.GONE
        binding!!.rlSearch.visibility = View.GONE
        binding!!.llEmptyView.visibility = if (modelFVPList.isEmpty()) View.VISIBLE else View.GONE
        binding!!.tvCancel.visibility = View.GONE
        binding!!.rlContent.visibility = View.VISIBLE
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.ll_select_object -> {
                showClassificationDialog()
            }

            R.id.ll_select_sbObject -> {
                if (chapters.isEmpty()) return
                DialogManger.getInstance().showBottomChaptersDialog(requireActivity(), ArrayList(chapters), chapterCallBack)
            }

            R.id.rl_scan -> {
                val mCameraPermission = PackageManager.PERMISSION_GRANTED == mContext.packageManager
                    .checkPermission(Manifest.permission.CAMERA, "com.galbetro.amdoxteachingassistantor")
                if (mCameraPermission) {
                    val bundle = Bundle()
                    bundle.putBoolean("reget", false)
                    RxActivityTool.skipActivityForResult(requireActivity(), CaptureActivity::class.java, bundle, 160)
                } else {
                    RxPermissionsTool.with(mContext as Activity?).addPermission(Manifest.permission.CAMERA)
                        .initPermission()
                }
            }

            R.id.tv_cancel -> {
                cancelSearch()
            }

            R.id.iv_clear -> {
                binding!!.etSearch.text.clear()
            }

            R.id.tv_clear_history -> {
                SearchRecordDataBase.getInstance(requireActivity()).searchRecordDao.deleteAll()
                refreshHistory()
            }

            R.id.llError -> {
                initData()
            }
        }
    }
}
