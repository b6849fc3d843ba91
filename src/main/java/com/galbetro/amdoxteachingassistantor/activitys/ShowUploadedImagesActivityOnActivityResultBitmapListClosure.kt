/*
 * A Gson TypeToken that captures a nullable List of nullable Bitmap entries.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import android.graphics.Bitmap
import com.google.gson.reflect.TypeToken

class ShowUploadedImagesActivityOnActivityResultBitmapListClosure : TypeToken<List<Bitmap?>?>() {}
