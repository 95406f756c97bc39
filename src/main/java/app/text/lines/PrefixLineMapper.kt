/*
 * Maps each line by prepending the prefix field to it.
 */
package app.text.lines

class PrefixLineMapper : (String) -> String {
    private val prefix: String = ""
    override fun invoke(line: String): String = "$prefix$line"
}
