/*
 * Adds nothing to BaseViewModel; the bookings activity obtains it through viewModels.
 */
package com.valrevo.staypia.ui.account.bookings

import ui.base.BaseViewModel

class MyReservationViewModel : BaseViewModel()
