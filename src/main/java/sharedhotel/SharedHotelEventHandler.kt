package sharedhotel

/**
 * Hands a consumed shared-hotel event on to the view model's events stream (SwitchObserver kind 17).
 */
class SharedHotelEventHandler(private val viewModel: SharedHotelViewModel) : (Any) -> Unit {
    override fun invoke(event: Any) = viewModel.postEvent(event)
}
