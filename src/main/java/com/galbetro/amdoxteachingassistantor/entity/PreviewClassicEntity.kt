package com.galbetro.amdoxteachingassistantor.entity

//课前预览
class PreviewClassicEntity {
    var subsets: List<Subsets>? = null

    class Subsets {
        var previewFiles: List<PreviewFiles>? = null

        class PreviewFiles {
            var pageIndex: Int? = null
        }
    }
}
