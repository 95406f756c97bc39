/*
 * Reports, when called, whether the given HomeFragment is hidden right now.
 */
package app.home.tutorial

class HomeFragmentHiddenCheck(private val fragment: HomeFragment) : () -> Boolean {
    override fun invoke() = fragment.isHidden
}
