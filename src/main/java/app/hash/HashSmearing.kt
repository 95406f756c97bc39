package app.hash

/**
 * Spreads a key's hash code over all bits, so that masking it keeps well-distributed buckets.
 */
object HashSmearing {
    private const val C1 = -0x3361d2af // 0xcc9e2d51
    private const val C2 = 0x1b873593

    @JvmStatic
    fun smear(key: Any?): Int = C2 * Integer.rotateLeft((key?.hashCode() ?: 0) * C1, 15)
}
