/*
 * Drives a home screen that searches and pages through cloud courseware, keeps a Room-backed
 * search history, toggles a multi-select mode across two tabbed child fragments, and shows a panel
 * for courseware opened on a connected PC. Typed text flows through mTextWatcher into a
 * GetCloudClassicListPresenter, whose reply lands in getCloudClassicListSuccess and fills
 * searchData for MainClassic01Adapter. Row actions first record the row position in operationIndex
 * or callId, then start a presenter, and the matching success callback edits searchData at that
 * position. Flags such as searchMode, isFoues, isTable1Show and pageIndex carry state between
 * listeners.
 */
package com.galbetro.amdoxteachingassistantor.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.activitys.GalbetroToolsActivity
import com.galbetro.amdoxteachingassistantor.activitys.CaptureActivity
import com.galbetro.amdoxteachingassistantor.activitys.CoursewarePlayActivity
import com.galbetro.amdoxteachingassistantor.activitys.MoveToNextFileActivity
import com.galbetro.amdoxteachingassistantor.adapter.MainClassic01Adapter
import com.galbetro.amdoxteachingassistantor.adapter.MainClassic01HistoryAdapter
import com.galbetro.amdoxteachingassistantor.config.Constants
import com.galbetro.amdoxteachingassistantor.databinding.FragmentFristBinding
import com.galbetro.amdoxteachingassistantor.entity.OpenedClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.RenameCloudClassicRequestEntity
import com.galbetro.amdoxteachingassistantor.entity.RequestDeleteDirEntity
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicDeleteDirCallBack
import com.galbetro.amdoxteachingassistantor.interfaces.CloudClassicReNameCallBack
import com.galbetro.amdoxteachingassistantor.interfaces.SelectIndexCallBack
import com.galbetro.amdoxteachingassistantor.mvp.contract.AllowClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.DelDirContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.GetCloudClassicListContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.OpenedClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.ReNameByCloudClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.contract.RefuseClassicContract
import com.galbetro.amdoxteachingassistantor.mvp.present.AllowClassicPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.DelDirPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.GetCloudClassicListPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.OpenedClassicPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.ReNameCloudClaissicPresenter
import com.galbetro.amdoxteachingassistantor.mvp.present.RefuseClassicPresenter
import com.galbetro.amdoxteachingassistantor.room.SearchRecordDao
import com.galbetro.amdoxteachingassistantor.room.SearchRecordDataBase
import com.galbetro.amdoxteachingassistantor.room.SearchRecordEntity
import com.galbetro.amdoxteachingassistantor.service.ScreenRecorderService
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.views.pop.SelectDevicePop
import com.galbetro.amdoxteachingassistantor.views.refresh.RefreshLottieFoot
import com.galbetro.amdoxteachingassistantor.views.refresh.RefreshLottieHeader
import com.galbetro.amdoxteachingassistantor.views.wight.WrappedLinearLayoutManager
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.galbetro.amdoxteachingassistantor.webrtc.SignalingClient
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.kitso.kt.RxActivityTool
import com.kitso.kt.RxBarTool
import com.kitso.kt.RxImageTool
import com.kitso.kt.RxKeyboardTool
import com.kitso.kt.RxPermissionsTool
import com.kitso.kt.RxRecyclerViewDividerTool
import com.kitso.kt.RxTimeTool
import com.kitso.kt.TLog
import com.kitso.kt.view.RxToast
import com.kitso.rxui.adapter.AdapterFVP
import com.kitso.rxui.fragment.FragmentLazy
import com.kitso.rxui.model.ModelFVP
import com.kitso.rxui.view.tablayout.TTabLayout
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.livekit.android.sample.ConnectConfig

/**
 * Acts as the View for six presenter contracts, so every request started here reports back through
 * the success methods below or through the shared onFailure and onError handlers; the fragment is
 * also its own click, focus, refresh and load-more listener.
 */
@SuppressLint("NotifyDataSetChanged", "DEPRECATION")
class MainFragment : FragmentLazy(), View.OnClickListener, OnRefreshListener, OnLoadmoreListener,
    View.OnFocusChangeListener, ReNameByCloudClassicContract.View, DelDirContract.View,
    GetCloudClassicListContract.View, AllowClassicContract.View, RefuseClassicContract.View,
    OpenedClassicContract.View {
    /**
     * Holds the inflated layout; it stays null until inflateView runs, and most methods
     * dereference it with !!, so they may only run once the view exists.
     */
    var binding: FragmentFristBinding? = null

    companion object {
        /**
         * Builds a fragment with no arguments; the host's views arrive later through setArguments.
         */
        fun newInstance() = MainFragment()
    }

    /**
     * Set by onAllowCallBack to the row layout the adapter hands over.
     */
    var mRefreshLayout: LinearLayout? = null
    var llRoot: LinearLayout? = null
    private var mAdapter: MainClassic01Adapter? = null
    var pop: SelectDevicePop? = null
    private var mAdapter2: MainClassic01HistoryAdapter? = null
    /**
     * Both child fragments are created in initData; showSelectedModeUi, CancelSelectedMode and the
     * page listener use them with !!, so initData must have run first.
     */
    var fragment1: FragmentMainTable1? = null
    var fragment2: FragmentMainTable2? = null
    /**
     * isTable1Show is the select-all toggle read by showSelectedModeUi; page changes and leaving
     * selection mode reset it to false.
     */
    var isTable1Show: Boolean = false
    var isTable2Show: Boolean = false
    /**
     * Stores the given name in deviceName, which the tools screen later receives, and returns the
     * same string unchanged.
     */
    fun setDeviceName_2(mDeviceName: String): String {
        deviceName = mDeviceName
        return mDeviceName
    }

    var getCloudClassicListPresenter: GetCloudClassicListPresenter? = null
    /**
     * True while the search box has not been widened; onFocusChange widens it only when this is
     * true and then sets it false, and CancelSelectedMode(false) sets it back, so the 120-pixel
     * widen and shrink stay paired.
     */
    var isFoues: Boolean = true
    /**
     * Courseware reported as opened on the connected PC; the last element is the one shown in the
     * panel and started by the play button.
     */
    var openedClassicEntities: MutableList<OpenedClassicEntity>? = mutableListOf()
    var deviceName = ""
    /**
     * Returns the chosen opened courseware, or a fresh empty OpenedClassicEntity when none has
     * been picked, so callers never receive null.
     */
    fun getOpenedClassic(): OpenedClassicEntity = openedClassicEntity ?: OpenedClassicEntity()
    var openedClassicEntity: OpenedClassicEntity? = null
    var isOn: Boolean = false
    var v: View? = null
    private val modelFVPList = mutableListOf<ModelFVP>()
    var tabLayout: TTabLayout? = null
    /**
     * Takes views owned by the host rather than by this layout: tabLayout is hidden and shown with
     * search and selection mode, llRoot has its background switched, and v is the anchor for the
     * top login dialog, dereferenced with !!, so this must be called before rl_connect_device is
     * tapped. It overloads Fragment's setArguments name with a different signature.
     */
    fun setArguments(tabLayout: TTabLayout, llRoot: LinearLayout, v: View) {
        this.tabLayout = tabLayout
        this.llRoot = llRoot
        this.v = v
    }

    override fun inflateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToRoot false because the fragment machinery attaches the returned
        // root to the container itself.
        binding = FragmentFristBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_frist,
                viewGroup,
                false
            )
        )
        return binding!!.root
    }


    /**
     * Wires the controls, sets up the result list and installs the search box listeners; the text
     * watcher starts a query on every edit, while the editor action below starts one when the
     * keyboard's search key is pressed.
     */
    override fun initView() {
        initSearchRecyclerView()
        binding!!.rlConnectDevice.setOnClickListener(this)
        binding!!.llSelect.setOnClickListener(this)
        binding!!.llTools.setOnClickListener(this)
        binding!!.llDevice.setOnClickListener(this)
        binding!!.rlScan.setOnClickListener(this)
        binding!!.tvClose.setOnClickListener(this)
        binding!!.ivImagePlay.setOnClickListener(this)
        binding!!.ivImageList.setOnClickListener(this)
        binding!!.tvCancel.setOnClickListener(this)
        binding!!.ivClear.setOnClickListener(this)
        binding!!.tvClearHistory.setOnClickListener(this)
        binding!!.etSearch.setOnEditorActionListener(keyLinstener)
        binding!!.etSearch.onFocusChangeListener = this
        binding!!.etSearch.addTextChangedListener(mTextWatcher)
        binding!!.llSelect.setOnClickListener(this)
        binding!!.rlScan.setOnClickListener(this)
        // Handles the keyboard search key: it hides the keyboard and the history panel and, for
        // non-empty text, saves the keyword to the Room history, empties the current results,
        // shows the loading layer and requests page 1 for the keyword held in chat. It returns
        // true for the search action even when the text is empty, so the key is consumed either
        // way; other actions return false.
        binding!!.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    /*隐藏软键盘*/
                    RxKeyboardTool.hideKeyboard(binding!!.etSearch)
                    binding!!.rlHistory.visibility = View.GONE
                    val search: String = binding!!.etSearch.text.toString()
                    if (search.isNotEmpty()) {
                        val searchRecordEntity = SearchRecordEntity()
                        searchRecordEntity.keyWord = search
                        val instance: SearchRecordDataBase? =
                            SearchRecordDataBase.getInstance(requireActivity())
                        if (instance != null) {
                            val searchRecordDao: SearchRecordDao? = instance.searchRecordDao
                            if (searchRecordDao != null) {
                                searchRecordDao.insert(searchRecordEntity)
                            }
                        }
                        // Clearing before the request keeps rows of the previous query from mixing
                        // with the new page 1.
                        searchData?.clear()
                        if (mAdapter != null) {
                            mAdapter!!.replaceData(searchData!!)
                        }
                        // The loading layer stays visible until getCloudClassicListSuccess,
                        // onFailure or onError hides it.
                        binding!!.lottieLayer.visibility = View.VISIBLE
                        binding!!.etSearch.clearFocus()
                        pageIndex = 1
                        // A new presenter is built for each request because page, keyword, parent
                        // and type are fixed at construction; the request is triggered by
                        // accessing getCloudClassicList on it.
                        getCloudClassicListPresenter = GetCloudClassicListPresenter(
                            this@MainFragment,
                            pageSize, pageIndex.toString(), chat, parentId, auditStatus,
                            "", resourceType
                        )
                        getCloudClassicListPresenter?.getCloudClassicList
                    }
                    return true
                }
                return false
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        tabLayout?.currentTab
        fragment1 = FragmentMainTable1.newInstance(
            0, binding!!.tvTitle,
            object : SelectIndexCallBack {
                override fun onSelectIndexCallBack(ids: MutableList<Int>) {
                    selectedIds = ids
                    binding!!.tvTitle.text = "已选${selectedIds.size}项"
                }
            })
        fragment2 = FragmentMainTable2.newInstance(
            1, binding!!.tvTitle,
            object : SelectIndexCallBack {
                override fun onSelectIndexCallBack(ids: MutableList<Int>) {
                    selectedIds = ids
                    binding!!.tvTitle.text = "已选${selectedIds.size}项"
                }
            })
        // Only the first call fills the page list, so running initData again does not append
        // duplicate tabs.
        if (modelFVPList.isEmpty()) {
            modelFVPList.add(
                ModelFVP(
                    getString(R.string.classic1),
                    fragment1!!
                )
            )
            modelFVPList.add(
                ModelFVP(
                    getString(R.string.classic2),
                    fragment2!!
                )
            )
        }
        // Child pages go through childFragmentManager so they belong to this fragment rather than
        // to the activity.
        binding!!.viewPager.adapter = AdapterFVP(childFragmentManager, modelFVPList)
        binding!!.tabLayout.setViewPager(binding!!.viewPager)
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            @SuppressLint("SyntheticAccessor")
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        Constants.resourceType = "3"
                        resourceType = "3"
                    }

                    1 -> {
                        resourceType = "8"
                        Constants.resourceType = "8"
                    }
                }
                isTable1Show = false
                isTable2Show = false
                fragment1!!.showSelectUi(false)
                fragment2!!.showSelectUi(false)
                isOn = true
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Shows or hides both top bars together; when shown, the down arrow appears only for terminal
     * type 3. The binding check lets it be called before the view is inflated, and any exception
     * raised while touching the views is printed and ignored.
     */
    fun showhideOnLineView(isHide: Boolean) {
        if (binding != null) {
            try {
                if (isHide) {
                    binding!!.rlOpenedClassic.visibility = View.GONE
                    binding!!.rlDeviceConnectView.visibility = View.GONE
                } else {
                    binding!!.rlOpenedClassic.visibility = View.VISIBLE
                    binding!!.rlDeviceConnectView.visibility = View.VISIBLE
                    if (ConnectConfig.terminalType == 3) {
                        binding!!.ivDown.visibility = View.VISIBLE
                    } else {
                        binding!!.ivDown.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Outside selection mode, showing puts the device bar up with the given name and pads the
     * content 20 pixels on top only while the opened-courseware bar is hidden, so the list keeps
     * its spacing in both layouts. Search mode has the last word and hides both bars; hiding
     * affects only the device bar.
     */
    fun showToolsView(isShow: Boolean, deviceName: String) {
        if (isShow) {
            fragment1 ?: return
            if (!fragment1!!.isSeletedMode) {
                binding!!.rlDeviceConnectView.visibility = View.VISIBLE
                if (ConnectConfig.terminalType == 3) {
                    binding!!.ivDown.visibility = View.VISIBLE
                } else {
                    binding!!.ivDown.visibility = View.GONE
                }
                binding!!.tvDeviceName.text = deviceName
                if (binding!!.rlOpenedClassic.visibility == View.GONE) {
                    binding!!.llContent.setPadding(
                        0, 20, 0, 0
                    )
                } else {
                    binding!!.llContent.setPadding(
                        0, 0, 0, 0
                    )
                }
            }
            if (searchMode) {
                binding!!.rlDeviceConnectView.visibility = View.GONE
                binding!!.rlOpenedClassic.visibility = View.GONE
            }
        } else {
            binding!!.rlDeviceConnectView.visibility = View.GONE
        }
    }

    /**
     * Ignored while ConnectConfig.isOnline is false. With a non-empty id list and no selection
     * mode it shows the bar and asks OpenedClassicPresenter for the entries, which arrive in
     * getOpenedClassicSuccess; that method hides the bar again if the answer is empty. Search mode
     * overrides and hides both bars.
     */
    fun showOpenedClassicForPc(isShow: Boolean, coursewareList: MutableList<Int>) {
        if (ConnectConfig.isOnline) {
            if (isShow) {
                if (!fragment1!!.isSeletedMode) {
                    binding!!.rlOpenedClassic.visibility = View.VISIBLE
                    if (coursewareList.size > 0) {
                        binding!!.llContent.setPadding(
                            0, 0, 0, 0
                        )
                        OpenedClassicPresenter(
                            this, coursewareList
                        ).getGetOpenedClassic()
                    }
                    if (searchMode) {
                        binding!!.rlDeviceConnectView.visibility = View.GONE
                        binding!!.rlOpenedClassic.visibility = View.GONE
                    }
                } else {
                    if (searchMode) {
                        binding!!.rlDeviceConnectView.visibility = View.GONE
                        binding!!.rlOpenedClassic.visibility = View.GONE
                    }
                }
            } else {
                binding!!.rlOpenedClassic.visibility = View.GONE
            }
        }
    }

    /**
     * Swaps the sign-in icon and the two bars for the connection state: online shows the device
     * bar, and the opened-courseware bar only if entries are already known, unless selection mode
     * is on; search mode then hides both. Offline hides both bars. Exceptions are printed and
     * swallowed.
     */
    fun setOnLine(onLine: Boolean) {
        try {
            if (onLine) {
                if (!fragment1!!.isSeletedMode) {
                    binding!!.tvOnline.setImageDrawable(requireActivity().resources.getDrawable(R.mipmap.am_icon_signin2))
                    binding!!.rlDeviceConnectView.visibility = View.VISIBLE
                    if (ConnectConfig.terminalType == 3) {
                        binding!!.ivDown.visibility = View.VISIBLE
                    } else {
                        binding!!.ivDown.visibility = View.GONE
                    }
                    if (openedClassicEntities != null && openedClassicEntities!!.size > 0) {
                        binding!!.rlOpenedClassic.visibility = View.VISIBLE
                    }
                }
                if (searchMode) {
                    binding!!.rlDeviceConnectView.visibility = View.GONE
                    binding!!.rlOpenedClassic.visibility = View.GONE
                }

            } else {
                if (binding != null) {
                    binding!!.tvOnline.setImageDrawable(requireActivity().resources.getDrawable(R.mipmap.am_icon_signin))
                    binding!!.rlDeviceConnectView.visibility = View.GONE
                    binding!!.rlOpenedClassic.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //========================= classic recycler start ======================================================================================
    var pageSize = "20"
    /**
     * Query state shared by all list requests: pageSize stays "20", pageIndex is the last page the
     * server confirmed, parentId and auditStatus are passed through unchanged, and resourceType
     * follows the selected tab.
     */
    var pageIndex = 1
    var parentId: String = "0"
    var auditStatus: String = ""
    var resourceType: String = "3"
    /**
     * Kept as a field because ReNameByCloudClassicSuccess reads the new name from it once the
     * response arrives.
     */
    var requestEntity: RenameCloudClassicRequestEntity? = null
    /**
     * The adapter receives searchData and three callbacks: tapping a row opens a folder view or
     * the player, while rename, delete and allow or refuse go through callback, deleteCallback and
     * onAllowCallBack.
     */
    private fun initSearchRecyclerView() {
        binding!!.smartRefreshLayout.setOnRefreshListener(this)
        binding!!.smartRefreshLayout.setOnLoadmoreListener(this)
        setHeaderAndFoot(RefreshLottieHeader(requireActivity()), RefreshLottieFoot(requireActivity()))
        binding!!.recyclerViewSearch.layoutManager = WrappedLinearLayoutManager(mContext)
        binding!!.recyclerViewSearch.addItemDecoration(RxRecyclerViewDividerTool(RxImageTool.dp2px(5f)))
        mAdapter = MainClassic01Adapter(
            requireActivity(),
            searchData,
            object : MainClassic01Adapter.ContentListener {
                override fun setListener(position: Int) {
                    val bundle = Bundle()
                    // Rows with isFolder equal to 1 open MoveToNextFileActivity with move set to
                    // false and resourceType "3"; other rows open CoursewarePlayActivity, except
                    // rows whose auditStatus is 3, which ignore the tap.
                    if (searchData!![position].isFolder == 1) {
                        val doc: QueryClassicEntity.ListItme = searchData!![position]
                        bundle.putBoolean("move", false)
                        bundle.putSerializable("doc", doc)
                        bundle.putString("resourceType", "3")
                        RxActivityTool.skipActivity(mContext, MoveToNextFileActivity::class.java, bundle, true)
                    } else {
                        if (searchData!![position].auditStatus == 3) {
                            return
                        }
                        bundle.putSerializable("doc", searchData!![position])
                        RxActivityTool.skipActivity(mContext, CoursewarePlayActivity::class.java, bundle, true)
                    }
                }
            },
            callback,
            deleteCallback,
            onAllowCallBack
        )
        mAdapter!!.isFirstOnly(true)
        mAdapter!!.bindToRecyclerView(binding!!.recyclerViewSearch)
    }

    /**
     * Rename stores the row position and the request in fields before sending, because the success
     * callback receives only a ResultEntity and must know which row and which name to patch.
     */
    private val callback = object : CloudClassicReNameCallBack {
        override fun onCloudClassicReNameCallBack(content: String, id: Int, index: Int) {
            operationIndex = index
            requestEntity = RenameCloudClassicRequestEntity()
            requestEntity?.id = id.toString()
            requestEntity?.resourceName = content
            val presenter = ReNameCloudClaissicPresenter(this@MainFragment, requestEntity!!)
            presenter.reNameByCloudClassic
        }
    }

    /**
     * Row position of the pending rename or delete; it starts at -1 and each new request
     * overwrites it, so only the latest position is remembered.
     */
    var operationIndex: Int? = -1
    private val deleteCallback = object : CloudClassicDeleteDirCallBack {
        override fun onCloudClassicDeleteDirCallBack(id: Int, index: Int) {
            // remembered so deleteDirSuccess removes the deleted row
            operationIndex = index
            val requestEntity = RequestDeleteDirEntity()
            // The request holds a list of ids, but only the single tapped id is added.
            requestEntity.ids!!.add(id)
            val presenter = DelDirPresenter(this@MainFragment, requestEntity)
            presenter.deleteDir
        }
    }

    /**
     * Ends any refresh in progress before the given header and footer replace the current ones.
     */
    private fun setHeaderAndFoot(header: RefreshHeader, footer: RefreshLottieFoot) {
        if (binding!!.smartRefreshLayout.isRefreshing) binding!!.smartRefreshLayout.finishRefresh()
        binding!!.smartRefreshLayout.setRefreshHeader(header)
        binding!!.smartRefreshLayout.setRefreshFooter(footer)
    }

    /**
     * Asks the connected PC to start openedClassicEntity, which the caller must have set; the play
     * button and the list dialog both do. With MQTT connected it sets startMainType and
     * sendClassic, shows a waiting dialog and publishes a JSON Commands object with cmd "start"
     * and the courseware id on ConnectConfig.sendTopic; without a connection it only shows an
     * error toast.
     */
    private fun sendCmdStart() {
        if (MqttManager.isConnected()) {
            ConnectConfig.startMainType = true
            DialogManger2.getInstance().showMovileTeachingDialog(
                requireActivity(), "", "",
                "电脑端正在打开课件", "取消", "",
                MainFragmentSendCmdStartClosure()
            )
            ConnectConfig.sendClassic = true
            val commands = Commands()
            commands.cmd = "start"
            commands.coursewareId = openedClassicEntity!!.id
            Logger.e("已发送指令：" + Gson().toJson(commands))
            MqttManager.mInstance!!.publish(
                ConnectConfig.sendTopic,
                0,
                Gson().toJson(commands)
            )
        } else {
            RxToast.error("与服务失去联系")
        }
    }

    /**
     * Pull-to-refresh restarts at page 1 with the current keyword and tab; the list is emptied at
     * once so old rows vanish before the response arrives.
     */
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        pageIndex = 1
        searchData?.clear()
        mAdapter?.notifyDataSetChanged()
        getCloudClassicListPresenter = GetCloudClassicListPresenter(
            this, pageSize, pageIndex.toString(), chat, parentId, auditStatus,
            "", resourceType
        )
        getCloudClassicListPresenter!!.getCloudClassicList
    }

    /**
     * Requests the page after pageIndex without changing it; pageIndex moves only when
     * getCloudClassicListSuccess copies the server's pageNum. With pageIndex 2 this asks for "3",
     * and if that request fails pageIndex stays 2, so the next load-more asks for "3" again.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        getCloudClassicListPresenter = GetCloudClassicListPresenter(
            this, pageSize, (pageIndex + 1).toString(), chat, parentId, auditStatus,
            "", resourceType
        )
        getCloudClassicListPresenter!!.getCloudClassicList
    }

    /**
     * Empties the known opened-courseware list before handing out the bar view, so the size checks
     * in setOnLine and the tools, play and list buttons see no entries until
     * getOpenedClassicSuccess fills it again.
     */
    fun getopenedClassicView(): RelativeLayout {
        openedClassicEntities!!.clear()
        return binding!!.rlOpenedClassic
    }

    /**
     * Replaces the list and shows its last entry's cover, loaded by Glide with a placeholder for
     * loading and errors, and its name in the bar; the list button appears only with at least two
     * entries, so 3 entries show it and 1 hides it. An empty or null answer hides the bar.
     */
    override fun getOpenedClassicSuccess(resultEntity: MutableList<OpenedClassicEntity>) {
        openedClassicEntities = resultEntity
        if (openedClassicEntities != null && openedClassicEntities!!.size > 0) {
            if (openedClassicEntities!!.size == 1) {
                binding!!.ivImageList.visibility = View.GONE
            } else {
                binding!!.ivImageList.visibility = View.VISIBLE
            }
            requireActivity().runOnUiThread {
                val options = RequestOptions()
                    .placeholder(R.mipmap.am_placeholder)
                    .error(R.mipmap.am_placeholder)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                Glide.with(mContext).load(openedClassicEntities!![openedClassicEntities!!.size - 1].coverPath).apply(options)
                    .into(binding!!.ivImagePath)
                binding!!.tvClassicName.text = openedClassicEntities!![openedClassicEntities!!.size - 1].resourceName
            }
            return
        }
        binding!!.rlOpenedClassic.visibility = View.GONE
    }

    /**
     * Adopts the server's page number; page 1 clears searchData first so a refresh replaces rows,
     * while later pages append. Every row whose name contains the current keyword gets that
     * keyword stored in keyWord before the adapter is refreshed; with an empty keyword contains
     * matches every row. When resultEntity.size is 0 on page 1 the list gives way to the empty
     * view. The loading layer and both refresh animations are stopped at the end.
     */
    override fun getCloudClassicListSuccess(resultEntity: QueryClassicEntity?) {
        if (resultEntity != null) {
            pageIndex = resultEntity.pageNum
            if (pageIndex == 1) searchData?.clear()
            binding!!.smartRefreshLayout.visibility = View.VISIBLE
            resultEntity.list?.let { searchData?.addAll(it) }
        }
        if (searchData!!.isNotEmpty()) {
            binding!!.llEmptyView.visibility = View.GONE
            for (i in searchData!!.indices) {
                if (searchData!![i].resourceName!!.contains(chat)) {
                    searchData!![i].keyWord = chat
                }
            }
            if (mAdapter != null) {
                mAdapter!!.replaceData(searchData!!)
            }
        }
        if (resultEntity!!.size == 0) {
            if (pageIndex == 1) {
                binding!!.smartRefreshLayout.visibility = View.GONE
                binding!!.llEmptyView.visibility = View.VISIBLE
            }
        }
        binding?.lottieLayer?.visibility = View.GONE
        binding?.smartRefreshLayout?.finishRefresh()
        binding?.smartRefreshLayout?.finishLoadmore()
    }

    /**
     * Patches only the local row at operationIndex with the name that was sent, instead of
     * reloading the page.
     */
    override fun ReNameByCloudClassicSuccess(responesEntity: ResultEntity?) {
        binding?.lottieLayer?.visibility = View.GONE
        searchData!![operationIndex!!].resourceName = requestEntity?.resourceName
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows a confirmation toast, then drops the row recorded by deleteCallback and redraws the
     * list.
     */
    override fun deleteDirSuccess(responesEntity: ResultEntity?) {
        RxToast.info(mContext.getString(R.string.delOk))
        binding?.lottieLayer?.visibility = View.GONE
        searchData!!.removeAt(operationIndex!!)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Row position of the pending allow or refuse, written by onAllowCallBack just before the
     * request is sent.
     */
    var callId: Int = 0
    /**
     * Allowing keeps the row and sets its auditStatus to 0; refusing, below, removes the row
     * instead.
     */
    override fun allowClassicSuccess(resultEntity: ResultEntity?) {
        binding?.lottieLayer?.visibility = View.GONE
        binding?.smartRefreshLayout?.finishRefresh()
        binding?.smartRefreshLayout?.finishLoadmore()
        searchData!![callId].auditStatus = 0
        mAdapter!!.replaceData(searchData!!)
    }

    override fun refuseClassicSuccess(resultEntity: ResultEntity?) {
        binding?.lottieLayer?.visibility = View.GONE
        binding?.smartRefreshLayout?.finishRefresh()
        binding?.smartRefreshLayout?.finishLoadmore()
        searchData!!.removeAt(callId)
        mAdapter!!.replaceData(searchData!!)
    }

    /**
     * Shared by every presenter here: shows the reason when present and stops the loading layer
     * and both refresh animations, so a failed request does not leave a spinner running.
     */
    override fun onFailure(reason: String?, url: String?) {
        if (reason != null) {
            RxToast.error(reason)
        }
        binding?.lottieLayer?.visibility = View.GONE
        binding?.smartRefreshLayout?.finishRefresh()
        binding?.smartRefreshLayout?.finishLoadmore()
    }

    /**
     * Same cleanup as onFailure for error replies; errorCode and step are not used.
     */
    override fun onError(errorCode: Int, message: String?, step: Int) {
        if (message != null) {
            RxToast.error(message)
        }
        binding?.lottieLayer?.visibility = View.GONE
        binding?.smartRefreshLayout?.finishRefresh()
        binding?.smartRefreshLayout?.finishLoadmore()
    }

    /**
     * true leaves selection mode, from tv_close: both children drop selection, selectedIds is
     * emptied and the title, tabs and, when online, the device and opened-courseware bars come
     * back. false leaves search mode, from tv_cancel: it resets isFoues, shrinks the search box,
     * hides the keyboard, restores the title area and clears the text.
     */
    fun CancelSelectedMode(selected: Boolean) {
        if (selected) {
            isTable1Show = false
            selectedIds.clear()
            fragment1!!.setSelecedMode(false)
            fragment2!!.setSelecedMode(false)
            binding!!.line.visibility = View.GONE
            llRoot?.setBackgroundResource(R.mipmap.am_gb_home)
            binding!!.ivSeleced.setImageResource(R.mipmap.am_icon_checkbox)
            binding!!.ivSeleced.visibility = View.VISIBLE
            binding!!.tvClose.visibility = View.GONE
            binding!!.tvSelect.visibility = View.GONE
            binding!!.rlTopLayout.visibility = View.VISIBLE
            tabLayout?.visibility = View.GONE
            binding!!.rlTabLayout.visibility = View.VISIBLE
            tabLayout?.visibility = View.VISIBLE
            binding!!.tvSelect.visibility = View.GONE
            binding!!.tvTitle.visibility = View.GONE
            if (ConnectConfig.isOnline) {
                binding!!.rlDeviceConnectView.visibility = View.VISIBLE
                if (ConnectConfig.terminalType == 3) {
                    binding!!.ivDown.visibility = View.VISIBLE
                } else {
                    binding!!.ivDown.visibility = View.GONE
                }
                if (ConnectConfig.terminalType == 3) {
                    binding!!.ivDown.visibility = View.VISIBLE
                } else {
                    binding!!.ivDown.visibility = View.GONE
                }
                if (openedClassicEntities!!.size > 0) {
                    binding!!.rlOpenedClassic.visibility = View.VISIBLE
                }
            }
        } else {
            isTable1Show = false
            isFoues = true
            selectedIds.clear()
            binding!!.llConnectTop.visibility = View.VISIBLE
            if (ConnectConfig.isOnline) {
                binding!!.rlDeviceConnectView.visibility = View.VISIBLE
                if (ConnectConfig.terminalType == 3) {
                    binding!!.ivDown.visibility = View.VISIBLE
                } else {
                    binding!!.ivDown.visibility = View.GONE
                }
                binding!!.rlOpenedClassic.visibility = View.VISIBLE
            }
            // Subtracts the same 120 pixels that onFocusChange adds, starting from the box's
            // current measured width.
            binding!!.llSearch.layoutParams = LinearLayout.LayoutParams((binding!!.llSearch.width - 120), LinearLayout.LayoutParams.MATCH_PARENT)
            if (ConnectConfig.isOnline) {
                binding!!.rlDeviceConnectView.visibility = View.VISIBLE
                if (ConnectConfig.terminalType == 3) {
                    binding!!.ivDown.visibility = View.VISIBLE
                } else {
                    binding!!.ivDown.visibility = View.GONE
                }
                if (openedClassicEntities!!.size > 0) {
                    binding!!.rlOpenedClassic.visibility = View.VISIBLE
                }
            }
            binding!!.llSearch.setBackgroundResource(R.drawable.bg_white_r15)
            llRoot?.setBackgroundResource(R.mipmap.am_gb_home)
            binding!!.tvCancel.visibility = View.GONE
            binding!!.etSearch.clearFocus()
            RxKeyboardTool.hideKeyboard(binding!!.etSearch)
            binding!!.rlPage.visibility = View.VISIBLE
            binding!!.rlSearch.visibility = View.VISIBLE
            binding!!.ivSeleced.visibility = View.VISIBLE
            binding!!.rlTitle.visibility = View.VISIBLE
            binding!!.rlPage.visibility = View.VISIBLE
            binding!!.tvClose.visibility = View.GONE
            binding!!.rlTopLayout.visibility = View.VISIBLE
            tabLayout?.visibility = View.VISIBLE
            binding!!.tvSelect.visibility = View.GONE
            binding!!.tvTitle.visibility = View.GONE
            binding!!.line.visibility = View.GONE
            // Clearing non-empty text fires mTextWatcher, whose empty-text branch empties the
            // results and reloads the history list.
            binding!!.etSearch.text.clear()
        }
    }

    /**
     * When the page becomes visible and the global resource type is "8", the tab strip is moved
     * without animation; posting with zero delay runs this on a later pass of the main thread's
     * message queue rather than inside the visibility callback.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            Handler().postDelayed({
                if ("8" == Constants.resourceType) {
                    binding!!.tabLayout.setCurrentTab(2, false)
                }
            }, 0)
        }
    }

    /**
     * hideViews ignores its first call and forwards every later call to fragment1, doing nothing
     * if fragment1 is still null.
     */
    var isFrist = true
    fun hideViews() {
        if (isFrist) {
            isFrist = false
            return
        }
        fragment1?.hideView()

    }

    /**
     * Mirrors the search box focus; while true, showToolsView, showOpenedClassicForPc and
     * setOnLine keep both top bars hidden.
     */
    var searchMode = false
    /**
     * Gaining focus on et_search enters search mode: when isFoues allows, it hides the top bars
     * and widens the box by 120 pixels, then it whitens the background, shows the cancel button,
     * hides the title, page and tab areas, clears the results and loads the history from Room. The
     * history list view is built only once, guarded by initHistoryDone. Losing focus only updates
     * searchMode.
     */
    override fun onFocusChange(view: View?, p1: Boolean) {
        searchMode = p1
        if (view!!.id == R.id.et_search && p1) {
            if (isFoues) {
                binding!!.llConnectTop.visibility = View.GONE
                binding!!.rlDeviceConnectView.visibility = View.GONE
                binding!!.rlOpenedClassic.visibility = View.GONE
                binding!!.llSearch.layoutParams = LinearLayout.LayoutParams((binding!!.llSearch.width + 120), LinearLayout.LayoutParams.MATCH_PARENT)
                isFoues = false
            }
            llRoot?.setBackgroundColor(requireActivity().resources.getColor(R.color.white))
            binding!!.llSearch.setBackgroundResource(R.drawable.grey_haif_color_15_shape_bg)
            binding!!.tvCancel.visibility = View.VISIBLE
            //隐藏标题部分控件
            binding!!.rlTitle.visibility = View.GONE
            binding!!.rlPage.visibility = View.GONE
            binding!!.rlSearch.visibility = View.GONE
            tabLayout?.visibility = View.GONE
            //初始化已有的历史数据
            if ("" != binding!!.etSearch.text.toString()) {
                binding!!.etSearch.setSelection(binding!!.etSearch.text.toString().length - 1)
            }
            searchData!!.clear()
            binding!!.tvSelect.visibility = View.VISIBLE
            binding!!.rlHistory.visibility = View.VISIBLE
            // The Room query runs only while the fragment is attached; with no activity the let
            // yields null and histryData becomes null.
            histryData = activity?.let {
                val history: SearchRecordDataBase? =
                    SearchRecordDataBase.getInstance(it)
                history?.searchRecordDao?.queryAll()
            } as MutableList<SearchRecordEntity>?
            if (!initHistoryDone) initSearchRecyclerHistoryView()
        }
    }

    private val keyLinstener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
            val search: String = binding!!.etSearch.text.toString().trim()
            if ("" == search) {
                RxToast.info(getString(R.string.keyword))
                return@OnEditorActionListener false
            }
            val searchRecordEntity = SearchRecordEntity()
            searchRecordEntity.keyWord = search
            searchRecordEntity.createTime = RxTimeTool.getCurTimeString()
            activity?.let {
                val instance: SearchRecordDataBase? =
                    SearchRecordDataBase.getInstance(it)
                instance?.searchRecordDao?.insert(searchRecordEntity)
            }
            return@OnEditorActionListener true
        }
        false
    }

    //========================= classic recycler  end======================================================================================

    //========================== searchTextWatcher  start====================================================================================
    var chat = ""
    /**
     * Backing list of the result adapter; every request path clears or appends to it, and the
     * rename, delete, allow and refuse handlers index into it by position. chat, just above, holds
     * the keyword of the last edit and is sent with every list request.
     */
    private var searchData: MutableList<QueryClassicEntity.ListItme>? = mutableListOf()
    /**
     * Every edit stores the text in chat and clears the results. Empty text shows the history
     * panel, with its empty view when Room has no records, and sends nothing. Any other text
     * starts a page-1 query; unlike refresh and load-more it passes an empty parentId instead of
     * the parentId field.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            chat = s.toString()
            searchData!!.clear()
            if (chat.isEmpty()) {
                mAdapter!!.notifyDataSetChanged()
                binding!!.ivClear.visibility = View.GONE
                binding!!.rlSearch.visibility = View.GONE
                binding!!.llEmptyView.visibility = View.GONE
                binding!!.rlHistory.visibility = View.VISIBLE
                histryData = activity?.let {
                    val history: SearchRecordDataBase? =
                        SearchRecordDataBase.getInstance(it)
                    history?.searchRecordDao?.queryAll()
                } as MutableList<SearchRecordEntity>?
                if (histryData!!.isEmpty()) {
                    binding!!.recyclerViewHistory.visibility = View.GONE
                    binding!!.llEmptyView2.visibility = View.VISIBLE
                } else {
                    binding!!.recyclerViewHistory.visibility = View.VISIBLE
                    binding!!.llEmptyView2.visibility = View.GONE
                }
                mAdapter2?.replaceData(histryData!!)
                return
            }
            binding!!.rlSearch.visibility = View.VISIBLE
            binding!!.ivClear.visibility = View.VISIBLE
            pageIndex = 1
            getCloudClassicListPresenter = GetCloudClassicListPresenter(
                this@MainFragment, pageSize, pageIndex.toString(), chat, "", auditStatus,
                "", resourceType
            )
            searchData?.clear()
            getCloudClassicListPresenter?.getCloudClassicList
        }

        override fun afterTextChanged(s: Editable?) {}
    }
    //========================================================== searchTextWatcher end========================================================
    //========================================================== search history start=========================================================

    private var histryData: MutableList<SearchRecordEntity>? = mutableListOf()
    /**
     * Builds the history list; tapping an entry writes its keyword into the search box, which
     * fires mTextWatcher and so starts the query, then puts the cursor at the end, refocuses the
     * box, opens the keyboard and shows the loading layer until the reply arrives.
     */
    private fun initSearchRecyclerHistoryView() {
        binding!!.recyclerViewHistory.layoutManager = WrappedLinearLayoutManager(mContext)
        binding!!.recyclerViewHistory.addItemDecoration(RxRecyclerViewDividerTool(RxImageTool.dp2px(5f)))
        mAdapter2 = MainClassic01HistoryAdapter(histryData, object : MainClassic01HistoryAdapter.ContentListener {
            override fun setListener(position: Int) {
                binding!!.etSearch.text = Editable.Factory.getInstance().newEditable(histryData!![position].keyWord)
                if ("" != binding!!.etSearch.text.toString()) {
                    binding!!.etSearch.setSelection(histryData!![position].keyWord.length)
                }
                binding!!.etSearch.requestFocus()
                RxKeyboardTool.showSoftInput(requireActivity(), binding!!.etSearch)
                //清空旧数据
                searchData?.clear()
                if (mAdapter != null) {
                    mAdapter!!.replaceData(searchData!!)
                }
                binding!!.lottieLayer.visibility = View.VISIBLE
                binding!!.etSearch.requestFocus()
                pageIndex = 1
            }
        })
        mAdapter2!!.bindToRecyclerView(binding!!.recyclerViewHistory)
        if (histryData.isNullOrEmpty()) {
            binding!!.recyclerViewHistory.visibility = View.GONE
            binding!!.llEmptyView2.visibility = View.VISIBLE
        }
        initHistoryDone = true
    }

    /**
     * Set by initSearchRecyclerHistoryView so later focus changes do not add a second divider or
     * adapter to the history list.
     */
    private var initHistoryDone = false
    //========================================================== search history end=========================================================

    override fun onClick(view: View?) {
        // Dispatches the controls wired in initView by view id; ids not listed do nothing.
        when (view!!.id) {
            R.id.tv_close -> {
                CancelSelectedMode(true)
            }

            // Deletes every record, then queries again so the adapter receives the now-empty list,
            // and shows the empty view.
            R.id.tv_clear_history -> {
                val history: SearchRecordDataBase? =
                    SearchRecordDataBase.getInstance(requireActivity())
                history?.searchRecordDao?.deleteAll()
                histryData = SearchRecordDataBase.getInstance(requireActivity())
                    ?.searchRecordDao?.queryAll() as MutableList<SearchRecordEntity>
                mAdapter2!!.replaceData(histryData!!)
                binding!!.recyclerViewHistory.visibility = View.GONE
                binding!!.llEmptyView2.visibility = View.VISIBLE
            }

            // Opens the tools screen with deviceName and the last opened courseware, or a blank
            // entity when none is known; nothing happens while detached.
            R.id.ll_tools -> {
                activity?.let { parentActivity ->
                    val bundle = Bundle()
                    bundle.putString("deviceName", deviceName)
                    if (openedClassicEntities != null && openedClassicEntities!!.size > 0) {
                        bundle.putSerializable("data", openedClassicEntities!![openedClassicEntities!!.size - 1])
                    } else {
                        bundle.putSerializable("data", OpenedClassicEntity())
                    }
                    RxActivityTool.skipActivity(parentActivity, GalbetroToolsActivity::class.java, bundle, false)
                }
            }

            // Only for terminal type 3. The window is dimmed to alpha 0.5 while the popup is open
            // and restored to 1 by the dismiss listener; choosing a device shows its name through
            // showToolsView.
            R.id.ll_device -> {
                if (ConnectConfig.terminalType != 3) return
                pop = SelectDevicePop(mContext, object : SelectDevicePop.SelectClickLisener {
                    override fun selectDevice(name: String) {
                        showToolsView(true, name)
                    }

                })
                pop!!.setOnDismissListener { //设置屏幕透明度恢复
                    val window: Window = mContext.window
                    val attributes = window.attributes
                    attributes.alpha = 1f
                    window.attributes = attributes
                }
                binding?.root?.let { root ->
                    pop!!.showPop(pop!!, root)
                }
                //设置屏幕透明度
                val window: Window = mContext.window
                val attributes = window.attributes
                attributes.alpha = 0.5f
                window.attributes = attributes
            }

            // Colours the status bar, then opens the top login dialog anchored at v. Its quit
            // callback resets the status bar. When online it logs out: it sets userOut, and with
            // MQTT connected publishes a logout command, destroys the signalling client and stops
            // ScreenRecorderService; connected or not, it then broadcasts an intent with action
            // "logout" carrying the same command as JSON. When offline it opens the scanner,
            // asking for the camera first if needed.
            R.id.rl_connect_device -> {
                RxBarTool.setStatusBarColor(
                    requireActivity(),
                    R.color.bg
                )
                DialogManger2.getInstance()
                    .showTopLoginDialog(requireActivity(), object : DialogManger2.onQuiteCallback {
                        override fun onQuiteCallback() {
                            RxBarTool.setStatusBarColor(
                                requireActivity(),
                                R.color.transparent
                            )
                            val isOnline = ConnectConfig.isOnline
                            if (isOnline) {
                                ConnectConfig.userOut = true
                                TLog.e("退出登录")
                                if (MqttManager.isConnected()) {
                                    val commands = Commands()
                                    commands.cmd = ("logout")
                                    Logger.e("已发送指令：" + Gson().toJson(commands))
                                    MqttManager.mInstance!!.publish(
                                        ConnectConfig.sendTopic,
                                        0,
                                        Gson().toJson(commands)
                                    )
                                    SignalingClient.getInstance().destroy()
                                    requireActivity().stopService(
                                        Intent(
                                            requireActivity(),
                                            ScreenRecorderService::class.java
                                        )
                                    )
                                } else {
                                    RxToast.error("与服务失去联系")
                                }
                                val intent = Intent()
                                val commands = Commands()
                                commands.cmd = "logout"
                                intent.putExtra("data", Gson().toJson(commands))
                                intent.action = "logout"
                                requireActivity().sendBroadcast(intent)
                            } else {
                                // The camera permission is checked for the package name written
                                // here, not for one read from the context.
                                val mCameraPermission =
                                    PackageManager.PERMISSION_GRANTED == mContext.packageManager
                                        .checkPermission(
                                            Manifest.permission.CAMERA,
                                            "com.galbetro.amdoxteachingassistantor"
                                        )
                                if (mCameraPermission) {
                                    val bundle = Bundle()
                                    bundle.putBoolean("reget", false)
                                    // Uses the same request code, 160, and the same reget flag as
                                    // the rl_scan button.
                                    RxActivityTool.skipActivityForResult(
                                        requireActivity(),
                                        CaptureActivity::class.java,
                                        bundle,
                                        160
                                    )
                                } else {
                                    requestPermission()
                                }
                            }
                        }
                    }, v!!)
                return
            }

            // Opens the scanner when the camera is already granted; otherwise it first shows the
            // explanation dialog from requestPermission.
            R.id.rl_scan -> {
                // 检查相机权限是否被授予
                val mCameraPermission = PackageManager.PERMISSION_GRANTED == mContext.packageManager
                    .checkPermission(Manifest.permission.CAMERA, "com.galbetro.amdoxteachingassistantor")
                if (mCameraPermission) {
                    val bundle = Bundle()
                    bundle.putBoolean("reget", false)
                    RxActivityTool.skipActivityForResult(requireActivity(), CaptureActivity::class.java, bundle, 160)
                } else {
                    requestPermission()
                }
            }

            // Starts the most recent opened courseware on the PC; with no entries the tap does
            // nothing.
            R.id.iv_image_play -> {
                if (openedClassicEntities != null && openedClassicEntities!!.size > 0) {
                    openedClassicEntity = openedClassicEntities!![openedClassicEntities!!.size - 1]
                    sendCmdStart()
                } else {
                    return
                }
            }

            // Lets the user pick any opened courseware in a dialog; the choice becomes
            // openedClassicEntity and is started at once.
            R.id.iv_image_list -> {
                if (openedClassicEntities != null && openedClassicEntities!!.size > 0) {
                    DialogManger2.getInstance().showOpenedClassicPCDialog(
                        requireActivity(), openedClassicEntities!!,
                        object : DialogManger2.onStartWhiteBoardIndex {
                            override fun startStartWhiteBoardIndexCallBack(
                                classicEntity: OpenedClassicEntity
                            ) {
                                openedClassicEntity = classicEntity
                                sendCmdStart()
                            }
                        })
                } else {
                    return
                }
            }

            R.id.tv_cancel -> {
                CancelSelectedMode(false)
            }

            // Clearing the text is enough here, since mTextWatcher then restores the history view.
            R.id.iv_clear -> {
                binding!!.etSearch.text.clear()
            }

            R.id.ll_select -> {
                showSelectedModeUi()
            }
        }
    }

    /**
     * Explains the need for the camera in a dialog first; the system request is made through
     * RxPermissionsTool only after the user confirms, and cancelling just closes the dialog.
     * mContext is cast to Activity for that call.
     */
    private fun requestPermission() {

        AlertDialog.Builder(mContext)
            .setTitle("权限请求")
            .setMessage("使用扫码功能，我们需要访问您的相机权限，请您允许")
            .setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                RxPermissionsTool.with(mContext as Activity?).addPermission(Manifest.permission.CAMERA)
                    .initPermission()
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Ids currently selected in the child lists; the child callbacks replace the list, and
     * showSelectedModeUi fills or clears it.
     */
    var selectedIds = mutableListOf<Int>()
    /**
     * Each ll_select tap enters selection mode, hides the top bars and tab strip, then alternates
     * on isTable1Show. When false it shows the current tab's selection UI with nothing chosen,
     * clears selectedIds and sets the flag. When true it selects every item of the current tab's
     * list, copies their ids into selectedIds and shows the count, so 5 items give 已选5项 and 5 ids,
     * then clears the flag. resourceType "3" picks fragment1 and "8" picks fragment2.
     */
    private fun showSelectedModeUi() {
        fragment1!!.setSelecedMode(true)
        fragment2!!.setSelecedMode(true)
        binding!!.tvSelect.text = getString(R.string.selectedAll)
        binding!!.tvSelect.visibility = View.VISIBLE
        binding!!.tvTitle.visibility = View.VISIBLE
        binding!!.tvTitle.text = "已选0项"
        binding!!.line.visibility = View.VISIBLE
        binding!!.rlDeviceConnectView.visibility = View.GONE
        binding!!.rlOpenedClassic.visibility = View.GONE
        llRoot?.setBackgroundColor(requireActivity().resources.getColor(R.color.white))
        binding!!.tvClose.visibility = View.VISIBLE
        binding!!.rlTopLayout.visibility = View.GONE
        binding!!.rlTabLayout.visibility = View.GONE
        binding!!.tvClose.visibility = View.VISIBLE
        binding!!.ivSeleced.visibility = View.GONE
        binding!!.tvSelect.visibility = View.VISIBLE
        tabLayout!!.visibility = View.GONE
        if (isTable1Show) {
            if ("3" == resourceType) {
                fragment1!!.showSelectUi(true)
                fragment1!!.refreshByAll(true)
                fragment1!!.setSelectAll(true)
                binding!!.tvSelect.text = getString(R.string.unselectedAll)
                binding!!.tvTitle.text = "已选${fragment1!!.mList?.size}项"
                for (i in 0 until fragment1!!.mList!!.size) {
                    selectedIds.add(fragment1!!.mList!![i].id)
                }
                isTable1Show = false
            }
            if ("8" == resourceType) {
                fragment2!!.showSelectUi(true)
                fragment2!!.refreshByAll(true)
                fragment2!!.setSelectAll(true)
                binding!!.tvSelect.text = getString(R.string.unselectedAll)
                binding!!.tvTitle.text = "已选${fragment2!!.mList?.size}项"
                for (i in 0 until fragment2!!.mList!!.size) {
                    selectedIds.add(fragment2!!.mList!![i].id)
                }
                isTable1Show = false
            }
        } else {
            if ("3" == resourceType) {
                fragment1!!.showSelectUi(true)
                fragment1!!.refreshByAll(false)
                fragment1!!.setSelectAll(false)
                binding!!.tvSelect.text = getString(R.string.selectedAll)
                selectedIds.clear()
            }
            if ("8" == resourceType) {
                fragment2!!.showSelectUi(true)
                fragment2!!.refreshByAll(false)
                fragment2!!.setSelectAll(false)
                binding!!.tvSelect.text = getString(R.string.selectedAll)
                selectedIds.clear()
            }
            isTable1Show = true
        }
    }

    /**
     * Stores the row layout, then after a 2000 ms delay records the row position in callId and
     * sends an allow or refuse request for the given id; allowClassicSuccess or
     * refuseClassicSuccess then use callId to patch or remove that row.
     */
    private val onAllowCallBack: MainClassic01Adapter.onAllowCallBack = object : MainClassic01Adapter.onAllowCallBack {
        @SuppressLint("SyntheticAccessor")
        override fun onAllowCallBack(
            index: Int, id: String, isAllow: Boolean,
            refreshLayout: LinearLayout, tv: TextView,
            im: ImageView, lott: LottieAnimationView
        ) {
            mRefreshLayout = refreshLayout
            Handler().postDelayed({
                this@MainFragment.callId = index
                if (isAllow) {
                    AllowClassicPresenter(this@MainFragment, id).allowClassic
                } else {
                    RefuseClassicPresenter(this@MainFragment, id).refuseClassic
                }
            }, 2000)
        }
    }
}
