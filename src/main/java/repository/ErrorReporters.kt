package repository

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/** Error consumers of UI event streams whose failures are only logged. */
object ErrorReporters {

    @JvmField
    val CLICK_ERROR: Consumer<Throwable> = Consumer { Log.e("ErrorReporters", "click handling failed", it) }
}
