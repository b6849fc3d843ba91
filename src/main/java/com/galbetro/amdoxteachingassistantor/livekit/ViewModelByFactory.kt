package com.galbetro.amdoxteachingassistantor.livekit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

/**
 * `val viewModel: MyViewModel by viewModelByFactory { MyViewModel(...) }`: the activity's view model,
 * made by [create] the first time it is read and kept across configuration changes.
 */
inline fun <reified VM : ViewModel> ComponentActivity.viewModelByFactory(noinline create: () -> VM): Lazy<VM> {
    return ViewModelLazy(VM::class, { viewModelStore }, {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        }
    })
}
