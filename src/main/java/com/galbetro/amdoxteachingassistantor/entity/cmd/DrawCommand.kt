/*
 * Holds a draw command's action, area width and height, and points.
 */
package com.galbetro.amdoxteachingassistantor.entity.cmd

import android.graphics.PointF

class DrawCommand {
    var cmd = ""
    var list: List<PointF>? = null
    var action: String? = ""
    var areaW: String? = ""
    var areaH: String? = ""
}
