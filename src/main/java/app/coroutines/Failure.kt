package app.coroutines

/**
 * The state of a coroutine that completed with an exception.
 */
class Failure(@JvmField val cause: Throwable) {
    override fun toString(): String = "Failure[$cause]"
}
