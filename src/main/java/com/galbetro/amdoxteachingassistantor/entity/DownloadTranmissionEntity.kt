/*
 * List row for the transfer screen, which also serves as the section header rows. `getItemType`
 * picks one of four companion codes, and the list adapter uses that code to choose a row layout.
 * Rows holding a `TaskInfo` are file rows, and rows without one are headers.
 */
package com.galbetro.amdoxteachingassistantor.entity

import com.galbetro.amdoxteachingassistantor.download.TaskInfo
import com.galbetro.amdoxteachingassistantor.views.SwipeLayout
import com.chad.library.adapter.base.entity.MultiItemEntity

//传输文件的实体类

class DownloadTranmissionEntity : MultiItemEntity {
    var swipeLayout: SwipeLayout? = null
    var tranmissionEntity: TaskInfo? = null
    var titleType: Int? = 3
    var taskId: String = ""
    /**
     * File rows are typed by comparing sizes. With fileSize 100 and downFileSize 40 the row is
     * `pressing`, and once the two are equal it becomes `finish`. Header rows use `titleType`,
     * which defaults to 3 (`pressing_Title`); any other value yields `finish_Title`.
     */
    override fun getItemType(): Int {
        if (tranmissionEntity != null) {
            return if (tranmissionEntity?.fileSize!! > tranmissionEntity?.downFileSize!!) {
                pressing
            } else {
                finish
            }
        } else {
            if (titleType == pressing_Title) {
                return pressing_Title
            } else {
                return finish_Title
            }
        }
    }

    companion object {
        const val pressing = 1
        const val finish = 2
        const val pressing_Title = 3
        const val finish_Title = 4
    }
}
