// Stand-in for EasyFloat (com.lzf.easyfloat): where a float settles after a drag. RESULT_HORIZONTAL: on the nearer of
// the left and right screen edges — the one pattern the app asks for.
package com.lzf.easyfloat.enums

enum class SidePattern {
    RESULT_HORIZONTAL
}
