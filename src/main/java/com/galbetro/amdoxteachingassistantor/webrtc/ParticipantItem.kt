package com.galbetro.amdoxteachingassistantor.webrtc

import android.view.View
import com.galbetro.amdoxteachingassistantor.R
import com.galbetro.amdoxteachingassistantor.databinding.ParticipantItemBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.livekit.android.room.Room
import io.livekit.android.room.participant.ConnectionQuality
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack
import io.livekit.android.util.flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * One participant of the LiveKit room in a list: its video (the screen share before the camera), its name,
 * and marks for speaking, a muted microphone and a poor connection.
 */
class ParticipantItem(private val room: Room, private val participant: Participant) : BindableItem<ParticipantItemBinding>() {

    private var scope: CoroutineScope? = null
    private var boundVideoTrack: VideoTrack? = null

    override fun getLayout(): Int = R.layout.participant_item

    override fun initializeViewBinding(view: View): ParticipantItemBinding {
        val binding = ParticipantItemBinding.bind(view)
        room.initVideoRenderer(binding.renderer)
        return binding
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun bind(viewBinding: ParticipantItemBinding, position: Int) {
        scope?.cancel()
        val scope = CoroutineScope(Dispatchers.Main).also { scope = it }
        scope.launch {
            participant::identity.flow.collect { viewBinding.identityText.text = it }
        }
        scope.launch {
            participant::isSpeaking.flow.collect { viewBinding.speakingIndicator.visibility = visibleIf(it) }
        }
        scope.launch {
            participant::connectionQuality.flow.collect { viewBinding.connectionQuality.visibility = visibleIf(it == ConnectionQuality.POOR) }
        }
        scope.launch {
            participant::audioTracks.flow
                .flatMapLatest { tracks -> tracks.firstOrNull()?.first?.let { it::muted.flow } ?: flowOf(true) }
                .collect { viewBinding.muteIndicator.visibility = visibleIf(it) }
        }
        scope.launch {
            participant::videoTracks.flow
                .map { tracks ->
                    participant.getTrackPublication(Track.Source.SCREEN_SHARE)
                        ?: participant.getTrackPublication(Track.Source.CAMERA)
                        ?: tracks.firstOrNull()?.first
                }
                // A remote track arrives on its publication once subscribed.
                .flatMapLatest { publication -> publication?.let { it::track.flow } ?: flowOf(null) }
                .collect { showVideo(it as? VideoTrack, viewBinding) }
        }
    }

    private fun showVideo(videoTrack: VideoTrack?, viewBinding: ParticipantItemBinding) {
        if (videoTrack == boundVideoTrack) {
            return
        }
        boundVideoTrack?.removeRenderer(viewBinding.renderer)
        boundVideoTrack = videoTrack
        videoTrack?.addRenderer(viewBinding.renderer)
    }

    private fun visibleIf(shown: Boolean): Int = if (shown) View.VISIBLE else View.INVISIBLE

    override fun unbind(viewHolder: GroupieViewHolder<ParticipantItemBinding>) {
        scope?.cancel()
        scope = null
        boundVideoTrack?.removeRenderer(viewHolder.binding.renderer)
        boundVideoTrack = null
        super.unbind(viewHolder)
    }
}
