/*
 * Exposes RxJava's IO and computation schedulers and Android's main-thread scheduler through one
 * object, each fetched once.
 */
package app.misc

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object AppSchedulers {
    /** IO scheduler */
    val ioScheduler: Scheduler = Schedulers.io()

    /** computation scheduler */
    val computationScheduler: Scheduler = Schedulers.computation()

    /** main thread scheduler */
    val mainScheduler: Scheduler = AndroidSchedulers.mainThread()
}
