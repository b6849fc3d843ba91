/*
 * A second Gson type token for ArrayList<ImageInfo>, keeping the element type when parsing JSON.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import com.galbetro.amdoxteachingassistantor.entity.ImageInfo
import com.google.gson.reflect.TypeToken

class PhotoPreviewUploadActivityOnActivityResultImageInfoListClosure2 : TypeToken<ArrayList<ImageInfo>>()
