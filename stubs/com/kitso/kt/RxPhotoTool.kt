// Stand-in for the RxTool utility library (com.kitso.kt): the Uris of the last camera picture and the last cropped picture.
package com.kitso.kt

import android.net.Uri

object RxPhotoTool {
    var imageUriFromCamera: Uri? = null
    var cropImageUri: Uri? = null
}
