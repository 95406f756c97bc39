package app.main.bucketlist

/**
 * Events of the bucket-list feed: LoadMore carries the number of feed pages a further request
 * brought.
 */
sealed class BucketListEvents {
    class LoadMore(val count: Long) : BucketListEvents()
}
