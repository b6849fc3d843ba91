/*
 * Maps a regex MatchResult to the text it matched.
 */
package com.galbetro.amdoxteachingassistantor.activitys

import kotlin.text.MatchResult

internal object MatchValueMapper : Function1<MatchResult, String> {
    override fun invoke(it: MatchResult): String {
        return it.value
    }
}
