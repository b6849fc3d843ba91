/*
 * Row model for a list that mixes several picture layouts. `viewType` selects the layout. The two
 * constructors fill either a local image resource id or an image URL, and the other field stays
 * null.
 */
package com.galbetro.amdoxteachingassistantor.entity

import java.util.Locale
import java.util.Random

//实现多picture的布局，具有View类型
class ImageHolderBean {

    var imageRes: Int? = null
    var title: String? = null
    var viewType = 0
    var imageUrl: String? = null


    constructor(imageRes: Int?, title: String?, viewType: Int) {
        this.imageRes = imageRes
        this.title = title
        this.viewType = viewType
    }

    constructor(imageUrl: String?, title: String?, viewType: Int) {
        this.imageUrl = imageUrl
        this.title = title
        this.viewType = viewType
    }

    companion object {
        /**
         * Builds a random colour string. Each of the three values is 0–255 converted to uppercase
         * hex and padded to two characters, so 10 becomes "A" and then "0A". The parts are joined
         * in the order R, B, G behind "#", for example "#0AFF3C".
         */
        fun getRandColor(): String? {
            val random = Random()
            var R = Integer.toHexString(random.nextInt(256)).uppercase(Locale.getDefault())
            var B = Integer.toHexString(random.nextInt(256)).uppercase(Locale.getDefault())
            var G = Integer.toHexString(random.nextInt(256)).uppercase(Locale.getDefault())
            R = if (R.length == 1) "0$R" else R
            B = if (B.length == 1) "0$B" else B
            G = if (G.length == 1) "0$G" else G
            return "#$R$B$G"
        }
    }
}
