package app.misc

/**
 * A navigation event of the recommended-search screen. BelvoVexViewModel.navigationEvents carries
 * events of any type (CitySelectedEvent, the clicked city items, keyword triples), so this is the
 * name the screen gives to that type.
 */
typealias SingleShotEvent = Any
