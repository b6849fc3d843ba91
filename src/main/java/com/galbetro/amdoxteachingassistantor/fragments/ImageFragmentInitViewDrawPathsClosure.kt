/*
 * Gson type token that captures a mutable list of DrawBoardView.DrawPath, so that drawing-path
 * JSON keeps its element type.
 */
package com.galbetro.amdoxteachingassistantor.fragments

import com.galbetro.amdoxteachingassistantor.views.wight.DrawBoardView
import com.google.gson.reflect.TypeToken

class ImageFragmentInitViewDrawPathsClosure internal constructor() : TypeToken<MutableList<DrawBoardView.DrawPath>>()
