/*
 * Keeps List<CategryClassicEntity> at runtime for Gson; Kotlin nullability marks do not reach the
 * reflected type.
 */
package com.galbetro.amdoxteachingassistantor.views.windows

import com.galbetro.amdoxteachingassistantor.entity.CategryClassicEntity
import com.google.gson.reflect.TypeToken

internal class DialogMangerShowClassificationDialog22 : TypeToken<List<CategryClassicEntity?>?>()
