package databinding

import io.reactivex.rxjava3.subjects.Subject

/**
 * Fires a trigger subject: its subscribers get one Unit value.
 */
object LiveEvents {

    @JvmStatic
    fun call(trigger: Subject<Any>) {
        trigger.onNext(Unit)
    }
}
