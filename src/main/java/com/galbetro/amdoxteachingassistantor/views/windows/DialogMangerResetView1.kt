/*
 * Gives Gson the full List<CategryClassicEntity> type, which subclassing keeps past erasure.
 */
package com.galbetro.amdoxteachingassistantor.views.windows

import com.galbetro.amdoxteachingassistantor.entity.CategryClassicEntity
import com.google.gson.reflect.TypeToken

class DialogMangerResetView1 : TypeToken<List<CategryClassicEntity>>()
