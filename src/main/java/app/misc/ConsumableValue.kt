/*
 * Hands out the wrapped value once. After the first consume or consumeWith, consume returns null
 * and consumeWith does nothing.
 */
package app.misc

class ConsumableValue<out T>(private val value: T) {
    private var consumed: Boolean = false
    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return value
    }

    fun consumeWith(with: T.() -> Unit) {
        if (consumed) return
        consumed = true
        value.with()
    }
}
