/*
 * Holds the preferences handle that SharedPreferencesUtils.get() assigns and that all of its
 * methods read.
 */
@file:JvmName("SharedPreferencesUtilsKt")

package com.galbetro.amdoxteachingassistantor.utils

import android.content.SharedPreferences

var sharedPreferences: SharedPreferences?=null
