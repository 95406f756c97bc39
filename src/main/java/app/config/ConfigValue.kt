package app.config

/**
 * One resolved configuration value, as app.util.CommonUtils.resolveValue() hands it out.
 */
class ConfigValue(private val flag: Boolean) {
    fun getValue(): Any = flag
}
