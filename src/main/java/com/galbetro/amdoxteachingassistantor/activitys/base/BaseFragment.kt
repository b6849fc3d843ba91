/*
 * Empty Fragment subclass that adds no behaviour of its own.
 */
package com.galbetro.amdoxteachingassistantor.activitys.base

import androidx.fragment.app.Fragment

class BaseFragment : Fragment() {
}
