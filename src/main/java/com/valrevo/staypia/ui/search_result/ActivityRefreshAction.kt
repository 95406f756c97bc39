/*
 * A callback that, when invoked, shows the activity's loading message for 1000 ms.
 */
package com.valrevo.staypia.ui.search_result

import kotlin.jvm.internal.Lambda

class ActivityRefreshAction(val activity: SearchResultActivity) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        activity.showLoadingMessage(1000L)
    }
}
