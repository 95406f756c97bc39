/*
 * Stand-in for androidx.paging.rxjava3.RxPagingSource (artifact androidx.paging:paging-rxjava3,
 * not served to this build). A PagingSource whose pages come from an RxJava Single: load()
 * subscribes to loadSingle(params) and suspends until it answers; cancelling the load disposes
 * the subscription.
 */
package androidx.paging.rxjava3

import androidx.paging.PagingSource
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        suspendCancellableCoroutine { continuation ->
            val disposable = loadSingle(params).subscribe(
                { continuation.resume(it) },
                { continuation.resumeWithException(it) }
            )
            continuation.invokeOnCancellation { disposable.dispose() }
        }
}
