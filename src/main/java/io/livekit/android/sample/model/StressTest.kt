package io.livekit.android.sample.model

/**
 * How a [io.livekit.android.sample.CallViewModel] uses its room: [None] joins it once and stays.
 */
sealed class StressTest {
    object None : StressTest()
}
