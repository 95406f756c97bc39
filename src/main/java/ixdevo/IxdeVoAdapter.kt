/*
 * Shows IxdeVoResult items in a RecyclerView, choosing a bucket card holder or a video holder from
 * each item's moduleType. Every video holder gets its own ExoPlayer, built on creation and kept in
 * players. Recycling only stops and detaches a holder's player, while detaching the adapter from
 * its RecyclerView releases all of them. Selection and retry callbacks are passed straight into
 * each holder.
 */
package ixdevo

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ixdevo.FeedViewHolder as BaseViewHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.valrevo.staypia.R
import app.databinding.HeaderInfoBinding
import app.databinding.PlayerViewBinding
import app.analytics.inflateBinding
import app.model.IxdeVoResult
import app.hotel.list.HotelCardHolder
import app.hotel.list.VideoHotelHolder

class IxdeVoAdapter(
    val listener: DataSource.Factory,
    val onItemSelected: (type: String ,id: String) -> Unit,
    val onRetry: () -> Unit
) :
    ListAdapter<IxdeVoResult, BaseViewHolder<IxdeVoResult>>(ITEM_CALLBACK) {

    /**
     * Every ExoPlayer created here is kept so that onDetachedFromRecyclerView can release players
     * even for holders no longer on screen.
     */
    private val players = mutableListOf<ExoPlayer>()

    override fun getItemViewType(position: Int): Int {
        // Unknown module types fall back to 1, so they are shown as bucket cards.
        return when (getItem(position).moduleType) {
            "bucket" -> 1
            "recommend_city_video" -> 2
            else -> 1
        }
    }
    override fun onBindViewHolder(holder: BaseViewHolder<IxdeVoResult>, position: Int) {
        // Holders of any other type are left unbound.
        when(holder){
            is HotelCardHolder -> holder.bind(getItem(position))
            is VideoHotelHolder -> holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<IxdeVoResult> {
        when (viewType) {
            1 -> {
                val binding =
                    parent.inflateBinding<HeaderInfoBinding>(R.layout.viewholder_bucket_list_bucket)
                return HotelCardHolder(binding, onItemSelected, onRetry)
            }
            2 -> {
                val binding =
                    parent.inflateBinding<PlayerViewBinding>(R.layout.viewholder_bucket_list_city)
                // There is one player per created holder, not per item. It reads media through
                // DefaultDataSource with the default extractors, while the adapter's listener
                // factory goes to the holder separately.
                val player = ExoPlayer.Builder(parent.context).apply {
                    setMediaSourceFactory(
                        DefaultMediaSourceFactory(
                            DefaultDataSource.Factory(parent.context),
                            DefaultExtractorsFactory()
                        )
                    )
                }.build()
                players.add(player)

                return VideoHotelHolder(binding, listener,player, onItemSelected, onRetry)
            }
            else -> {
                val binding =
                    parent.inflateBinding<HeaderInfoBinding>(R.layout.viewholder_bucket_list_city)
                return HotelCardHolder(binding,onItemSelected, onRetry)
            }
        }

    }

    override fun onViewRecycled(holder: BaseViewHolder<IxdeVoResult>) {
        if (holder is VideoHotelHolder) {
            // The player is only reset and unhooked from the view, not released, so it stays in
            // players until the adapter is detached.
            with(holder.binding.playerView.player) {
                this?.apply {
                    stop()
                    removeListener(holder.playerListener)
                    clearMediaItems()
                }
                holder.binding.playerView.player = null
            }
        }
    }

    // Releases the players of all video holders, attached to the list or not
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        for (i in 0 until recyclerView.childCount) {
            // Only currently attached children are visited, and non-video holders are skipped.
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as? VideoHotelHolder ?: continue
            with(holder.binding.playerView.player) {
                this?.apply {
                    stop()
                    removeListener(holder.playerListener)
                    clearMediaItems()
                    release()
                    // The player is removed by identity so the sweep below does not release it a
                    // second time.
                    players.removeAll { it === this }
                }
            }
            holder.binding.playerView.player = null
        }
        // Releases the players of holders that were not attached at this point, such as recycled
        // or off-screen ones.
        players.forEach { it.release() }
        players.clear()
    }

    class IxdeVoDiffCallback : DiffUtil.ItemCallback<IxdeVoResult>() {
        override fun areItemsTheSame(
            oldItem: IxdeVoResult,
            newItem: IxdeVoResult
        ): Boolean {
            // Both checks use full equality, so an item whose fields change counts as a different
            // item. DiffUtil then reports a removal and an insertion rather than a change.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: IxdeVoResult,
            newItem: IxdeVoResult
        ): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        val ITEM_CALLBACK = IxdeVoDiffCallback()
    }

}
