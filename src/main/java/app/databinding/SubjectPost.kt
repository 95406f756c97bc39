package app.databinding

import io.reactivex.rxjava3.core.Observer

/**
 * Signals a subject that carries no value ("clear all" of the recent searches in
 * ClearSearchesDialogListener): emits Unit.
 */
fun Observer<in Unit>.post() = onNext(Unit)
