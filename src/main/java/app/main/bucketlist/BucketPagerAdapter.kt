/*
 * Supplies the bucket-list pager's two pages: the feed at position 0 and the profile at position
 * 1. Both fragments are built once in init and returned by position. Because getItemCount is 2,
 * only 0 and 1 are requested.
 */
package app.main.bucketlist

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.garsator.BucketListProfileFragment
import ui.bucketlist.BucketListFragment as BucketFeedFragment

class BucketPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val fragments: MutableList<Fragment> by lazy { ArrayList<Fragment>() }
    private val pageCount = 2

    init {
        this.fragments.apply {
            add(BucketFeedFragment())
            add(BucketListProfileFragment())
        }
    }

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment = this.fragments[position]
}
