/*
 * Holds the provider list that HotelMapper indexes rates into, together with its session.
 */
package app.hotel.mapper

import app.provider.BookingSession
import com.valrevo.staypia.data.network.model.ProviderModel

class ProviderCache(
    val providers: List<ProviderModel>,
    val providerMapper: BookingSession
)
