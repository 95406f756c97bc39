/*
 * Stand-in for the Flowable extensions of androidx.paging:paging-rxjava3 (not served to this
 * build): Pager.flowable and Flowable<PagingData>.cachedIn, made the way the library makes them,
 * on kotlinx-coroutines-rx3 (org.jetbrains.kotlinx:kotlinx-coroutines-rx3:1.7.3).
 */
@file:JvmName("PagingRx")

package androidx.paging.rxjava3

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlowable

/** The pages of this Pager as a Flowable; a slow subscriber gets the latest PagingData. */
val <Key : Any, Value : Any> Pager<Key, Value>.flowable: Flowable<PagingData<Value>>
    get() = flow.conflate().asFlowable()

/** Keeps the loaded pages in scope, so a new subscriber (e.g. after rotation) gets them again. */
fun <T : Any> Flowable<PagingData<T>>.cachedIn(scope: CoroutineScope): Flowable<PagingData<T>> =
    asFlow().cachedIn(scope).asFlowable()
