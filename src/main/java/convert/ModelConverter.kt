package convert

/**
 * Stateless model mapper (R8 merged several into one class). Its mapping code was inlined where
 * it is used (autocomplete entries in DestinationMapper, hotel items), so callers only hold and
 * null-check an instance.
 */
class ModelConverter
