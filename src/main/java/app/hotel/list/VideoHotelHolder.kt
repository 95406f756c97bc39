/*
 * Shows one hotel video page. It binds the item for data binding and wires two taps: the root
 * layout calls the profile callback, and the content layout passes the destination name and
 * destination to the view-hotels callback. It also attaches a player passed in from outside. The
 * nested listener shows or hides the thumbnail from the playback state, and because it reads this
 * holder's binding it belongs to one holder.
 */
package app.hotel.list

import app.databinding.PlayerViewBinding
import app.model.IxdeVoResult
import app.util2.AppUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DataSource
import ui.base.BaseViewHolder

class VideoHotelHolder(
    val binding: PlayerViewBinding,
    val dataSourceFactory: DataSource.Factory,
    private val player: ExoPlayer,
    private val onClickViewHotels: (String, String) -> Unit,
    private val onClickMoveToProfile: () -> Unit,
) : BaseViewHolder<PlayerViewBinding, IxdeVoResult>(binding) {
    val playerListener = VideoPlayerListener()

    // The adapter position of the page this holder shows (NO_POSITION while unbound).
    val adapterItemPosition: Int get() = bindingAdapterPosition

    override fun bind(data: IxdeVoResult) {
        binding.playerModel = data

        binding.rootLayout.setOnClickListener {
            onClickMoveToProfile.invoke()
        }
        binding.contentLayout.setOnClickListener {
            onClickViewHotels.invoke(data.destinationName ?: "", data.destination ?: "")
        }

        // The player is attached only when the view has none, so a rebind keeps the current one.
        // It is set to start as soon as it is ready and to loop the single item.
        if (binding.playerView.player == null) {
            binding.playerView.player = player.apply {
                playWhenReady = true
                repeatMode = Player.REPEAT_MODE_ONE
            }
        }

    }

    // Keeps the city thumbnail visible until the video is ready to play
    inner class VideoPlayerListener : Player.Listener {
        /**
         * Idle and buffering show the thumbnail and ready hides it, while the ended state leaves
         * the thumbnail as it is.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    AppUtils.makeVisible(binding.thumbnailView)
                }
                Player.STATE_BUFFERING -> {
                    AppUtils.makeVisible(binding.thumbnailView)
                }
                Player.STATE_READY -> {
                    AppUtils.makeGone(binding.thumbnailView)
                }
            }

        }

    }

    companion object {
        const val TYPE_VIDEO = 0
    }


}
