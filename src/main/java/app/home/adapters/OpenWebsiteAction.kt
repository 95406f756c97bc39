/*
 * Rewrites a given Intent in place into an ACTION_VIEW request for the feed's influencer page URL.
 */
package app.home.adapters

import android.content.Intent
import android.net.Uri
import app.model.InfluencerFeed

class OpenWebsiteAction(
    private val hotel: InfluencerFeed,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.also {
            it.action = Intent.ACTION_VIEW
            it.data = Uri.parse(hotel.influencerPageUrl)
        }
    }
}
