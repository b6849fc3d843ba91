/*
 * Gson type token that captures Map<Int, List<String>> for generic JSON deserialization.
 */
package com.galbetro.amdoxteachingassistantor.fragments

import com.google.gson.reflect.TypeToken

class ImageFragmentInitViewClosure4 internal constructor() : TypeToken<Map<Int, List<String>>>()
