/*
 * Records single-finger strokes as paths while drawing mode is on, paints them in onDraw, and
 * sends each stroke to a WebSocket client as JSON "strokePoint" commands with start, move and end
 * actions. A touch-down creates a DrawPath tagged with the pointer id. Each move appends the
 * batched points to that path's point stack and Path and sends them. Up or cancel detaches every
 * path by setting its id to -1. The history list is shared by drawing, undo, clear, bitmap capture
 * and the methods that swap in externally built paths.
 */
package com.galbetro.amdoxteachingassistantor.views.wight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.entity.cmd.DrawCommand
import com.galbetro.amdoxteachingassistantor.socket.WebSocketClient
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Stack

class DrawBoardView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private val mPaint = Paint()
    private var mDrawMoveHistory: MutableList<DrawPath> = ArrayList()
    /**
     * Copied into each new DrawPath. onDraw resolves it with resources.getColor, so it is treated
     * as a color resource id there, and -1 falls back to red.
     */
    private var drawColor: Int = R.color.red
    /**
     * Copied into a new touch path's pathSize, which onDraw uses as the stroke width. Only
     * setDrawSize codes 1, 3 and 4 change it from 0.
     */
    var size: Float = 0f
    var moveCallBack: onMoveCallBackLinstener? = null
    var isDrawMode: Boolean = false
    /**
     * Set true whenever addNewPath runs, read through getOpt and reset through setOpt1.
     */
    var isOpt: Boolean = false

    fun getDrawMoveHistory(): MutableList<DrawPath> {
        return mDrawMoveHistory
    }


    /**
     * Last drawn move position; a move at exactly the same coordinates is skipped.
     */
    var touchX: Float = 0f
    var touchy: Float = 0f

    interface onMoveCallBackLinstener {
        fun onMoveCallback(isMove: Boolean)
    }

    fun setMoveCallBackLinstener(moveCallBack: onMoveCallBackLinstener) {
        this.moveCallBack = moveCallBack
    }

    init {
        init()
    }

    var fingersLinstener: onActionMaskedLinstener? = null

    fun setActionMaskedLinstener(fingersLinstener: onActionMaskedLinstener) {
        this.fingersLinstener = fingersLinstener
    }

    var webSocketClient: WebSocketClient? = null

    interface onActionMaskedLinstener {
        fun onActionMaskedCallback(fingers: Int)
    }

    private fun init() {
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = dip2px(context, 2f).toFloat()
    }

    fun setDrawColor(color: Int) {
        this.drawColor = color
        mPaint.color = color
    }

    /**
     * Codes 1, 3 and 4 store 1, 2 and 3 dp; any other code leaves size unchanged. The paint width
     * is set to size dp directly, so code 3 stores 2 dp but sets 3 dp on the paint. onDraw later
     * overwrites the paint width with each path's pathSize.
     */
    fun setDrawSize(size: Int) {
        when (size) {
            1 -> this.size = dip2px(context, 1f).toFloat()
            3 -> this.size = dip2px(context, 2f).toFloat()
            4 -> this.size = dip2px(context, 3f).toFloat()
        }
        mPaint.strokeWidth = dip2px(context, size.toFloat()).toFloat()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the event unconsumed when drawing is off.
        if (!isDrawMode) {
            return false
        }
        // Multi-finger gestures are consumed without drawing
        if (event.pointerCount > 1) {
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                performClick()
                // Old paths are detached first so move points go only to the stroke started here.
                clearTouchRecordStatus()
                addNewPath(event)
                val list: MutableList<PointF> = ArrayList()
                list.add(PointF(event.x, event.y))
                if (webSocketClient != null) {
                    val command = DrawCommand()
                    command.cmd = "strokePoint"
                    command.action = "start"
                    command.list = list
                    val gson = Gson()
                    val json = gson.toJson(command)
                    webSocketClient?.sendMessage(json)
                }
                invalidate()
            }


            MotionEvent.ACTION_POINTER_UP -> {
                val upId = event.getPointerId(event.actionIndex)
                for (record in mDrawMoveHistory) {
                    if (record.pointerId == upId) {
                        record.pointerId = -1
                    }
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                addNewPath(event)
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                moveCallBack?.onMoveCallback(true)
                // Only points strictly inside 0 to getRight() and 0 to getBottom() are drawn and
                // sent.
                if ((event.x > 0 && event.y > 0) && (event.x < getRight()) && (event.y < getBottom())) {

                    if (event.x != touchX || event.y != touchy) {
                        touchX = event.x
                        touchy = event.y
                        if (mDrawMoveHistory.isNotEmpty()) {
                            // Each pointer in the event is matched against every path by id;
                            // detached paths hold -1 and never match.
                            for (index in 0 until event.pointerCount) {
                                val pointerId = event.getPointerId(index)
                                for (record in mDrawMoveHistory) {
                                    if (pointerId == record.pointerId) {
                                        val recorrd =
                                            readPointList(event, event.findPointerIndex(pointerId))
                                        // peek cannot fail because addNewPath pushes the down
                                        // point as the first batch.
                                        val o = record.record.peek()
                                        // A batch equal to the previous one is dropped, so neither
                                        // the Path nor the socket gets duplicates.
                                        if (!listEquals(recorrd, o)) {
                                            record.record.push(recorrd)
                                            addPath(recorrd, record.path)
                                            postDraw(recorrd)
                                        }
                                    }
                                }
                            }
                            invalidate()
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // The up point is only sent in the end command and is not added to the local path.
                clearTouchRecordStatus()
                moveCallBack?.onMoveCallback(false)
                val list: MutableList<PointF> = ArrayList()
                list.add(PointF(event.x, event.y))

                if (webSocketClient != null) {
                    val command = DrawCommand()
                    command.cmd = "strokePoint"
                    command.action = "end"
                    command.list = list
                    val gson = Gson()
                    val json = gson.toJson(command)
                    webSocketClient?.sendMessage(json)
                }
            }

            MotionEvent.ACTION_CANCEL -> clearTouchRecordStatus()

        }
        return true
    }

    /**
     * Sends the same batch that was just added locally, as a "move" command; nothing is sent
     * without a client.
     */
    private fun postDraw(list: List<PointF>) {
        if (webSocketClient != null) {
            val command = DrawCommand()
            command.cmd = "strokePoint"
            command.action = "move"
            command.list = list
            val gson = Gson()
            val json = gson.toJson(command)
            webSocketClient?.sendMessage(json)
        }
    }

    /**
     * pointerId -1 means the stroke no longer takes touch input. record keeps every point batch in
     * order, the first being the down point, so updataLocal can rebuild path from it. pathSize
     * defaults to 2 unless it is overwritten.
     */
    class DrawPath(var pointerId: Int, var drawColor: Int, val path: Path) {
        var pathSize: Float = 2f
        val record: Stack<List<PointF>> = Stack()
    }


    /**
     * Only "quit" has an effect, and it wipes the whole history.
     */
    fun excuteCmd(cmd: String) {
        if (cmd == "quit") {
            clear()
        }
    }


    /**
     * The pointer is chosen from the action index. moveTo and lineTo to the same point make a tap
     * alone draw a dot with the round cap.
     */
    private fun addNewPath(event: MotionEvent) {
        isOpt = true
        val pointerId = event.getPointerId(event.actionIndex)
        val x = event.getX(event.findPointerIndex(pointerId))
        val y = event.getY(event.findPointerIndex(pointerId))
        val path = Path()
        path.moveTo(x, y)
        path.lineTo(x, y)
        val drawPath = DrawPath(pointerId, drawColor, path)
        val list: MutableList<PointF> = ArrayList()
        list.add(PointF(x, y))
        drawPath.record.push(list)
        drawPath.pathSize = size
        mDrawMoveHistory.add(drawPath)
    }

    // Collects the batched historical points of one pointer from a move event
    private fun readPointList(event: MotionEvent, index: Int): List<PointF> {
        // Points are ordered oldest first with the current position last, so historySize 2 yields
        // 3 points.
        val list = ArrayList<PointF>()
        val time = event.historySize
        for (i in 0 until time) {
            val position = PointF(event.getHistoricalX(index, i), event.getHistoricalY(index, i))
            list.add(position)
        }
        list.add(PointF(event.getX(index), event.getY(index)))
        return list
    }

    /**
     * PointF equality compares x and y. Lists of different size are unequal, and two empty lists
     * are equal.
     */
    private fun listEquals(lis1: List<PointF>, list2: List<PointF>): Boolean {
        if (lis1 == list2)
            return true
        if (lis1.size != list2.size)
            return false
        if (lis1.isEmpty())
            return true
        for (i in lis1.indices)
            if (lis1[i] != list2[i])
                return false
        return true
    }

    private fun addPath(points: List<PointF>, path: Path) {
        for (point in points) {
            path.lineTo(point.x, point.y)
        }
    }

    private fun addPathLocal(points: List<PointF>, path: Path) {
        for (point in points) {
            path.lineTo(point.x, point.y)
        }
    }

    /**
     * Sets every path's id to -1 so no later move event extends an existing stroke.
     */
    private fun clearTouchRecordStatus() {
        for (record in mDrawMoveHistory) {
            record.pointerId = -1
        }
    }

    /**
     * Keeps the caller's list itself, so later touches, undo and clear change that list.
     */
    fun drawPaths(drawPath: MutableList<DrawPath>) {
        mDrawMoveHistory = drawPath
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mDrawMoveHistory != null) {
            if (mDrawMoveHistory.isNotEmpty()) {
                for (path in mDrawMoveHistory) {
                    // Width and color are set per path because all paths share one Paint.
                    mPaint.strokeWidth = path.pathSize
                    if (path.drawColor == -1) {
                        mPaint.color = resources.getColor(R.color.red)
                    } else {
                        mPaint.color = resources.getColor(path.drawColor)
                    }
                    canvas.drawPath(path.path, mPaint)
                }
            }
        }
    }

    fun getOpt(): Boolean {
        return isOpt
    }

    fun clear() {
        mDrawMoveHistory.clear()
        invalidate()
    }

    /**
     * Undo removes the most recently added path, which is one whole stroke.
     */
    fun setLineBack() {
        if (mDrawMoveHistory.size > 0) {
            mDrawMoveHistory.removeAt(mDrawMoveHistory.size - 1)
            invalidate()
        }
    }

    /**
     * Copies the drawing cache into a new bitmap of the measured size. The finally block turns the
     * cache off and destroys it even if createBitmap throws.
     */
    val drawBitmap: Bitmap
        get() {
            try {
                this.isDrawingCacheEnabled = true

                this.buildDrawingCache()

                val bitmap = Bitmap.createBitmap(this.drawingCache, 0, 0, this.measuredWidth, this.measuredHeight)
                return bitmap
            } finally {
                this.isDrawingCacheEnabled = false

                this.destroyDrawingCache()
            }
        }

    /**
     * Extends the newest path with remote points; postInvalidate lets this be called off the UI
     * thread. Nothing happens when the history is empty.
     */
    fun updata(recordList: List<PointF>) {
        mDrawMoveHistory.lastOrNull()?.let { drawPath ->
            addPath(recordList, drawPath.path)
            postInvalidate()
        }
    }

    /**
     * Rebuilds each Path from its record: a moveTo to the first point of the first batch, then a
     * lineTo through every stored point. Each path needs at least one non-empty batch, or
     * record[0][0] throws.
     */
    fun updataLocal(context: Context, path: MutableList<DrawPath>) {
        mDrawMoveHistory = path
        for (drawPath in mDrawMoveHistory) {
            drawPath.path.moveTo(drawPath.record[0][0].x,drawPath.record[0][0].y)
            for (point in drawPath.record) {
                for (index in point.indices){
                    drawPath.path.lineTo(point[index].x,point[index].y)
                }
            }
            postInvalidate()
        }
    }

    /**
     * Rounds half up, for example 2 dp at density 2.75 gives 5.5 + 0.5, which is 6 px.
     */
    private fun dip2px(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dipValue * scale + 0.5).toInt()
    }

    fun setDrawMode1(b: Boolean) {
        isDrawMode = b
    }

    fun setOpt1(b: Boolean) {
        isOpt = b
    }

    /**
     * Replays a remote touch action given as a string; "action_move" does nothing here, and remote
     * points arrive through updata instead.
     */
    fun actionOprations(x: Float, y: Float, action: String) {
        when (action) {
            "action_down" ->
                run {
                    // Moving every existing path's current point to the new down point means later
                    // lineTo calls start there instead of joining to the previous stroke's end.
                    for (index in 0 until mDrawMoveHistory.size) {
                        mDrawMoveHistory[index].path.moveTo(x, y)
                    }
                    performClick()
                    clearTouchRecordStatus()
                    val path = Path()
                    path.moveTo(x, y)
                    path.lineTo(x, y)
                    // Remote strokes use pointer id 0 and keep the default pathSize of 2, since
                    // size is not copied here.
                    val drawPath = DrawPath(0, drawColor, path)
                    val list: MutableList<PointF> = ArrayList()
                    list.add(PointF(x, y))
                    drawPath.record.push(list)
                    mDrawMoveHistory.add(drawPath)
                }
            "action_move" ->
                run {
                }
            "action_up" -> {
                clearTouchRecordStatus()
            }
        }
    }
}
