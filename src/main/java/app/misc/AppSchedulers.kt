package app.misc

import java.util.Objects

object AppSchedulers {
    /** IO scheduler */
    val ioScheduler: nh.t_2 = ji.a_2.c

    /** computation scheduler */
    val computationScheduler: nh.t_2 = ji.a_2.b

    /** main thread scheduler */
    val mainScheduler: oh.b_2 = Objects.requireNonNull(oh.a_2.a, "scheduler == null")
}
