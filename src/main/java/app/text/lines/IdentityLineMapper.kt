package app.text.lines

/**
 * Identity mapper that leaves the line untouched.
 */
object IdentityLineMapper : (String) -> String {
    /**
     * Returns the same string instance without copying.
     */
    override fun invoke(line: String): String = line
}
