package util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates a view holder's data-bound layout into its parent RecyclerView without attaching it;
 * the caller casts the result to the layout's binding class.
 */
object BindingUtils {
    fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
}
