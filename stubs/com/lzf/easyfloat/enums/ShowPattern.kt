// Stand-in for EasyFloat (com.lzf.easyfloat): when a float shows. ALL_TIME: over every app, also while this one is in
// the background (needs the overlay permission) — the one pattern the app asks for.
package com.lzf.easyfloat.enums

enum class ShowPattern {
    ALL_TIME
}
