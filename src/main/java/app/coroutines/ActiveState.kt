/*
 * Singleton job state whose string form is "Active".
 */
package app.coroutines

object ActiveState : JobState {
    override fun toString(): String = "Active"
}
