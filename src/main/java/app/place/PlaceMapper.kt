package app.place

/**
 * The place mapper HotelMapper is built with; HotelMapper maps each place inline (Place(key, name)),
 * so it calls no member of it.
 */
class PlaceMapper
