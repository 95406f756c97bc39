package app.io

/**
 * Bytes held in several segments; offsets[i] is the end position (exclusive) of segment i.
 */
class SegmentList(
    @JvmField val segments: Array<ByteArray>,
    @JvmField val offsets: IntArray
)
