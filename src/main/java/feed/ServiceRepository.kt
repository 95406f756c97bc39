package feed

import network.api.MainFeedApi

/**
 * The bucket-list tab's feed (main_feed), which BucketListViewModel holds for its pages.
 */
class ServiceRepository(@JvmField val mainFeedApi: MainFeedApi)
