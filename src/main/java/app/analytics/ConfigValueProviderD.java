/*
 * Resolves ConfigHolderD.instance on every call and hands back the first value of the result
 * through a shared singleton.
 */
package app.analytics;

import flags.ConfigHolderD;

public final class ConfigValueProviderD implements ValueSupplier {
    public static final ConfigValueProviderD INSTANCE = new ConfigValueProviderD();

    @Override
    public final Object resolveValue() {
        final ConfigLock lock = Constants.lock;
        return ConfigHolderD.instance.resolveValue().firstValue();
    }
}
