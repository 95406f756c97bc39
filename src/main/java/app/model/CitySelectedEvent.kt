package app.model

/**
 * Sent when the recommended cities row is tapped, to open the recommended cities list.
 */
class CitySelectedEvent
