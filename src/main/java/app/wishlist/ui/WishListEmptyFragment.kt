/*
 * Shows the empty wish list layout. Once the view exists, it gives this fragment to the binding as
 * both fragment and item, so layout expressions can reach it.
 */
package app.wishlist.ui

import android.os.Bundle
import android.view.View
import app.databinding.WishlistEmptyBinding as ItemBinding
import com.valrevo.staypia.R
import ui.base.BaseFragment

class WishListEmptyFragment : BaseFragment<ItemBinding>(R.layout.fragment_wish_list_empty) {

    companion object {}


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            fragment = this@WishListEmptyFragment
            item = this@WishListEmptyFragment
        }
    }
}
