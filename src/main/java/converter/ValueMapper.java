package converter;

/**
 * The config response mapper that ViewModelFactories.createMapperAdapter wraps. It holds no state:
 * the mapping of the config response itself runs in MainViewModel.toConfig.
 */
public final class ValueMapper {
}
