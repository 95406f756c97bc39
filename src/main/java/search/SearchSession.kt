package search

import config.ConfigStore

/**
 * Mapper of the recommended continents: holds the mapper of their cities, read by
 * DestinationMapper.
 */
class SearchSession(@JvmField val configStore: ConfigStore)
