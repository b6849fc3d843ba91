// Stand-in for EasyFloat (com.lzf.easyfloat): the answer to an overlay-permission request.
package com.lzf.easyfloat.interfaces

interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
