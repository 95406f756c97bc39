package app.util2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerRetriever

// AppUtils.retrieveRequestManager walks the view tree the way Glide's RequestManagerRetriever does,
// using helpers that are private in Glide 4.16. These are the same helpers, reachable from the app.
// The walk runs on the main thread only, and the maps are cleared before and after every walk.

private val supportFragmentsByView = ArrayMap<View, Fragment>()
@Suppress("DEPRECATION")
private val fragmentsByView = ArrayMap<View, android.app.Fragment>()

val RequestManagerRetriever.tempViewToSupportFragment: ArrayMap<View, Fragment>
    get() = supportFragmentsByView

@Suppress("DEPRECATION")
val RequestManagerRetriever.tempViewToFragment: ArrayMap<View, android.app.Fragment>
    get() = fragmentsByView

/** The retriever's own frame waiter (hardware-bitmap first-frame wait), reached by reflection. */
class RetrieverFrameWaiter(private val retriever: RequestManagerRetriever) {
    fun registerSelf(activity: Activity) {
        val field = RequestManagerRetriever::class.java.getDeclaredField("frameWaiter")
        field.isAccessible = true
        val waiter = field.get(retriever) ?: return
        val register = waiter.javaClass.getDeclaredMethod("registerSelf", Activity::class.java)
        register.isAccessible = true
        register.invoke(waiter, activity)
    }
}

val RequestManagerRetriever.frameWaiter: RetrieverFrameWaiter
    get() = RetrieverFrameWaiter(this)

fun findActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}

fun findAllSupportFragmentsWithViews(
    topLevelFragments: Collection<Fragment?>?,
    result: MutableMap<View, Fragment>
) {
    if (topLevelFragments == null) return
    for (fragment in topLevelFragments) {
        // getFragment()s in the support FragmentManager may contain null values.
        val view = fragment?.view ?: continue
        result[view] = fragment
        findAllSupportFragmentsWithViews(fragment.childFragmentManager.fragments, result)
    }
}

@Suppress("DEPRECATION")
fun RequestManagerRetriever.findAllFragmentsWithViews(
    fragmentManager: android.app.FragmentManager,
    result: MutableMap<View, android.app.Fragment>
) {
    for (fragment in fragmentManager.fragments) {
        val view = fragment?.view ?: continue
        result[view] = fragment
        findAllFragmentsWithViews(fragment.childFragmentManager, result)
    }
}

/** The manager of a support fragment, tied to its lifecycle. */
fun RequestManagerRetriever.supportFragmentGet(
    context: Context,
    fragmentManager: androidx.fragment.app.FragmentManager,
    fragment: Fragment,
    isParentVisible: Boolean
): RequestManager = get(fragment)

/** The manager of a framework fragment. */
@Suppress("DEPRECATION")
fun RequestManagerRetriever.fragmentGet(
    activity: Activity,
    fragmentManager: android.app.FragmentManager,
    fragment: android.app.Fragment,
    isParentVisible: Boolean
): RequestManager = get(fragment)
