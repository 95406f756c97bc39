package sharedhotel

import ui.base.BaseViewModel

/**
 * View model of a shared hotel: its events go out through BaseViewModel's events stream.
 */
class SharedHotelViewModel : BaseViewModel()
