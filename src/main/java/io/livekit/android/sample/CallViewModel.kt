package io.livekit.android.sample

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioPlaybackCaptureConfiguration
import android.media.AudioRecord
import android.media.projection.MediaProjection
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import io.livekit.android.LiveKit
import io.livekit.android.LiveKitOverrides
import io.livekit.android.RoomOptions
import io.livekit.android.events.RoomEvent
import io.livekit.android.events.collect
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.LocalVideoTrackOptions
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoCaptureParameter
import io.livekit.android.sample.model.StressTest
import io.livekit.android.util.flow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.webrtc.ScreenCapturerAndroid
import org.webrtc.audio.JavaAudioDeviceModule
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The phone's side of a LiveKit room of the classroom: joins the room at [url] with [token] (both from the teaching
 * server) and publishes the phone's screen or camera to it.
 *
 * @param enableAudio true for a camera call: the back camera and the microphone are published once connected.
 * false for a screen push: only what [startScreenCapture] and [startSystemAudioCapture] add is published.
 * @param e2ee end-to-end encryption; this LiveKit client (1.1.3) has none, so it must be false. [e2eeKey] is not read.
 * @param audioDeviceModuleCustomizer further settings of WebRTC's audio device module, or null.
 */
class CallViewModel(
    private val url: String,
    private val token: String,
    application: Application,
    e2ee: Boolean = false,
    e2eeKey: String? = "",
    private val enableAudio: Boolean = true,
    audioDeviceModuleCustomizer: ((JavaAudioDeviceModule.Builder) -> Unit)? = null,
    stressTest: StressTest = StressTest.None,
) : AndroidViewModel(application) {

    init {
        require(!e2ee) { "end-to-end encryption is not available in this LiveKit client" }
    }

    private val playbackAudioMixer = PlaybackAudioMixer(microphoneGain = if (enableAudio) 1f else 0f)

    val room: Room = LiveKit.create(
        application,
        RoomOptions(videoTrackCaptureDefaults = LocalVideoTrackOptions(position = CameraPosition.BACK)),
        LiveKitOverrides(javaAudioDeviceModuleCustomizer = { builder ->
            audioDeviceModuleCustomizer?.invoke(builder)
            builder.setAudioBufferCallback(playbackAudioMixer)
        }),
    )

    private val mutablePrimarySpeaker = MutableStateFlow<Participant?>(null)

    /** The participant shown large: the last remote one who spoke, else the phone itself once connected. */
    val primarySpeaker: StateFlow<Participant?> = mutablePrimarySpeaker

    private val mutableDataReceived = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /** The text of each data message that the other side of the room sends. */
    val dataReceived: SharedFlow<String> = mutableDataReceived

    // A failing call of the room (no server, no network) is logged and the screen stays.
    private val scope = viewModelScope + CoroutineExceptionHandler { _, e -> Log.e(TAG, "LiveKit room call failed", e) }

    var screenCapturer: ScreenCapturerAndroid? = null
        private set
    private var screenTrack: LocalVideoTrack? = null
    private var screenPublishJob: Job? = null
    private var screenWidth = application.resources.displayMetrics.widthPixels
    private var screenHeight = application.resources.displayMetrics.heightPixels

    init {
        when (stressTest) {
            StressTest.None -> connect()
        }
    }

    private fun connect() {
        scope.launch {
            room.events.collect { event ->
                when (event) {
                    is RoomEvent.DataReceived -> mutableDataReceived.emit(event.data.toString(Charsets.UTF_8))
                    is RoomEvent.ActiveSpeakersChanged ->
                        event.speakers.firstOrNull { it != room.localParticipant }?.let { mutablePrimarySpeaker.value = it }
                    is RoomEvent.ParticipantDisconnected ->
                        if (mutablePrimarySpeaker.value == event.participant) mutablePrimarySpeaker.value = room.localParticipant
                    else -> {}
                }
            }
        }
        scope.launch {
            room.connect(url, token)
            mutablePrimarySpeaker.value = room.localParticipant
            if (enableAudio) {
                room.localParticipant.setMicrophoneEnabled(true)
                room.localParticipant.setCameraEnabled(true)
            }
        }
    }

    private suspend fun awaitConnected() {
        room::state.flow.first { it == Room.State.CONNECTED }
    }

    /** Shares the screen that [mediaProjectionPermissionResultData] (the user's consent) allows; again while sharing does nothing. */
    fun startScreenCapture(mediaProjectionPermissionResultData: Intent) {
        if (screenTrack != null) {
            return
        }
        val capturer = ScreenCapturerAndroid(mediaProjectionPermissionResultData, object : MediaProjection.Callback() {
            override fun onStop() {
                scope.launch { stopScreenCapture() }
            }
        })
        val track = room.localParticipant.createVideoTrack("screen", capturer)
        // LiveKit 1.1.3 makes the track with default options: mark it a screen share and give it the capture size.
        track.options = LocalVideoTrackOptions(isScreencast = true, captureParams = VideoCaptureParameter(screenWidth, screenHeight, SCREEN_FPS))
        track.startCapture()
        screenCapturer = capturer
        screenTrack = track
        screenPublishJob = scope.launch {
            awaitConnected()
            room.localParticipant.publishVideoTrack(track)
        }
    }

    fun stopScreenCapture() {
        val track = screenTrack ?: return
        screenPublishJob?.cancel()
        screenPublishJob = null
        screenTrack = null
        screenCapturer = null
        if (room.localParticipant.getTrackPublication(Track.Source.SCREEN_SHARE)?.track == track) {
            room.localParticipant.unpublishTrack(track)
        } else {
            track.stop()
        }
    }

    /** The size the screen is captured at, from now on. */
    fun updateScreenShareSize(width: Int, height: Int) {
        screenWidth = width
        screenHeight = height
        screenCapturer?.changeCaptureFormat(width, height, SCREEN_FPS)
    }

    /**
     * Adds the sound that the phone plays ([captureConfig] of the screen's media projection) to the room. It goes out
     * with the microphone's track, which is published for it; on a screen push the microphone itself is silenced.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun startSystemAudioCapture(captureConfig: AudioPlaybackCaptureConfiguration) {
        playbackAudioMixer.start(captureConfig)
        scope.launch {
            awaitConnected()
            room.localParticipant.setMicrophoneEnabled(true)
        }
    }

    fun stopSystemAudioCapture() {
        playbackAudioMixer.stop()
        if (!enableAudio) {
            scope.launch { room.localParticipant.setMicrophoneEnabled(false) }
        }
    }

    /** Freezes the published camera (the last frame stays); [resumeVideo] lets it run again. */
    fun pauseVideo() {
        cameraTrack()?.stopCapture()
    }

    fun resumeVideo() {
        cameraTrack()?.startCapture()
    }

    private fun cameraTrack(): LocalVideoTrack? =
        room.localParticipant.getTrackPublication(Track.Source.CAMERA)?.track as? LocalVideoTrack

    override fun onCleared() {
        super.onCleared()
        stopScreenCapture()
        playbackAudioMixer.stop()
        room.disconnect()
    }

    companion object {
        private const val TAG = "CallViewModel"
        private const val SCREEN_FPS = 30
    }
}

/**
 * Mixes what the phone plays into the microphone's 16-bit buffers before WebRTC encodes them; the microphone's
 * samples are scaled by [microphoneGain] (0: the played sound alone).
 */
private class PlaybackAudioMixer(private val microphoneGain: Float) : JavaAudioDeviceModule.AudioBufferCallback {
    private val lock = Any()
    private var captureConfig: AudioPlaybackCaptureConfiguration? = null
    private var record: AudioRecord? = null
    private var played = ShortArray(0)

    fun start(captureConfig: AudioPlaybackCaptureConfiguration) = synchronized(lock) {
        release()
        this.captureConfig = captureConfig
    }

    fun stop() = synchronized(lock) {
        release()
        captureConfig = null
    }

    private fun release() {
        record?.run {
            stop()
            release()
        }
        record = null
    }

    override fun onBuffer(buffer: ByteBuffer, audioFormat: Int, channelCount: Int, sampleRate: Int, bytesRead: Int, captureTimestampNs: Long): Long {
        synchronized(lock) {
            val config = captureConfig
            if (config == null || audioFormat != AudioFormat.ENCODING_PCM_16BIT || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return captureTimestampNs
            }
            val record = record ?: open(config, channelCount, sampleRate)?.also { record = it } ?: return captureTimestampNs
            val count = bytesRead / 2
            if (played.size < count) {
                played = ShortArray(count)
            }
            val read = record.read(played, 0, count, AudioRecord.READ_NON_BLOCKING).coerceAtLeast(0)
            val samples = buffer.duplicate().order(ByteOrder.nativeOrder()).asShortBuffer()
            for (i in 0 until count) {
                val mixed = samples.get(i) * microphoneGain + (if (i < read) played[i] else 0)
                samples.put(i, mixed.coerceIn(Short.MIN_VALUE.toFloat(), Short.MAX_VALUE.toFloat()).toInt().toShort())
            }
        }
        return captureTimestampNs
    }

    // The microphone permission is the app's; without it the build fails and the played sound is left out.
    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun open(config: AudioPlaybackCaptureConfiguration, channelCount: Int, sampleRate: Int): AudioRecord? {
        val channelMask = if (channelCount == 1) AudioFormat.CHANNEL_IN_MONO else AudioFormat.CHANNEL_IN_STEREO
        val format = AudioFormat.Builder()
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setSampleRate(sampleRate)
            .setChannelMask(channelMask)
            .build()
        return try {
            AudioRecord.Builder()
                .setAudioFormat(format)
                .setBufferSizeInBytes(2 * AudioRecord.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT))
                .setAudioPlaybackCaptureConfig(config)
                .build()
                .also { it.startRecording() }
        } catch (e: Exception) {
            Log.e("PlaybackAudioMixer", "cannot capture the sound the phone plays", e)
            captureConfig = null
            null
        }
    }
}
