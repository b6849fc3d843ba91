/*
 * Subclasses Gson's TypeToken so that Gson can capture the generic type Commands at runtime.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import com.galbetro.amdoxteachingassistantor.entity.cmd.Commands
import com.google.gson.reflect.TypeToken

class CoursewarePlayControlActivityContentReceiverOnReceiveCommandClosure internal constructor() : TypeToken<Commands>()
