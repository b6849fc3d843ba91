/*
 * A Gson TypeToken that captures List<String> with its element type kept.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import com.google.gson.reflect.TypeToken

class ShowUploadedImagesActivityInitDataUrllistClosure : TypeToken<List<String>>() {}
