/*
 * States posted to the finder's tutorial view model; Fetching groups a Loading state carrying a
 * garsator and a Success state carrying a result count.
 */
package app.finder

import app.model.Garsator

sealed class FenmeFenState {
    object Idle : FenmeFenState()

    sealed class Fetching : FenmeFenState() {
        data class Loading(val garsator: Garsator) : Fetching()
        data class Success(val resultCount: Int) : Fetching()
    }

    data class PickYourTaste(val garsator: Garsator) : FenmeFenState()
    object Empty : FenmeFenState()
}
