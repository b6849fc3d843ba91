// Stand-in for the RxUI library (com.kitso.rxui): the tab strip of TTabLayout as used in layouts under this name.
package com.kitso.rxui.view.tablayout

import android.content.Context
import android.util.AttributeSet

class TGlideTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TTabLayout(context, attrs)
