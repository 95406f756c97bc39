package bucketlistmodel

/**
 * Steps of the bucket-list feed. PagePlaceSelection moves the feed pager on by one page
 * (SwitchObserver kind 12).
 */
sealed class BucketListStep {
    object PagePlaceSelection : BucketListStep()
}
