package com.galbetro.amdoxteachingassistantor.openapi

import android.app.Activity

/**
 * 微信回调的活动。
 *
 */
class WXEntryActivity() : Activity()
{
}
