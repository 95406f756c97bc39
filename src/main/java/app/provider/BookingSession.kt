package app.provider

/**
 * The provider mapper HotelMapper and ProviderCache hold; providers are mapped inline from the
 * answer's provider list by each rate's index, so no member of it is called.
 */
class BookingSession
