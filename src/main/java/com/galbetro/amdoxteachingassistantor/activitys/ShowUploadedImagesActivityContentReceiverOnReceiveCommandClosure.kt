/*
 * A Gson TypeToken subclass that captures the Commands type for parsing JSON.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.google.gson.reflect.TypeToken

class ShowUploadedImagesActivityContentReceiverOnReceiveCommandClosure : TypeToken<Commands>() {}
