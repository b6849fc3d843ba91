// Stand-in for the RxUI library (com.kitso.rxui): a titled page of a fragment ViewPager.
package com.kitso.rxui.model

import androidx.fragment.app.Fragment

class ModelFVP(val name: String, val fragment: Fragment)
