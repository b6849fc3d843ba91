/*
 * Gives Gson the ChapterEntity type through a TypeToken subclass for JSON parsing.
 */
package com.galbetro.amdoxteachingassistantor.views.windows

import com.galbetro.amdoxteachingassistantor.entity.ChapterEntity
import com.google.gson.reflect.TypeToken

internal class DialogMangerShowClassificationDialog21 : TypeToken<ChapterEntity?>()
