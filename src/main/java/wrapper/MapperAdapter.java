package wrapper;

import converter.ValueMapper;

/**
 * Holds the mapper that ViewModelFactories.createMapperAdapter builds for the main screen's config.
 */
public final class MapperAdapter {
    public final ValueMapper mapper;

    public MapperAdapter(ValueMapper mapper) {
        this.mapper = mapper;
    }
}
