/*
 * Holds one mutable lookup field, which starts as the nested RegistryHolder singleton.
 */
package registry

object ObjectRegistry {
    object RegistryHolder

    @JvmField
    var lookup: RegistryHolder = RegistryHolder
}
