package app.config

/**
 * Holds the configuration value that app.util.CommonUtils supplies. Nothing configures it in this
 * app, so it keeps its default (off); the value is made once, on first use.
 */
class ConfigHolder private constructor() {
    val supplier = Supplier()

    class Supplier {
        private val value by lazy { ConfigValue(false) }

        fun getValue(): Any = value
    }

    companion object {
        @JvmField
        val instance = ConfigHolder()
    }
}
