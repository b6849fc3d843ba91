/*
 * Shows one image of a pager in a zoomable view with a drawing overlay, and publishes each
 * drawing, rotation and exit action as a JSON command over MQTT. The host creates the fragment
 * with newInstance and supplies its data with setArguments before the view exists, because
 * initView reads the image list at index. Pen color and size live in shared preferences, so a
 * choice made on any page applies to all of them, and setUserVisibleHint reapplies them when a
 * page is shown. Cleared drawings are kept in unDeletePaths so undo can bring them back. Paths
 * saved in preferences seed both the canvas and that stack.
 */
package com.galbetro.amdoxteachingassistantor.fragments

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.databinding.FragmentImageBinding
import com.galbetro.amdoxteachingassistantor.entity.ImageInfo
import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.galbetro.amdoxteachingassistantor.interfaces.OnFragmentBackListener
import com.galbetro.amdoxteachingassistantor.socket.WebSocketClient
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager
import com.galbetro.amdoxteachingassistantor.utils.AppActivityManager
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils
import com.galbetro.amdoxteachingassistantor.views.wight.DrawBoardView
import com.galbetro.amdoxteachingassistantor.views.wight.NoScrollViewPager
import com.galbetro.amdoxteachingassistantor.views.windows.DialogManger2
import com.galbetro.amdoxteachingassistantor.views.zoomlayout.ZoomLayout
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.kitso.kt.RxImageTool
import com.kitso.kt.view.RxToast
import com.orhanobut.logger.Logger
import com.zyyoona7.popup.EasyPopup

import io.livekit.android.sample.ConnectConfig

import java.io.File

class ImageFragment : Fragment(), View.OnClickListener {

    /**
     * Holds a color resource id, not a packed ARGB value. The popup compares it against R.color
     * ids, and it is passed unchanged to setDrawColor.
     */
    private var selectedColor: Int = R.color.red

    /**
     * Stored stroke-size key. The values 2, 3 and 4 highlight the small, medium and large buttons
     * in the popup, and any other value leaves none highlighted.
     */
    private var selectedSize: Int = 2

    private var onfragmentback: OnFragmentBackListener? = null

    /**
     * Set only through setArguments. initView force-unwraps the entry at index, so a null list, a
     * null entry or an out-of-range index throws there.
     */
    private var imageUris: List<ImageInfo?>? = null
    /**
     * Position of this page in imageUris, and also the key into the saved paths map.
     */
    var index = 0
    var binding: FragmentImageBinding? = null
    /**
     * Rotation step counter. It starts at 0 and, from the first tap on, cycles through 1 to 4,
     * each step choosing one entry of rotations.
     */
    var currIndex = 0
    private var webSocketClient: WebSocketClient? = null

    private var viwePager: NoScrollViewPager? = null

    private var rotations = arrayOf(0f, 90f, 180f, 270f)

    /**
     * Returns the same list object as unDeletePaths, so callers see later clears and undos.
     */
    val clearData: List<List<DrawBoardView.DrawPath>>
        get() = unDeletePaths

    /**
     * Maps a page index to a list of JSON strings, each a serialized path list. The Gson read in
     * initView replaces the whole map.
     */
    private var keyValue: MutableMap<Int, List<String>>? = LinkedHashMap()

    /**
     * Stack of cleared drawings with the newest at position 0. iv_clear pushes the history it
     * wipes, and iv_darwback reads from the front once the canvas has no strokes left.
     */
    private val unDeletePaths: MutableList<MutableList<DrawBoardView.DrawPath>> = ArrayList()


    /**
     * Must run before the view is created, since initView reads every value set here. The caller's
     * list is stored by reference.
     */
    fun setArguments(
        imageUris: List<ImageInfo?>,
        index: Int,
        viwePager: NoScrollViewPager,
        webSocketClient: WebSocketClient,
        fragmentback: OnFragmentBackListener
    ) {
        this.imageUris = imageUris
        this.index = index
        this.viwePager = viwePager
        this.webSocketClient = webSocketClient
        this.onfragmentback = fragmentback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater instead of the inflater parameter, and
        // attaches nothing, so the container adds the returned root.
        binding = FragmentImageBinding.bind(
            layoutInflater.inflate(R.layout.fragment_image, container, false)
        )

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initData() {

    }

    /**
     * Wires the image, the touch and click listeners, the saved pen settings and the saved
     * drawings. It is called from onViewCreated once the binding exists.
     */
    fun initView() {
        binding!!.drawView.webSocketClient = webSocketClient
        binding!!.drawView.isOpt = false
        var uri = imageUris?.get(index)?.uri!!

        if (!uri.contains("content:")) {
            // 从file解析图片
            val file = File(imageUris?.get(index)?.uri!!)
            uri = Uri.fromFile(file).toString()
        }

        // Loads through the application instance, so the request is not bound to this fragment's
        // lifecycle.
        Glide.with(App.instance).load(Uri.parse(uri))
            .into(binding!!.img)
        val zoomLayout = binding!!.zoomview
        zoomLayout.setImageRes(binding!!.img)
        binding!!.ivClose.setOnClickListener(this)
        binding!!.ivClose2.setOnClickListener(this)
        binding!!.ivClose3.setOnClickListener(this)
        binding!!.ivClear.setOnClickListener(this)
        binding!!.ivDraw.setOnClickListener(this)
        binding!!.ivDarwback.setOnClickListener(this)
        binding!!.ivDrawline.setOnClickListener(this)
        binding!!.ivTurn.setOnClickListener(this)
        // A single finger draws. Two or more fingers turn draw mode off, so the touch does not
        // leave a stroke.
        binding!!.drawView.setActionMaskedLinstener(object : DrawBoardView.onActionMaskedLinstener {
            override fun onActionMaskedCallback(fingers: Int) {
                binding!!.drawView.isDrawMode = fingers <= 1
            }
        })

        // Hides the tool bar and the exit buttons while a stroke is being drawn, and restores them
        // when it ends. In single-image mode ivClose stays hidden throughout.
        binding!!.drawView.setMoveCallBackLinstener(object : DrawBoardView.onMoveCallBackLinstener {
            override fun onMoveCallback(ishasMove: Boolean) {
                if (ishasMove) {
                    binding!!.drawTool.setVisibility(View.GONE)
                    if (!isSingleData) {
                        binding!!.ivClose.setVisibility(View.GONE)
                    }
                    binding!!.ivClose2.setVisibility(View.GONE)
                } else {
                    binding!!.drawTool.setVisibility(View.VISIBLE)

                    if (!isSingleData) {
                        binding!!.ivClose.setVisibility(View.VISIBLE)
                    }
                    binding!!.ivClose2.setVisibility(View.VISIBLE)
                }
            }
        })

        // Falls back to size 1 here, while initDrawPopWindow and setUserVisibleHint fall back to
        // 2.
        selectedColor = SharedPreferencesUtils.get()!!.getInt("color", R.color.red)
        binding!!.drawView.setDrawColor(selectedColor)
        selectedSize = SharedPreferencesUtils.get()!!.getInt("size", 1)
        binding!!.drawView.setDrawSize(selectedSize)


        // isSingleData is shared by every instance, so the most recent newInstance call decides
        // this for all pages.
        if (isSingleData) {
            binding!!.ivClose.setVisibility(View.GONE)
        }

        binding!!.zoomview.setZoomLayoutGestureListener(object :
            ZoomLayout.ZoomLayoutGestureListener {

            /**
             * 向左滑动
             * 向右滑动
             * 向顶部滑动
             * 向底部滑动
             */
            override fun onScrollDirection(direction: Int) {
                // Only logs the direction; neither paging nor drawing depends on it.
                when (direction) {
                    0 -> Logger.e("向左滑动")
                    1 -> Logger.e("向右滑动")
                    2 -> Logger.e("向底部滑动")
                    3 -> Logger.e("向顶部滑动")
                }
            }

            override fun onScrollBegin() {
            }

            override fun onScrollDone() {
                binding!!.zoomview.invalidate()
            }

            override fun onScaleGestureBegin() {
            }

            // Requests scale 2 at the view's top-left screen coordinates, as read by
            // getLocationOnScreen.
            override fun onDoubleTap() {
                val location = IntArray(2)
                binding!!.zoomview.getLocationOnScreen(location)
                binding!!.zoomview.setScale(2F, location[0], location[1])
            }
        })
        // Reads the saved drawings for all pages as a single JSON string.
        val paths = SharedPreferencesUtils.get()?.getDrawPaths("paths")

        try {
            // A null string from preferences makes Gson return null, which the check below handles
            // the same way as an empty map.
            keyValue = Gson().fromJson(paths, ImageFragmentInitViewClosure4().type)
            // Returns early with nothing restored. The log fires only for page 0, so a pager
            // writes it once rather than once per page.
            if (keyValue == null || keyValue!!.isEmpty()) {
                if (index == 0) {
                    Logger.e("读取到的画布是空的")
                }
                return
            }
            // A page with no entry gives null, and nothing is restored for it.
            val patchList = keyValue!![index]
            if (patchList != null && patchList.size > 0) {
                unDeletePaths.clear()
                val size = patchList.size
                // Entry 0 is the drawing shown on the canvas. Entries 1 and up are appended in
                // order to unDeletePaths, so entry 1 sits at position 0 and is the first one undo
                // restores. For example, three entries put one drawing on the canvas and two on
                // the stack.
                for (i in 0 until size) {
                    val tempPath = Gson().fromJson<MutableList<DrawBoardView.DrawPath>>(
                        patchList[i],
                        ImageFragmentInitViewDrawPathsClosure().type
                    )
                    if (i > 0) {
                        unDeletePaths.addAll(listOf(tempPath))
                    }

                    if (tempPath != null && i == 0) {
                        binding!!.drawView.updataLocal(requireContext(), tempPath)
                    }
                }
            }
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Each drawing action changes the local canvas first and then publishes a matching command
     * through sendCmd.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_clear -> {
                binding!!.ivDrawline.setVisibility(View.VISIBLE)

                val listQueue: MutableList<DrawBoardView.DrawPath> = ArrayList()
                listQueue.addAll(binding!!.drawView.getDrawMoveHistory())

                // Puts the wiped strokes at the front of the stack, so undo restores the latest
                // clear first. An empty canvas adds nothing.
                if (listQueue.size > 0) unDeletePaths.add(0, listQueue)

                binding!!.drawView.clear()
                val commands = Commands()
                commands.cmd = "drawClear"
                sendCmd(commands)
            }

            // Sends back first, then calls the host's listener.
            R.id.iv_close ->
                requireActivity()
                    .runOnUiThread {
                        val commands = Commands()
                        commands.cmd = "back"
                        sendCmd(commands)
                        onfragmentback?.doSomething()
                    }

            // Asks for confirmation first; cancelling does nothing.
            R.id.iv_close2 ->
                DialogManger2.getInstance()
                    .showImagesPrewViewDialog(requireActivity(), "确定要退出吗？",
                        "手机将退出拍照上传",
                        object : DialogManger2.AskClickCallBack {
                            override fun onAskSureCallBack() {
                                // Handler() binds to the calling thread's looper, here the main
                                // thread. As a result, playFinish is published one second after
                                // all activities have been asked to finish.
                                Handler().postDelayed({
                                    val commands = Commands()
                                    commands.cmd = "playFinish"
                                    sendCmd(commands)
                                }, 1000)

                                AppActivityManager.finishAllActivity()

                            }

                            override fun onAskCancleCallBack() {

                            }
                        })

            // Leaves draw mode: hides the drawing tools, shows the draw button, lets the pager
            // swipe again and switches draw mode off in both views. iv_draw does the reverse.
            R.id.iv_close3 -> {
                binding!!.ivDarwback.setVisibility(View.GONE)
                binding!!.ivDrawline.setVisibility(View.GONE)
                binding!!.ivClear.setVisibility(View.GONE)
                binding!!.lineView.setVisibility(View.GONE)
                binding!!.ivClose3.setVisibility(View.GONE)
                binding!!.ivDraw.setVisibility(View.VISIBLE)

                viwePager!!.setScrollable(true)
                binding!!.zoomview.setDrawMode(false)
                binding!!.drawView.setDrawMode1(false)
            }

            // Undoes one stroke. Once the canvas history is empty, the newest saved clear is
            // loaded back onto the canvas.
            R.id.iv_darwback -> {
                binding!!.drawView.setLineBack()
                if (binding!!.drawView.getDrawMoveHistory().size == 0) {
                    Logger.e("还有" + (unDeletePaths.size) + "条数据")
                    if (unDeletePaths.size > 0) {
                        binding!!.drawView.updataLocal(requireContext(), unDeletePaths.get(0))
                        // The entry is removed only when that saved list holds no paths; otherwise
                        // it stays at the front.
                        if (unDeletePaths[0].size == 0) unDeletePaths.removeAt(0)
                    }
                }
                // drawRevoke is published even when there was nothing to undo.
                val commands = Commands()
                commands.cmd = "drawRevoke"
                sendCmd(commands)
            }

            R.id.iv_draw -> {
                // Stops pager swiping, so finger moves draw on this page instead of changing
                // pages.
                viwePager!!.setScrollable(false)
                binding!!.ivDarwback.setVisibility(View.VISIBLE)
                binding!!.ivDrawline.setVisibility(View.VISIBLE)
                binding!!.ivClear.setVisibility(View.VISIBLE)
                binding!!.drawView.setVisibility(View.VISIBLE)
                binding!!.ivClose3.setVisibility(View.VISIBLE)
                binding!!.lineView.setVisibility(View.VISIBLE)
                binding!!.ivDraw.setVisibility(View.GONE)
                binding!!.zoomview.setDrawMode(true)
                binding!!.drawView.setDrawMode1(true)
            }

            R.id.iv_drawline -> initDrawPopWindow()

            // Each tap steps currIndex through 1, 2, 3, 4 and back to 1, mapped to 270, 180, 90
            // and 0 degrees. The image therefore turns a further 90 degrees counter-clockwise per
            // tap, and the first tap from 0 gives 270. The command carries both values, for
            // example index "2" with rotate "180.0".
            R.id.iv_turn -> {
                currIndex++
                if (currIndex == 5) {
                    currIndex = 1
                }
                val commands = Commands()
                commands.cmd = "rotate"
                commands.index = currIndex.toString()
                if (currIndex == 1) {
                    binding!!.zoomview.setRotation(rotations[3])
                    commands.rotate = rotations[3].toString()
                    sendCmd(commands)
                } else if (currIndex == 2) {
                    binding!!.zoomview.setRotation(rotations[2])
                    commands.rotate = rotations[2].toString()
                    sendCmd(commands)
                } else if (currIndex == 3) {
                    binding!!.zoomview.setRotation(rotations[1])
                    commands.rotate = rotations[1].toString()
                    sendCmd(commands)
                } else if (currIndex == 4) {
                    binding!!.zoomview.setRotation(rotations[0])
                    commands.rotate = rotations[0].toString()
                    sendCmd(commands)
                }
            }

        }
    }

    /**
     * Returns true as soon as any path of otherList equals one in oneList, and false for an empty
     * otherList. Each element of otherList is looked up in oneList in turn.
     */
    private fun isContainsOne(
        oneList: List<DrawBoardView.DrawPath>,
        otherList: List<DrawBoardView.DrawPath>
    ): Boolean {
        for (path in otherList) {
            if (oneList.contains(path)) return true
        }

        return false
    }

    /**
     * Removes the selection ring from all six color swatches before one of them is marked.
     */
    private fun reset(
        rlWhite: RelativeLayout,
        rlBlack: RelativeLayout,
        rlRed: RelativeLayout,
        rlYellow: RelativeLayout,
        rlBlue: RelativeLayout,
        rlGreen: RelativeLayout
    ) {
        rlWhite.setBackgroundResource(R.drawable.draw_circle_translase)
        rlBlack.setBackgroundResource(R.drawable.draw_circle_translase)
        rlRed.setBackgroundResource(R.drawable.draw_circle_translase)
        rlYellow.setBackgroundResource(R.drawable.draw_circle_translase)
        rlBlue.setBackgroundResource(R.drawable.draw_circle_translase)
        rlGreen.setBackgroundResource(R.drawable.draw_circle_translase)
    }

    /**
     * Builds a new popup on every call and highlights the stored size and color. Each button then
     * stores its choice, applies it to this page's canvas and publishes it.
     */
    private fun initDrawPopWindow() {
        // Reloads from preferences, because another page may have changed the values.
        selectedColor = SharedPreferencesUtils.get()!!.getInt("color", R.color.red)
        selectedSize = SharedPreferencesUtils.get()!!.getInt("size", 2)
        val easyPopup =
            EasyPopup.create().setContentView(requireActivity(), R.layout.popwindow_layout)
                .setWidth(RxImageTool.dp2px(210f)).setHeight(RxImageTool.dp2px(210f))
                .setAnchorView(binding!!.drawView)
                .setFocusAndOutsideEnable(true)
                .apply()
        val rlWhite = easyPopup.findViewById<RelativeLayout>(R.id.rlwhite)
        val rlBlack = easyPopup.findViewById<RelativeLayout>(R.id.rlblack)
        val rlRed = easyPopup.findViewById<RelativeLayout>(R.id.rlred)
        val rlYellow = easyPopup.findViewById<RelativeLayout>(R.id.rlyellow)
        val rlBlue = easyPopup.findViewById<RelativeLayout>(R.id.rlblue)
        val rlGreen = easyPopup.findViewById<RelativeLayout>(R.id.rlgreen)

        val viewSmart = easyPopup.findViewById<View>(R.id.viewSmart)
        val viewModle = easyPopup.findViewById<View>(R.id.viewModle)
        val viewLarge = easyPopup.findViewById<View>(R.id.viewLarge)

        when (selectedSize) {
            4 -> {
                viewSmart.setBackgroundResource(R.drawable.circle_white40)
                viewModle.setBackgroundResource(R.drawable.circle_white40)
                viewLarge.setBackgroundResource(R.drawable.draw_circle_white)
            }

            2 -> {
                viewSmart.setBackgroundResource(R.drawable.draw_circle_white)
                viewModle.setBackgroundResource(R.drawable.circle_white40)
                viewLarge.setBackgroundResource(R.drawable.circle_white40)
            }

            3 -> {
                viewSmart.setBackgroundResource(R.drawable.circle_white40)
                viewModle.setBackgroundResource(R.drawable.draw_circle_white)
                viewLarge.setBackgroundResource(R.drawable.circle_white40)
            }
        }

        reset(rlWhite, rlBlack, rlRed, rlYellow, rlBlue, rlGreen)
        when (selectedColor) {
            R.color.white -> rlWhite.setBackgroundResource(R.drawable.draw_selected_circle_white)

            R.color.black -> rlBlack.setBackgroundResource(R.drawable.draw_selected_circle_black)

            R.color.red -> rlRed.setBackgroundResource(R.drawable.draw_selected_circle_red)

            R.color.yellowx -> rlYellow.setBackgroundResource(R.drawable.draw_selected_circle_yellow)

            R.color.mainColorStyle -> rlBlue.setBackgroundResource(R.drawable.draw_selected_circle_blue)

            R.color.green2 -> rlGreen.setBackgroundResource(R.drawable.draw_selected_circle_green)
        }

        // Small stores 2, draws with 1 and sends "2". Medium and large store 3 and 4, draw with 3
        // and 4, and send "4" and "6".
        viewSmart.setOnClickListener {
            viewSmart.setBackgroundResource(R.drawable.draw_circle_white)
            viewModle.setBackgroundResource(R.drawable.circle_white40)
            viewLarge.setBackgroundResource(R.drawable.circle_white40)
            SharedPreferencesUtils.get()!!.putInt("size", 2)
            binding!!.drawView.setDrawSize(1)
            val commands = Commands()
            commands.cmd = "strokePointSize"
            commands.size = "2"
            sendCmd(commands)
        }
        viewModle.setOnClickListener {
            viewSmart.setBackgroundResource(R.drawable.circle_white40)
            viewModle.setBackgroundResource(R.drawable.draw_circle_white)
            viewLarge.setBackgroundResource(R.drawable.circle_white40)
            SharedPreferencesUtils.get()!!.putInt("size", 3)
            binding!!.drawView.setDrawSize(3)
            val commands = Commands()
            commands.cmd = "strokePointSize"
            commands.size = "4"
            sendCmd(commands)
        }

        viewLarge.setOnClickListener {
            viewSmart.setBackgroundResource(R.drawable.circle_white40)
            viewModle.setBackgroundResource(R.drawable.circle_white40)
            viewLarge.setBackgroundResource(R.drawable.draw_circle_white)

            SharedPreferencesUtils.get()!!.putInt("size", 4)
            binding!!.drawView.setDrawSize(4)
            val commands = Commands()
            commands.cmd = "strokePointSize"
            commands.size = "6"
            sendCmd(commands)
        }

        // Each swatch stores the resource id, which drives the canvas and the highlight, and the
        // hex string under color#. The same hex string is what gets published.
        rlWhite.setOnClickListener {
            reset(rlWhite, rlBlack, rlRed, rlYellow, rlBlue, rlGreen)
            rlWhite.setBackgroundResource(R.drawable.draw_selected_circle_white)
            SharedPreferencesUtils.get()!!.putInt("color", R.color.white)
            SharedPreferencesUtils.get()!!.putString("color#", "#FFFFFF")
            binding!!.drawView.setDrawColor(R.color.white)
            val commands = Commands()
            commands.cmd = "strokePointColor"
            commands.color = "#FFFFFF"
            sendCmd(commands)
        }
        rlBlack.setOnClickListener {
            reset(rlWhite, rlBlack, rlRed, rlYellow, rlBlue, rlGreen)
            rlBlack.setBackgroundResource(R.drawable.draw_selected_circle_black)
            SharedPreferencesUtils.get()!!.putInt("color", R.color.black)
            SharedPreferencesUtils.get()!!.putString("color#", "#000000")
            binding!!.drawView.setDrawColor(R.color.black)
            val commands = Commands()
            commands.cmd = "strokePointColor"
            commands.color = "#000000"
            sendCmd(commands)
        }
        rlRed.setOnClickListener {
            reset(rlWhite, rlBlack, rlRed, rlYellow, rlBlue, rlGreen)
            rlRed.setBackgroundResource(R.drawable.draw_selected_circle_red)
            SharedPreferencesUtils.get()!!.putInt("color", R.color.red)
            SharedPreferencesUtils.get()!!.putString("color#", "#FF5A5A")
            binding!!.drawView.setDrawColor(R.color.red)
            val commands = Commands()
            commands.cmd = "strokePointColor"
            commands.color = "#FF5A5A"
            sendCmd(commands)
        }
        rlYellow.setOnClickListener {
            reset(rlWhite, rlBlack, rlRed, rlYellow, rlBlue, rlGreen)
            rlYellow.setBackgroundResource(R.drawable.draw_selected_circle_yellow)
            SharedPreferencesUtils.get()!!.putInt("color", R.color.yellowx)
            SharedPreferencesUtils.get()!!.putString("color#", "#FFD000")
            binding!!.drawView.setDrawColor(R.color.yellowx)
            val commands = Commands()
            commands.cmd = "strokePointColor"
            commands.color = "#FFD000"
            sendCmd(commands)
        }
        rlBlue.setOnClickListener {
            reset(rlWhite, rlBlack, rlRed, rlYellow, rlBlue, rlGreen)
            rlBlue.setBackgroundResource(R.drawable.draw_selected_circle_blue)
            SharedPreferencesUtils.get()!!.putInt("color", R.color.mainColorStyle)
            SharedPreferencesUtils.get()!!.putString("color#", "#1486FA")
            binding!!.drawView.setDrawColor(R.color.mainColorStyle)
            val commands = Commands()
            commands.cmd = "strokePointColor"
            commands.color = "#1486FA"
            sendCmd(commands)
        }
        rlGreen.setOnClickListener {
            reset(rlWhite, rlBlack, rlRed, rlYellow, rlBlue, rlGreen)
            rlGreen.setBackgroundResource(R.drawable.draw_selected_circle_green)
            SharedPreferencesUtils.get()!!.putInt("color", R.color.green2)
            SharedPreferencesUtils.get()!!.putString("color#", "#21F44E")
            binding!!.drawView.setDrawColor(R.color.green2)
            val commands = Commands()
            commands.cmd = "strokePointColor"
            commands.color = "#21F44E"
            sendCmd(commands)
        }

        // Shows the popup relative to ivDraw, with offsets of -10 and half the popup's height.
        easyPopup.showAtAnchorView(
            binding!!.ivDraw,
            0, 1, -10, easyPopup.height / 2
        )
    }


    /**
     * Publishes the command as JSON to ConnectConfig.sendTopic with MQTT QoS 0, which means at
     * most once and with no acknowledgement. When disconnected, the command is dropped and only an
     * error toast is shown.
     */
    private fun sendCmd(commands: Commands) {
        if (MqttManager.isConnected()) {
            MqttManager.mInstance!!.publish(
                ConnectConfig.sendTopic, 0,
                Gson().toJson(commands)
            )

        } else {
            RxToast.error("与服务失去联系")
        }
    }

    /**
     * Applies an absolute rotation in degrees; any value other than 0, 90, 180 or 270 is ignored.
     * currIndex is not updated, so the next iv_turn tap still steps from the old count.
     */
    fun setRotate(rotationValue: Int) {
        when (rotationValue) {
            0 -> binding!!.zoomview.setRotation(rotations[0])
            90 -> binding!!.zoomview.setRotation(rotations[1])
            180 -> binding!!.zoomview.setRotation(rotations[2])
            270 -> binding!!.zoomview.setRotation(rotations[3])
        }
    }

    /**
     * Local-only undo. Unlike the iv_darwback button, it sends no command and ignores
     * unDeletePaths.
     */
    fun drawRevoke() {
        binding!!.drawView.setLineBack()
    }

    /**
     * Local-only clear. Unlike iv_clear, it sends nothing and does not save the wiped strokes.
     */
    fun drawClear() {
        binding!!.drawView.clear()
    }

    /**
     * Returns null on any exception, after printing the stack trace.
     */
    private fun getBitmapFromUri(uri: Uri): Bitmap? {
        return try {
            MediaStore.Images.Media.getBitmap(activity?.contentResolver, uri)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Before onCreateView the binding is null and nothing is applied. After that, a page picks up
     * any color or size chosen on another page.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (binding != null) {
            selectedColor = SharedPreferencesUtils.get()!!.getInt("color", R.color.red)
            binding!!.drawView.setDrawColor(selectedColor)
            selectedSize = SharedPreferencesUtils.get()!!.getInt("size", 2)
            binding!!.drawView.setDrawSize(selectedSize)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding!!.drawView.clear()
        System.gc()
    }

    companion object {
        /**
         * Companion state shared by every ImageFragment. When true, ivClose is hidden on all
         * pages.
         */
        var isSingleData = false
        /**
         * Sets the shared flag before creating the fragment. The data still has to be supplied
         * with setArguments.
         */
        fun newInstance(isSingleData1: Boolean): ImageFragment {
            isSingleData = isSingleData1
            val imageFragment = ImageFragment()
            return imageFragment
        }
    }
}
